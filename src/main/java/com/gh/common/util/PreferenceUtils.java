package com.gh.common.util;

import app.utils.SharedPrefsHelper;

/**
 * The settings store under the name the settings pages import: SPUtils' preferences, with put for
 * set.
 */
public final class PreferenceUtils extends SPUtils {

    private PreferenceUtils() {
    }

    public static void putBoolean(String key, boolean value) {
        SharedPrefsHelper.putBoolean2(key, value);
    }
}
