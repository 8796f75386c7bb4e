/*
 * Deferred action that loads the push's image into the binding's cover view through ImageUtils.
 * Nothing is loaded until it is invoked.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentSearchToolbarTabWrapperBinding
import com.gh.gamecenter.entity.PullDownPush
import kotlin.jvm.internal.Lambda

class LoadPushCoverAction(
    private val binding: FragmentSearchToolbarTabWrapperBinding,
    private val push: PullDownPush
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        ImageUtils.display(binding.gameImageIv, push.image)
    }
}
