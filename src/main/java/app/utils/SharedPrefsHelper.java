package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import annotations3.l_2;
import annotations3.m_2;

import xb0.n_2;

import za0.d0_2;
import za0.f0_2;

import zb0.l0_2;

/**
 * SharedPreference助手类，单例化，全局共享，在这儿取一次，那儿随时用。
 */
public final class SharedPrefsHelper {
    @l_2
    public static final SharedPrefsHelper instance = new SharedPrefsHelper();
    @l_2
    public static final d0_2 lazyPrefs = f0_2.b(SharedPrefsInitializer.INSTANCE);

    //region boolean
    @n_2
    public static final void putBoolean2(@l_2 String key, boolean value) {
        l0_2.p(key, "key");
        // apply() is asynchronous: the new value is visible to reads at once but may not be on
        // disk yet.
        instance
            .getPrefs().edit().putBoolean(key, value).apply();
    }

    @n_2
    public static final boolean getBoolean2(@l_2 String key) {
        l0_2.p(key, "key");
        return instance
            .getPrefs().getBoolean(key, false);
    }

    @n_2
    public static final boolean getBooleanOrDefault(@l_2 String key, boolean defaultValue) {
        l0_2.p(key, "key");
        return instance
            .getPrefs().getBoolean(key, defaultValue);
    }

    @n_2
    public static final boolean getBooleanFromContext(@l_2 Context context, @l_2 String key, boolean z) {
        l0_2.p(context, "context");
        l0_2.p(key, "key");
        // Same file name and mode (0, MODE_PRIVATE) as getPrefs(), so it reads the same values,
        // but through the given context.
        SharedPreferences preferences = context.getSharedPreferences("Halo", 0);
        boolean value = preferences.getBoolean(key, z);
        return value;
    }
    //endregion

    //region int
    @n_2
    public static final void putInt2(@l_2 String key, int value) {
        l0_2.p(key, "key");
        instance.getPrefs().edit().putInt(key, value).apply();
    }

    @n_2
    public static final int getInt2(@l_2 String key) {
        l0_2.p(key, "key");
        return instance.getPrefs().getInt(key, 0);
    }

    @n_2
    public static final int getIntOrDefault(@l_2 String key, int defaultValue) {
        l0_2.p(key, "key");
        return instance.getPrefs().getInt(key, defaultValue);
    }
    //endregion

    //region Long
    @n_2
    public static final void putLong2(@l_2 String key, long value) {
        l0_2.p(key, "key");
        instance.getPrefs().edit().putLong(key, value).apply();
    }

    @n_2
    public static final long getLong2(@l_2 String key) {
        l0_2.p(key, "key");
        return instance.getPrefs().getLong(key, 0L);
    }

    @n_2
    public static final long getLongOrDefault(@l_2 String key, long defaultValue) {
        l0_2.p(key, "key");
        return instance.getPrefs().getLong(key, defaultValue);
    }

    /**
     * key holds the SharedPreferences and value holds the preference key.
     */
    @n_2
    public static final long getLongFrom(@l_2 SharedPreferences key, @l_2 String value, long defVal) {
        l0_2.p(key, "sharedPreferences");
        l0_2.p(value, "key");
        return key.getLong(value, defVal);
    }
    //endregion

    //region String
    @n_2
    public static final void putString2(@l_2 String key, @l_2 String value) {
        l0_2.p(key, "key");
        l0_2.p(value, "value");
        instance.getPrefs().edit().putString(key, value).apply();
    }

    @n_2
    @l_2
    public static final String getString2(@l_2 String key) {
        l0_2.p(key, "key");
        // A missing key gives an empty string, never null.
        String value = instance.getPrefs().getString(key, "");
        return value == null ? "" : value;
    }

    @n_2
    @m_2
    public static final String getStringOrDefault(@l_2 String key, @l_2 String defaultValue) {
        l0_2.p(key, "key");
        l0_2.p(defaultValue, "defaultValue");
        return instance.getPrefs().getString(key, defaultValue);
    }

    /**
     * When bit 4 of i is set, str2 is replaced with null before delegating.
     */
    public static String getStringFromDefault(SharedPreferences sp, String str, String str2, int i, Object obj) {
        if ((i & 4) != 0) {
            str2 = null;
        }
        return getStringFrom(sp, str, str2);
    }

