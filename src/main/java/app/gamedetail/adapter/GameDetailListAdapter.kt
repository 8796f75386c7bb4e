/*
 * Renders the game detail page as a RecyclerView list of GameDetailData sections, each drawn by
 * its own view holder. getItemViewType finds which link field of an item is set and maps it to one
 * of the TYPE_ constants. onCreateViewHolder turns that constant into a holder with a freshly
 * inflated binding, and onBindViewHolder hands the item to that holder's bindData. Every holder
 * receives the same download button and view model, and some also receive the lifecycle owner.
 * When a new list is submitted, DiffCallback decides which sections DiffUtil keeps, replaces or
 * rebinds.
 */
package app.gamedetail.adapter

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.gamedetail.GameDetailViewModel
import app.gamedetail.viewholder.ComprehensivePanelViewHolder
import app.gamedetail.viewholder.CustomColumnViewHolder
import app.gamedetail.viewholder.DeveloperWordViewHolder
import app.gamedetail.viewholder.DrawerItemViewHolder
import app.gamedetail.viewholder.GameDetailAnnouncementItemViewHolder
import app.gamedetail.viewholder.GameDetailBriefItemViewHolder
import app.gamedetail.viewholder.GameDetailCommentItemViewHolder
import app.gamedetail.viewholder.GameDetailContentCardDoubleItemViewHolder
import app.gamedetail.viewholder.GameDetailContentCardSingleItemViewHolder
import app.gamedetail.viewholder.GameDetailContentCardTripleItemViewHolder
import app.gamedetail.viewholder.GameDetailInfoItemViewHolder
import app.gamedetail.viewholder.GameDetailLinkItemViewHolder
import app.gamedetail.viewholder.GameDetailRecommendColumnItemViewHolder
import app.gamedetail.viewholder.GameDetailRecommendGameCollectionItemViewHolder
import app.gamedetail.viewholder.GameDetailRecommendGameItemViewHolder
import app.gamedetail.viewholder.GameDetailRecommendImageItemViewHolder
import app.gamedetail.viewholder.GameDetailServerItemViewHolder
import app.gamedetail.viewholder.GameDetailStrategyItemViewHolder
import app.gamedetail.viewholder.GameDetailVideoItemViewHolder
import app.gamedetail.viewholder.GameDetailViewHolder
import app.gamedetail.viewholder.GameGiftViewHolder
import app.gamedetail.viewholder.ImageLinkViewHolder
import app.gamedetail.viewholder.PkViewHolder
import app.gamedetail.viewholder.RelatedGameViewHolder
import app.gamedetail.viewholder.UpdateViewHolder
import app.tracking.layoutInflaterOf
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
import com.gh.gamecenter.gamedetail.entity.GameDetailData

/**
 * Constructor values are stored once and passed to each holder when it is created, so every
 * section works against the same viewModel instance; downloadButton may be null and is passed on
 * unchanged.
 */
