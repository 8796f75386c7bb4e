/*
 * Given an Animator, prepares the more container: when showing, its height is set to 0 and it is
 * made visible so it starts from zero height, otherwise it is hidden with INVISIBLE, which still
 * keeps its space in the layout.
 */
package com.gh.gamecenter.subject.tab

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.databinding.LayoutColumnCollectionSettingBinding

class MoreContainerShowCallback(private val isShow: Boolean, private val binding: LayoutColumnCollectionSettingBinding) : Function1<Animator, Unit> {
    override fun invoke(it: Animator) {
        if (isShow) {
            binding.moreContainer.layoutParams = (binding.moreContainer.layoutParams as ViewGroup.MarginLayoutParams)
                    .apply {
                        height = 0
                    }
            binding.moreContainer.visibility = View.VISIBLE
        } else {
            binding.moreContainer.visibility = View.INVISIBLE
        }
    }

}
