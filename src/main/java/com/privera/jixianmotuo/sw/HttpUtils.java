package com.privera.jixianmotuo.sw;

/**
 * Ad switches that both activities read. Nothing fetches or sets them, so the defaults decide:
 * ads on, GDT chosen, both interstitial switches on and isPingBi off.
 */
public class HttpUtils {
	public static boolean isAdState = true;
	/**
	 * Tests switch isGDT and isTT as a pair and restore them after each test, because statics
	 * outlive a test.
	 */
	public static boolean isGDT = true;
	public static boolean isTT = false;
	public static boolean isPingBi = false;
	public static boolean isAllinterAd = true;
	public static boolean isLevelAd = true;
	public static boolean isBtnVisable = false;
	public static String mPhoneImei = "";
}
