/*
 * Abstract contract for toggling the launcher and for creating or pinning a shortcut by id,
 * reporting through an ActionCallback.
 */
package shortcut

import android.content.Context

abstract class ShortcutHandler {

    abstract fun setLauncherEnabled(enabled: Boolean)

    abstract fun createShortcut(context: Context, id: Int, callback: ActionCallback)

    abstract fun pinShortcut(isPinShortcut: Boolean, id: Int, callback: ActionCallback)

}
