// Stand-in for the TT ad SDK (ad service, not rebuilt): hands out ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
	public TTAdNative createAdNative(Context context) {
		return new TTAdNative(context);
	}

	public void requestPermissionIfNecessary(Context context) {
	}
}
