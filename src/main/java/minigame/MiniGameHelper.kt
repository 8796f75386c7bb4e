package minigame

import android.widget.TextView
import app.analytics.GameRouter
import app.utils.ActivityStack
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.qqmini.JaltaLorHelper
import helper.AnalyticsTracker

/**
 * Opens mini games (a QQ one in the QQ mini-game host, a WeChat one through WeChat's own link) from
 * the current activity, and the mini-game rows' click event and play count.
 */
object MiniGameHelper {

    /** A QQ mini game ("qq" / "qq_game") by its app id; any other type opens as a WeChat one with its path and extra data. */
    @JvmStatic
    fun launch(appId: String, type: String, path: String, extData: String) {
        val activity = ActivityStack.getCurrentActivity() ?: return
        if (type == "qq" || type == "qq_game") {
            JaltaLorHelper.INSTANCE.launchGame(activity, appId) { _, _ -> }
        } else {
            GameRouter.openWechatMiniProgram(activity, appId, path, extData)
        }
    }

    /** A mini game entity, by its category (wechat_game or qq_game). */
    @JvmStatic
    fun launch(game: GameEntity) = launch(game.miniGameAppId, game.miniGameCategory, game.miniGameAppPath, game.miniGameExtData)

    /** A mini game tapped in a row: the game, its place in the row and the row, page and source it was shown in. */
    @JvmStatic
    fun logClick(
        game: GameEntity, sequence: Int, viewId: String?, viewTitle: String?, placePage: String?, source: String?,
        entityId: String?, entityWord: String?
    ) = AnalyticsTracker.trackEvent(
        "MiniGameClick", "game_id", game.id, "game_name", game.name, "mini_game_type", game.miniGameCategory,
        "sequence", sequence, "view_id", viewId, "view_title", viewTitle, "place_page", placePage, "source", source,
        "entity_id", entityId, "entity_word", entityWord
    )

    @JvmStatic
    fun bindPlayCount(view: TextView, game: GameEntity) = GameRouter.bindPlayCount(view, game)
}
