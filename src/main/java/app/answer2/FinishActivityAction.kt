/*
 * Callback that closes the given activity by calling finish on it.
 */
package app.answer2

import androidx.fragment.app.FragmentActivity

class FinishActivityAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
