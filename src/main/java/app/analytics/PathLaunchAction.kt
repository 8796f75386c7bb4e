/*
 * A no-argument callback that asks InstallHelper to uninstall the APK at the stored path.
 */
package app.analytics

import android.content.Context

class PathLaunchAction(
    private val context: Context,
    private val path: String,
) : () -> Unit {
    override fun invoke() {
        InstallHelper.uninstallApk(context, path)
    }
}
