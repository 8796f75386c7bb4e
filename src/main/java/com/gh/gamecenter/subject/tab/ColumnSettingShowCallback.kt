/*
 * Given an Animator, only marks the fragment as dismissing through setDismissing(true).
 */
package com.gh.gamecenter.subject.tab

import android.animation.Animator

class ColumnSettingShowCallback(private val fragment: SubjectTabFragment) : Function1<Animator, Unit> {
    override fun invoke(it: Animator) {
        fragment.setDismissing(true)
    }
}
