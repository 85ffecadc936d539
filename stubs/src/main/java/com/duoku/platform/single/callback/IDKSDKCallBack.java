// Stand-in for the Baidu single-game SDK's callback (billing service, not rebuilt).
package com.duoku.platform.single.callback;

public interface IDKSDKCallBack {
	void onResponse(String paramString);
}
