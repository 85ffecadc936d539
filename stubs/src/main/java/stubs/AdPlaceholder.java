// Part of the ad stand-ins (GDT and TT, not rebuilt): the plain placeholder that each of their ads
// shows, one solid colour with the word 广告.
package stubs;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdPlaceholder {
	public static TextView create(Context context, int colour, int minWidth, int minHeight) {
		TextView ad = new TextView(context);
		ad.setText("广告");
		ad.setTextSize(24);
		ad.setTextColor(Color.WHITE);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(colour);
		ad.setMinimumWidth(minWidth);
		ad.setMinimumHeight(minHeight);
		return ad;
	}
}
