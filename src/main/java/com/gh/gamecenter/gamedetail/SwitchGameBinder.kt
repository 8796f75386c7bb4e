/*
 * Binds the switch-game entry in the detail header from simpleGame, setting its icon, label and
 * clicks; each click is tracked through AnalyticsTracker, then opened through GameRouter.
 */
package com.gh.gamecenter.gamedetail

import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.setIconTint
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimpleGame
import helper.AnalyticsTracker
import app.analytics.GameRouter

internal class SwitchGameBinder(private val simpleGame: SimpleGame?, private val fragment: GameDetailWrapperFragment, private val gameEntity: GameEntity) : () -> Unit {
    override fun invoke() {
        // A null simpleGame leaves the header views untouched.
        simpleGame?.let { game ->
            game.toGameEntity().let { entity ->
                fragment.getDetailBinding().ivVmode.bindGame(entity)

                // Label and icon follow gameEntity, the game on this page, while the tracking
                // below uses the converted entity's gameMode.
                if (gameEntity.isDownloadMode()) {
                    fragment.getDetailBinding().tvVmode.text = "下载 >"
                    fragment.getDetailBinding().ivVmodeIcon.setImageResource(R.drawable.ic_switch_game_download)
                } else {
                    fragment.getDetailBinding().tvVmode.text = "畅玩 >"
                    fragment.getDetailBinding().ivVmodeIcon.setImageResource(R.drawable.ic_switch_game_smooth)
                }
                // Tapping the label forwards to the icon, so both share one click path.
                fragment.getDetailBinding().tvVmode.setOnClickListener {
                    fragment.getDetailBinding().ivVmode.performClick()
                }
                fragment.getDetailBinding().ivVmode.setIconTint()

                fragment.getDetailBinding().ivVmode.setOnClickListener {
                    // Event name: "smooth" or "smooth_32" map to 畅玩, "demo" to 试玩, anything else
                    // to 下载; a null game name becomes an empty string.
                    AnalyticsTracker.trackLocationEvent(when (entity.gameMode) {
                        "smooth", "smooth_32" -> "畅玩"
                        "demo" -> "试玩"
                        else -> "下载"
                    }, game.getGameName() ?: "")

                    GameRouter.openLink(fragment.requireContext(), game.getGameName()
                            ?: "", callback = fragment.getLinkCallback())
                }
            }
        }
    }
}
