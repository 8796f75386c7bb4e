/*
 * Binds the entries of a GameListCollection to big or small slide cards, with the kind picked per
 * adapter by useBigCard. Big cards are AsyncCell views, and their holders are kept in viewHolders
 * so updateCollection, unbindAll and dispatchDownload can reach them without going through
 * RecyclerView. Each big holder keeps its current item and a map from game keys to row indices,
 * and it draws up to three game rows with download buttons. Each user, collection or game click
 * sends AnalyticsTracker and then SensorsBridge events before it navigates.
 */
package com.gh.gamecenter.home.gamecollection.slide

import com.fenvifen.adapter.BaseRecyclerAdapter
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import collection.GameCollectionItemData
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.databinding.ItemHomeGameCollectionBigSlideCardBinding
import com.gh.gamecenter.databinding.ItemHomeGameCollectionBigSlideCardGameBinding
import com.gh.gamecenter.databinding.ItemHomeGameCollectionSmallSlideCardBinding
import com.gh.gamecenter.entity.GameListCollection
import com.gh.gamecenter.entity.HomeGameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.download.DownloadEntity
import app.analytics.DownloadItemUtils
import helper.AnalyticsTracker
import app.analytics.GameRouter
import json.json
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.goneIf
import viewholder.GameItemHolder

/**
 * mGameListCollection is swapped by updateCollection. Click listeners read the field when they
 * fire, so tracking reports the collection current at click time, not the one at bind time.
 */
