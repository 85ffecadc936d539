// Stand-in for the TT ad SDK (ad service, not rebuilt): constants.
package com.bytedance.sdk.openadsdk;

public interface TTAdConstant {
	int INTERACTION_TYPE_DOWNLOAD = 4;
	int VERTICAL = 1;

	enum RitScenes {
		CUSTOMIZE_SCENES
	}
}
