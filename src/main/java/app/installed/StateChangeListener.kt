package app.installed

/**
 * Calls [AppResources.refresh] when invoked with `true`.
 */
internal class StateChangeListener(
    private val appResources: AppResources
) : (Boolean) -> Unit {

    override fun invoke(changed: Boolean) {
        // A false flag is ignored, so refresh runs only on a reported change.
        if (changed) appResources.refresh()
    }
}
