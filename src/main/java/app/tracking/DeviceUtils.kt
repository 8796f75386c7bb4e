/*
 * Reads device information: a system property through reflection on a hidden platform class, and
 * whether the developer-options setting is on.
 */
package app.tracking

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings

/**
 * Utils for device information.
 */
object DeviceUtils {
    /**
     * Get a system property.
     */
    @SuppressLint("PrivateApi")
    @JvmStatic
    fun getSystemProperty(key: String?): String? {
        // Any reflection failure, such as a missing class or method, is swallowed and yields null.
        try {
            val clazz = Class.forName("android.os.SystemProperties")
            val getMethod = clazz.getDeclaredMethod("get", String::class.java)
            return getMethod.invoke(null, key) as String?
        } catch (_: Exception) {
        }

        return null
    }

    /**
     * Whether the developer options are enabled.
     */
    @JvmStatic
    fun isDevOptionsEnabled(context: Context): Boolean {
        // Both branches read the same key with default 0, so a missing setting counts as off; only
        // the settings table depends on SDK level.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            Settings.Global.getInt(
                context.contentResolver,
                "development_settings_enabled",
                0,
            ) > 0
        } else {
            Settings.Secure.getInt(
                context.contentResolver,
                "development_settings_enabled",
                0,
            ) > 0
        }
    }
}
