/*
 * Fills in the welfare label and value, then picks a style by welfare type. The "discount" type
 * gets a large number in the digits-only asset font and a lifted suffix. Any other type, including
 * a null welfareText, gets small bold text. Both branches set every font, size and margin, so
 * switching types leaves no earlier style behind.
 */
package gamedetail

import android.graphics.Typeface
import android.view.ViewGroup
import app.tracking.dpToPxFloat
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.GameEntity

class WelfareTextUpdater(
    private val binding: FragmentGameDetailBinding,
    private val basicInfo: GameEntity,
    private val fragment: GameDetailFragment,
) : () -> Unit {

    override fun invoke() {
        binding.discountTextTv.text = basicInfo.welfareText?.text
        binding.discountTv.text = basicInfo.welfareText?.value

        if (basicInfo.welfareText?.type == "discount") {
            binding.discountTv.typeface = Typeface.createFromAsset(fragment.requireContext().assets, "fonts/d_din_bold_only_number.ttf")
            binding.zheTv.typeface = Typeface.DEFAULT

            // These sizes are in sp, because assigning textSize calls TextView.setTextSize(float).
            binding.discountTextTv.textSize = 10f
            binding.discountTv.textSize = 28f
            binding.zheTv.textSize = 12f
            // The cast requires zheTv's parent to give it margin layout params.
            binding.zheTv.layoutParams = (binding.zheTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // Lifts the suffix by 4dp. The other branch resets the margin to 0.
                bottomMargin = 4f.dpToPxFloat()
            }
        } else {
            binding.discountTv.typeface = Typeface.DEFAULT_BOLD
            binding.zheTv.typeface = Typeface.DEFAULT_BOLD

            binding.discountTextTv.textSize = 14f
            binding.discountTv.textSize = 10f
            binding.zheTv.textSize = 10f
            binding.zheTv.layoutParams = (binding.zheTv.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = 0
            }
        }
    }
}