    @n_2
    @l_2
    public static final String getStringFrom(@l_2 SharedPreferences key, @l_2 String value, @m_2 String str2) {
        l0_2.p(key, "sharedPreferences");
        l0_2.p(value, "key");
        String str = key.getString(value, "");
        return str == null ? "" : str;
    }
    //endregion

    //region Set<String>
    @n_2
    public static final void putStringSet2(@l_2 String key, @l_2 Set<String> values) {
        l0_2.p(key, "key");
        l0_2.p(values, "values");
        instance.getPrefs().edit().putStringSet(key, values).apply();
    }

    @n_2
    @l_2
    public static final Set<String> getStringSet2(@l_2 String key) {
        l0_2.p(key, "key");
        // 如果实在首次调用，得到null，那么返回HashSet对象，替代null返回值。
        Set<String> stringSet = instance.getPrefs().getStringSet(key, new HashSet<>());
        return stringSet == null ? new HashSet<>() : stringSet;
    }

    @n_2
    @m_2
    public static final Set<String> getStringSetOrDefault(@l_2 String key, @m_2 Set<String> defaultValue) {
        l0_2.p(key, "key");
        return instance.getPrefs().getStringSet(key, defaultValue);
    }
    //endregion

    //region map
    @n_2
    public static final void putMap(@l_2 String str, @l_2 Map<String, String> map) {
        l0_2.p(str, "key");
        l0_2.p(map, "map");
        // The map is stored as JSON under the same key, so getString2 on that key returns the JSON
        // text.
        putString2(str, JsonUtils.toJson(map));
    }

    @n_2
    @l_2
    public static final Map<String, String> getMap(@l_2 String key) {
        l0_2.p(key, "key");
        String string2 = getString2(key);
        Type type = new lu.a_2<Map<String, String>>() {}.g();
        Map<String, String> map = (Map<String, String>) JsonUtils.getGson().n(string2, type);
        // A null parse result, e.g. for a missing key, becomes an empty mutable LinkedHashMap.
        return map == null ? new LinkedHashMap<>() : map;
    }
    //endregion

    //region putStringSafely
    public static void putStringSafelyDefault(SharedPreferences sp, String str, String value, int i, Object obj) {
        // When bit 4 of i is set, value is replaced with null before delegating.
        if ((i & 4) != 0) {
            value = null;
        }
        putStringSafely(sp, str, value);
    }

    @n_2
    public static final void putStringSafely(@l_2 SharedPreferences sharedPreferences, @l_2 String key, @m_2 String value) {
        l0_2.p(sharedPreferences, "sharedPreferences");
        l0_2.p(key, "key");
        try {
            // Tries a synchronous commit first; if it reports false or throws, the same edit is
            // queued again with apply(), which reports nothing. A null value removes the key.
            boolean commitResult = sharedPreferences.edit().putString(key, value).commit();
            if (!commitResult) {
                sharedPreferences.edit().putString(key, value).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    @n_2
    public static final void putLongSafely(@l_2 SharedPreferences key, @l_2 String str, long value) {
        l0_2.p(key, "sharedPreferences");
        l0_2.p(str, "key");
        try {
            boolean edit = key.edit().putLong(str, value).commit();
            if (!edit) {
                key.edit().putLong(str, value).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            key.edit().putLong(str, value).apply();
        }
    }
    //endregion

    //region remove
    @n_2
    public static final void remove(@l_2 String key) {
        l0_2.p(key, "key");
        SharedPreferences.Editor edit = instance.getPrefs().edit();
        edit.remove(key);
        edit.apply();
    }

    @n_2
    public static final void removeFrom(@l_2 SharedPreferences sharedPreferences, @l_2 String key) {
        l0_2.p(sharedPreferences, "sharedPreferences");
        l0_2.p(key, "key");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(key);
        edit.apply();
    }
    //endregion

    public final SharedPreferences getPrefs() {
        // Built from SharedPrefsInitializer, so every helper above shares the application's 'Halo'
        // preferences.
        return (SharedPreferences) lazyPrefs.getValue();
    }
}
