package dg;

import android.content.SharedPreferences;

/**
 * Reads of SharedPreferences values.
 */
public final class SharedPrefsUtils {

    private SharedPrefsUtils() {
    }

    /**
     * The long stored under the key, or the default when there is none or it is not a long.
     */
    public static long getLong(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            return defaultValue;
        }
    }
}
