// Stand-in for the TT ad SDK (ad service, not rebuilt): delivers one placeholder ad for any code id; a reward
// video fails to load with no connected network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
	private final Context context;

	TTAdNative(Context context) {
		this.context = context;
	}

	/**
	 * Never calls onError, whatever the network, whereas the TT SDK can report a failed load here.
	 */
	public void loadInteractionExpressAd(AdSlot slot, NativeExpressAdListener listener) {
		new Handler(Looper.getMainLooper()).post(() -> listener
				.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(context, slot))));
	}

	public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
		NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		new Handler(Looper.getMainLooper()).post(() -> {
			if (network == null || !network.isConnected()) {
				listener.onError(-1, "no network");
				return;
			}
			listener.onRewardVideoAdLoad(new TTRewardVideoAd());
			listener.onRewardVideoCached();
		});
	}

	public interface NativeExpressAdListener {
		void onError(int code, String message);

		void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
	}

	public interface RewardVideoAdListener {
		void onError(int code, String message);

		void onRewardVideoAdLoad(TTRewardVideoAd ad);

		void onRewardVideoCached();
	}
}
