/*
 * Binds a two-column grid of game collections, with an optional full-width explanation header and
 * a full-width loading footer. An adapter position becomes a data index by subtracting the header
 * count, and view types, binding and exposure lookups all use that same mapping. Binding a row
 * builds exposure events for its game icons, up to three, and stores them on the row's data, where
 * getExposureEvents reads them later. showAllRanks switches the header padding, the rank badges
 * and which analytics call each click sends. Every click logs first and then navigates.
 */
package com.gh.gamecenter.gamecollection.hotlist

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.base.activity.BaseActivity
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameCollectionHotListBinding
import com.gh.gamecenter.databinding.ItemGameCollectionPlayerCreationHeaderBinding
import com.gh.gamecenter.entity.GameCollectionListEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.utils.DensityUtils
import json.json
import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData
import com.gh.common.exposure.IExposable

class GameCollectionHotListAdapter(
    context: Context,
    private val position: Int,
    private val listEntity: GameCollectionListEntity? = null,
    private val mViewModel: GameCollectionHotListViewModel,
    private val showAllRanks: Boolean = false,
    private val mEntrance: String,
    private val mPath: String,
    private val mBasicExposureSource: List<ExposureSource>) : ListAdapter<GameCollectionListItemData>(context), IExposable {

    /**
     * Computed once at construction as half of the screen width minus 40dp, for two columns. On a
     * 1080px screen at density 3, 40dp is 120px, so each cover gets 480px.
     */
    private val itemWidth = (DensityUtils.getScreenWidth() - 40F.dpToPx())/2

    /**
     * The header exists only when the list explain text is non-null and non-empty. Every adapter position
     * after it is shifted by one.
     */
    private fun getHeaderCount() = if (listEntity?.explain.isNullOrEmpty()) 0 else 1

    /**
     * Turns an adapter position into an index in mEntityList. With a header, position 1 maps to
     * index 0 and the header's position 0 maps to -1.
     */
    private fun toDataPosition(position: Int) = position - getHeaderCount()

    /**
     * Uses the same test as getHeaderCount, so the HEADER view type appears exactly when positions
     * are shifted.
     */
    private fun hasHeader() = !listEntity?.explain.isNullOrEmpty()

    /**
     * Header and footer positions map outside 0 until size, so they yield null instead of
     * throwing. With a header and 5 items, position 0 gives -1 and position 6 gives 5, and both
     * return null.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        val dataSize = mEntityList.size
        val i = toDataPosition(position)
        return if (i in 0 until dataSize) {
            mEntityList[i].exposureEvent
        } else null
    }

    /**
     * Returns the list that onBindViewHolder assigned to the row. A row that was never bound keeps
     * whatever its data already held.
     */
    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        val dataSize = mEntityList.size
        val i = toDataPosition(position)
        return if (i in 0 until dataSize) {
            mEntityList[i].exposureEventList
        } else null
    }

    /**
     * An empty data list shows nothing, not even the header or footer. With a header and 5 items
     * the count is 5 + 1 + 1 = 7.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isNotEmpty()) {
            // footer
            mEntityList.size + 1 + getHeaderCount()
        } else 0
    }

    /**
     * The header test comes first, so position 0 is the header even though the footer is the last
     * position. This never clashes, because the count is 0 when there are no items.
     */
    override fun getItemViewType(position: Int): Int {
        return if (hasHeader() && position == 0) {
            HEADER
        } else {
            if (position == itemCount - 1) {
                FOOTER
            } else {
                BODY
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            // Header and footer take the full span count and each collection takes one span. Other
            // layout managers keep their default spans.
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (getItemViewType(position) == FOOTER || getItemViewType(position) == HEADER) {
                        layoutManager.spanCount
                    } else {
                        1
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The header reuses the player-creation header layout, so its filter and tips icon are
        // hidden and only the explanation text is shown.
        if (holder is GameCollectionPlayerCreationAdapter.GameCollectionPlayerCreationHeaderItemViewHolder) {
            holder.binding.apply {
                // The top padding is 16dp only in the showAllRanks mode, and the bottom padding is
                // always 12dp.
                root.setPadding(0, if (showAllRanks) 16F.dpToPx() else 0, 0, 12F.dpToPx())
                timeFilterView.visibility = View.GONE
                tipsIcon.visibility = View.GONE
                tipsText.apply{
                    text = listEntity?.explain
                    setTextColor(getColorByIdWithContext(R.color.text_ccffffff, mContext))
                }
            }
        }
        if (holder is GameCollectionHotListItemViewHolder) {
            // This index is also the rank: index 0 is shown as rank 1.
            val i = toDataPosition(position)
            val data = mEntityList[i]
            val item = data.gameCollection
            holder.binding.apply {
                // Background and colors are set again on every bind, so a recycled view never
                // keeps another row's styling.
                root.background = getDrawableByIdWithContext(R.drawable.game_collection_hot_item_bg, mContext)
                titleText.setTextColor(getColorByIdWithContext(R.color.text_1A1A1A, mContext))
                userNameText.setTextColor(getColorByIdWithContext(R.color.text_666666, mContext))
                gameCountText.setTextColor(getColorByIdWithContext(R.color.text_ccffffff, mContext))

                // 前三单独特理
                rankIcon.setVisibilityWithCallback(i > 2 || showAllRanks) {
                    // i = 0 时 icon_leaderboard_1, 1 时 icon_leaderboard_2
                    rankIcon.setImageResource(when (i) {
                        0 -> R.drawable.icon_leaderboard_1
                        1 -> R.drawable.icon_leaderboard_2
                        else -> R.drawable.icon_leaderboard_3
                    })
                }

                // The number is shown for rows outside the top three, while the top three get the
                // badge images above. The rank is index + 1, so index 3 shows "4".
                rankText.setVisibilityWithCallback(i < 3 || showAllRanks){
                    rankText.typeface = Typeface.createFromAsset(mContext.assets, "fonts/d_din_bold_only_number.ttf")
                    rankText.text = (i+1).toString()
                }

                // The stamp label is hidden when the collection has no stamp.
                stampIcon.setViewGoneOrVisible(item?.stamp.isNullOrEmpty())
                // Only the value "official" selects the official label. Any other non-empty stamp
                // gets the special-choice label.
                stampIcon.setBackgroundResource(if (item?.stamp == "official") R.drawable.label_game_collection_official else R.drawable.label_game_collection_special_choice)
                // 游戏单名字
                titleText.text = item?.title
                userNameText.text = item?.user?.name

                coverImage.apply {
                    // The computed column width is stored on the view for ImageUtils to read when
                    // it loads the cover.
                    setTag(ImageUtils.widthTagKey, itemWidth)
                    ImageUtils.display(coverImage, item?.cover)
                }
                userAvatar.apply {
                    ImageUtils.display(userAvatar,item?.user?.icon)
                }

                // A null collection or a null games list counts as no games, which hides every
                // icon and the count text.
                val gameList = item?.games ?: arrayListOf()
                val exposureList = mutableListOf<ExposureEvent>()
                // Slot index n is hidden when the list holds n or fewer games. Its callback reads
                // gameList[index], which stays in range only when that condition is false.
                listOf(gameIconOne, gameIconTwo, gameIconThree).forEachIndexed { index, gameItemView ->
                    gameItemView.setVisibilityWithCallback(gameList.size < index + 1) {
                        // outerSequence carries the list's own position and sequence carries this
                        // row's data index, so both appear in the game's exposure data.
                        val gameEntity: GameEntity = gameList[index].toGameEntity().apply {
                            outerSequence = listEntity?.position
                            sequence = i
                        }
                        // Appends a source naming this collection as "title + id" to the base
                        // exposure sources. The same event is passed to the detail screen on
                        // click.
                        val exposureEvent = ExposureEvent.createEventWithSourceConcat(
                            gameEntity,
                            mBasicExposureSource,
                            listOf(
                                ExposureSource("游戏单", "${data.gameCollection?.title} + ${data.gameCollection?.id}")
                            )
                        )
                        exposureList.add(exposureEvent)
                        gameItemView.displayGameIcon(gameEntity)
                        gameItemView.setBorderColor(R.color.transparent)
                        gameItemView.setOnClickListener {
                            // The list name is passed both as the list name and as the collection
                            // name, and a null name or id becomes an empty string.
                            AnalyticsTracker.logGameCollectionListClick(listEntity?.name ?: "", listEntity?.id ?: "", listEntity?.name ?: "", "游戏")
                            if (showAllRanks) {
                                // Here position resolves to onBindViewHolder's parameter, which is
                                // this row's adapter position including the header offset. The
                                // trackEvent branch uses the adapter's constructor position
                                // instead.
                                helper.AnalyticsTracker.logCollectionClick(
                                    "合集详情",
                                    listEntity?.id ?: "",
                                    listEntity?.name ?: "",
                                    "游戏",
                                    position = position,
                                    extKvs = mapOf(
                                        Pair("game_name", gameEntity.name ?: ""),
                                        Pair("game_id", gameEntity.id)
                                    )
                                )
                            } else {
                                helper.AnalyticsTracker.trackEvent("ViewGameCollectHotRankTabClick", json {
                                    put("position", this@GameCollectionHotListAdapter.position)
                                    put("list_name", listEntity?.name)
                                    put("game_list_collection_name", listEntity?.name)
                                    put("game_list_collection_id",listEntity?.id)
                                    put("text", "游戏")
                                    put("game_name", gameEntity.name)
                                    put("game_id", gameEntity.id)
                                })
                            }

                            // The entrance and path are merged into one title trail for the detail
                            // screen.
                            GameDetailActivity.startGameDetailActivity(mContext, gameEntity.id,BaseActivity.combineTitles(mEntrance, mPath),exposureEvent)
                        }
                    }
                }
                // The stored list is replaced on every bind, so it only ever holds events for the
                // icons currently shown.
                data.exposureEventList = exposureList

                // Without games, the count is hidden and the title may wrap to two lines with a
                // 10dp top margin. With games, it stays on one line with a 32dp margin, leaving
                // room for the icons.
                gameCountText.setViewGoneOrVisible(gameList.isEmpty())
                titleText.maxLines = if (gameList.isEmpty()) 2 else 1
                // The cast assumes the title sits directly inside a ConstraintLayout.
                titleText.layoutParams = (titleText.layoutParams as ConstraintLayout.LayoutParams).apply {
                    topMargin = if (gameList.isEmpty()) 10F.dpToPx() else 32F.dpToPx()
                }
                item?.let {
                    if (it.count != null) {
                        // Shows how many games are not in gameList. For example, count.game = 12
                        // with 3 listed games gives "+9". When count is null, the view is hidden.
                        gameCountText.text = "+" + (it.count!!.game - gameList.size)
                    } else {
                        gameCountText.visibility = View.GONE
                    }
                }

                /**
                 *  点击头像和用户昵称跳转到个人主页
                 */
                listOf(userAvatar, userNameText).forEach {
                    // The avatar and the user name share one handler, which logs and then opens
                    // the creator's home page.
                    it.setOnClickListener { view ->
                        AnalyticsTracker.logGameCollectionListClick(listEntity?.name ?: "", listEntity?.id ?: "", listEntity?.name ?: "", "个人主页")
                        if (showAllRanks) {
                            helper.AnalyticsTracker.logCollectionClick(
                                "合集详情",
                                listEntity?.id ?: "",
                                listEntity?.name ?: "",
                                "个人主页",
                                position = position,
                                extKvs = mapOf(
                                    Pair("mongold_id", item?.user?.id ?: ""),
                                )
                            )
                        } else {
                            helper.AnalyticsTracker.trackEvent("ViewGameCollectHotRankTabClick", json {
                                put("position", this@GameCollectionHotListAdapter.position)
                                put("list_name", listEntity?.name)
                                put("game_list_collection_name", listEntity?.name)
                                put("game_list_collection_id",listEntity?.id)
                                put("text", "个人主页")
                                put("mongold_id", item?.user?.id)
                            })
                        }
                        // A null user id is passed through unchanged.
                        GameRouter.openUserHome(mContext, item?.user?.id,0,mEntrance,mPath)
                    }
                }

                // Clicking anywhere else on the card opens the collection itself. Its exposure
                // event carries no game, only the base sources plus this collection's source.
                root.setOnClickListener {
                    AnalyticsTracker.logGameCollectionListClick(listEntity?.name ?: "", listEntity?.id ?: "", listEntity?.name ?: "", "游戏单")
                    if (showAllRanks) {
                        helper.AnalyticsTracker.logCollectionClick(
                            "合集详情",
                            listEntity?.id ?: "",
                            listEntity?.name ?: "",
                            "游戏单",
                            position = position,
                            extKvs = mapOf(
                                Pair("game_collect_title", item?.title ?: ""),
                                Pair("game_collect_id", item?.id ?: "")
                            )
                        )
                    } else {
                        helper.AnalyticsTracker.trackEvent("ViewGameCollectHotRankTabClick", json {
                            put("position", this@GameCollectionHotListAdapter.position)
                            put("list_name", listEntity?.name)
                            put("game_list_collection_name", listEntity?.name)
                            put("game_list_collection_id",listEntity?.id)
                            put("text", "游戏单")
                            put("game_collect_title",item?.title)
                            put("game_collect_id", item?.id)
                        })
                    }
                    // A null collection id becomes an empty string before navigation.
                    GameRouter.openGameCollectionDetail(it.context,item?.id ?: "",mEntrance,mPath,ExposureEvent.createEventWithSourceConcat(
                        null,
                        mBasicExposureSource,
                        listOf(ExposureSource("游戏单", "${data.gameCollection?.title} + ${data.gameCollection?.id}"))
                    ))
                }
            }
        }
        // The footer gets the view model and the loading, network-error and end-of-list flags, so
        // it can show the matching state and offer a retry.
        if (holder is FooterViewHolder) {
            holder.resetPadding()
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
            holder.hintView.setTextColor(ContextCompat.getColor(mContext, R.color.text_999999))
            holder.itemView.layoutParams =
                (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                    // The footer is forced to 48dp high and full width, whatever the inflated
                    // layout declares.
                    height = DensityUtils.dip2px(48f)
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                }
        }

    }

    /**
     * Any view type other than HEADER or FOOTER inflates a collection card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER -> {
                val binding = ItemGameCollectionPlayerCreationHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
                GameCollectionPlayerCreationAdapter.GameCollectionPlayerCreationHeaderItemViewHolder(binding)
            }
            FOOTER -> {
                FooterViewHolder(mLayoutInflater.inflate(R.layout.footer_game_collection_rating, parent, false))
            }
            else -> {
                val binding = ItemGameCollectionHotListBinding.inflate(parent.getLayoutInflater(), parent, false)
                GameCollectionHotListItemViewHolder(binding)
            }
        }
    }

    /**
     * View type ids. Only their distinctness matters, and BODY is also the fallback in
     * onCreateViewHolder.
     */
    companion object {
        private const val HEADER = 102
        private const val BODY = 100
        private const val FOOTER = 101
    }

    /**
     * Only exposes the binding, so that onBindViewHolder can reach the card's views.
     */
    class GameCollectionHotListItemViewHolder(val binding: ItemGameCollectionHotListBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
