package app.discover

import androidx.fragment.app.Fragment
import app.floating.FloatingWindowTask

/**
 * Runs when the custom page's welcome dialog (opened from its floating window) is dismissed: the
 * floating-window step of the page's chain is done, so it hands over to the next step.
 */
class WelcomeDismissListener(
    fragment: Fragment,
    private val floatingWindowHandler: FloatingWindowTask
) : () -> Unit {

    override fun invoke() {
        floatingWindowHandler.dismissIfShown()
    }
}
