/*
 * idle advances Robolectric's main looper by the given time and runs every task due by then, such
 * as the stubs' posted callbacks; idle(0) runs only tasks already due. logs returns one tag's
 * messages in order, and unity and lastUnity read the "Unity" tag. find searches depth-first from
 * the given view itself and returns null when nothing matches.
 */
package com.privera.jixianmotuo.sw;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.robolectric.shadows.ShadowLog;

/** What the tests share: letting the main looper run, the app's log and finding a view. */
public class TestHost {
	public static void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static List<String> logs(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
	}

	/** The messages that reached Unity, as "Object.Method(text)". */
	public static List<String> unity() {
		return logs("Unity");
	}

	public static String lastUnity() {
		List<String> messages = unity();
		return messages.isEmpty() ? null : messages.get(messages.size() - 1);
	}

	public static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				T found = find(group.getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
