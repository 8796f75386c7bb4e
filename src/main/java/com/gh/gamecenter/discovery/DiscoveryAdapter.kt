/*
 * Adapts the discovery feed to a RecyclerView, with rows for games, interest cards of up to three
 * labels, and large interest image cards, followed by one trailing row. The trailing row is a
 * loading footer while paging is in progress, or a direct-block entry once the view model's load
 * state reports the list is over. Download callbacks find rows through the view model's shared
 * indexMap, whose string keys are matched against package names. Binding a game row builds an
 * exposure event and caches it by position. Click handlers log the click through EventLogger
 * before opening a detail page, a label link or the block screen.
 */
package com.gh.gamecenter.discovery

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.BlockActivity
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.*
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.DiscoveryGameItemBinding
import com.gh.gamecenter.databinding.ItemRecommendInterestBinding
import com.gh.gamecenter.databinding.ItemRecommendInterestFooterBinding
import com.gh.gamecenter.databinding.ItemRecommendInterestImageBinding
import com.gh.gamecenter.discovery.interestedgame.InterestedGameActivity
import com.gh.gamecenter.entity.DiscoveryGameCardLabel
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import config.ApiConfig
import com.gh.download.DownloadEntity
import com.gh.common.exposure.IExposable
import exposure.ExposureHolder
import exposure.ExposureType
import helper.DownloadHelper
import helper.AnalyticsTracker
import app.analytics.GameRouter
import helper.RecommendBlockHelper
import logging.EventLogger
import app.paging.LoadState
import ui.GameTagHelper

/**
 * Long-pressing a game row hands its view and item to mDislikeCallback. The outer `position` is
 * copied onto each game as outerSequence, but only when it is zero or greater.
 */
