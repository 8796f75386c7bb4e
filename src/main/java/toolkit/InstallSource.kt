package toolkit

import android.content.Context

/**
 * Whether this app was installed by the Zhuoyi (Freeme) app store: the installer package that the
 * system recorded for it is one of that store's (its package names start with "com.zhuoyi"). An
 * unknown installer answers false.
 */
fun isInstalledFromZhuoyi(context: Context): Boolean {
    val installer = try {
        @Suppress("DEPRECATION")
        context.packageManager.getInstallerPackageName(context.packageName)
    } catch (e: Exception) {
        null
    }
    return installer?.contains("com.zhuoyi") == true
}
