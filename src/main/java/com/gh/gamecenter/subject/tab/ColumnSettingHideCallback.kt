/*
 * Given an Animator, pins the setting container's top to the top of topAnchorView, drops its
 * bottom constraint, clears its vertical translation and tells the fragment it is no longer
 * dismissing.
 */
package com.gh.gamecenter.subject.tab

import android.animation.Animator
import androidx.constraintlayout.widget.ConstraintSet

class ColumnSettingHideCallback(private val fragment: SubjectTabFragment) : Function1<Animator, Unit> {
    override fun invoke(it: Animator) {
        ConstraintSet().apply {
            clone(fragment.binding.root)
            clear(fragment.binding.settingContainer.id, ConstraintSet.BOTTOM)
            connect(fragment.binding.settingContainer.id, ConstraintSet.TOP, fragment.binding.topAnchorView.id, ConstraintSet.TOP)
            applyTo(fragment.binding.root)
        }
        fragment.binding.settingContainer.translationY = 0f
        fragment.setDismissing(false)
    }
}