class HomeGameCollectionSlideAdapter(
    context: Context,
    private var useBigCard: Boolean,
    private val mEntrance: String,
    private var mGameListCollection: GameListCollection,
    private val mBlockId: String = "",
    private val mBlockName: String = ""
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Small cards need no per-holder state, so the holder only carries the binding. These holders
     * are never put in viewHolders and get no download updates.
     */
    class SmallSlideCardViewHolder(val binding: ItemHomeGameCollectionSmallSlideCardBinding) : RecyclerView.ViewHolder(binding.root)

    // Big card holders, keyed by the order in which they were created
    private val viewHolders = SparseArray<HomeGameCollectionBigSlideCardViewHolder>()

    /**
     * viewType is ignored. The card kind depends only on useBigCard, so all holders of one adapter
     * are the same kind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useBigCard) {
            // The holder wraps the cell itself, because onBindViewHolder and updateCollection cast
            // itemView back to HomeGameCollectionBigSlideCardCell.
            val cell = HomeGameCollectionBigSlideCardCell(mContext)
            cell.inflate()
            HomeGameCollectionBigSlideCardViewHolder(cell).also {
                // The key is the next free slot, so holders are numbered 0, 1, 2… in creation
                // order. updateCollection reads each holder's adapter position, not this key, as
                // the item position.
                viewHolders.put(viewHolders.size(), it)
            }
        } else {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ItemHomeGameCollectionSmallSlideCardBinding.inflate(parent.layoutInflaterOf(), parent, false)
            SmallSlideCardViewHolder(binding)
        }
    }

    override fun getItemCount(): Int {
        return mGameListCollection.gameCollectionItemDataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull guards a position outside the list. entity then becomes null and games becomes
        // empty, so the card is drawn with null texts and no game rows.
        val gameCollectionItemData = mGameListCollection.gameCollectionItemDataList.getOrNull(position)
        val entity = gameCollectionItemData?.entity
        val games = entity?.games ?: arrayListOf()

        // setCollectionData runs before the inflation callback. This means gameIndexMap is ready
        // for dispatchDownload even before the cell's views exist.
        if (holder is HomeGameCollectionBigSlideCardViewHolder) {
            gameCollectionItemData?.let { holder.setCollectionData(it) }
            val cell = holder.itemView as HomeGameCollectionBigSlideCardCell
            // binding is assigned only in decorateView, so every view access inside goes through
            // the nullable binding.
            cell.bindWhenInflated {
                cell.binding?.run {
                    (root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = if (position == 0) 0 else (-24f).dpToPxFloat().toInt()
                    ImageUtils.display(coverImage, entity?.icon)
                    ImageUtils.display(userIv, entity?.user?.icon)
                    titleTv.text = entity?.title
                    userTv.text = entity?.user?.name

                    // The avatar and the user name share one handler, which opens that user's
                    // home.
                    listOf(userIv, userTv).forEach { view ->
                        view.setOnClickListener { onUserClick(entity, it) }
                    }

                    // A slot is hidden when it has no game. With two games, index 2 tests 2 < 3
                    // and is hidden, while slots 0 and 1 are bound.
                    listOf(gameItem1, gameItem2, gameItem3).forEachIndexed { index, binding ->
                        binding.root.goneIf(games.size < index + 1) {
                            holder.bindGameItem(binding, games[index])
                        }
                    }

                    // moreTv is only written when count is non-null. Otherwise a recycled holder
                    // keeps the text from its previous item.
                    entity?.count?.run {
                        moreTv.text = "查看全部${this.game}款游戏"
                    }
                    root.setOnClickListener { onGameCollectionClick(entity, gameCollectionItemData, it) }
                }
            }
        }

        // Background and text colours are set again on every bind, so a recycled small card always
        // takes them from current resources.
        if (holder is SmallSlideCardViewHolder) {
            holder.binding.run {
                (root.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = if (position == 0) 0 else (-24f).dpToPxFloat().toInt()
                container.background = R.drawable.bg_item_game_test_v2.getDrawableWithContext(mContext)
                titleTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
                userTv.setTextColor(R.color.text_secondary.getColorWithContext(mContext))

                ImageUtils.display(coverImage, entity?.icon)
                ImageUtils.display(userIv, entity?.user?.icon)
                titleTv.text = entity?.title
                userTv.text = entity?.user?.name

                // The counter is hidden when no games are listed, but its text is still set below
                // whenever count exists.
                gameCountTv.goneIf(games.isEmpty())
                entity?.count?.run {
                    // The counter shows how many games are not listed. For example, count.game 10
                    // with 3 listed games gives "+7".
                    gameCountTv.text = "+${this.game - games.size}"
                }

                listOf(userIv, userTv).forEach { view ->
                    view.setOnClickListener { onUserClick(entity, it) }
                }

                // The three icon blocks differ only in slot index 0, 1 or 2. With one game, only
                // gameIcon1 passes its check.
                gameIcon1.goneIf(games.size < 1) {
                    val gameEntity = games[0]
                    gameIcon1.setGame(gameEntity)
                    gameIcon1.setBorderColor(com.gh.gamecenter.R.color.ui_surface)
                    gameIcon1.setOnClickListener {
                        AnalyticsTracker.trackGameListCollectionClick(mEntrance, mBlockName, mBlockId, mGameListCollection.name, mGameListCollection.id, "游戏")
                        // location is "首页" if mEntrance contains it, otherwise "版块" if it contains
                        // that, otherwise empty. The first match wins, so an entrance holding both
                        // gives "首页".
                        SensorsBridge.trackEvent("GameListCollectionClick", json {
                            "location" to (if (mEntrance.contains("首页")) "首页" else if (mEntrance.contains("版块")) "版块" else "")
                            "block_name" to mBlockName
                            "block_id" to mBlockId
                            "game_list_collection_name" to mGameListCollection.name
                            "game_list_collection_id" to mGameListCollection.id
                            "text" to "游戏"
                            "game_name" to gameEntity.name
                            "game_id" to gameEntity.id
                        })
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, BaseActivity.combineTitles(mEntrance, "游戏单合集"), gameEntity.exposureEvent)
                    }
                }
                gameIcon2.goneIf(games.size < 2) {
                    val gameEntity = games[1]
                    gameIcon2.setGame(gameEntity)
                    gameIcon2.setBorderColor(com.gh.gamecenter.R.color.ui_surface)
                    gameIcon2.setOnClickListener {
                        AnalyticsTracker.trackGameListCollectionClick(mEntrance, mBlockName, mBlockId, mGameListCollection.name, mGameListCollection.id, "游戏")
                        SensorsBridge.trackEvent("GameListCollectionClick", json {
                            "location" to (if (mEntrance.contains("首页")) "首页" else if (mEntrance.contains("版块")) "版块" else "")
                            "block_name" to mBlockName
                            "block_id" to mBlockId
                            "game_list_collection_name" to mGameListCollection.name
                            "game_list_collection_id" to mGameListCollection.id
                            "text" to "游戏"
                            "game_name" to gameEntity.name
                            "game_id" to gameEntity.id
                        })
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, BaseActivity.combineTitles(mEntrance, "游戏单合集"), gameEntity.exposureEvent)
                    }
                }
                gameIcon3.goneIf(games.size < 3) {
                    val gameEntity = games[2]
                    gameIcon3.setGame(gameEntity)
                    gameIcon3.setBorderColor(com.gh.gamecenter.R.color.ui_surface)
                    gameIcon3.setOnClickListener {
                        AnalyticsTracker.trackGameListCollectionClick(mEntrance, mBlockName, mBlockId, mGameListCollection.name, mGameListCollection.id, "游戏")
                        SensorsBridge.trackEvent("GameListCollectionClick", json {
                            "location" to (if (mEntrance.contains("首页")) "首页" else if (mEntrance.contains("版块")) "版块" else "")
                            "block_name" to mBlockName
                            "block_id" to mBlockId
                            "game_list_collection_name" to mGameListCollection.name
                            "game_list_collection_id" to mGameListCollection.id
                            "text" to "游戏"
                            "game_name" to gameEntity.name
                            "game_id" to gameEntity.id
                        })
                        GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, BaseActivity.combineTitles(mEntrance, "游戏单合集"), gameEntity.exposureEvent)
                    }
                }
                root.setOnClickListener { onGameCollectionClick(entity, gameCollectionItemData, it) }
            }
        }
    }

    /**
     * refreshItems only matters when the id, style and holder count are unchanged. It chooses
     * between rebinding big holders in place and a plain range notification.
     */
    fun updateCollection(updateGameListCollection: GameListCollection, refreshItems: Boolean) {
        val oldId = mGameListCollection.id
        val oldStyle = mGameListCollection.style
        mGameListCollection = updateGameListCollection

        // Any change of id or style, or a holder count different from the new item count, forces a
        // full rebind. In small-card mode viewHolders is empty, so any non-empty list takes this
        // branch.
        if (updateGameListCollection.id != oldId || updateGameListCollection.style != oldStyle || viewHolders.size() != updateGameListCollection.gameCollectionItemDataList.size) {
            notifyDataSetChanged()
        } else if (refreshItems) {
            // The in-place path skips onBindViewHolder. Each holder rebinds its own game rows from
            // the new list at its adapter position.
            for (i in 0 until viewHolders.size()) {
                val viewHolder = viewHolders.valueAt(i)
                val index = viewHolder.adapterPosition
                // The holder's adapter position is used as the list index. An unknown position or
                // one past the end gives null, and bindItem then returns without changes.
                val gameCollectionListItemData = updateGameListCollection.gameCollectionItemDataList.getOrNull(index)
                viewHolder.bindItem(gameCollectionListItemData)
                val cell = viewHolder.itemView as HomeGameCollectionBigSlideCardCell
                cell.binding?.run {
                    // Drawables and colours are read from resources again here, because this path
                    // never reaches the colour code in onBindViewHolder.
                    container.background = R.drawable.bg_item_game_test_v2.getDrawableWithContext(mContext)
                    divider.setBackgroundColor(R.color.ui_divider.getColorWithContext(mContext))
                    moreTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
                    moreTv.setCompoundDrawables(getDrawableWithContext(R.drawable.ic_home_game_collection_slide_jump, mContext))
                    listOf(gameItem1, gameItem2, gameItem3).forEach {
                        it.gameIconIv.setBorderColor(R.color.resource_border)
                        it.gameNameTv.setTextColor(R.color.text_primary.getColorWithContext(mContext))
                        it.gameDesTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
                    }
                }
            }
        } else {
            // Same id, style and count without refreshItems still rebinds every position through
            // the adapter.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    /**
     * bindItem() defaults to the item each holder last received, so this redraws every recorded
     * holder's game rows with that item. Holders that never got data return at once.
     */
    fun unbindAll() {
        for (i in 0 until viewHolders.size()) {
            val viewHolder = viewHolders.valueAt(i)
            viewHolder.bindItem()
        }
    }

    /**
     * Every recorded big holder receives the update, including ones currently off screen. Each
     * holder decides through gameIndexMap whether the download concerns it.
     */
    fun dispatchDownload(downloadEntity: DownloadEntity) {
        for (i in 0 until viewHolders.size()) {
            val viewHolder = viewHolders.valueAt(i)
            viewHolder.onDownloadUpdate(downloadEntity)
        }
    }

    /**
     * Sends the "个人主页" tracking pair with the user id, then opens that user's home. A null entity
     * passes a null id.
     */
    private fun onUserClick(entity: HomeGameCollectionEntity?, view: View) {
        AnalyticsTracker.trackGameListCollectionClick(mEntrance, mBlockName, mBlockId, mGameListCollection.name, mGameListCollection.id, "个人主页")
        SensorsBridge.trackEvent("GameListCollectionClick", json {
            "location" to (if (mEntrance.contains("首页")) "首页" else if (mEntrance.contains("版块")) "版块" else "")
            "block_name" to mBlockName
            "block_id" to mBlockId
            "game_list_collection_name" to mGameListCollection.name
            "game_list_collection_id" to mGameListCollection.id
            "text" to "个人主页"
            "mongold_id" to entity?.user?.id
        })
        GameRouter.openUserHome(mContext, entity?.user?.id, 0, mEntrance, "游戏单合集")
    }

    /**
     * Sends the "游戏单" tracking pair with the collection title and id, then opens the collection
     * detail using the clicked view's context.
     */
    private fun onGameCollectionClick(entity: HomeGameCollectionEntity?, gameCollectionItemData: GameCollectionItemData?, view: View) {
        AnalyticsTracker.trackGameListCollectionClick(mEntrance, mBlockName, mBlockId, mGameListCollection.name, mGameListCollection.id, "游戏单")
        SensorsBridge.trackEvent("GameListCollectionClick", json {
            "location" to (if (mEntrance.contains("首页")) "首页" else if (mEntrance.contains("版块")) "版块" else "")
            "block_name" to mBlockName
            "block_id" to mBlockId
            "game_list_collection_name" to mGameListCollection.name
            "game_list_collection_id" to mGameListCollection.id
            "text" to "游戏单"
            "game_collect_title" to entity?.title
            "game_collect_id" to entity?.id
        })
        // A missing entity id is passed as an empty string. The item's source is forwarded as
        // given, even when it is null.
        GameRouter.openGameCollectionDetail(view.context, entity?.id ?: "", mEntrance, "游戏单合集", gameCollectionItemData?.source)
    }

    /**
     * As an inner class, the holder reads the adapter's entrance, block fields and current
     * collection for downloads and tracking.
     */
    inner class HomeGameCollectionBigSlideCardViewHolder(view: View) : ItemViewHolder<Any>(view) {

        /**
         * This is the last item given to setCollectionData. It is the default argument of
         * bindItem, which lets unbindAll redraw without new data.
         */
        private var currentItemData: GameCollectionItemData? = null
        private var currentEntity: HomeGameCollectionEntity? = null
        /**
         * Maps a key for each game to that game's position in currentEntity.games, and is rebuilt
         * on every setCollectionData.
         */
        val gameIndexMap = hashMapOf<String, Int>()
        /**
         * Holds the game count and the concatenated game ids. For example, ids "a" and "b" give
         * (2, "ab").
         */
        private var gameCountAndKey: Pair<Int, String>? = null

        /**
         * A null argument, or a null default when no item was ever set, returns before anything
         * changes.
         */
        fun bindItem(gameCollectionListItemData: GameCollectionItemData? = currentItemData) {
            gameCollectionListItemData ?: return
            setCollectionData(gameCollectionListItemData)

            var key = ""
            // The key is the game ids joined with no separator, in list order.
            currentEntity?.games?.forEach { key += it.id }
            val games = currentEntity?.games ?: arrayListOf()

            (itemView as HomeGameCollectionBigSlideCardCell).binding?.run {
                // Unlike onBindViewHolder, this only redraws the game rows and leaves the title,
                // cover, user and margins untouched.
                listOf(gameItem1, gameItem2, gameItem3).forEachIndexed { index, binding ->
                    binding.root.goneIf(games.size < index + 1) {
                        bindGameItem(binding, games[index])
                    }
                }
            }

            // A missing game list counts as zero games.
            gameCountAndKey = Pair(games.size, key)
        }

        /**
         * Stores the item and its entity. When the entity has a game list, it also refreshes
         * gameCountAndKey and rebuilds gameIndexMap for download matching.
         */
        fun setCollectionData(gameCollectionListItemData: GameCollectionItemData) {
            currentItemData = gameCollectionListItemData
            currentEntity = gameCollectionListItemData.entity

            currentEntity?.run {
                // A null game list leaves gameIndexMap and gameCountAndKey as they were from the
                // previous item.
                val gameList = this.games ?: return@run

                var key = ""
                gameList.forEach { key += it.id }
                // An empty list gives an empty key, and then gameCountAndKey keeps its old value.
                if (key.isNotEmpty()) gameCountAndKey = Pair(gameList.size, key)

                // Key is game id + apk package names + index, matched against download updates
                gameIndexMap.clear()
                // For example, game "g1" with one apk package "p.x" at index 0 gets key "g1p.x0"
                // mapped to 0. The index suffix keeps the same game at two positions from
                // colliding.
                gameList.forEachIndexed { index, entity ->
                    var key = entity.id
                    entity.apk.forEach {
                        key += it.packageNameText
                    }
                    gameIndexMap[key + index] = index
                }
            }
        }

        fun onDownloadUpdate(download: DownloadEntity) {
            // bindItem rebuilds gameIndexMap whenever it replaces currentEntity, so stored
            // indices follow this list.
            val gameList = currentEntity?.games ?: return

            gameIndexMap.keys.forEach {
                // A key matches when it contains both the download's package name and its game id
                // as substrings.
                if (it.contains(download.packageName) && it.contains(download.gameId)) {
                    gameIndexMap[it]?.let { index ->
                        if (index < gameList.size) {
                            // The download is stored in the game's entryMap under its platform
                            // before the row is redrawn, so the redraw reads the new state.
                            gameList[index].entryMap[download.platform] = download
                            (itemView as HomeGameCollectionBigSlideCardCell).binding?.run {
                                // Only indices 0 to 2 have rows. A match at a higher index is
                                // stored in entryMap but nothing is redrawn.
                                when (index) {
                                    0 -> bindGameItem(gameItem1, gameList[index])
                                    1 -> bindGameItem(gameItem2, gameList[index])
                                    2 -> bindGameItem(gameItem3, gameList[index])
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * The row is made visible here, so a row that was hidden earlier shows again. The download
         * button's state comes from bindDownloadHolder.
         */
        fun bindGameItem(binding: ItemHomeGameCollectionBigSlideCardGameBinding, gameEntity: GameEntity) {
            binding.root.visibility = View.VISIBLE
            binding.gameIconIv.setGame(gameEntity)
            binding.gameNameTv.text = gameEntity.name
            binding.gameDesTv.text = gameEntity.des

            // The lambda given to setupDownloadClick runs bindGameExposure. That repeats the
            // download-holder binding below against the same row views.
            DownloadItemUtils.setupDownloadClick(
                mContext, binding.downloadBtn, gameEntity,
                mEntrance, "其他", "游戏单合集",
                gameEntity.exposureEvent, null, null,
                { bindGameExposure(gameEntity, binding) }, null
            )

            // A new GameItemHolder wraps the row on every call. It points the download button,
            // lottie view and multi-version tag at this row's views.
            DownloadItemUtils.bindDownloadHolder(
                mContext, gameEntity,
                GameItemHolder(binding.root).apply {
                    downloadButton = binding.downloadBtn
                    lottieView = binding.downloadTipsLottie
                    tagView = binding.multiVersionDownloadTv
                }
            )
            // A tap anywhere on the row opens the game detail, while the download button has its
            // own click set above.
            binding.root.setOnClickListener { onGameItemClick(gameEntity, it) }
        }

        private fun bindGameExposure(gameEntity: GameEntity, binding: ItemHomeGameCollectionBigSlideCardGameBinding) {
            DownloadItemUtils.bindDownloadHolder(
                mContext, gameEntity,
                GameItemHolder(binding.root).apply {
                    downloadButton = binding.downloadBtn
                    lottieView = binding.downloadTipsLottie
                    tagView = binding.multiVersionDownloadTv
                }
            )
        }

        /**
         * Sends the "游戏" tracking pair with the game's name and id, then opens its detail page. It
         * uses the same fields as the small-card icons.
         */
        private fun onGameItemClick(gameEntity: GameEntity, view: View) {
            AnalyticsTracker.trackGameListCollectionClick(mEntrance, mBlockName, mBlockId, mGameListCollection.name, mGameListCollection.id, "游戏")
            SensorsBridge.trackEvent("GameListCollectionClick", json {
                "location" to (if (mEntrance.contains("首页")) "首页" else if (mEntrance.contains("版块")) "版块" else "")
                "block_name" to mBlockName
                "block_id" to mBlockId
                "game_list_collection_name" to mGameListCollection.name
                "game_list_collection_id" to mGameListCollection.id
                "text" to "游戏"
                "game_name" to gameEntity.name
                "game_id" to gameEntity.id
            })
            GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id, BaseActivity.combineTitles(mEntrance, "游戏单合集"), gameEntity.exposureEvent)
        }
    }

    /**
     * The cell's layout is item_home_game_collection_big_slide_card. It stays an inner class so it
     * can be built with the adapter's context in onCreateViewHolder.
     */
    inner class HomeGameCollectionBigSlideCardCell(context: Context) : AsyncCell(context) {

        override fun getLayoutId(): Int = R.layout.item_home_game_collection_big_slide_card

        override fun getSwitchToWrapContentWhenInflated(): Boolean = true

        /**
         * This stays null until decorateView runs. Every reader in this adapter uses a safe call
         * on it.
         */
        var binding: ItemHomeGameCollectionBigSlideCardBinding? = null

        /**
         * The binding is created from the inflated view before that view's root is returned.
         */
        override fun decorateView(view: View): View {
            binding = ItemHomeGameCollectionBigSlideCardBinding.bind(view)
            return view.rootView
        }
    }
}
