/*
 * Static helpers for an estimated server clock, log output at DEBUG or ERROR level, reflective
 * R.id lookup, and toasts routed through RuntimeUtils onto the main thread.
 */
package com.gh.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.gh.gamecenter.R;

public class Utils {
	public static long getServerTime(Context context) {
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
		long serverTime = sp.getLong("server_time", 0);
		long clientTime = sp.getLong("client_time", 0);

		if (serverTime == 0 || clientTime == 0) {
			return System.currentTimeMillis() / 1000;
		}

		// Adds the seconds elapsed since the stored sync to the stored server time. For example,
		// server_time 1000 saved at client_time 900, with the clock now at 950, gives 1050; if
		// either value is unset (0), the local clock in seconds is returned.
		return serverTime + (System.currentTimeMillis() / 1000 - clientTime);
	}

	/** 打印常用级别日志 **/
	private static void printLog(int level, String tag, String msg) {
		Log.println(level, tag, msg);
	}

	public static void log(String msg) {
		log("gh_log", msg);
	}

	public static void log(String tag, String msg) {
		printLog(Log.DEBUG, tag, msg);
	}

	/** The id in R.id whose name is the given one, or -1 when there is none. */
	public static int getId(String name) {
		try {
			return R.id.class.getField(name).getInt(null);
		} catch (ReflectiveOperationException e) {
			return -1;
		}
	}

	public static void showToast(Context context, String text) {
		RuntimeUtils.getInstance().showToast(context, text);
	}

	public static void toast(Context context, String text) {
		showToast(context, text);
	}

	public static void logResult(String msg) {
		logError("result", msg);
	}

	/** 打印错误日志 **/
	public static void logError(String tag, String msg) {
		printLog(Log.ERROR, tag, msg);
	}
}
