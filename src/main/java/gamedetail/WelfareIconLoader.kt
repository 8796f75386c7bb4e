/*
 * Loads the welfare discount icon into discountIv, using the 44dp and 88dp sizes converted to
 * pixels. If welfareText or its icon is null, a null url is passed.
 */
package gamedetail

import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.GameEntity

class WelfareIconLoader(
    private val binding: FragmentGameDetailBinding,
    private val basicInfo: GameEntity,
) : () -> Unit {

    override fun invoke() {
        ImageUtils.loadImage(binding.discountIv, basicInfo.welfareText?.discountIcon?.url, 44f.dpToPxFloat(), 88f.dpToPxFloat())
    }
}
