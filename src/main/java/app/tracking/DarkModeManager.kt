/*
 * Keeps the app's night-mode choice in shared preferences, applies it through AppCompatDelegate,
 * and tells registered listeners afterwards. applyThemeSettings reads the follow-system and
 * dark-mode flags and hands them to setNightMode, where follow-system takes priority over the
 * dark-mode flag. The two isSystem checks read the live configuration and UiModeManager instead of
 * the stored flags.
 */
package app.tracking

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import core.AppExecutors
import app.utils.SharedPrefsHelper

object DarkModeManager {

    /**
     * Created lazily on first use; removeListener matches by equals, which for a lambda means
     * passing the same instance that was added.
     */
    val listeners by lazy { arrayListOf<() -> Unit>() }

    var darkModeOn = false

    fun addListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun removeListener(listener: () -> Unit) {
        listeners.remove(listener)
    }

    private fun notifyListeners() {
        for (listener in listeners) {
            listener()
        }
    }

    /**
     * 字符串映射
     * 夜间模式开启 dark_mode_is_enabled true | false
     * 跟随系统的深色模式状态 follow_system_dark_mode_enabled true | false
     */
    fun applyThemeSettings() {
        setNightMode(isFollowSystemEnabled(), isDarkModeEnabled())
    }

    /**
     * 设置主题模式
     *
     * @param followSystem 是都跟随系统的深色模式状态
     * @param darkMode     是否开启深色模式
     */
    fun setNightMode(followSystem: Boolean, darkMode: Boolean) {
        // Follow-system ignores darkMode entirely, e.g. (true, true) still yields
        // MODE_NIGHT_FOLLOW_SYSTEM.
        if (followSystem) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        } else {
            if (darkMode) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        // Listeners are called 500 ms later on the main executor, not inside this call.
        AppExecutors.mainExecutor().postDelayed({ notifyListeners() }, 500)
    }

    /**
     * 判断是否开启深色模式
     */
    fun isDarkModeEnabled() = SharedPrefsHelper.getBooleanOrDefault("dark_mode_is_enabled", false)

    /**
     * 检查系统深色模式是否打开
     */
    fun isSystemDarkMode(context: Context): Boolean {
        // Masking keeps only the night bits of uiMode, so other mode flags don't affect the
        // comparison.
        return (context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK) ==
                Configuration.UI_MODE_NIGHT_YES
    }

    /**
     * 判断是否跟随系统
     */
    fun isFollowSystemEnabled(): Boolean {
        return SharedPrefsHelper.getBooleanOrDefault("follow_system_dark_mode_enabled", false)
    }

    /**
     * 检查 深色模式 是否已启用
     */
    fun isSystemNightMode(context: Context): Boolean {
        val uiModeManager =
            context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES
    }

    /**
     * 设置深色模式
     */
    fun setDarkModeEnabled(enabled: Boolean) {
        SharedPrefsHelper.putBoolean2("dark_mode_is_enabled", enabled)
    }

    /**
     * 设置跟随系统
     */
    fun setFollowSystemEnabled(enabled: Boolean) {
        SharedPrefsHelper.putBoolean2("follow_system_dark_mode_enabled", enabled)
    }
}
