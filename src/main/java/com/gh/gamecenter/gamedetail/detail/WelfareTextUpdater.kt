/*
 * Fills the welfare label and discount views from the game's welfare text, with the discount in a
 * number-only bold font.
 */
package com.gh.gamecenter.gamedetail.detail

import android.graphics.Typeface
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.GameEntity

class WelfareTextUpdater(
    private val binding: FragmentGameDetailBinding,
    private val fragment: GameDetailFragment,
    private val basicInfo: GameEntity,
) : Function0<Unit> {

    override fun invoke() {
        binding.discountTv.typeface = Typeface.createFromAsset(
            fragment.requireContext().assets, "fonts/d_din_bold_only_number.ttf"
        )
        // A null welfareText sets both texts to null, which leaves both views empty.
        binding.discountTextTv.text = basicInfo.welfareText?.text
        binding.discountTv.text = basicInfo.welfareText?.discount
    }
}
