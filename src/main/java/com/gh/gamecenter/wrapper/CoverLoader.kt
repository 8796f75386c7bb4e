/*
 * A function object that, when invoked, shows the push's cover image in the binding's game image
 * view through ImageUtils.
 */
package com.gh.gamecenter.wrapper

import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentToolbarWrapperBinding
import com.gh.gamecenter.entity.PullDownPush

class CoverLoader(
        private val binding: FragmentToolbarWrapperBinding,
        private val pullDownPush: PullDownPush
) : Function0<Unit> {
    override fun invoke() {
        ImageUtils.display(binding.gameImageIv, pullDownPush.cover)
    }
}
