// Stand-in for the Baidu single-game SDK (billing service, not rebuilt). Init answers
// "init complete"; the pay center answers unpaid (3014, the player closed it) unless a test's own
// call has set another status for the next order; bdgameExit shows a plain exit dialog.
package com.duoku.platform.single;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.duoku.platform.single.callback.IDKSDKCallBack;
import com.duoku.platform.single.item.GamePropsInfo;

public class DKPlatform {
	private static final String TAG = "DKPlatform";
	private static final int CLOSED = 3014;
	private static final DKPlatform INSTANCE = new DKPlatform();
	private static int nextPayStatus = CLOSED;

	public static DKPlatform getInstance() {
		return INSTANCE;
	}

	/** For tests only: the status that the next order answers with. */
	public static void setNextPayStatus(int status) {
		nextPayStatus = status;
	}

	public void init(Context context, boolean landscape, DKPlatformSettings.SdkMode mode,
			Object a, Object b, Object c, IDKSDKCallBack callback) {
		init(context, landscape, mode, callback);
	}

	public void init(Context context, boolean landscape, DKPlatformSettings.SdkMode mode,
			IDKSDKCallBack callback) {
		answer(callback, "{\"function_code\":5001}");
	}

	public void bdgameInit(Activity activity, IDKSDKCallBack callback) {
		answer(callback, "{\"function_code\":5002}");
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b,
			Object c, Object d, Object e, IDKSDKCallBack callback) {
		invokePayCenterActivity(activity, props, a, b, callback);
	}

	public void invokePayCenterActivity(Activity activity, GamePropsInfo props, Object a, Object b,
			IDKSDKCallBack callback) {
		Log.i(TAG, "pay center " + props.propsId + " " + props.price + " " + props.title);
		int status = nextPayStatus;
		nextPayStatus = CLOSED;
		answer(callback, "{\"function_status_code\":" + status + "}");
	}

	public void bdgameExit(Activity activity, final IDKSDKCallBack callback) {
		new AlertDialog.Builder(activity).setMessage("确定退出游戏吗？")
				.setPositiveButton("退出", (dialog, which) -> callback.onResponse("{\"function_code\":5003}"))
				.setNegativeButton("取消", null).show();
	}

	public void pauseBaiduMobileStatistic(Context context) {
		Log.i(TAG, "pauseBaiduMobileStatistic");
	}

	public void resumeBaiduMobileStatistic(Context context) {
		Log.i(TAG, "resumeBaiduMobileStatistic");
	}

	private void answer(final IDKSDKCallBack callback, final String json) {
		new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(json));
	}
}
