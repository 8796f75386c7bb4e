/*
 * Drives the discovery list: a RecyclerView adapter that turns DiscoveryItemData rows into game
 * cards, interest-label cards and interest-image cards, followed by one trailing row. That
 * trailing row is either a preference and recommend footer or a load-progress footer, chosen from
 * the view model's load state. Binding a game row builds an ExposureEvent, keeps it by position
 * for findEvent, and wires click, long-click and download handlers that log through SensorsBridge
 * before opening detail pages, links or downloads. Download changes reach rows through the view
 * model's tagIndexes map, which addDownload and removeDownload read and clearHistory empties.
 */
package discovery

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.analytics.HomeBottomBarHelper
import app.crash.ItemViewHolder
import app.download8.GameDownloadViews
import app.exposure.ExposureLookup
import app.exposure2.ExposureAction
import app.exposure2.ExposureEventProvider
import app.install.GameItemViewHolder
import app.paging.BaseListAdapter
import app.paging.LoadState
import app.tracking.SensorsBridge
import com.gh.gamecenter.common.utils.clearCompoundDrawables
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.htmlToSpanned
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.getDrawableRes
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.launchEntranceAction
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.common.utils.setCompoundDrawables
import com.gh.gamecenter.common.utils.setDrawableEnd
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.BlockActivity
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.DiscoveryGameItemBinding
import com.gh.gamecenter.databinding.ItemRecommendInterestBinding
import com.gh.gamecenter.databinding.ItemRecommendInterestFooterBinding
import com.gh.gamecenter.databinding.ItemRecommendInterestImageBinding
import com.gh.gamecenter.discovery.DiscoveryItemData
import com.gh.gamecenter.discovery.interestedgame.InterestedGameActivity
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.discovery.DiscoveryFragment
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.download.DownloadEntity
import settings.AppSettings
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import viewholder.GameItemHolder

/**
 * mBaseExposureSource is prefixed to every game row's exposure sources, sourcePosition is copied
 * into each game's outerSequence only when it is zero or more, mEntrance feeds every click trace
 * and link call, and mDislikeCallback is what a long press on a game row triggers.
 */
