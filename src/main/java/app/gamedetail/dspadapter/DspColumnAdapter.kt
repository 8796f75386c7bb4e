/*
 * Shows the games of one recommended column as a horizontal row on a host game's detail page, and
 * tracks exposure and clicks for each game. setColumn replaces the list, and onBindViewHolder
 * passes each game, the column, the position and the item count to ViewHolder.bind. bind draws the
 * item, attaches an exposure event built from the host game and the column, and installs a click
 * listener. The listener always reports a detail-page click, then picks one of three routes: ad
 * game, unlocked mini game, or the game detail page.
 */
package app.gamedetail.dspadapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.exposure.ExposureManager
import app.exposure2.ExposureEventProvider
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import app.utils.JsonUtils
import com.gh.common.util.StringUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.RecyclerRefreshIconItemCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn
import brataza.GameClickHandler
import game.horizontal.GameHorizontalSimpleItemViewHolder
import home.custom.CardItem
import app.analytics.GameRouter
import minigame.MiniGameHelper

/**
 * game is the host game whose detail page shows this column; each ViewHolder receives it as
 * adapterGame for exposure sources and click tracking.
 */
class DspColumnAdapter(val game: GameEntity?): RecyclerView.Adapter<DspColumnAdapter.ViewHolder>() {

    private var column: GameDetailRecommendColumn? = null
    private val games = ArrayList<GameEntity>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position and itemCount let bind give the last item extra end padding and number the
        // click label.
        return holder.bind(games[position], column, position, itemCount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(game, RecyclerRefreshIconItemCustomBinding.inflate(parent.layoutInflater, parent, false))
    }

    /**
     * Replaces the shown games with the column's games, or with none when columnGames is null; the
     * notified range starts at 0 and covers the whole new list.
     */
    fun setColumn(column: GameDetailRecommendColumn) {
        this.column = column
        games.clear()
        games.addAll(column.columnGames?: listOf())
        notifyItemRangeInserted(0, games.size)
    }


    override fun getItemCount(): Int {
        return games.size
    }

    class ViewHolder(val adapterGame: GameEntity?, val binding: RecyclerRefreshIconItemCustomBinding): RecyclerView.ViewHolder(binding.root), ExposureEventProvider {

        /**
         * Holds the game from the most recent bind so getExposureEvent describes what this holder
         * shows; it is null before the first bind.
         */
        private var boundGame: GameEntity? = null

        fun bind(game: GameEntity, column: GameDetailRecommendColumn?, position: Int, itemCount: Int) {
            this.boundGame = game
            
            // Writes the list position into the shared game entity before its exposure event is
            // built.
            game.sequence = position
            val context = itemView.context
            binding.run {
                // Every item gets 16dp start padding, but only the last one also gets 16dp end
                // padding; with 5 games, only position 4 gets both.
                root.setPadding(16F.dpToPxFloat().toInt(), 0, if (position == itemCount - 1) 16F.dpToPxFloat().toInt() else 0, 0)
                gameNameText.setTextColor(R.color.text_primary.getColorWithContext(context))
                gameIcon.displayGameIcon(game)
                GameHorizontalSimpleItemViewHolder.bindText(gameNameText, game.name)

                // Sources in order: the host game as "name+id", then the column source from
                // getExposureSource.
                val source = listOf(
                    ExposureSource("dsp广告游戏详情", "${adapterGame?.name}+${adapterGame?.id}"),
                    getExposureSource(column)
                )
                // Column title and id are attached as alternating key and value entries, using
                // empty strings when the column is null.
                ExposureEvent.createEvent(game, source).payload.additional = arrayOf(
                    "link_content_name", column?.columnTitle ?: "",
                    "link_content_id", column?.columnId ?: ""
                )
                // The list index in the label is one-based, so position 2 gives "3"; the label is
                // used only by the detail-page route.
                val clickLabel = StringUtils.buildString(
                    "(游戏-专题:", column?.columnTitle ?: "", "-列表[", (position + 1).toString(), "])"
                )


                
                root.setOnClickListener { view ->
                    val appId = adapterGame?.id ?: ""
                    val appName = adapterGame?.name ?: ""
                    val codeId = column?.codeId ?: ""
                    val columnTitle = column?.columnTitle ?: ""
                    val columnId = column?.columnId ?: ""
                    val linkContentType = column?.display?.moreLink?.type ?: ""
                    val linkContentName = column?.display?.moreLink?.link ?: ""
                    val linkContentDesc = column?.display?.moreLink?.text ?: ""
                    val clickedGameId = game.id
                    val clickedGameName = game.name ?: ""

                    // Runs on every click before routing, with empty strings for any missing
                    // column or more-link field.
                    SensorsBridge.trackDspAdDetailPageClick(
                        appId, appName, "专题推荐", "游戏", codeId, "", "", columnTitle, columnId,
                        "", linkContentType, linkContentName, linkContentDesc, clickedGameId, clickedGameName
                    )

                    // isDspAdGame is checked first, so an ad game that is also a mini game takes
                    // this route; locked mini games fall through to the detail page.
                    if (game.isDspAdGame) {
                        SensorsBridge.trackDspGameDetailClick(
                            codeId,
                            "dsp广告游戏详情页",
                            (CardItem.getGameLayoutLabels().value as Map<*, *>)[column?.type] as? String ?: "",
                            columnTitle,
                            columnId,
                            "游戏",
                            game.id,
                            game.name ?: ""
                        )
                        GameClickHandler.INSTANCE.onGameClick(context, game, "dsp广告游戏详情页")
                    } else if (game.isWechatCpmMiniGame && !game.isLocked) {
                        // Serializes the game's existing exposure sources to JSON, or an empty
                        // list when it has no event, then passes the result through fixBrackets.
                        val source = ExposureManager.instance.fixBrackets(JsonUtils.gson.toJson(game.exposureEvent?.source ?: listOf<ExposureSource>()))
                        MiniGameHelper.logClick(
                            game = game, sequence = position, viewId = columnId, viewTitle = columnTitle,
                            placePage = "dsp广告游戏详情页", entityId = adapterGame?.id ?: "", source = source,
                            entityWord = adapterGame?.name ?: ""
                        )
                        GameRouter.openGame(game)
                    } else {
                        SensorsBridge.trackColumnGameDetailClick(
                            adapterGame?.name ?: "",
                            columnTitle,
                            columnId,
                            "dsp广告游戏详情页",
                            (CardItem.getGameLayoutLabels().value as Map<*, *>)[column?.type] as? String ?: "",
                            "游戏",
                            "",
                            adapterGame?.name ?: ""
                        )
                        GameDetailActivity.startGameDetailActivity(context, game.id, clickLabel, game.exposureEvent)
                    }
                }
                
            }
        }

        override fun getExposureEvent(): ExposureEvent? {
            // Returns null when nothing has been bound yet or the bound game has no exposure
            // event.
            return boundGame?.exposureEvent?.getFreshExposureEvent()
        }
    }


    companion object {
        // Exposure source named after the column type, followed by "title+id" of the column
        fun getExposureSource(column: GameDetailRecommendColumn?): ExposureSource {
            val sourceName = when (column?.type) {
                "column" -> "专题推荐"
                "wechat_game_cpm_column", "wechat_game_cpm_column_detail" -> "cpm微信小游戏专题推荐"
                else -> "dsp广告专题推荐"
            }
            // A null column falls into the default name, and its text is just "+".
            return ExposureSource(sourceName, "${column?.columnTitle ?: ""}+${column?.columnId ?: ""}")
        }
    }

}
