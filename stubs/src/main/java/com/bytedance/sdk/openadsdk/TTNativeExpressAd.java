// Stand-in for the TT ad SDK (ad service, not rebuilt): a placeholder interstitial, one solid colour with the word
// 广告, shown in a dialog.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import stubs.AdPlaceholder;

public class TTNativeExpressAd {
	private final TextView view;
	private final AdSlot slot;
	private AdInteractionListener listener;
	private Dialog dialog;

	TTNativeExpressAd(Context context, AdSlot slot) {
		this.slot = slot;
		view = AdPlaceholder.create(context, Color.rgb(0xE6, 0x51, 0x00), 600, 400);
		view.setOnClickListener(v -> listener.onAdClicked(v, 0));
	}

	public void setExpressInteractionListener(AdInteractionListener listener) {
		this.listener = listener;
	}

	/**
	 * Always 0 here, whereas the TT SDK returns the loaded ad's own interaction type.
	 */
	public int getInteractionType() {
		return 0;
	}

	/**
	 * Always reports success, whereas the TT SDK can call onRenderFail.
	 */
	public void render() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onRenderSuccess(view, slot.width, slot.height));
	}

	public void showInteractionExpressAd(Activity activity) {
		dialog = new Dialog(activity);
		dialog.setContentView(view);
		dialog.setOnDismissListener(d -> listener.onAdDismiss());
		dialog.show();
		listener.onAdShow(view, 0);
	}

	public void destroy() {
		if (dialog != null) {
			dialog.dismiss();
		}
	}

	public interface AdInteractionListener {
		void onAdDismiss();

		void onAdClicked(View view, int type);

		void onAdShow(View view, int type);

		void onRenderFail(View view, String msg, int code);

		void onRenderSuccess(View view, float width, float height);
	}
}