class GameDetailListAdapter(
    private val downloadButton: DownloadButton?,
    private val viewModel: GameDetailViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : ListAdapter<GameDetailData, GameDetailViewHolder>(DiffCallback()) {

    companion object {

        /**
         * These ints are the values getItemViewType returns and onCreateViewHolder switches on,
         * and RecyclerView pools recycled holders by them, so giving two layouts the same value
         * would hand one section a holder built for another. TYPE_EXTRA_LIST has no branch of its
         * own and is served by the else branch.
         */
        const val TYPE_CONTENT_CARD_SINGLE = 0
        const val TYPE_CONTENT_CARD_DOUBLE = 1
        const val TYPE_CONTENT_CARD_TRIPLE = 2
        const val TYPE_LINK = 3
        const val TYPE_IMAGE_LINK = 4
        const val TYPE_COMPREHENSIVE_PANEL = 5
        const val TYPE_CUSTOM_COLUMN = 6
        const val TYPE_DRAWER = 7
        const val TYPE_ANNOUNCEMENT = 8
        const val TYPE_BRIEF = 9
        const val TYPE_DEVELOPER_WORD = 10
        const val TYPE_UPDATE = 11
        const val TYPE_RECYCLER_VIEW = 12
        const val TYPE_INFO = 13
        const val TYPE_PK = 14
        const val TYPE_TAG_LIST = 15
        const val TYPE_COMMENT_LIST = 16
        const val TYPE_GIFT_LIST = 17
        const val TYPE_GUIDE_LIST = 18
        const val TYPE_RELATED_LIST = 19
        const val TYPE_RECOMMEND_IMAGE = 20
        const val TYPE_PLAYER_LIST = 21
        const val TYPE_SCREENSHOT_LIST = 22
        const val TYPE_EXTRA_LIST = 23

        /**
         * DiffCallback is private, so this gives code outside the companion a way to get one; each
         * call builds a new instance.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<GameDetailData> = DiffCallback()

        private class DiffCallback : DiffUtil.ItemCallback<GameDetailData>() {

            // Returns false whenever old and new both carry the same one of four section kinds
            // (linkDorsania, linkEveryonePlaying, linkContentRecommend, recommendColumn). DiffUtil
            // then never matches such items across lists: two lists that each hold a
            // linkEveryonePlaying section produce a removal plus an insertion, not a change, so
            // the section gets a new bind on every submit. Mixed pairs, such as linkDorsania on
            // the old item and linkEveryonePlaying on the new, pass all four checks.
            override fun areItemsTheSame(oldItem: GameDetailData, newItem: GameDetailData): Boolean {
                if (oldItem.linkDorsania != null && newItem.linkDorsania != null) {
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

                // Reached only when none of the four pairs above are both set; identity is then
                // decided by GameDetailData.isSameAs.
                return oldItem.isSameAs(newItem)
            }

            // DiffUtil calls this only for pairs that areItemsTheSame accepted. A false result
            // marks the pair as changed, which rebinds the existing holder through
            // onBindViewHolder; the test itself is delegated to isSameType.
            override fun areContentsTheSame(oldItem: GameDetailData, newItem: GameDetailData): Boolean =
                oldItem.isSameType(newItem)
        }
    }

    /**
     * RecyclerView asks getItemViewType for this position before choosing or creating the holder,
     * so bindData receives an item of the kind that holder was built for.
     */
    override fun onBindViewHolder(holder: GameDetailViewHolder, position: Int) {
        val data = getItem(position)

        holder.bindData(data)
    }

    /**
     * Each branch inflates with attachToRoot false because RecyclerView attaches item views
     * itself. Many types share ItemGameDetailRecyclerViewBinding yet get different holder classes,
     * so the type constant, not the layout, decides how a section is bound.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameDetailViewHolder =
        when (viewType) {
            // Only the three content card holders and PkViewHolder receive lifecycleOwner; every
            // other holder gets downloadButton and viewModel alone.
            TYPE_CONTENT_CARD_SINGLE -> {
                GameDetailContentCardSingleItemViewHolder(
                    ItemGameDetailContentCardSingleBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel, lifecycleOwner)
            }
            TYPE_CONTENT_CARD_DOUBLE -> {
                GameDetailContentCardDoubleItemViewHolder(
                    ItemGameDetailContentCardDoubleBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel, lifecycleOwner)
            }
            TYPE_CONTENT_CARD_TRIPLE -> {
                GameDetailContentCardTripleItemViewHolder(
                    ItemGameDetailContentCardTripleBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel, lifecycleOwner)
            }
            TYPE_LINK -> {
                GameDetailLinkItemViewHolder(
                    ItemGameDetailLinkBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_IMAGE_LINK -> {
                ImageLinkViewHolder(
                    ItemGameDetailImageLinkBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_COMPREHENSIVE_PANEL -> {
                ComprehensivePanelViewHolder(
                    ItemGameDetailComprehensivePanelBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_CUSTOM_COLUMN -> {
                CustomColumnViewHolder(
                    ItemGameDetailCustomColumnBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_DRAWER -> {
                DrawerItemViewHolder(
                    ItemGameDetailDrawerBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_ANNOUNCEMENT -> {
                GameDetailAnnouncementItemViewHolder(
                    ItemGameDetailAnnouncementBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_BRIEF -> {
                GameDetailBriefItemViewHolder(
                    ItemGameDetailBriefBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_DEVELOPER_WORD -> {
                DeveloperWordViewHolder(
                    ItemGameDetailDeveloperWordBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_UPDATE -> {
                UpdateViewHolder(
                    ItemGameDetailUpdateBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            // TYPE_RECYCLER_VIEW comes from linkComment in getItemViewType and is served by the
            // comment holder on the shared recycler view layout.
            TYPE_RECYCLER_VIEW -> {
                GameDetailCommentItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_INFO -> {
                GameDetailInfoItemViewHolder(
                    ItemGameDetailInfoBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_PK -> {
                PkViewHolder(
                    ItemPkBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel, lifecycleOwner)
            }
            TYPE_TAG_LIST -> {
                GameDetailVideoItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_COMMENT_LIST -> {
                GameDetailStrategyItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_GIFT_LIST -> {
                GameDetailServerItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_GUIDE_LIST -> {
                GameGiftViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_RELATED_LIST -> {
                RelatedGameViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            // TYPE_RECOMMEND_IMAGE is the one list-range type with its own layout rather than the
            // shared recycler view binding.
            TYPE_RECOMMEND_IMAGE -> {
                GameDetailRecommendImageItemViewHolder(
                    ItemGameDetailRecommendImageBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_PLAYER_LIST -> {
                GameDetailRecommendGameItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            TYPE_SCREENSHOT_LIST -> {
                GameDetailRecommendGameCollectionItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
            else -> {
                // Serves TYPE_EXTRA_LIST and any value not matched above, so an unexpected type
                // still gets a holder instead of failing.
                GameDetailRecommendColumnItemViewHolder(
                    ItemGameDetailRecyclerViewBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    downloadButton, viewModel)
            }
        }

    /**
     * Checks the item's link fields in a fixed order and returns the type for the first non-null
     * one, so an item with several fields set is shown by its earliest match; reordering these
     * branches changes which holder such an item gets.
     */
    override fun getItemViewType(position: Int): Int {
        // currentList is the same list getItem reads, so this sees the item onBindViewHolder will
        // bind at this position.
        val data = currentList[position]

        return when {
            // The layout follows the card list size: 1 gives SINGLE, 2 gives DOUBLE, and any other
            // size, such as 0 or 5, gives TRIPLE.
            data?.linkContentCard != null ->
                when (data.linkContentCard?.size) {
                    1 -> TYPE_CONTENT_CARD_SINGLE
                    2 -> TYPE_CONTENT_CARD_DOUBLE
                    else -> TYPE_CONTENT_CARD_TRIPLE
                }
            // TYPE_LINK is chosen only when url is non-null and isEmpty() is true; a null url
            // makes the comparison false, so it goes to TYPE_IMAGE_LINK, as does any url with
            // characters.
            data?.linkAdvertising != null ->
                if (data.linkAdvertising?.url?.isEmpty() == true)
                    TYPE_LINK
                else
                    TYPE_IMAGE_LINK
            data?.linkComprehensive != null -> TYPE_COMPREHENSIVE_PANEL
            data?.linkCustomColumn != null -> TYPE_CUSTOM_COLUMN
            data?.linkDrawer != null -> TYPE_DRAWER
            data?.linkAnnouncement != null -> TYPE_ANNOUNCEMENT
            data?.linkGameBrief != null -> TYPE_BRIEF
            data?.linkDeveloperWord != null -> TYPE_DEVELOPER_WORD
            data?.linkUpdate != null -> TYPE_UPDATE
            data?.linkComment != null -> TYPE_RECYCLER_VIEW
            data?.linkInfo != null -> TYPE_INFO
            // linkContentRecommend maps to the PK holder, which is one of the holders that also
            // receives lifecycleOwner.
            data?.linkContentRecommend != null -> TYPE_PK
            data?.linkGameVideo != null -> TYPE_TAG_LIST
            data?.linkGameGuide != null -> TYPE_COMMENT_LIST
            data?.linkServer != null -> TYPE_GIFT_LIST
            // linkDorsania and linkEveryonePlaying, two of the kinds DiffCallback never matches
            // across lists, map to TYPE_GUIDE_LIST and TYPE_PLAYER_LIST.
            data?.linkDorsania != null -> TYPE_GUIDE_LIST
            data?.linkRelatedGame != null -> TYPE_RELATED_LIST
            data?.linkImageRecommend != null -> TYPE_RECOMMEND_IMAGE
            data?.linkEveryonePlaying != null -> TYPE_PLAYER_LIST
            // This is the last named check. Items with none of these fields set, including one
            // carrying only recommendColumn, which this method never tests, fall to
            // TYPE_EXTRA_LIST and are drawn by the else branch holder.
            data?.linkRecommendGameList != null -> TYPE_SCREENSHOT_LIST
            else -> TYPE_EXTRA_LIST
        }
    }
}
