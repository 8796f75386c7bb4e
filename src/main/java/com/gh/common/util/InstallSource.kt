package com.gh.common.util

import android.content.Context

/**
 * Whether this app was installed by the Zhuoyi (Freeme) store: its installer package names
 * "com.zhuoyi". On such installs the list of installed packages is not trusted for WeChat, and the
 * WeChat SDK is asked instead.
 */
fun isInstalledFromZhuoyi(context: Context): Boolean = try {
    @Suppress("DEPRECATION")
    context.packageManager.getInstallerPackageName(context.packageName)?.contains("com.zhuoyi") == true
} catch (e: Exception) {
    false
}