class DiscoveryAdapter(context: Context,
                       private val mFragment: DiscoveryFragment,
                       private val mViewModel: DiscoveryViewModel,
                       private val mBaseExposureSource: ArrayList<ExposureSource>,
                       private val sourcePosition: Int,
                       private val mEntrance: String,
                       private val mDislikeCallback: (view: View, data: DiscoveryItemData) -> Unit) : BaseListAdapter<DiscoveryItemData>(context), ExposureLookup {

    /**
     * Exposure events keyed by adapter position; each game-row bind overwrites the entry for its
     * position, and positions never bound as game rows have no entry.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    /**
     * Rows count as the same only when both hold the same kind of payload: equal game ids, equal
     * idText of the first interest label, or equal image-label idText, checked in that order; a
     * game row against a label row, or two null items, yields false.
     */
    override fun areItemsTheSame(oldItem: DiscoveryItemData?, newItem: DiscoveryItemData?): Boolean {
        val oldGame = oldItem?.gameEntity
        val newGame = newItem?.gameEntity
        if (oldGame != null && newGame != null) return oldGame.id == newGame.id

        val oldLabels = oldItem?.interestCardLabels
        val newLabels = newItem?.interestCardLabels
        // Only the first label is compared, so two label cards whose first labels share an idText
        // match even if later labels differ; an empty label list gives null, which matches another
        // empty list.
        if (oldLabels != null && newLabels != null) return oldLabels.firstOrNull()?.idText == newLabels.firstOrNull()?.idText

        val oldLabel = oldItem?.interestImageCardLabel
        val newLabel = newItem?.interestImageCardLabel
        if (oldLabel != null && newLabel != null) return oldLabel.idText == newLabel.idText

        return false
    }

    /**
     * Returns the event stored by onBindViewHolder for this position, or null if that position was
     * never bound as a game row.
     */
    override fun findEvent(position: Int) = exposureEvents.get(position)

    /**
     * This adapter keeps a single event per position, so no list is offered.
     */
    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * One extra slot is reserved for the trailing footer, but only when there is data; an empty or
     * null list shows nothing at all, not even the progress footer.
     */
    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) 0 else items.size + 1
    }

    /**
     * The last slot is always the footer. With 5 items itemCount is 6, so position 5 becomes
     * TYPE_FOOTER once the load state is INIT_OVER or LIST_OVER, and 101 (the progress row)
     * otherwise; positions 0 to 4 are typed from their data.
     */
    override fun getItemViewType(position: Int): Int {
        val loadState = mViewModel.loadState.value
        return if (position == itemCount - 1) {
            // 101 为加载状态底部布局
            if (loadState == LoadState.INIT_OVER || loadState == LoadState.LIST_OVER) TYPE_FOOTER else 101
        } else {
            // Label lists take precedence over the image label, and any row with neither falls
            // through to the game type 2, which onBindViewHolder then reads with gameEntity!!.
            val item = items[position]
            if (item.interestCardLabels != null) {
                TYPE_INTEREST
            } else if (item.interestImageCardLabel != null) {
                TYPE_INTEREST_IMAGE
            } else {
                // 游戏条目
                2
            }
        }
    }

    /**
     * The type numbers here must match getItemViewType: 2 and 101 are local literals, while 200 to
     * 202 come from the companion object.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> GameViewHolder(DiscoveryGameItemBinding.inflate(parent.layoutInflaterOf(), parent, false))
            TYPE_INTEREST -> InterestViewHolder(ItemRecommendInterestBinding.inflate(parent.layoutInflaterOf(), parent, false))
            TYPE_INTEREST_IMAGE -> InterestImageViewHolder(ItemRecommendInterestImageBinding.inflate(parent.layoutInflaterOf(), parent, false))
            TYPE_FOOTER -> FooterViewHolder(ItemRecommendInterestFooterBinding.inflate(parent.layoutInflaterOf(), parent, false))
            // ProgressStateView is the imported common footer aliased on import, a different class
            // from the nested FooterViewHolder that TYPE_FOOTER inflates.
            101 -> ProgressStateView(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameViewHolder) {
            val entity = items[position]
            val game = entity.gameEntity!!
            // Ties the holder to this game's download state before bindGame fills in the card's
            // text and images.
            DownloadItemUtils.bindHolderWithTag(mContext, game, holder, "star")

            holder.bindGame(game)

            // 曝光埋点使用
            val gameSource = when (game.type) {
                "ad" -> "游戏广告"
                "recommend" -> "专题推荐"
                "filter" -> "算法过滤"
                else -> ""
            }
            // The game's type picks the second part of this section; unknown types get an empty
            // string.
            val section = ExposureSource("发现", gameSource)
            val sections = ArrayList<ExposureSource>()
            sections.add(section)

            // These writes change the shared GameEntity itself, so sequence tracks the latest
            // bound position and entrance is set to "Discovery" before the event is built from it.
            game.sequence = position
            if (sourcePosition >= 0) {
                game.outerSequence = sourcePosition
            }
            game.entrance = "Discovery"
            // Concatenates mBaseExposureSource with the one-element section list into the event's
            // source chain.
            val event = ExposureEvent.createEventWithSourceConcat(game,
                    mBaseExposureSource, sections, null, ExposureAction.EXPOSURE)
            // Stored so findEvent can return it, and the same event is passed to the click and
            // download handlers below.
            exposureEvents.put(position, event)

            holder.itemView.setOnClickListener {
                onGameItemClick(game, this@DiscoveryAdapter, position, event, it)
            }

            holder.itemView.setOnLongClickListener {
                onGameItemLongClick(this@DiscoveryAdapter, holder, entity, it)
            }

            holder.binding.downloadButton.apply {
                // For mEntrance "Home" at position 3 this yields "(Home-列表[3])"; onGameItemClick
                // builds the same format for the detail page.
                val column = "($mEntrance-列表[$position])"
                val trace = "$mEntrance:${game.packageName}"
                DownloadItemUtils.setupDownloadClick(mContext, this, game, column, "其他", trace,
                        event, { DownloadItemUtils.notifyAdapterItem(holder, this@DiscoveryAdapter) },
                        { onGameDownloadClick(game) })
            }
        } else if (holder is InterestViewHolder) {
            // Colors and backgrounds are resolved from mContext on every bind instead of being
            // left to the inflated layout.
            holder.binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            holder.binding.backgroundView.background = getDrawableWithContext(R.drawable.bg_shape_space_radius_8, mContext)
            holder.binding.interestTv.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            // Returns from the whole bind when the row has no labels, after the background styling
            // above has already been applied.
            val labels = items[position].interestCardLabels?: return

            // Three fixed text views map to labels by index; the condition is true for views past
            // the label count, so with two labels only the third view (index 2) gets true.
            listOf(holder.binding.labelTv1, holder.binding.labelTv2, holder.binding.labelTv3).forEachIndexed { index, textView ->
                textView.setVisibleOrHide(labels.size < index + 1) {
                    val label = labels[index]
                    textView.setTextColor(getColorWithContext(R.color.text_secondary, mContext))
                    textView.background = getDrawableWithContext(R.drawable.bg_shape_white_radius_4, mContext)
                    textView.setDrawableEnd(R.drawable.ic_interest_arrow)
                    label.text = label.text
                    textView.text = label.name
                    textView.setOnClickListener { v ->
                        val l = labels[index]
                        SensorsBridge.trackEventArgs("内容标签", "page", "详情页", "entityName", l.title.orEmpty(), "entityId", l.link.orEmpty(), "btnName", l.type.orEmpty(), "btnId", l.name.orEmpty())
                        GameRouter.openLink(holder.binding.root.context, l, mEntrance, "")
                        // Reads cardPosition from items at click time, not at bind time.
                        reportLabelExposure(items[position].cardPosition, l)
                    }
                }
            }
        } else if (holder is InterestImageViewHolder) {
            holder.binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            // An image card without a label keeps only the background color and gets no click
            // listener.
            val label = items[position].interestImageCardLabel?: return
            label.text = label.text
            holder.binding.root.setOnClickListener {
                onInterestLabelClick(label, holder, this@DiscoveryAdapter, position, it)
            }
        } else if (holder is FooterViewHolder) {
            val binding = holder.binding
            // Read on each bind; when enabled the footer drops its top padding and the condition
            // passed for the preference entry becomes false.
            val isNewApiEnabled = AppSettings.isNewApiEnabled()
            binding.root.setPadding(16F.dpToPxFloat(), if (isNewApiEnabled) 0 else 16F.dpToPxFloat(), 16F.dpToPxFloat(), 16F.dpToPxFloat())
            binding.root.setBackgroundColor(getColorWithContext(R.color.ui_surface, mContext))
            binding.interestedGameTv.setVisibleOrHide(!isNewApiEnabled) {
                binding.interestedGameTv.text = mContext.getString(R.string.interested_game_footer_hint).htmlToSpanned()
                binding.interestedGameTv.setOnClickListener {
                    SensorsBridge.trackEventArgs("偏好设置", "page", "详情页")
                    mContext.launchEntranceAction(entrance = "发现页-底部") {
                        // Launched through mFragment with request code 100 so the result is
                        // delivered to the fragment, not to this adapter.
                        mFragment.startActivityForResult(InterestedGameActivity.companion.createIntent(mContext, "发现页-底部"), 100)
                        EventLogUtils.logFooterClick("发现页底部")
                    }
                }
            }
            // The recommend entry gets its listener whatever the settings flag says.
            binding.recommendIv.setOnClickListener { v ->
                onRecommendBlockClick(this@DiscoveryAdapter, v)
            }
        } else if (holder is ProgressStateView) {
            // 根据加载状态刷新底部布局
            holder.showState(isLoading, isNetworkError, isOver)
        }
    }

    /**
     * 点击内容卡片区域内部的具体标签
     */
    private fun onInterestLabelClick(label: DiscoveryGameCardLabel, holder: RecyclerView.ViewHolder, adapter: DiscoveryAdapter, position: Int, view: View) {
        // Same tracking as the inline label click in the interest card, minus the btnId argument.
        SensorsBridge.trackEventArgs("内容标签", "page", "详情页", "entityName", label.title.orEmpty(), "entityId", label.link.orEmpty(), "btnName", label.type.orEmpty())
        // The cast holds because only InterestImageViewHolder rows register this handler.
        GameRouter.openLink((holder as InterestImageViewHolder).binding.root.context, label, adapter.mEntrance, "")
        adapter.reportLabelExposure(items[position].cardPosition, label)
    }

    /**
     * 点击底部推荐入口
     */
    private fun onRecommendBlockClick(adapter: DiscoveryAdapter, view: View) {
        // The target block is looked up at click time, not at bind time.
        val linkEntry = HomeBottomBarHelper.getGameBarRecommend()
        SensorsBridge.trackEventArgs("内容标签", "page", "详情页", "entityName", linkEntry.type.orEmpty(), "entityId", linkEntry.link.orEmpty(), "btnName", linkEntry.text.orEmpty())
        adapter.mContext.startActivity(BlockActivity.createIntent(adapter.mContext, linkEntry, adapter.mBaseExposureSource, adapter.mEntrance))
        EventLogUtils.logRecommendEntryClick()
    }

    /**
     * 点击下载按钮
     */
    private fun onGameDownloadClick(game: GameEntity) {
        SensorsBridge.trackEventArgs("按钮", "page", "详情页", "gameId", game.id, "gameName", game.packageName.orEmpty())
    }

    /**
     * 点击游戏信息区域（图标、文案等）
     */
    private fun onGameItemClick(game: GameEntity, adapter: DiscoveryAdapter, position: Int, event: ExposureEvent, view: View) {
        // Logs first, then opens the detail page carrying the row's ExposureEvent and the
        // "(entrance-列表[position])" trace.
        SensorsBridge.trackEventArgs("游戏", "page", "详情页", "gameId", game.id, "gameName", game.packageName.orEmpty())
        GameDetailActivity.startGameDetailActivity(adapter.mContext, game, "(${adapter.mEntrance}-列表[$position])", event)
    }

    /**
     * 游戏长按事件
     */
    private fun onGameItemLongClick(adapter: DiscoveryAdapter, holder: RecyclerView.ViewHolder, entity: DiscoveryItemData, view: View): Boolean {
        // Hands the whole row data, not just the game, to the owner, and returns true so the long
        // press is consumed.
        adapter.mDislikeCallback.invoke(holder.itemView, entity)
        return true
    }

    /**
     * 添加下载，并刷新对应条目
     */
    fun addDownload(download: DownloadEntity) {
        // Keys are matched by substring, so every key containing the package name is hit and each
        // matching row is refreshed; indexes at or beyond the current item count are skipped.
        mViewModel.tagIndexes.keys.forEach { key ->
            if (key.contains(download.packageName)) {
                mViewModel.tagIndexes[key]?.let { index ->
                    if (items != null && index < items.size) {
                        items[index].gameEntity?.apply {
                            // entryMap holds one download per platform, so a second download for
                            // the same platform replaces the first.
                            entryMap[download.platform] = download
                        }
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    /**
     * 下载移除，并刷新对应条目
     */
    fun removeDownload(status: EBDownloadStatus) {
        // Mirror of addDownload: the same substring match and bounds check, but the platform's
        // entry is removed before the refresh.
        mViewModel.tagIndexes.keys.forEach { key ->
            if (key.contains(status.packageName)) {
                mViewModel.tagIndexes[key]?.let { index ->
                    if (items != null && index < items.size) {
                        items[index].gameEntity?.apply {
                            entryMap.remove(status.platform)
                        }
                        notifyItemChanged(index)
                    }
                }
            }
        }
    }

    // 底部偏好设置入口布局
    class FooterViewHolder(val binding: ItemRecommendInterestFooterBinding) : ItemViewHolder<Any>(binding.root)

    class InterestViewHolder(val binding: ItemRecommendInterestBinding) : ItemViewHolder<Any>(binding.root)

    class InterestImageViewHolder(val binding: ItemRecommendInterestImageBinding) : ItemViewHolder<Any>(binding.root)

    /**
     * 游戏条目布局
     */
    class GameViewHolder(val binding: DiscoveryGameItemBinding) : GameItemHolder(binding.root), ExposureEventProvider {
        /**
         * Remembered by bindGame so getExposureEvent can answer after binding.
         */
        var currentGameEntity: GameEntity? = null

        /**
         * Hands the binding's views to the GameItemHolder base fields so shared download code can
         * reach them without knowing this layout.
         */
        init {
            downloadButton = binding.downloadButton
            subtitleView = binding.gameDesc
            badgeView = binding.gameRating
            overlayView = binding.recommendContainer
            imageView = binding.recommendIcon
            tagView = binding.multiVersionDownload
            lottieView = binding.downloadTipsAnimation
        }

        fun bindGame(gameEntity: GameEntity) {
            currentGameEntity = gameEntity
            binding.root.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, binding.root.context)
            binding.gameKaifuType.setBackgroundColor(getColorWithContext(R.color.primary_theme, binding.root.context))
            binding.gameName.setTextColor(getColorWithContext(R.color.text_primary, binding.root.context))
            binding.gameDesc.setTextColor(getColorWithContext(R.color.text_tertiary, binding.root.context))
            binding.gameIcon.setGame(gameEntity)
            // Ratings appear only above 3 comments: with commentCount 3 the text is empty, no
            // icon, no end padding and 10sp; with 4 it shows the star value at 12sp with the
            // rating icon.
            binding.gameRating.textSize = if (gameEntity.commentCount > 3) 12f else 10f
            // 刷新游戏名称
            GameDownloadViews.bindGameName(binding.gameName, gameEntity, false)

            // 评分处理
            binding.gameRating.setCompoundDrawables(if (gameEntity.commentCount > 3) getDrawableRes(R.drawable.game_horizontal_rating) else null)
            // A star of exactly 10F prints as "10" instead of the Float default "10.0"; other
            // values use toString.
            binding.gameRating.text = if (gameEntity.commentCount > 3) (if (gameEntity.star == 10F) "10" else gameEntity.star.toString()) else ""
            binding.gameRating.setPadding(0, 0, if (gameEntity.commentCount > 3) 8f.dpToPxFloat() else 0, 0)
            binding.gameRating.setTextColor(if (gameEntity.commentCount > 3) getColorWithContext(R.color.text_theme, binding.root.context) else getColorWithContext(R.color.primary_theme, binding.root.context))

            // 刷新副标题
            binding.gameDesc.visibleIf(gameEntity.name.isNotEmpty()) {
                binding.gameDesc.text = "根据 “" + gameEntity.name + "” 兴趣推荐"
            }

            // 是否是广告位，广告位项没有原因标识
            if (gameEntity.type == "ad" && gameEntity.isAdData) {
                binding.recommendReason.visibility = View.GONE
            } else {
                binding.recommendReason.visibility = View.GONE

                gameEntity.columnRank?.let { rank ->
                    binding.recommendReason.apply {
                        // For rank name "Top" at position 2 this reads "Top·第2名".
                        text = rank.name + "·第" + rank.position + "名"
                        setTextColor(getColorWithContext(R.color.secondary_yellow, binding.root.context))
                        setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_discovery_rank, 0, 0, 0)
                        background = getDrawableWithContext(R.drawable.bg_discovery_recommend, binding.root.context)
                        visibility = View.VISIBLE
                    }
                } ?: run {
                    if (gameEntity.type == "recommend") {
                        binding.recommendReason.apply {
                            text = "其他玩家推荐"
                            setTextColor(getColorWithContext(R.color.text_theme, binding.root.context))
                            clearCompoundDrawables()
                            background = getDrawableWithContext(R.drawable.bg_discovery_rank, binding.root.context)
                            visibility = View.VISIBLE
                        }
                    }
                }
            }

            // 处理游戏名称与副标题问题
            GameItemViewHolder.bindSubtitleFull(gameEntity, binding.gameSubtitle, binding.gameNameContainer, binding.gameName, gameEntity.type == "ad" && gameEntity.isAdData, binding.adLabel)
        }

        /**
         * Builds a fresh event from the game's own exposureEvent rather than reading the adapter's
         * position map, and returns null before any bind.
         */
        override fun getExposureEvent(): ExposureEvent? {
           return currentGameEntity?.exposureEvent?.getFreshExposureEvent()
        }
    }

    // 清空包名与条目位置的索引
    fun clearHistory() {
        // Empties the shared index in the view model, so addDownload and removeDownload refresh no
        // rows until entries are added again.
        mViewModel.tagIndexes.clear()
    }

    /**
     * Skips logging entirely when the card has no position.
     */
    private fun reportLabelExposure(position: Int?, label: DiscoveryGameCardLabel) {
        position ?: return
        // 上报内容卡片标签的点击
        EventLogUtils.logContentCardClick(position, label.type.orEmpty(), label.title.orEmpty(), label.link.orEmpty(), "发现详情页")
    }

    /**
     * View types for the label cards and the preference footer, kept apart from the literal 2 used
     * for game rows and 101 used for the progress footer.
     */
    companion object {
        // 兴趣推荐标签列表
        const val TYPE_INTEREST = 200

        // 图片标签卡片
        const val TYPE_INTEREST_IMAGE = 201

        // 底部兴趣卡片
        const val TYPE_FOOTER = 202
    }
}
