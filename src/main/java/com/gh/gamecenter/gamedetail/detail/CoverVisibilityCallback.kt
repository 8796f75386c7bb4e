/*
 * Shows the cover view only when the fragment allows it and the caller reports it visible; any
 * other combination hides it with GONE.
 */
package com.gh.gamecenter.gamedetail.detail

import android.view.View

class CoverVisibilityCallback(
    private val fragment: GameDetailFragment,
) : Function1<Boolean, Unit> {

    override fun invoke(visible: Boolean) {
        fragment.binding.coverSfv.visibility = if (fragment.isCoverSfvVisible && visible) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }
}
