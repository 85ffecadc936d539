// Stand-in for the TT ad SDK (ad service, not rebuilt): a placeholder reward video that plays at once and rewards.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
	private RewardAdInteractionListener listener;

	public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
		this.listener = listener;
	}

	public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scene) {
		listener.onAdShow();
		listener.onVideoComplete();
		listener.onRewardVerify(true, 1, scene, 0, "");
		listener.onAdClose();
	}

	public interface RewardAdInteractionListener {
		void onAdShow();

		void onAdVideoBarClick();

		void onAdClose();

		void onVideoComplete();

		void onVideoError();

		void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode,
				String errorMsg);

		void onSkippedVideo();
	}
}
