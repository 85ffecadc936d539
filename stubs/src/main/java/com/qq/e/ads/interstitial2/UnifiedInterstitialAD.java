// Stand-in for the GDT ad SDK (ad service, not rebuilt): loadAD receives a placeholder ad for any position id;
// show() puts it in a dialog whose dismissal closes the ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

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
		TextView ad = new TextView(activity);
		ad.setText("广告");
		ad.setTextSize(32);
		ad.setTextColor(Color.WHITE);
		ad.setGravity(Gravity.CENTER);
		ad.setBackgroundColor(Color.rgb(0x1E, 0x60, 0xC8));
		ad.setMinimumWidth(600);
		ad.setMinimumHeight(400);
		dialog = new Dialog(activity);
		dialog.setContentView(ad);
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
