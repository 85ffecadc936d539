package com.dalviren.jixianmotuo;

import com.bytedance.sdk.openadsdk.TTAdManager;

/** Holds the one TT ad manager that the activity asks for its ad loaders. */
public class TTAdManagerHolder {
	private static TTAdManager sManager;

	/**
	 * Created on the first call; every later call returns that same instance.
	 */
	public static TTAdManager get() {
		if (sManager == null) {
			sManager = new TTAdManager();
		}
		return sManager;
	}
}