class DiscoveryAdapter(context: Context, private val mFragment: DiscoveryFragment, private val mViewModel: DiscoveryViewModel,
                       private val mBaseExposureSource: ArrayList<ExposureSource>, private val position: Int,
                       private val mEntrance: String,
                       private val mDislikeCallback: (View, DiscoveryItemData) -> Unit) : ListAdapter<DiscoveryItemData>(context), IExposable {

    companion object {
        /**
         * These three types must stay distinct from the literal 2 (game row) and 101 (footer),
         * which getItemViewType and onCreateViewHolder also use.
         */
        const val TYPE_INTEREST = 200 // 发现页兴趣标签卡片，分为三个小坑位
        const val TYPE_INTEREST_IMAGE = 201 // 发现页兴趣大图卡片，单个默认坑位
        const val TYPE_DIRECT_BLOCK = 202 // 底部直通车默认坑位
    }

    /**
     * Keyed by adapter position and overwritten each time a game row at that position is bound;
     * positions that never held a game row have no entry.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    /**
     * Items of different kinds, or two nulls, are never the same. Two interest cards count as the
     * same when their first labels share an id, even if their later labels differ; two empty label
     * lists compare null to null and also match.
     */
    override fun areItemsTheSame(oldItem: DiscoveryItemData?, newItem: DiscoveryItemData?): Boolean {
        return if (oldItem?.gameEntity != null && newItem?.gameEntity != null) { // 游戏类型
            oldItem.gameEntity.id == newItem.gameEntity.id
        } else if (oldItem?.interestCardLabels != null && newItem?.interestCardLabels != null) { // 兴趣坑位类型
            oldItem.interestCardLabels.firstOrNull()?.id == newItem.interestCardLabels.firstOrNull()?.id
        } else if (oldItem?.interestImageCardLabel != null && newItem?.interestImageCardLabel != null) { // 兴趣大图类型
            oldItem.interestImageCardLabel.id == newItem.interestImageCardLabel.id
        } else false
    }

    /**
     * Clears the map the download callbacks search, so status updates reach no row until the map
     * is filled again.
     */
    fun clearIndexMap() {
        mViewModel.indexMap.clear()
    }

    /**
     * Cards without a cardPosition are not reported. Null type, link text and link are sent as
     * empty strings.
     */
    private fun trackLabelClick(itemIndex: Int?, label: DiscoveryGameCardLabel) {
        if (itemIndex == null) return // 坑位索引为空无法上报
        val labelType = label.type ?: ""
        val labelKey = label.linkText ?: ""
        val labelValue = label.link ?: ""
        AnalyticsTracker.trackInterestLabelClick(itemIndex, labelType, labelKey, labelValue, "发现详情页")
    }

    /**
     * Matching uses substring containment, so a package name contained in several keys refreshes
     * every matching row. The size check skips indexes that are stale after the list has shrunk.
     * The entry for the event's platform is removed before the row is redrawn.
     */
    fun onDownloadStatusChanged(status: EBDownloadStatus) {
        for (key in mViewModel.indexMap.keys) {
            if (key.contains(status.packageName)) {
                val index = mViewModel.indexMap[key]
                if (index != null && items != null && index < items.size) {
                    items[index].gameEntity?.entryMap?.remove(status.platform)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Uses the same key search as onDownloadStatusChanged, but stores the download under its
     * platform instead of removing it.
     */
    fun onDownloadUpdated(download: DownloadEntity) {
        for (key in mViewModel.indexMap.keys) {
            if (key.contains(download.packageName)) {
                val index = mViewModel.indexMap[key]
                if (index != null && items != null && index < items.size) {
                    items[index].gameEntity?.entryMap?.set(download.platform, download)
                    notifyItemChanged(index)
                }
            }
        }
    }

    /**
     * Returns the event cached by the last bind at this position, or null for rows that are not
     * games.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents.get(position)
    }

    /**
     * Per-position event lists are never offered; only the single cached event is.
     */
    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    /**
     * The extra row is the trailing footer or block entry. An empty or null list yields 0, so no
     * footer appears either.
     */
    override fun getItemCount(): Int {
        return if (items.isNullOrEmpty()) {
            0
        } else {
            items.size + 1
        }
    }

    /**
     * The last position is always the trailing row. For example, 5 items give a count of 6, and
     * position 5 is the block entry if the state is INIT_OVER or LIST_OVER, otherwise the footer.
     */
    override fun getItemViewType(position: Int): Int {
        val state = mViewModel.stateLiveData.value
        return if (position == itemCount - 1) {
            if (state == LoadState.INIT_OVER || state == LoadState.LIST_OVER) {
                TYPE_DIRECT_BLOCK
            } else {
                101 // 加载页脚
            }
        } else {
            val data = items[position]
            // interestCardLabels is checked first, so an item carrying both label kinds is shown
            // as a label card. Anything else is treated as a game.
            when {
                data.interestCardLabels != null -> { // 兴趣标签类型
                    TYPE_INTEREST
                }
                data.interestImageCardLabel != null -> { // 兴趣大图类型
                    TYPE_INTEREST_IMAGE
                }
                else -> { // 游戏类型
                    2
                }
            }
        }
    }

    /**
     * Any view type not produced by getItemViewType ends in a NullPointerException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                DiscoveryGameViewHolder(DiscoveryGameItemBinding.inflate(parent.layoutInflater, parent, false))
            }
            101 -> {
                FooterViewHolder(mLayoutInflater.inflate(R.layout.layout_footer, parent, false))
            }
            TYPE_INTEREST -> {
                RecommendInterestViewHolder(ItemRecommendInterestBinding.inflate(parent.layoutInflater, parent, false))
            }
            TYPE_INTEREST_IMAGE -> {
                RecommendInterestImageViewHolder(ItemRecommendInterestImageBinding.inflate(parent.layoutInflater, parent, false))
            }
            TYPE_DIRECT_BLOCK -> {
                DirectGameBlockViewHolder(ItemRecommendInterestFooterBinding.inflate(parent.layoutInflater, parent, false))
            }
            else -> throw NullPointerException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DiscoveryGameViewHolder) { // 游戏类型
            val data = items[position]
            // Game rows are the items with neither interest field, and this line requires that
            // they carry a gameEntity.
            val gameEntity = data.gameEntity!!
            DownloadHelper.updateItem(mContext, gameEntity, holder, "star")
            holder.bind(gameEntity)
            val recommendType = gameEntity.recommendType
            // An unknown or null recommendType gives an empty style name in the exposure source.
            val styleName = when (recommendType) {
                "recommend" -> "专题推荐"
                "ad" -> "游戏广告"
                "filter" -> "算法过滤"
                else -> ""
            }
            val list = arrayListOf(ExposureSource("发现", styleName))
            // The sequence is the adapter position at bind time, and it is rewritten on every
            // rebind.
            gameEntity.sequence = position
            if (this.position >= 0) {
                gameEntity.outerSequence = this.position
            }
            gameEntity.sourcePage = "Discovery"
            // The same event is cached, passed to the detail page and passed to the download
            // button, so all three refer to one exposure.
            val exposureEvent = ExposureEvent.createEvent(gameEntity, mBaseExposureSource, list, null, ExposureType.EXPOSURE)
            exposureEvents.put(position, exposureEvent)
            holder.itemView.setOnClickListener { // 跳转详情页
                EventLogger.logDiscoveryClick("游戏", "详情页", gameId = gameEntity.id, gameName = gameEntity.name ?: "")
                // For example, an entrance of "发现" and position 3 give "(发现-列表[3])". The position
                // is the one captured at bind time.
                val pageSource = "($mEntrance" + "-列表[" + position.toString() + "])"
                GameDetailActivity.startGameDetailActivity(mContext, gameEntity, pageSource, exposureEvent)
            }
            holder.itemView.setOnLongClickListener { // 触发丢弃游戏回调
                mDislikeCallback.invoke(holder.itemView, data)
                // Returning true consumes the long press, so no normal click follows it.
                true
            }
            // Same format as pageSource, built again for the download tracking name.
            val downloadEventTrackName = "(" + mEntrance + "-列表[" + position + "])"
            val fromEvaluation = "$mEntrance:${gameEntity.name}"
            DownloadHelper.setOnClickListener(mContext, holder.binding.downloadBtn, gameEntity, position, this, downloadEventTrackName,
                location = fromEvaluation, traceEvent = exposureEvent) { // 按钮埋点
                EventLogger.logDiscoveryClick("按钮", "详情页", gameId = gameEntity.id, gameName = gameEntity.name ?: "")
            }
        } else if (holder is RecommendInterestViewHolder) { // 兴趣标签类型
            // Colours and backgrounds are set again on every bind rather than relying on the
            // inflated defaults.
            holder.binding.root.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, mContext))
            holder.binding.contentContainer.background = getDrawableByIdWithContext(R.drawable.bg_shape_white_radius_8, mContext)
            holder.binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_primary, mContext)) // 默认标题
            // 绑定标签数据
            val data = items[position].interestCardLabels ?: return
            val arr = arrayOf(holder.binding.labelTv1, holder.binding.labelTv2, holder.binding.labelTv3)
            // Three fixed views hold at most three labels. The goneIf condition is true for
            // indexes past the label count; with two labels it holds only for i = 2.
            for ((i, labelView) in arr.withIndex()) {
                labelView.goneIf(data.size < i + 1) {
                    labelView.setTextColor(getColorByIdWithContext(R.color.text_secondary, mContext))
                    labelView.background = getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_shape_white_radius_4, mContext)
                    labelView.setDrawableRight(com.gh.gamecenter.R.drawable.ic_interest_arrow)
                    // The name is copied into text, which the click handler later logs as the
                    // label name.
                    data[i].text = data[i].name
                    labelView.text = data[i].text
                    labelView.setOnClickListener { // 跳转到标签链接
                        val label = data[i]
                        val labelValue = label.link ?: ""
                        val labelKey = label.linkText ?: ""
                        val labelType = label.type ?: ""
                        val labelName = label.text ?: ""
                        EventLogger.logDiscoveryClick("内容标签", "详情页", sensorLabelValue = labelValue, sensorLabelKey = labelKey, sensorLabelType = labelType, sensorLabelName = labelName)
                        GameRouter.openLink(holder.binding.root.context, label, mEntrance, "")
                        // The card's cardPosition is read from the item at the bound position when
                        // the click happens.
                        trackLabelClick(items[position].cardPosition, label)
                    }
                }
            }
        } else if (holder is RecommendInterestImageViewHolder) { // 兴趣大图类型
            holder.binding.root.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, mContext))
            val label = items[position].interestImageCardLabel ?: return
            // text is set from name here, but this card's click logging does not send a label
            // name.
            label.text = label.name
            holder.binding.root.setOnClickListener {
                val labelType = label.type ?: ""
                val labelValue = label.link ?: ""
                val labelKey = label.linkText ?: ""
                EventLogger.logDiscoveryClick("内容标签", "详情页", sensorLabelValue = labelValue, sensorLabelKey = labelKey, sensorLabelType = labelType)
                GameRouter.openLink(holder.binding.root.context, label, mEntrance, "")
                trackLabelClick(items[position].cardPosition, label)
            }
        } else if (holder is DirectGameBlockViewHolder) { // 直通车卡片
            val binding = holder.binding
            // In simple mode the card has no top padding and shows the interested-game hint.
            // Otherwise it gets 16dp of top padding and the hint is hidden.
            val isSimpleMode = ApiConfig.isSimpleMode()
            val paddingTop = if (isSimpleMode) 0 else dpToPx(16f)
            binding.root.setPadding(dpToPx(16f), paddingTop, dpToPx(16f), dpToPx(16f))
            binding.root.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, mContext))
            binding.interestedGameTv.goneIf(!isSimpleMode) {
                binding.interestedGameTv.text = mContext.getString(com.gh.gamecenter.R.string.interested_game_footer_hint).htmlToSpanned()
                binding.interestedGameTv.setOnClickListener {
                    EventLogger.logDiscoveryClick("偏好设置", "详情页")
                    // The preference screen opens only through ifLogin. It is started from
                    // mFragment with request code 100, so the result goes back to that fragment.
                    ifLogin(mContext, "发现页-底部") {
                        mFragment.startActivityForResult(InterestedGameActivity.getIntent(mContext, "发现页-底部"), 100)
                        AnalyticsTracker.trackPreferenceSettingClick("发现页底部")
                    }
                }
            }
            binding.directBlockTv.setOnClickListener { // 跳转直通车结果页
                // The block entity is fetched when clicked, not at bind time. Its null link fields
                // are logged as empty strings.
                val data = RecommendBlockHelper.getBlockEntity()
                val blockValue = data.link ?: ""
                val blockKey = data.linkText ?: ""
                val blockType = data.type ?: ""
                EventLogger.logDiscoveryClick("内容标签", "详情页", sensorLabelValue = blockValue, sensorLabelKey = blockKey, sensorLabelType = blockType)
                mContext.startActivity(BlockActivity.getIntent(mContext, data, mBaseExposureSource, mEntrance))
                AnalyticsTracker.trackBlockEntranceClick()
            }
        }  else if (holder is FooterViewHolder) {
            // Passes the loading, network-error and finished flags kept by ListAdapter.
            holder.initFooterViewHolder(mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    /**
     * init exposes the binding's views through the fields inherited from GameViewHolder. The
     * exposure event this holder reports comes from gameEntity.exposureEvent, not from the
     * adapter's SparseArray.
     */
    class DiscoveryGameViewHolder(val binding: DiscoveryGameItemBinding) : GameViewHolder(binding.root), ExposureHolder {
        var gameEntity: GameEntity? = null

        init {
            downloadButton = binding.downloadBtn
            subtitleTv = binding.gameDes
            extraTv = binding.gameRating
            extraView = binding.gameExtraContainer
            iconImage = binding.gameImageIcon
            tagTv = binding.gameTagTv
            lottieView = binding.downloadTipsLottie
        }

        override fun getExposureEvent(): ExposureEvent? {
            return gameEntity?.exposureEvent?.freshExposureEvent
        }

        /**
         * Saves the entity for getExposureEvent, then styles the row. A commentCount above 3
         * switches the rating on. For example, a count of 4 and a star of 8.5 show "8.5" at 12sp
         * in orange, with ui_level_bg and 8dp of right padding. A count of 3 shows empty text at
         * 10sp, with no drawable and no padding.
         */
        fun bind(gameEntity: GameEntity) {
            this.gameEntity = gameEntity

            binding.root.background = getDrawableByIdWithContext(R.drawable.ui_card_reform_bg, binding.root.context)
            binding.divider.setBackgroundColor(getColorByIdWithContext(R.color.divider_background, binding.root.context))
            binding.gameName.setTextColor(getColorByIdWithContext(R.color.text_primary, binding.root.context))
            binding.gameDes.setTextColor(getColorByIdWithContext(R.color.text_tertiary, binding.root.context))
            binding.gameIcon.displayGameIcon(gameEntity)
            binding.gameRating.textSize = if (gameEntity.commentCount > 3) 12F else 10F
            GameTagHelper.setGameName(binding.gameName, gameEntity, false)
            binding.gameRating.setLeftDrawable(if (gameEntity.commentCount > 3) getDrawableById(R.drawable.ui_level_bg) else null)
            val score = if (gameEntity.commentCount > 3) {
                // A star of exactly 10 is shown as "10" rather than the Float string "10.0".
                if (gameEntity.star == 10F) "10" else gameEntity.star.toString()
            } else ""
            binding.gameRating.text = score // 游戏评分
            val rightMargin = if (gameEntity.commentCount > 3) dpToPx(8F) else 0
            binding.gameRating.setPadding(0, 0, rightMargin, 0)
            binding.gameRating.setTextColor(
                if (gameEntity.commentCount > 3) {
                    getColorByIdWithContext(R.color.text_orange, binding.root.context)
                } else {
                    getColorByIdWithContext(R.color.divider_background, binding.root.context)
                }
            )
            // The interest description appears only when interestTag is non-empty, and it quotes
            // the tag.
            binding.gameDes.visibleIf(gameEntity.interestTag.isNotEmpty()) {
                binding.gameDes.text = "根据 \u201C" + gameEntity.interestTag + "\u201D 兴趣推荐"
            }
            // 广告样式
            if (gameEntity.recommendType == "ad" && gameEntity.adIconActive) {
                binding.recommendReasonTv.visibility = View.GONE
            } else {
                binding.recommendReasonTv.visibility = View.GONE
                // 非广告样式，专题、排行标签
                if (gameEntity.columnRank != null) {
                    binding.recommendReasonTv.text = "${gameEntity.columnRank!!.name}·第${gameEntity.columnRank!!.position}名"
                    binding.recommendReasonTv.setTextColor(getColorByIdWithContext(R.color.secondary_yellow, binding.root.context))
                    binding.recommendReasonTv.setDrawableLeft(com.gh.gamecenter.R.drawable.ic_discovery_rank)
                    binding.recommendReasonTv.background = getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_discovery_recommend, binding.root.context)
                    binding.recommendReasonTv.visibility = View.VISIBLE
                } else if (gameEntity.recommendType == "recommend") { // 其他玩家兴趣推荐
                    binding.recommendReasonTv.text = "其他玩家推荐"
                    binding.recommendReasonTv.setTextColor(getColorByIdWithContext(R.color.text_orange, binding.root.context))
                    binding.recommendReasonTv.clearCompoundDrawables()
                    binding.recommendReasonTv.background = getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_discovery_rank, binding.root.context)
                    binding.recommendReasonTv.visibility = View.VISIBLE
                }
            }

            // The ad flag passed here uses the same test as the ad branch above, so the subtitle
            // and the reason label agree on what counts as an ad.
            GameItemViewHolder.applyGameSubtitle(gameEntity, binding.gameSubtitleTv, binding.gameNameContainer, binding.gameName,
                gameEntity.recommendType == "ad" && gameEntity.adIconActive, binding.adLabel)
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach the title and the three label views.
     */
    class RecommendInterestViewHolder(val binding: ItemRecommendInterestBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    /**
     * Holds the binding whose root serves as the whole image card's click target.
     */
    class RecommendInterestImageViewHolder(val binding: ItemRecommendInterestImageBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    /**
     * Holds the binding for the trailing block entry, used only once the list is over.
     */
    class DirectGameBlockViewHolder(val binding: ItemRecommendInterestFooterBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
