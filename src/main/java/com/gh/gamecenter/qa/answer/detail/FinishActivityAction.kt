/*
 * Wraps finishing the given activity as a no-argument callback.
 */
package com.gh.gamecenter.qa.answer.detail

import androidx.fragment.app.FragmentActivity

class FinishActivityAction(val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}
