/*
 * Shows the game detail page as a RecyclerView list of GameDetailData sections, each with its own
 * view holder and layout. New lists are diffed with the callback built in the companion object.
 * getItemViewType maps each item to a view type constant by checking its link fields in a fixed
 * order. onCreateViewHolder turns that constant into a holder, and onBindViewHolder passes the
 * item to that holder's bind. Every holder gets the same download button and view model from the
 * constructor, and some also get the lifecycle owner, so getItemViewType and onCreateViewHolder
 * must stay in step for each constant.
 */
package com.gh.gamecenter.gamedetail.detail.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemGameDetailAnnouncementBinding
import com.gh.gamecenter.databinding.ItemGameDetailBriefBinding
import com.gh.gamecenter.databinding.ItemGameDetailComprehensivePanelBinding
import com.gh.gamecenter.databinding.ItemGameDetailContentCardDoubleBinding
import com.gh.gamecenter.databinding.ItemGameDetailContentCardSingleBinding
import com.gh.gamecenter.databinding.ItemGameDetailContentCardTripleBinding
import com.gh.gamecenter.databinding.ItemGameDetailCustomColumnBinding
import com.gh.gamecenter.databinding.ItemGameDetailDeveloperWordBinding
import com.gh.gamecenter.databinding.ItemGameDetailDrawerBinding
import com.gh.gamecenter.databinding.ItemGameDetailImageLinkBinding
import com.gh.gamecenter.databinding.ItemGameDetailInfoBinding
import com.gh.gamecenter.databinding.ItemGameDetailLinkBinding
import com.gh.gamecenter.databinding.ItemGameDetailRecommendImageBinding
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.ItemGameDetailUpdateBinding
import com.gh.gamecenter.databinding.ItemPkBinding
import com.gh.gamecenter.feature.view.DownloadButton
import com.gh.gamecenter.gamedetail.GameDetailViewModel
import com.gh.gamecenter.gamedetail.detail.viewholder.BaseGameDetailItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailAdvertisingImageItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailAdvertisingItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailAnnouncementItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailBriefItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailCommentItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailComprehensivePanelItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailContentCardDoubleItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailContentCardSingleItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailContentCardTripleItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailContentRecommendItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailCustomColumnItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailDeveloperWordItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailDrawerItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailGiftItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailInfoItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailRecommendColumnItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailRecommendGameCollectionItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailRecommendGameItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailRecommendImageItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailRelatedGameItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailServerItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailStrategyItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailUpdateItemViewHolder
import com.gh.gamecenter.gamedetail.detail.viewholder.GameDetailVideoItemViewHolder
import com.gh.gamecenter.gamedetail.entity.GameDetailData

/**
 * downloadButton may be null and is passed to each holder as is. viewModel is shared by all
 * holders. lifecycleOwner goes only to the three content card holders and the content recommend
 * holder.
 */
