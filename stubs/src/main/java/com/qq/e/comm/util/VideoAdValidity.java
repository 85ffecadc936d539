// Stand-in for the GDT ad SDK (ad service, not rebuilt): whether a loaded reward video can be shown.
package com.qq.e.comm.util;

public enum VideoAdValidity {
	VALID("valid"), OVERDUE("overdue"), SHOWED("already showed"), NONE_CACHE("not cached");

	private final String message;

	VideoAdValidity(String message) {
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
