// Stand-in for the GDT ad SDK (ad service, not rebuilt): data for server-side reward checks, which the placeholder ads ignore.
package com.qq.e.ads.rewardvideo;

public class ServerSideVerificationOptions {
	public static class Builder {
		public Builder setCustomData(String data) {
			return this;
		}

		public Builder setUserId(String userId) {
			return this;
		}

		public ServerSideVerificationOptions build() {
			return new ServerSideVerificationOptions();
		}
	}
}