class GameDetailListAdapter(
    private val downloadButton: DownloadButton?,
    private val viewModel: GameDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<GameDetailData, BaseGameDetailItemViewHolder>(createDiffCallback()) {

    /**
     * View type constants are distinct values from 0 to 23. getItemViewType returns them and
     * onCreateViewHolder switches on them, so adding or renumbering one means editing both
     * methods, or the item falls through to the recommend column holder.
     */
    companion object {
        const val VIEW_TYPE_CONTENT_CARD_SINGLE = 0
        const val VIEW_TYPE_CONTENT_CARD_DOUBLE = 1
        const val VIEW_TYPE_CONTENT_CARD_TRIPLE = 2
        const val VIEW_TYPE_ADVERTISING = 3
        const val VIEW_TYPE_ADVERTISING_IMAGE = 4
        const val VIEW_TYPE_COMPREHENSIVE_PANEL = 5
        const val VIEW_TYPE_CUSTOM_COLUMN = 6
        const val VIEW_TYPE_DRAWER = 7
        const val VIEW_TYPE_ANNOUNCEMENT = 8
        const val VIEW_TYPE_BRIEF = 9
        const val VIEW_TYPE_DEVELOPER_WORD = 10
        const val VIEW_TYPE_UPDATE = 11
        const val VIEW_TYPE_COMMENT = 12
        const val VIEW_TYPE_INFO = 13
        const val VIEW_TYPE_CONTENT_RECOMMEND = 14
        const val VIEW_TYPE_VIDEO = 15
        const val VIEW_TYPE_STRATEGY = 16
        const val VIEW_TYPE_SERVER = 17
        const val VIEW_TYPE_GIFT = 18
        const val VIEW_TYPE_RELATED_GAME = 19
        const val VIEW_TYPE_RECOMMEND_IMAGE = 20
        const val VIEW_TYPE_RECOMMEND_GAME = 21
        const val VIEW_TYPE_RECOMMEND_GAME_COLLECTION = 22
        const val VIEW_TYPE_RECOMMEND_COLUMN = 23

        /**
         * A new callback object is built on each call; the constructor call in the class header is
         * the one shown use.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<GameDetailData> = object : DiffUtil.ItemCallback<GameDetailData>() {
            // Identity is left to GameDetailData.isSameType. Only when it returns true does
            // DiffUtil call areContentsTheSame, and otherwise it treats the pair as a removal plus
            // an insertion.
            override fun areItemsTheSame(oldItem: GameDetailData, newItem: GameDetailData) =
                oldItem.isSameType(newItem)

            // Returning false makes DiffUtil dispatch a change for that position, so
            // onBindViewHolder runs again with the new item even if nothing in it differs.
            override fun areContentsTheSame(oldItem: GameDetailData, newItem: GameDetailData): Boolean {
                // These sections are always treated as changed so they get rebound
                if (oldItem.linkDorsania != null && newItem.linkDorsania != null) {
                    // Example: old and new both have linkDorsania set, so this returns false
                    // without consulting isSameAs. If only one of them has it, the checks continue
                    // down to isSameAs.
                    return false
                }
                if (oldItem.linkEveryonePlaying != null && newItem.linkEveryonePlaying != null) {
                    return false
                }
                if (oldItem.linkContentRecommend != null && newItem.linkContentRecommend != null) {
                    return false
                }
                if (oldItem.recommendColumn != null && newItem.recommendColumn != null) {
                    return false
                }
                // Sections not caught by the four checks above are rebound only when isSameAs
                // reports a difference.
                return oldItem.isSameAs(newItem)
            }
        }
    }

    /**
     * The first non-null link field in this when decides the type. An item with several link
     * fields set gets the type of the earliest one, so the order of the branches matters.
     */
    override fun getItemViewType(position: Int): Int {
        // Elements are read with safe calls below, so a null element reaches the else branch and
        // gets VIEW_TYPE_RECOMMEND_COLUMN.
        val item = currentList[position]

        return when {
            // Only sizes 1 and 2 have their own layouts; an empty list or a size of 3 or more all
            // map to the triple card. Example: size 5 gives VIEW_TYPE_CONTENT_CARD_TRIPLE, value
            // 2.
            item?.linkContentCard != null -> when (item.linkContentCard!!.size) {
                1 -> VIEW_TYPE_CONTENT_CARD_SINGLE
                2 -> VIEW_TYPE_CONTENT_CARD_DOUBLE
                else -> VIEW_TYPE_CONTENT_CARD_TRIPLE
            }

            // An empty img string selects the text link layout, and any non-empty img selects the
            // image link layout.
            item?.linkAdvertising != null -> when (item.linkAdvertising!!.img.isEmpty()) {
                true -> VIEW_TYPE_ADVERTISING
                false -> VIEW_TYPE_ADVERTISING_IMAGE
            }

            // The remaining branches each map one link field to one constant, with no further
            // inspection of the field's contents.
            item?.linkComprehensive != null -> VIEW_TYPE_COMPREHENSIVE_PANEL
            item?.linkCustomColumn != null -> VIEW_TYPE_CUSTOM_COLUMN
            item?.linkDrawer != null -> VIEW_TYPE_DRAWER
            item?.linkAnnouncement != null -> VIEW_TYPE_ANNOUNCEMENT
            item?.linkGameBrief != null -> VIEW_TYPE_BRIEF
            item?.linkDeveloperWord != null -> VIEW_TYPE_DEVELOPER_WORD
            item?.linkUpdate != null -> VIEW_TYPE_UPDATE
            item?.linkComment != null -> VIEW_TYPE_COMMENT
            item?.linkInfo != null -> VIEW_TYPE_INFO
            item?.linkContentRecommend != null -> VIEW_TYPE_CONTENT_RECOMMEND
            item?.linkGameVideo != null -> VIEW_TYPE_VIDEO
            item?.linkGameGuide != null -> VIEW_TYPE_STRATEGY
            item?.linkServer != null -> VIEW_TYPE_SERVER
            // linkDorsania selects the gift holder; it is also one of the fields that
            // areContentsTheSame always treats as changed.
            item?.linkDorsania != null -> VIEW_TYPE_GIFT
            item?.linkRelatedGame != null -> VIEW_TYPE_RELATED_GAME
            item?.linkImageRecommend != null -> VIEW_TYPE_RECOMMEND_IMAGE
            item?.linkEveryonePlaying != null -> VIEW_TYPE_RECOMMEND_GAME
            // Anything not matched above, including an item whose link fields are all null, is
            // shown as a recommend column.
            item?.linkRecommendGameList != null -> VIEW_TYPE_RECOMMEND_GAME_COLLECTION
            else -> VIEW_TYPE_RECOMMEND_COLUMN
        }
    }

    /**
     * The item at position must be non-null here, since the !! throws otherwise. The holder chosen
     * in onCreateViewHolder decides which field of the item it reads.
     */
    override fun onBindViewHolder(holder: BaseGameDetailItemViewHolder, position: Int) {
        holder.bind(getItem(position)!!)
    }

    /**
     * Each branch inflates a binding with attachToRoot false, because RecyclerView attaches the
     * item view itself. The holder then wraps that binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseGameDetailItemViewHolder {
        return when (viewType) {

            // The three content card holders and the content recommend holder are the ones
            // constructed with lifecycleOwner.
            VIEW_TYPE_CONTENT_CARD_SINGLE -> GameDetailContentCardSingleItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailContentCardSingleBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel,
                lifecycleOwner
            )

            VIEW_TYPE_CONTENT_CARD_DOUBLE -> GameDetailContentCardDoubleItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailContentCardDoubleBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel,
                lifecycleOwner
            )

            VIEW_TYPE_CONTENT_CARD_TRIPLE -> GameDetailContentCardTripleItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailContentCardTripleBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel,
                lifecycleOwner
            )

            // VIEW_TYPE_ADVERTISING and VIEW_TYPE_ADVERTISING_IMAGE differ only in layout, the
            // link binding versus the image link binding, chosen by whether the advertising img is
            // empty.
            VIEW_TYPE_ADVERTISING -> GameDetailAdvertisingItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailLinkBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_ADVERTISING_IMAGE -> GameDetailAdvertisingImageItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailImageLinkBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_COMPREHENSIVE_PANEL -> GameDetailComprehensivePanelItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailComprehensivePanelBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_CUSTOM_COLUMN -> GameDetailCustomColumnItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailCustomColumnBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_DRAWER -> GameDetailDrawerItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailDrawerBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_ANNOUNCEMENT -> GameDetailAnnouncementItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailAnnouncementBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_BRIEF -> GameDetailBriefItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailBriefBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_DEVELOPER_WORD -> GameDetailDeveloperWordItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailDeveloperWordBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_UPDATE -> GameDetailUpdateItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailUpdateBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            // Comment, video, strategy, server, gift, related game, recommend game, recommend game
            // collection and recommend column all inflate ItemGameDetailRecyclerViewBinding. The
            // holder class alone decides how that shared layout is filled.
            VIEW_TYPE_COMMENT -> GameDetailCommentItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_INFO -> GameDetailInfoItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailInfoBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            // Content recommend uses ItemPkBinding rather than a game detail layout, and it also
            // receives lifecycleOwner.
            VIEW_TYPE_CONTENT_RECOMMEND -> GameDetailContentRecommendItemViewHolder(
                parent.getLayoutInflater().let { ItemPkBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel,
                lifecycleOwner
            )

            VIEW_TYPE_VIDEO-> GameDetailVideoItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_STRATEGY -> GameDetailStrategyItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_SERVER -> GameDetailServerItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_GIFT -> GameDetailGiftItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_RELATED_GAME -> GameDetailRelatedGameItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_RECOMMEND_IMAGE -> GameDetailRecommendImageItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecommendImageBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            VIEW_TYPE_RECOMMEND_GAME -> GameDetailRecommendGameItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            // The else branch below catches VIEW_TYPE_RECOMMEND_COLUMN and any unlisted value,
            // matching the else in getItemViewType.
            VIEW_TYPE_RECOMMEND_GAME_COLLECTION -> GameDetailRecommendGameCollectionItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )

            else -> GameDetailRecommendColumnItemViewHolder(
                parent.getLayoutInflater().let { ItemGameDetailRecyclerViewBinding.inflate(it, parent, false) },
                downloadButton,
                viewModel
            )
        }
    }
}
