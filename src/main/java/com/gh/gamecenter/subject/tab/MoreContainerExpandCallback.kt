/*
 * Given an Animator, settles the more container: when showing, its height wraps its content,
 * otherwise it is taken out of layout with GONE.
 */
package com.gh.gamecenter.subject.tab

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.databinding.LayoutColumnCollectionSettingBinding

class MoreContainerExpandCallback(private val isShow: Boolean, private val binding: LayoutColumnCollectionSettingBinding) : Function1<Animator, Unit> {
    override fun invoke(it: Animator) {
        if (isShow) {
            // The cast throws if the parent's params are not margin params; assigning them back
            // triggers a relayout.
            binding.moreContainer.layoutParams = (binding.moreContainer.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }
        } else {
            binding.moreContainer.visibility = View.GONE
        }
    }

}
