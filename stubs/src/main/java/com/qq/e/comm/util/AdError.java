// Stand-in for the GDT ad SDK (ad service, not rebuilt): why no ad came.
package com.qq.e.comm.util;

public interface AdError {
	int getErrorCode();

	String getErrorMsg();
}
