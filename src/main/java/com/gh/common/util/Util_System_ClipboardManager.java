/*
 * Copies plain text to the system clipboard through the application context. Returns true on
 * success, and false when the context is null, its application context is null or the clipboard
 * call throws.
 */
package com.gh.common.util;

import android.content.Context;

public class Util_System_ClipboardManager {

	/**
	 * 复制文本到剪贴板
	 */
	@SuppressWarnings("deprecation")
	public static boolean copyText(Context context, String text) {
		if (context == null) {
			return false;
		}

		Context appContext = null;
		try {
			appContext = context.getApplicationContext();
		} catch (Exception e) {

		}

		if (appContext == null) {
			return false;
		}

		// Below Honeycomb only the text-based clipboard exists; newer systems take a ClipData
		// labelled "simple text".
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.text.ClipboardManager clipboard = (android.text.ClipboardManager) appContext
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(text); // 复制
				return true;
			} catch (Exception e) {
				return false;
			}
		} else {
			try {
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) appContext
						.getSystemService(Context.CLIPBOARD_SERVICE);
				android.content.ClipData clip = android.content.ClipData
						.newPlainText("simple text", text);
				clipboard.setPrimaryClip(clip);
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}
}
