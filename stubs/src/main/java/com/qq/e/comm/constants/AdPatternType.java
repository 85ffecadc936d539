// Stand-in for the GDT ad SDK (ad service, not rebuilt): ad pattern types.
package com.qq.e.comm.constants;

public class AdPatternType {
	public static final int NATIVE_VIDEO = 2;
}
