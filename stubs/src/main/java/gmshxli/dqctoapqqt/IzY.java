// Stand-in for an obfuscated outside class whose work the code does not show: it only lets the
// call run and logs it.
package gmshxli.dqctoapqqt;

import android.app.Activity;
import android.util.Log;

public class IzY {
	private static final IzY INSTANCE = new IzY();

	public static IzY nEkcrrfXJ() {
		return INSTANCE;
	}

	public void aWivq(Activity activity) {
		Log.i("IzY", "aWivq " + activity.getClass().getSimpleName());
	}
}
