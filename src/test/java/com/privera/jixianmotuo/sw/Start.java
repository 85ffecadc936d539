package com.privera.jixianmotuo.sw;

import android.app.Activity;

import com.dalviren.jixianmotuo.UnityPlayerNativeActivity;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: does the Android host's part. Starts MainActivity, or UnityPlayerNativeActivity with
 * -Dactivity=native, then calls the public methods listed in -Dcalls ("OrderPrice 2,showAD2"), as
 * Unity's scripts do by name, letting 6 s pass after each. The app's log is printed as it runs;
 * what reached Unity is logged under the tag "Unity".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		// Prints the app's log to stdout while the calls run.
		ShadowLog.stream = System.out;
		Class<? extends Activity> type = "native".equals(System.getProperty("activity"))
				? UnityPlayerNativeActivity.class : MainActivity.class;
		Activity activity = Robolectric.buildActivity(type).setup().get();
		TestHost.idle(6000);
		for (String call : System.getProperty("calls", "").split(",")) {
			// Splits at the first space only, so a text argument may itself hold spaces.
			String[] parts = call.trim().split(" ", 2);
			boolean found = false;
			for (Method m : type.getMethods()) {
				// Matches by name and argument count, so only zero or one argument is supported;
				// the first matching method wins.
				if (m.getName().equals(parts[0]) && m.getParameterCount() == parts.length - 1) {
					Object[] args = parts.length == 1 ? new Object[0]
							: new Object[] { m.getParameterTypes()[0] == int.class ? Integer.valueOf(parts[1]) : parts[1] };
					Object result = m.invoke(activity, args);
					System.out.println("> " + call.trim() + (m.getReturnType() == void.class ? "" : " returned " + result));
					TestHost.idle(6000);
					found = true;
					break;
				}
			}
			// An empty -Dcalls yields one empty name, which is skipped without a message.
			if (!found && !parts[0].isEmpty()) {
				System.out.println("> no public method " + call.trim());
			}
		}
	}
}
