/*
 * Returns the device identifier that TelephonyManager reports, looked up through the application
 * context; the value is passed on unchecked and may be null.
 */
package com.gh.common.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public class Util_System_Phone_State {

	public static String getDeviceId2(Context context) {
		TelephonyManager tm = getTelephonyManager(context);
		String num = tm.getDeviceId();
		return num;
	}

	private static TelephonyManager getTelephonyManager(Context context) {
		return (TelephonyManager) context.getApplicationContext()
				.getSystemService(Context.TELEPHONY_SERVICE);
	}

}
