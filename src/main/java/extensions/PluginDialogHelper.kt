package extensions

import android.content.Context
import app.tracking.DialogHelper

/**
 * The plugin-install prompt of a standalone (plugin) APK: the standing DialogHelper dialog (the
 * current version is uninstalled, then the plugin version installed), with the game's id, name and
 * type for its logs; onConfirm runs on "start".
 */
object PluginDialogHelper {

    @JvmStatic
    fun showPluginInstallDialog(context: Context, gameName: String?, gameId: String?, category: String, gameType: String?, icon: String, onConfirm: () -> Unit) {
        DialogHelper.showPluginInstallDialog(context, null, gameId ?: "", gameName ?: "", gameType ?: "", "", onConfirm)
    }
}
