// Stand-in for the GDT ad SDK (ad service, not rebuilt): what an ad view is bound to.
package com.qq.e.comm.pi;

public interface AdData {
	String getTitle();

	String getDesc();

	int getAdPatternType();

	<T> T getProperty(Class<T> type);

	interface VideoPlayer {
		int getVideoState();

		int getDuration();

		int getCurrentPosition();
	}
}
