// Stand-in for the GDT ad SDK (ad service, not rebuilt): video options, which the placeholder ads ignore.
package com.qq.e.ads.cfg;

public class VideoOption {
	public enum AutoPlayPolicy {
		WIFI
	}

	public static class Builder {
		public Builder setAutoPlayPolicy(AutoPlayPolicy policy) {
			return this;
		}

		public Builder setAutoPlayMuted(boolean muted) {
			return this;
		}

		public VideoOption build() {
			return new VideoOption();
		}
	}
}
