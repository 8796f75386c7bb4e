/*
 * Static pass-throughs to app.utils.SharedPrefsHelper for string, boolean, long and string-set
 * settings. Nothing is kept here, so every read and write goes straight to that helper.
 */
package com.gh.common.util;

import java.util.Set;

import app.utils.SharedPrefsHelper;

/**
 * The app's settings store under the name most callers import: the same preferences file that
 * app.utils.SharedPrefsHelper reads and writes.
 */
public class SPUtils {

    /**
     * Protected rather than private so that PreferenceUtils can subclass it and inherit these
     * static methods.
     */
    protected SPUtils() {
    }

    /**
     * Without a default, a missing key gives whatever SharedPrefsHelper.getString2 returns.
     */
    public static String getString(String key) {
        return SharedPrefsHelper.getString2(key);
    }

    public static String getString(String key, String defaultValue) {
        return SharedPrefsHelper.getStringOrDefault(key, defaultValue);
    }

    public static void setString(String key, String value) {
        SharedPrefsHelper.putString2(key, value);
    }

    /**
     * Same write as setString, under the put name.
     */
    public static void putString(String key, String value) {
        SharedPrefsHelper.putString2(key, value);
    }

    public static boolean getBoolean(String key) {
        return SharedPrefsHelper.getBoolean2(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return SharedPrefsHelper.getBooleanOrDefault(key, defaultValue);
    }

    public static void setBoolean(String key, boolean value) {
        SharedPrefsHelper.putBoolean2(key, value);
    }

    public static long getLong(String key, long defaultValue) {
        return SharedPrefsHelper.getLongOrDefault(key, defaultValue);
    }

    public static void setLong(String key, long value) {
        SharedPrefsHelper.putLong2(key, value);
    }

    public static Set<String> getStringSet(String key) {
        return SharedPrefsHelper.getStringSet2(key);
    }

    public static void setStringSet(String key, Set<String> values) {
        SharedPrefsHelper.putStringSet2(key, values);
    }

    /**
     * Same write as setStringSet, under the put name.
     */
    public static void putStringSet(String key, Set<String> values) {
        SharedPrefsHelper.putStringSet2(key, values);
    }
}
