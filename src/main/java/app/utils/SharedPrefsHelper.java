/*
 * Static accessors over one SharedPreferences file named "Halo", opened on first use through
 * lazyPrefs, whose initializer is SharedPrefsInitializer. Getters fall back to false, 0, "", an
 * empty set or an empty map unless they take an explicit default. Every write to the shared file
 * goes through apply. A second group works on a SharedPreferences the caller passes in; of these,
 * putStringSafely and putLongSafely try a synchronous commit first. Maps are stored as JSON
 * strings through JsonUtils.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmStatic;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * SharedPreference助手类，单例化，全局共享，在这儿取一次，那儿随时用。
 */
public final class SharedPrefsHelper {
    /**
     * Holds no state of its own; static methods reach the file through instance.getPrefs().
     */
    @NotNull
    public static final SharedPrefsHelper instance = new SharedPrefsHelper();
    /**
     * Kotlin's lazy defaults to synchronized initialization, so concurrent first reads open the
     * file once. The application must be reachable through ApplicationDelegate by the first read
     * or write.
     */
    @NotNull
    public static final Lazy lazyPrefs = LazyKt.lazy(SharedPrefsInitializer.INSTANCE);

    //region boolean
    @JvmStatic
    public static final void putBoolean2(@NotNull String key, boolean value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // apply updates the in-memory values at once and writes to disk in the background without
        // reporting failure.
        instance
            .getPrefs().edit().putBoolean(key, value).apply();
    }

    @JvmStatic
    public static final boolean getBoolean2(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return instance
            .getPrefs().getBoolean(key, false);
    }

    @JvmStatic
    public static final boolean getBooleanOrDefault(@NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return instance
            .getPrefs().getBoolean(key, defaultValue);
    }

    /** The same as getBoolean2 and putBoolean2 / getBooleanOrDefault, under the names most callers use. */
    @JvmStatic
    public static final boolean getBoolean(@NotNull String key) {
        return getBoolean2(key);
    }

    @JvmStatic
    public static final boolean getBoolean(@NotNull String key, boolean defaultValue) {
        return getBooleanOrDefault(key, defaultValue);
    }

    @JvmStatic
    public static final void putBoolean(@NotNull String key, boolean value) {
        putBoolean2(key, value);
    }

    @JvmStatic
    public static final boolean getBooleanFromContext(@NotNull Context context, @NotNull String key, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(key, "key");
        // Same file name and mode as getPrefs(), so it reads the same values, but through the
        // given context.
        SharedPreferences preferences = context.getSharedPreferences("Halo", Context.MODE_PRIVATE);
        boolean value = preferences.getBoolean(key, defaultValue);
        return value;
    }
    //endregion

    //region int
    @JvmStatic
    public static final void putInt2(@NotNull String key, int value) {
        Intrinsics.checkNotNullParameter(key, "key");
        instance.getPrefs().edit().putInt(key, value).apply();
    }

    @JvmStatic
    public static final int getInt2(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A missing key reads as 0, the same as a stored 0. getIntOrDefault with a value that is
        // never stored can tell the two apart.
        return instance.getPrefs().getInt(key, 0);
    }

    @JvmStatic
    public static final int getIntOrDefault(@NotNull String key, int defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return instance.getPrefs().getInt(key, defaultValue);
    }
    //endregion

    //region Long
    @JvmStatic
    public static final void putLong2(@NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(key, "key");
        instance.getPrefs().edit().putLong(key, value).apply();
    }

    @JvmStatic
    public static final long getLong2(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // As with ints, a missing key and a stored 0L give the same result.
        return instance.getPrefs().getLong(key, 0L);
    }

    @JvmStatic
    public static final long getLongOrDefault(@NotNull String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return instance.getPrefs().getLong(key, defaultValue);
    }

    @JvmStatic
    public static final long getLong(@NotNull String key, long defaultValue) {
        return getLongOrDefault(key, defaultValue);
    }

