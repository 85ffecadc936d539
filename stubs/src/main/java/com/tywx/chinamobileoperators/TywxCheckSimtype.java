// Replacement for the carrier check library, which no registry serves: reads the SIM operator
// and state from TelephonyManager.
package com.tywx.chinamobileoperators;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Arrays;
import java.util.List;

public class TywxCheckSimtype {
	private static final List<String> MOBILE = Arrays.asList("46000", "46002", "46004", "46007", "46008");
	private static final List<String> UNICOM = Arrays.asList("46001", "46006", "46009");
	private static final List<String> TELECOM = Arrays.asList("46003", "46005", "46011");

	/** 1 China Mobile, 2 China Unicom, 3 China Telecom, 0 for no SIM or another carrier. */
	public static int getSimType(Context context) {
		String op = telephony(context).getSimOperator();
		if (MOBILE.contains(op)) {
			return 1;
		} else if (UNICOM.contains(op)) {
			return 2;
		} else if (TELECOM.contains(op)) {
			return 3;
		}
		return 0;
	}

	/** The SIM state, one of TelephonyManager's SIM_STATE_ values. */
	public static int GetSimState(Context context) {
		return telephony(context).getSimState();
	}

	private static TelephonyManager telephony(Context context) {
		return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}
}
