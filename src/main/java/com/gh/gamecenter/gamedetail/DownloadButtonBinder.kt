/*
 * Sets up the switch-version control in the download panel, but only when simpleGame is non-null.
 * Its label and icon depend on whether the current game is the smooth version, and a tap logs the
 * click and opens the related game's detail page.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.expandTouchArea
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimpleGame
import app.analytics.GameRouter
import helper.DataLogUtils

class DownloadButtonBinder(private val simpleGame: SimpleGame?, private val fragment: GameDetailFragment, private val gameEntity: GameEntity) : () -> Unit {
    override fun invoke() {
        simpleGame?.let { game ->
            val entity = gameEntity
            val apk = game.toGameEntity()
            val binding = fragment.mDownloadBinding
            binding.ivVmode.displayGameIcon(apk)
            if (entity.isSmoothVersion()) {
                binding.tvSwitchGame.text = "下载 >"
                binding.ivSwitchGame.setImageResource(R.drawable.ic_switch_game_download)
            } else {
                binding.tvSwitchGame.text = "畅玩 >"
                binding.ivSwitchGame.setImageResource(R.drawable.ic_switch_game_smooth)
            }
            // The text label forwards its click to ivVmode, so both views share one handler and
            // one log event.
            binding.tvSwitchGame.setOnClickListener { fragment.mDownloadBinding.ivVmode.performClick() }
            binding.ivVmode.expandTouchArea()

            binding.ivVmode.setOnClickListener {
                // Both smooth and smooth_32 map to the same label, and any other playType, null
                // included, gets the download label.
                val type = when (apk.playType) {
                    "smooth" -> "畅玩"
                    "demo" -> "试玩"
                    "smooth_32" -> "畅玩"
                    else -> "下载"
                }
                DataLogUtils.logSwitchGameClick(type, game.id ?: "")
                GameRouter.openGameDetail(fragment.requireContext(), game.id ?: "", entrance = fragment.mEntrance)
            }
        }
    }
}
