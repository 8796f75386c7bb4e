/*
 * Binds the cards of one GameListCollection into cells that inflate asynchronously, and connects
 * each card's clicks to tracking calls and navigation. onCreateViewHolder builds a
 * HomeGameCollectionCarouselItemCell and calls inflate() on it. onBindViewHolder defers work
 * through bindWhenInflated, then passes the item at that position to the holder's bindItem.
 * bindItem sizes the card, fills its views and attaches three kinds of click listener: game icon,
 * author area and whole card. Each listener reports to GameBbsTracker, AnalyticsTracker and
 * SensorsBridge, in an order that varies by listener, and then opens its target screen.
 */
package com.gh.gamecenter.home.gamecollection.carousel

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.HomeGameCollectionCardItemBinding
import com.gh.gamecenter.entity.GameListCollection
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.EventLogUtils
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.safelyGet
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.goneIf
import app.crash.ItemViewHolder
import collection.GameCollectionItemData
import helper.AnalyticsTracker
import json.json
import app.utils.DensityUtils
import app.utils.TimeUtils

/**
 * getItemCount reads gameListCollection's list directly, so the public var decides the item count.
 * mBlockId and mBlockName default to empty strings and are passed unchanged into every tracking
 * call.
 */
class HomeGameCollectionCarouselAdapter(
    context: Context,
    private val mEntrance: String,
    var gameListCollection: GameListCollection,
    private val mBlockId: String = "",
    private val mBlockName: String = ""
): BaseRecyclerAdapter<HomeGameCollectionCarouselAdapter.HomeGameCollectionCardViewHolder>(context) {


    /**
     * Card width in pixels is the screen width minus 50dp, computed once per adapter. For example,
     * a 1080px screen at density 3 gives 1080 - 150 = 930px per card.
     */
    private val cellWidth = DensityUtils.getScreenWidth() - 50F.dpToPx()

    override fun onBindViewHolder(holder: HomeGameCollectionCardViewHolder, position: Int) {
        // An empty list skips binding altogether. safelyGet returns a nullable item, and a null
        // item leaves the cell without a bind.
        if (gameListCollection.gameCollectionItemDataList.isNotEmpty()) {
            val gameCollectionItemData = gameListCollection.gameCollectionItemDataList.safelyGet(position)
            val cell = holder.itemView as HomeGameCollectionCarouselItemCell
            // binding is assigned only in decorateView, so the work runs inside bindWhenInflated
            // and still checks for null before use.
            cell.bindWhenInflated {
                val binding = cell.binding
                if (binding != null) {
                    gameCollectionItemData?.let { item ->
                        holder.bindItem(binding, item, mEntrance, gameListCollection.id, gameListCollection.name, mBlockId, mBlockName)
                    }
                }
            }
        }
    }

    inner class HomeGameCollectionCardViewHolder(val cell: HomeGameCollectionCarouselItemCell) : ItemViewHolder<Any>(cell) {

        /**
         * Only itemData.entity drives what is displayed. The entrance, collection and block
         * arguments feed tracking and navigation only. If entity is null, only the width is
         * applied and no listeners are attached.
         */
        fun bindItem(
            binding: HomeGameCollectionCardItemBinding,
            itemData: GameCollectionItemData,
            entrance: String,
            collectionId: String,
            collectionName: String,
            blockId: String,
            blockName: String
        ) {
            val context = binding.root.context
            val gamesCollectionEntity = itemData.entity
            // The width is applied on every bind, so a recycled cell also matches cellWidth.
            binding.root.layoutParams.width = cellWidth
            if (gamesCollectionEntity != null) {
                // The target width is stored under ImageUtils.widthTagKey before the load call, so
                // this tag must come before loadImage.
                binding.poster.setTag(ImageUtils.widthTagKey, cellWidth)
                ImageUtils.loadImage(binding.poster, gamesCollectionEntity.cover)

                ImageUtils.loadImage(binding.userIv, gamesCollectionEntity.user?.icon)

                binding.titleTv.text = gamesCollectionEntity.title

                // Only the first three games are mapped to the fixed icon views, with index 0, 1
                // and 2 going to One, Two and Three. Whether each icon is visible is decided in
                // the loop further down.
                gamesCollectionEntity.games?.take(3)?.forEachIndexed { index, gameEntity ->
                    when (index) {
                        0 -> binding.iconIvOne.setGame(gameEntity)
                        1 -> binding.iconIvTwo.setGame(gameEntity)
                        2 -> binding.iconIvThree.setGame(gameEntity)
                    }
                }

                val count = gamesCollectionEntity.count
                count?.let {
                    val total = count.game
                    // Only the first three games have icons; the counter shows how many more there are
                    binding.countTv.setVisibleOrHide(total < 4 || gamesCollectionEntity.games?.size == 0)
                    // Worked example: a collection with 7 games shows "+ 4" next to the three
                    // icons.
                    binding.countTv.text = "+ ${total - 3}"
                }

                binding.userTv.text = gamesCollectionEntity.user?.name
                // A missing update time falls back to 0L before it is formatted with the "MM - dd"
                // pattern.
                binding.timeTv.text = TimeUtils.formatTime(gamesCollectionEntity.time?.update ?: 0L, "MM - dd")

                // The date and the stamp icon receive opposite conditions based on whether stamp
                // is empty, so they are toggled against each other.
                binding.timeTv.setVisibleOrHide(gamesCollectionEntity.stamp.isNotEmpty())
                binding.stampIv.setVisibleOrHide(gamesCollectionEntity.stamp.isEmpty())
                // Any stamp other than "official", including an empty one, selects ic_chosen.
                binding.stampIv.setBackgroundResource(if (gamesCollectionEntity.stamp == "official") R.drawable.ic_official else R.drawable.ic_chosen)

                // For index i, the condition is that there are fewer than i + 1 games. A null list
                // counts as 0. For example, with 2 games, iconIvThree (index 2) meets 2 < 3. The
                // game is captured at bind time, not at click time.
                for ((index, iconIv) in listOf(binding.iconIvOne, binding.iconIvTwo, binding.iconIvThree).withIndex()) {
                    iconIv.goneIf((gamesCollectionEntity.games?.size ?: 0) < index + 1) {
                        val game = gamesCollectionEntity.games?.safelyGet(index)
                        iconIv.setOnClickListener {
                            val gameName = game?.name.orEmpty()
                            val gameId = game?.id.orEmpty()
                            GameBbsTracker.INSTANCE.trackGameTitleEvent(
                                gamesCollectionEntity.title,
                                gamesCollectionEntity.id,
                                gameName,
                                gameId
                            )
                            AnalyticsTracker.trackGameListCollectionClick(entrance, blockName, blockId, collectionName, collectionId, "游戏")
                            SensorsBridge.trackJsonEvent(
                                "GameListCollectionClick", json {
                                    // location is read from the mEntrance field, not from the
                                    // entrance parameter. "首页" is checked first, so an entrance
                                    // that contains both words maps to "首页", and one that contains
                                    // neither maps to an empty string.
                                    put("location", when {
                                        mEntrance.contains("首页") -> "首页"
                                        mEntrance.contains("版块") -> "版块"
                                        else -> ""
                                    })
                                    put("block_name", blockName)
                                    put("block_id", blockId)
                                    put("game_list_collection_name", collectionName)
                                    put("game_list_collection_id", collectionId)
                                    put("text", "游戏")
                                    put("game_name", game?.name)
                                    put("game_id", game?.id)
                                }
                            )
                            // Tracking has already fired even when game or its id is null. Only
                            // the navigation to game details is skipped in that case.
                            if (game?.id != null) {
                                GameDetailActivity.startGameDetailActivity(context, game.id ?: "", BaseActivity.combineTitles(entrance, "游戏单合集"), game.exposureEvent)
                            }
                        }
                    }

                }

                // Clicking the author area reports the user id and opens that user's home screen
                // with 0 as the third argument. The id may be null and is passed through as it is.
                binding.userContainer.setOnClickListener {
                    GameBbsTracker.INSTANCE.trackTitleEvent(
                        gamesCollectionEntity.title,
                        gamesCollectionEntity.id,
                    )
                    AnalyticsTracker.trackGameListCollectionClick(entrance, blockName, blockId, collectionName, collectionId, "个人主页")
                    SensorsBridge.trackJsonEvent(
                        "GameListCollectionClick", json {
                            put("location", when {
                                mEntrance.contains("首页") -> "首页"
                                mEntrance.contains("版块") -> "版块"
                                else -> ""
                            })
                            put("block_name", blockName)
                            put("block_id", blockId)
                            put("game_list_collection_name", collectionName)
                            put("game_list_collection_id", collectionId)
                            put("text", "个人主页")
                            // The key "mongold_id" is sent exactly as written and carries the
                            // author's user id.
                            put("mongold_id", gamesCollectionEntity.user?.id)
                        }
                    )
                    GameRouter.openUserHome(context, gamesCollectionEntity.user?.id, 0, entrance, "游戏单合集")
                }

                // Clicking anywhere else on the card opens the collection detail screen. The
                // exposure source list is copied into a new ArrayList, or passed as null when
                // itemData.source or its list is absent.
                binding.root.setOnClickListener { _ ->
                    AnalyticsTracker.trackGameListCollectionClick(entrance, blockName, blockId, collectionName, collectionId, "游戏单")
                    GameBbsTracker.INSTANCE.trackGameCollectDetail(
                        gamesCollectionEntity.title,
                        gamesCollectionEntity.id,
                    )
                    SensorsBridge.trackJsonEvent(
                        "GameListCollectionClick", json {
                            put("location", when {
                                mEntrance.contains("首页") -> "首页"
                                mEntrance.contains("版块") -> "版块"
                                else -> ""
                            })
                            put("block_name", blockName)
                            put("block_id", blockId)
                            put("game_list_collection_name", collectionName)
                            put("game_list_collection_id", collectionId)
                            put("text", "游戏单")
                            put("game_collect_title", gamesCollectionEntity.title)
                            put("game_collect_id", gamesCollectionEntity.id)
                        }
                    )
                    context.startActivity(GameCollectionDetailActivity.getIntent(
                        context,
                        gamesCollectionEntity.id,
                        exposureSourceList = itemData.source?.source?.let { it1 -> ArrayList(it1) }
                    ))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGameCollectionCardViewHolder {
        // inflate() is called as soon as the cell is created, and binding is filled later through
        // decorateView.
        return HomeGameCollectionCardViewHolder(HomeGameCollectionCarouselItemCell(mContext).apply { inflate() })
    }

    override fun getItemCount(): Int {
        return gameListCollection.gameCollectionItemDataList.size
    }

    /**
     * Returning the position makes every position its own view type, so RecyclerView only reuses a
     * holder for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class HomeGameCollectionCarouselItemCell(context: Context) : AsyncCell(context) {

        /**
         * Stays null until decorateView has run for the inflated layout. Readers must handle null.
         */
        var binding: HomeGameCollectionCardItemBinding? = null

        override fun getDelayFirstTimeBindView(): Boolean = false

        override fun getLayoutId(): Int = R.layout.home_game_collection_card_item

        /**
         * Creates the binding from the inflated view and returns that view's rootView.
         */
        override fun decorateView(view: View): View? {
            binding = HomeGameCollectionCardItemBinding.bind(view)
            return view.rootView
        }

    }
}
