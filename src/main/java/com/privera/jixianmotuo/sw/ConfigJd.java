package com.privera.jixianmotuo.sw;

/** Pay codes in the order of MainActivity.baiduPayCodeStr, one for each row 0..7. */
public class ConfigJd {
	/**
	 * The index is the ordered row: row 0 gives "6943", row 2 "35907" and row 7 "35911".
	 */
	public static String[] PayCodeJd = { "6943", "35908", "35907", "35906", "8547", "35909",
			"35910", "35911" };
}
