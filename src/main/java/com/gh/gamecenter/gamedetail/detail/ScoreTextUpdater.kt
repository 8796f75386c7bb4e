/*
 * Shows the game's star rating in a number-only bold font loaded from assets on every call.
 */
package com.gh.gamecenter.gamedetail.detail

import android.graphics.Typeface
import com.gh.gamecenter.databinding.FragmentGameDetailBinding
import com.gh.gamecenter.feature.entity.GameEntity
import java.util.Locale

class ScoreTextUpdater(
    private val binding: FragmentGameDetailBinding,
    private val fragment: GameDetailFragment,
    private val basicInfo: GameEntity,
) : Function0<Unit> {

    override fun invoke() {
        binding.scoreTv.typeface = Typeface.createFromAsset(
            fragment.requireContext().assets, "fonts/d_din_bold_only_number.ttf"
        )
        // Exactly 10 shows as "10" rather than "10.0"; other values get one decimal in the default
        // locale, so 7 shows "7.0" and some locales use a comma.
        binding.scoreTv.text = when {
            basicInfo.star == 10f -> "10"
            else -> String.format(Locale.getDefault(), "%.1f", basicInfo.star)
        }
    }
}
