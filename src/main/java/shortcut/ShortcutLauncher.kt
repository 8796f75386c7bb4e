/*
 * An ActionCallback whose execute starts a new ShortcutCreator for the held context on each call.
 */
package shortcut

import android.content.Context
import creator.ShortcutCreator

internal open class ShortcutLauncher(val context: Context) : ActionCallback {

    override fun execute() {
        ShortcutCreator(context).start()
    }
}
