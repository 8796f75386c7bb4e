/*
 * A single-method callback; ShortcutLauncher implements it to start shortcut creation.
 */
package shortcut

interface ActionCallback {

    fun execute()

}
