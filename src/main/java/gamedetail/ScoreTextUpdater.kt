/*
 * Sets the score text in a digits-only asset font, formatting the game score to one decimal place
 * in the default locale.
 */
package gamedetail

import android.graphics.Typeface
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.GameEntity
import java.util.Locale

class ScoreTextUpdater(
    private val binding: FragmentGameDetailBinding,
    private val fragment: GameDetailFragment,
    private val basicInfo: GameEntity,
) : () -> Unit {

    override fun invoke() {
        binding.scoreTv.typeface =
            Typeface.createFromAsset(fragment.requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.scoreTv.text = basicInfo.score.run {
            // A perfect 10.0 shows as "10". Any other score keeps one decimal, so 9.46 becomes
            // "9.5", or "9,5" in a comma locale.
            if (this == 10.0f) "10" else "%.1f".format(Locale.getDefault(), this)
        }
    }
}
