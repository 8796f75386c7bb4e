/*
 * Each invoke loads the push's image into the binding's game image view, so this can be passed
 * wherever a no-argument action is expected.
 */
package app.wrapper

import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentSearchToolbarTabWrapperBinding
import com.gh.gamecenter.entity.PullDownPush

class CoverImageLoadAction(private val binding: FragmentSearchToolbarTabWrapperBinding,
                           private val push: PullDownPush) : () -> Unit {

    override fun invoke() {
        ImageUtils.loadImage(binding.gameImageIv, push.getImage())
    }

}
