/*
 * Shows coverSfv only for a multi-cover game whose header failed, and hides it in every other
 * case.
 */
package gamedetail

import androidx.core.view.isVisible

class CoverVisibilityUpdater(private val fragment: GameDetailFragment) : (Boolean) -> Unit {

    override fun invoke(headerFailed: Boolean) {
        with(fragment) {
            binding.coverSfv.isVisible = isMultiCover && headerFailed
        }
    }
}