    @JvmStatic
    public static final long getLongFrom(@NotNull SharedPreferences sharedPreferences, @NotNull String key, long defaultValue) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        // Reads the caller's preferences, not the Halo file behind getPrefs().
        return sharedPreferences.getLong(key, defaultValue);
    }
    //endregion

    //region String
    @JvmStatic
    public static final void putString2(@NotNull String key, @NotNull String value) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(value, "value");
        instance.getPrefs().edit().putString(key, value).apply();
    }

    @JvmStatic
    public static final void putString(@NotNull String key, @NotNull String value) {
        putString2(key, value);
    }

    @JvmStatic
    @NotNull
    public static final String getString2(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String value = instance.getPrefs().getString(key, "");
        // Any null result becomes "", so callers never get null and cannot tell a missing key from
        // a stored empty string.
        return value == null ? "" : value;
    }

    @JvmStatic
    @NotNull
    public static final String getString(@NotNull String key) {
        return getString2(key);
    }

    @JvmStatic
    @Nullable
    public static final String getStringOrDefault(@NotNull String key, @NotNull String defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        // The result is passed on as is, without the "" substitution that getString2 applies.
        return instance.getPrefs().getString(key, defaultValue);
    }

    /**
     * When bit 4 of mask is set, defaultValue is replaced with null before delegating.
     */
    public static String getStringFromDefault(SharedPreferences sp, String key, String defaultValue, int mask, Object marker) {
        // Example: mask 6 has the 4 bit set, so a missing key ends as "" through getStringFrom.
        // With mask 3 the caller's default is kept.
        if ((mask & 4) != 0) {
            defaultValue = null;
        }
        return getStringFrom(sp, key, defaultValue);
    }

    @JvmStatic
    @NotNull
    public static final String getStringFrom(@NotNull SharedPreferences sharedPreferences, @NotNull String key, @Nullable String defaultValue) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        String value = sharedPreferences.getString(key, defaultValue);
        // With a null default, a missing key also comes back as "".
        return value == null ? "" : value;
    }
    //endregion

    //region Set<String>
    @JvmStatic
    public static final void putStringSet2(@NotNull String key, @NotNull Set<String> values) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(values, "values");
        instance.getPrefs().edit().putStringSet(key, values).apply();
    }

    @JvmStatic
    @NotNull
    public static final Set<String> getStringSet2(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // 如果实在首次调用，得到null，那么返回HashSet对象，替代null返回值。
        Set<String> stringSet = instance.getPrefs().getStringSet(key, new HashSet<>());
        // Each call gets its own new HashSet as the fallback, so a missing key never yields null.
        return stringSet == null ? new HashSet<>() : stringSet;
    }

    @JvmStatic
    @NotNull
    public static final Set<String> getStringSet(@NotNull String key) {
        return getStringSet2(key);
    }

    @JvmStatic
    public static final void putStringSet(@NotNull String key, @NotNull Set<String> values) {
        putStringSet2(key, values);
    }

    @JvmStatic
    @Nullable
    public static final Set<String> getStringSetOrDefault(@NotNull String key, @Nullable Set<String> defaultValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        return instance.getPrefs().getStringSet(key, defaultValue);
    }
    //endregion

    //region map
    @JvmStatic
    public static final void putMap(@NotNull String key, @NotNull Map<String, String> map) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(map, "map");
        // Stored as a plain string under key, so getString2 on the same key returns the JSON text.
        putString2(key, JsonUtils.toJson(map));
    }

    @JvmStatic
    @NotNull
    public static final Map<String, String> getMap(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        String string2 = getString2(key);
        // The anonymous TypeToken subclass keeps the generic Map<String, String> type for Gson,
        // which a plain class literal would lose to erasure.
        Type type = new com.google.gson.reflect.TypeToken<Map<String, String>>() {}.getType();
        Map<String, String> map = (Map<String, String>) JsonUtils.getGson().fromJson(string2, type);
        // A missing key gives "", which Gson parses to null, so an empty LinkedHashMap is returned
        // instead; malformed JSON makes fromJson throw.
        return map == null ? new LinkedHashMap<>() : map;
    }
    //endregion

    //region putStringSafely
    public static void putStringSafelyDefault(SharedPreferences sp, String key, String value, int mask, Object marker) {
        // When bit 4 of mask is set, value is replaced with null before delegating.
        if ((mask & 4) != 0) {
            value = null;
        }
        putStringSafely(sp, key, value);
    }

    @JvmStatic
    public static final void putStringSafely(@NotNull SharedPreferences sharedPreferences, @NotNull String key, @Nullable String value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            // commit writes synchronously and returns whether it succeeded. On false the same
            // value is queued again with apply, and an exception prints its trace and also falls
            // back to apply. The caller sees an error only if that fallback apply itself throws.
            boolean commitResult = sharedPreferences.edit().putString(key, value).commit();
            if (!commitResult) {
                sharedPreferences.edit().putString(key, value).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putString(key, value).apply();
        }
    }

    @JvmStatic
    public static final void putLongSafely(@NotNull SharedPreferences sharedPreferences, @NotNull String key, long value) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        try {
            // The same commit-then-apply sequence as putStringSafely, for a long value.
            boolean committed = sharedPreferences.edit().putLong(key, value).commit();
            if (!committed) {
                sharedPreferences.edit().putLong(key, value).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sharedPreferences.edit().putLong(key, value).apply();
        }
    }
    //endregion

    //region remove
    @JvmStatic
    public static final void remove(@NotNull String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removing a key that is absent leaves the file unchanged; the change is written with
        // apply like the puts.
        SharedPreferences.Editor edit = instance.getPrefs().edit();
        edit.remove(key);
        edit.apply();
    }

    @JvmStatic
    public static final void removeFrom(@NotNull SharedPreferences sharedPreferences, @NotNull String key) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences.Editor edit = sharedPreferences.edit();
        edit.remove(key);
        edit.apply();
    }
    //endregion

    public final SharedPreferences getPrefs() {
        // The first call runs SharedPrefsInitializer; later calls get the same cached
        // SharedPreferences object from lazyPrefs.
        return (SharedPreferences) lazyPrefs.getValue();
    }
}
