// Stand-in for the GDT ad SDK (ad service, not rebuilt): an ad's size in dp; -1 is full width, -2 automatic height.
package com.qq.e.ads.nativ;

public class ADSize {
	final int width;
	final int height;

	public ADSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
