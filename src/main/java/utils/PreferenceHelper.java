/*
 * Wraps one shared preferences store with typed reads and writes; most methods are aliases that
 * forward to a put or get method. Every write goes through edit() and apply(), so reads see it at
 * once and it reaches disk later without blocking the caller. Sets and maps are copied on the way
 * in and out, and maps are kept as Gson JSON strings under their key.
 */
package utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.AppContext;

/**
 * The app's settings and small records, kept in the app's shared preferences (the "Halo" file that
 * SharedPrefsHelper and SPUtils read and write). A missing key reads as false, "", 0 or an empty
 * set or map; maps are kept as JSON.
 */
public final class PreferenceHelper {

    private PreferenceHelper() {
    }

    /**
     * Returns the context's default shared preferences; the typed methods below do not use it and
     * take their store from preferences() unless they are handed one.
     */
    public static SharedPreferences getDefaultPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static SharedPreferences getPreferences(Context context) {
        return getDefaultPreferences(context);
    }

    /**
     * Looked up on every call, so each read and write goes to whatever store getPrefs returns at
     * that moment.
     */
    private static SharedPreferences preferences() {
        return app.utils.SharedPrefsHelper.instance.getPrefs();
    }

    public static boolean contains(String key) {
        return preferences().contains(key);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    /**
     * As with the platform getters, reading a key that was stored under another type throws
     * ClassCastException.
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        return preferences().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void setBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static void saveBoolean(String key, boolean value) {
        putBoolean(key, value);
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        putString(preferences(), key, value);
    }

    /**
     * Passing null as value removes the key, as SharedPreferences.Editor.putString does, so a
     * later getString returns its default.
     */
    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void put(String key, String value) {
        putString(key, value);
    }

    public static void setString(String key, String value) {
        putString(key, value);
    }

    public static void saveString(String key, String value) {
        putString(key, value);
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    public static int getInt(String key, int defaultValue) {
        return preferences().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public static void setInt(String key, int value) {
        putInt(key, value);
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return preferences().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        putLong(preferences(), key, value);
    }

    public static void putLong(SharedPreferences preferences, String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public static void setLong(String key, long value) {
        putLong(key, value);
    }

    public static void remove(String key) {
        preferences().edit().remove(key).apply();
    }

    /** A copy that the caller may change; changes are kept only through putStringSet. */
    public static Set<String> getStringSet(String key) {
        // The platform says the set it returns must not be changed, so it is copied; a missing key
        // reads as an empty set.
        return new HashSet<>(preferences().getStringSet(key, new HashSet<>()));
    }

    public static void putStringSet(String key, Set<String> value) {
        // Copied so that changing the caller's set afterwards does not change what was stored.
        preferences().edit().putStringSet(key, new HashSet<>(value)).apply();
    }

    public static void setStringSet(String key, Set<String> value) {
        putStringSet(key, value);
    }

    public static void saveStringSet(String key, Set<String> value) {
        putStringSet(key, value);
    }

    public static Set<String> getData(String key) {
        return getStringSet(key);
    }

    public static void saveData(String key, Set<String> value) {
        putStringSet(key, value);
    }

    /** A copy that the caller may change; changes are kept only through putStringMap. */
    public static Map<String, String> getStringMap(String key) {
        // A missing key gives null here and an empty map below; a stored "null", written by
        // putStringMap(key, null), also parses to null, while malformed JSON makes Gson throw. For
        // example, {"a":"1"} reads back as a map from a to 1.
        String json = preferences().getString(key, null);
        Map<String, String> map = json == null ? null
                : new Gson().<Map<String, String>>fromJson(json, new TypeToken<HashMap<String, String>>() {
                }.getType());
        return map == null ? new HashMap<>() : map;
    }

    public static void putStringMap(String key, Map<String, String> value) {
        // Gson writes a map from a to 1 as {"a":"1"}; a null map is written as "null", which
        // getStringMap reads back as an empty map.
        putString(key, new Gson().toJson(value));
    }

    public static void saveStringMap(String key, Map<String, String> value) {
        putStringMap(key, value);
    }

    public static Map<String, String> getMap(String key) {
        return getStringMap(key);
    }

    public static void saveMap(String key, Map<String, String> value) {
        putStringMap(key, value);
    }
}
