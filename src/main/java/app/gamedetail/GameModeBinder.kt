/*
 * Fills the game-mode switch row for a related game. Its text and icon follow fallback's download
 * mode. A tap on the text is passed on to the mode view. A tap on the mode view logs a jump event
 * labelled from the related game's mode, then opens that game's detail page. Nothing is bound when
 * game is null.
 */
package app.gamedetail

import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.tracking.applyDefaultStyle
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.SimpleGame

/**
 * 绑定游戏模式切换入口。
 */
class GameModeBinder(
    private val game: SimpleGame?,
    private val frag: GameDetailWrapperFragment,
    private val fallback: GameEntity?,
) : () -> Unit {
    override fun invoke() {
        game?.let { simpleGame ->
            val tmpGameEntity = fallback
            val gameEntity = simpleGame.toGameEntity()
            frag.binding.ivVmode.setGame(gameEntity)
            // The mode shown comes from fallback, not from gameEntity; fallback must be non-null
            // whenever game is, or !! throws.
            if (tmpGameEntity!!.isDownloadMode) {
                frag.binding.tvVmodeText.setText("下载 >")
                frag.binding.ivVmodeIcon.setImageResource(R.drawable.ic_switch_game_download)
            } else {
                frag.binding.tvVmodeText.setText("畅玩 >")
                frag.binding.ivVmodeIcon.setImageResource(R.drawable.ic_switch_game_smooth)
            }
            frag.binding.tvVmodeText.setOnClickListener { frag.binding.ivVmode.performClick() }
            frag.binding.ivVmode.applyDefaultStyle()
            frag.binding.ivVmode.setOnClickListener {
                // "smooth_32" and "smooth" both log "畅玩", "demo" logs "试玩", and any other mode,
                // null included, logs "下载".
                val modeLabel = when (gameEntity.gameMode) {
                    "smooth_32", "smooth" -> "畅玩"
                    "demo" -> "试玩"
                    else -> "下载"
                }
                // A null id is passed on as an empty string to both the event log and the
                // navigation.
                EventLogUtils.logGameDetailJumpClick(modeLabel, simpleGame.id.orEmpty())
                GameRouter.openGameDetail(frag.requireContext(), simpleGame.id.orEmpty(), sourceTag = frag.sourceTag)
            }
        }
    }
}
