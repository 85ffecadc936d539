// Stand-in for the Baidu single-game SDK's settings (billing service, not rebuilt).
package com.duoku.platform.single;

public class DKPlatformSettings {
	public enum SdkMode {
		SDK_PAY
	}
}
