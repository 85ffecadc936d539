// Stand-in for the GDT ad SDK (ad service, not rebuilt): loadAD caches a placeholder reward video for any
// position id; showAD plays it at once and rewards.
package com.qq.e.ads.rewardvideo2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.util.VideoAdValidity;

import java.util.HashMap;

public class ExpressRewardVideoAD {
	private final ExpressRewardVideoAdListener listener;
	private boolean loaded;
	private boolean showed;

	public ExpressRewardVideoAD(Context context, String posId, ExpressRewardVideoAdListener listener) {
		this.listener = listener;
	}

	public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
	}

	public void loadAD() {
		new Handler(Looper.getMainLooper()).post(() -> {
			loaded = true;
			listener.onAdLoaded();
			listener.onVideoCached();
		});
	}

	/**
	 * Never OVERDUE here, since the placeholder never expires.
	 */
	public VideoAdValidity checkValidity() {
		return showed ? VideoAdValidity.SHOWED : loaded ? VideoAdValidity.VALID : VideoAdValidity.NONE_CACHE;
	}

	/**
	 * Unlike the SDK, every event fires before showAD returns, on the caller's thread.
	 */
	public void showAD(Activity activity) {
		showed = true;
		listener.onShow();
		listener.onExpose();
		listener.onVideoComplete();
		listener.onReward(new HashMap<>());
		listener.onClose();
	}
}
