package shortcut

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat

/**
 * Asks the launcher to pin a shortcut and tells the caller how it went: the [ShortcutHandler]
 * hears at once whether the request could be made, and the [PublishCallback] hears when the
 * launcher has actually placed the shortcut.
 */
class ShortcutPublisher private constructor() {

    interface PublishCallback {
        fun onPublished(id: String, label: String)
    }

    private var publishCallback: PublishCallback? = null
    private var receiverRegistered = false

    fun setPublishCallback(callback: PublishCallback?) {
        publishCallback = callback
    }

    /**
     * A pinned shortcut of the same id is refreshed when [updateIfExists] is set and left as it is
     * otherwise; one of another id with the same label blocks a new one unless
     * [createWithSameLabel]. Otherwise the pin request goes to the launcher: [ShortcutHandler.pinShortcut]
     * hears whether it was sent, with a retry for the user to run once the launcher allows it.
     */
    fun publish(context: Context, info: ShortcutInfoCompat, updateIfExists: Boolean, createWithSameLabel: Boolean, handler: ShortcutHandler) {
        val appContext = context.applicationContext
        val retry = object : ActionCallback {
            override fun execute() = publish(context, info, updateIfExists, createWithSameLabel, handler)
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(appContext)) {
            handler.createShortcut(context, CHECK_UNSUPPORTED, retry)
            return
        }
        val pinned = ShortcutManagerCompat.getShortcuts(appContext, ShortcutManagerCompat.FLAG_MATCH_PINNED)
        if (pinned.any { it.id == info.id }) {
            if (updateIfExists) ShortcutManagerCompat.updateShortcuts(appContext, listOf(info))
            handler.setLauncherEnabled(true)
            return
        }
        if (!createWithSameLabel && pinned.any { it.shortLabel.toString() == info.shortLabel.toString() }) {
            handler.setLauncherEnabled(false)
            return
        }
        registerReceiver(appContext)
        val intent = Intent(ACTION_PINNED).setPackage(appContext.packageName)
            .putExtra(EXTRA_ID, info.id)
            .putExtra(EXTRA_LABEL, info.shortLabel.toString())
        val pendingIntent = PendingIntent.getBroadcast(appContext, info.id.hashCode(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val requested = ShortcutManagerCompat.requestPinShortcut(appContext, info, pendingIntent.intentSender)
        handler.pinShortcut(requested, if (requested) CHECK_REQUESTED else CHECK_REFUSED, retry)
    }

    private fun registerReceiver(appContext: Context) {
        if (receiverRegistered) return
        receiverRegistered = true
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                publishCallback?.onPublished(intent.getStringExtra(EXTRA_ID) ?: "", intent.getStringExtra(EXTRA_LABEL) ?: "")
            }
        }
        val filter = IntentFilter(ACTION_PINNED)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            appContext.registerReceiver(receiver, filter)
        }
    }

    companion object {
        /** Pin request sent to the launcher. */
        const val CHECK_REQUESTED = 0
        /** The launcher refused the pin request. */
        const val CHECK_REFUSED = 1
        /** The launcher takes no pinned shortcuts. */
        const val CHECK_UNSUPPORTED = 2

        private const val ACTION_PINNED = "shortcut.ShortcutPublisher.PINNED"
        private const val EXTRA_ID = "shortcut_id"
        private const val EXTRA_LABEL = "shortcut_label"

        val instance: ShortcutPublisher by lazy { ShortcutPublisher() }
    }
}
