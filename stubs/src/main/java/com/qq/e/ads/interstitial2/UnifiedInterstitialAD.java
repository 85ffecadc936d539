// Stand-in for the GDT ad SDK (ad service, not rebuilt): loadAD receives a placeholder ad for any position id;
// show() puts it in a dialog whose dismissal closes the ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import stubs.AdPlaceholder;

public class UnifiedInterstitialAD {
	private final Activity activity;
	private final UnifiedInterstitialADListener listener;
	private Dialog dialog;

	public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
		this.activity = activity;
		this.listener = listener;
	}

	public void loadAD() {
		new Handler(Looper.getMainLooper()).post(listener::onADReceive);
	}

	public void show() {
		dialog = new Dialog(activity);
		dialog.setContentView(AdPlaceholder.create(activity, Color.rgb(0x1E, 0x60, 0xC8), 600, 400));
		dialog.setOnDismissListener(d -> listener.onADClosed());
		dialog.show();
	}

	public void close() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public void destroy() {
		dialog = null;
	}
}
