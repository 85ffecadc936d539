// Stand-in for the TT ad SDK (ad service, not rebuilt): what an ad request asks for.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
	final float width;
	final float height;

	AdSlot(Builder builder) {
		width = builder.width;
		height = builder.height;
	}

	public static class Builder {
		private float width;
		private float height;

		public Builder setCodeId(String codeId) {
			return this;
		}

		public Builder setSupportDeepLink(boolean support) {
			return this;
		}

		public Builder setAdCount(int count) {
			return this;
		}

		public Builder setExpressViewAcceptedSize(float width, float height) {
			this.width = width;
			this.height = height;
			return this;
		}

		public Builder setOrientation(int orientation) {
			return this;
		}

		public AdSlot build() {
			return new AdSlot(this);
		}
	}
}
