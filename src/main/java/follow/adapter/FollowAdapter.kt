/*
 * Shows a list of FeedItem rows through ListAdapter diffing, appends one footer row, and pages the
 * feed: when a scroll stops on the footer and the load state allows it, viewModel.loadList is
 * called. The load state is set from outside through setLoadState and drives both that check and
 * the footer's look. getItemViewType takes each row's own viewType, and onCreateViewHolder builds
 * the holder for it with a listener that forwards taps to the view model. onBindViewHolder binds
 * only when the holder and item classes match. Follow and read-state changes reach single rows as
 * payloads through the three-argument onBindViewHolder, without a full rebind.
 */
package follow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.answer2.CommunityAnswerViewHolder
import app.community.answer2.FollowHomeEmptyViewHolder
import app.community.answer2.FollowHomeHeaderViewHolder
import app.community.answer2.FollowRecommendViewHolder
import app.community.answer2.FollowSolvaTiaViewHolder
import app.community.answer2.GameArticleViewHolder
import app.community.answer2.GiftPackViewHolder
import app.community.answer2.InvalidViewHolder
import app.community.answer2.NavigationViewHolder
import app.community.answer2.RecommendViewHolder
import app.community.answer2.RefreshFooterViewHolder
import app.community.answer2.SlideCardsViewHolder
import app.community.answer2.SlideViewHolder
import app.community.answer2.SolvaTiaViewHolder
import app.paging.LoadState
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.databinding.HomeSlideListCustomBinding
import com.gh.gamecenter.databinding.HomeSlideWithCardsCustomBinding
import com.gh.gamecenter.databinding.ItemHomeRecommendListCustomBinding
import com.gh.gamecenter.databinding.RecyclerFollowHomeEmptyBinding
import com.gh.gamecenter.databinding.RecyclerFollowHomeHeaderBinding
import com.gh.gamecenter.databinding.RecyclerFollowRecommendListBinding
import com.gh.gamecenter.databinding.RecyclerGameArticleBinding
import com.gh.gamecenter.databinding.RecyclerGiftPackBinding
import com.gh.gamecenter.databinding.RecyclerInvalidBinding
import com.gh.gamecenter.databinding.RecyclerNavigationCustomBinding
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding
import com.gh.gamecenter.entity.FollowDynamicEntity
import com.gh.gamecenter.entity.FollowUserEntity
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import feed.items.EntrancePath
import feed.items.FeedItem
import feed.items.FollowArticleItem
import feed.items.FollowCommonContentItem
import feed.items.FollowFooterItem
import feed.items.FollowGiftPackItem
import feed.items.FollowPostCardItem
import feed.items.FollowRecommendUsersItem
import feed.items.FollowSplitCommonContentCollectionItem
import feed.items.FollowUserItem
import forum.follow.FollowHomeViewModel
import home.custom.CustomPageModel.CollectionData

/**
 * The follow home feed: the followed-users strip, recommended users, the custom-page collections,
 * post cards, gift packs and game articles (feed.items rows on the app.community.answer2 holders),
 * with a load-more footer after a non-empty list. Every tap goes to the page's view model.
 */
class FollowAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: FollowHomeViewModel,
    private val pageConfiguration: EntrancePath
) : ListAdapter<FeedItem, RecyclerView.ViewHolder>(ITEM_CALLBACK) {

    /**
     * This is null until the first setLoadState. canLoadMore treats null as loadable, and the
     * footer then shows none of its three states.
     */
    private var loadState: LoadState? = null
    /**
     * Kept only so a footer tap can scroll back to the top; it is null while the adapter is
     * detached.
     */
    private var attachedRecyclerView: RecyclerView? = null

    fun setItems(items: List<FeedItem>) {
        // An empty feed gets no footer. A list of n items becomes n + 1 rows with the footer last;
        // for example, 3 items give rows 0 to 3 with the footer at 3.
        submitList(if (items.isEmpty()) emptyList() else items + FollowFooterItem.INSTANCE)
    }

    /** The footer shows the state of the last page load. */
    fun setLoadState(state: LoadState) {
        // Whenever the list is non-empty, itemCount - 1 is the footer, so only that row is
        // rebound. With no rows nothing is notified, but the state is kept for the next bind.
        loadState = state
        if (itemCount > 0) notifyItemChanged(itemCount - 1)
    }

    /** The ids read on the all-followed screen lose their unread mark in the followed-users strip. */
    fun bindList(ids: List<String>) {
        // Only the first followed-users row gets the ReadIds payload; if there is no such row
        // nothing happens.
        val pos = currentList.indexOfFirst { it is FollowUserItem }
        if (pos >= 0) notifyItemChanged(pos, ReadIds(ids))
    }

    fun onUserFollow(event: EBUserFollow) {
        // The follow event goes as a payload to the first recommended-users row only. It is
        // handled by holder.onUserFollow in the payload bind.
        val pos = currentList.indexOfFirst { it is FollowRecommendUsersItem }
        if (pos >= 0) notifyItemChanged(pos, event)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The footer is mapped to TYPE_FOOTER here, not through its own viewType.
        return if (item is FollowFooterItem) FeedItem.TYPE_FOOTER else item.viewType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The listener is added on attach and removed on detach, so a RecyclerView that no longer
        // holds this adapter stops triggering loadList.
        attachedRecyclerView = recyclerView
        recyclerView.addOnScrollListener(loadMoreListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(loadMoreListener)
        attachedRecyclerView = null
    }

    private val loadMoreListener = object : RecyclerView.OnScrollListener() {
        // This acts only when a scroll comes to rest, not during it, so each stop calls loadList
        // at most once.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val lm = recyclerView.layoutManager
            // A load needs a LinearLayoutManager (GridLayoutManager is one), the footer at the
            // last position in view, and canLoadMore. For example, with 4 rows a last visible
            // position of 3 loads the next page, and 2 does not.
            if (lm is LinearLayoutManager && itemCount > 0 && lm.findLastVisibleItemPosition() == itemCount - 1 && canLoadMore()) {
                viewModel.loadList()
            }
        }
    }

    /**
     * Loading is blocked while a first or later page is loading, and once either one reports the
     * list is over. Any other state, null and LIST_FAILED included, allows a load, so scrolling to
     * the footer after a failure retries.
     */
    private fun canLoadMore() = loadState != LoadState.LIST_OVER && loadState != LoadState.INIT_OVER &&
        loadState != LoadState.LIST_LOADING && loadState != LoadState.INIT_LOADING

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // TYPE_HEADER rows use FollowHomeEmptyViewHolder and have no branch in
            // onBindViewHolder.
            FeedItem.TYPE_HEADER -> FollowHomeEmptyViewHolder(RecyclerFollowHomeEmptyBinding.inflate(inflater, parent, false))
            // The header listener maps login, refresh and user taps to the view model. The holder
            // is filled by bind and updated by the ReadIds payload.
            FeedItem.TYPE_FOLLOW_USER -> FollowHomeHeaderViewHolder(
                RecyclerFollowHomeHeaderBinding.inflate(inflater, parent, false),
                object : FollowHomeHeaderViewHolder.FollowHomeListener {
                    override fun onLogin() = viewModel.login()

                    override fun onRefresh() = viewModel.updateFollowState()

                    override fun onUserClick(position: Int, followedList: List<FollowUserEntity>) =
                        viewModel.onFollowUserClick(position, followedList)
                })
            FeedItem.TYPE_FOOTER -> RefreshFooterViewHolder(RefreshFooterviewBinding.inflate(inflater, parent, false))
            FeedItem.TYPE_FOLLOW_RECOMMEND_USERS -> FollowRecommendViewHolder(
                RecyclerFollowRecommendListBinding.inflate(inflater, parent, false),
                object : FollowRecommendListAdapter.OnItemActionListener {
                    override fun onItemClick(position: Int, userId: String) = viewModel.onUserClick(userId)

                    override fun onFollowToggle(position: Int, userId: String, isFollow: Boolean) =
                        viewModel.setConcern(userId, isFollow)
                })
            FeedItem.TYPE_ITEM_1 -> SlideViewHolder(
                HomeSlideListCustomBinding.inflate(inflater, parent, false), lifecycleOwner,
                object : SlideViewHolder.SlideListener {
                    // The four collection holders for TYPE_ITEM_1 to TYPE_ITEM_4 all report link
                    // taps through the same viewModel.onLinkExposure call. Only the two slide
                    // holders also report game taps.
                    override fun onLinkClick(parentPosition: Int, link: LinkEntity, data: CollectionData, entrance: String, exposureEvent: ExposureEvent?) =
                        viewModel.onLinkExposure(parentPosition, link, data, entrance, exposureEvent)

                    override fun onGameClick(parentPosition: Int, game: GameEntity, entrance: String) =
                        viewModel.onGameClick(parentPosition, game, entrance)
                })
            // Besides the lifecycle owner, this holder also gets the view model's
            // concernRepository.
            FeedItem.TYPE_ITEM_2 -> SlideCardsViewHolder(
                HomeSlideWithCardsCustomBinding.inflate(inflater, parent, false), viewModel.concernRepository, lifecycleOwner,
                object : SlideCardsViewHolder.SlideCardsListener {
                    override fun onLinkClick(parentPosition: Int, link: LinkEntity, data: CollectionData, entrance: String, exposureEvent: ExposureEvent?) =
                        viewModel.onLinkExposure(parentPosition, link, data, entrance, exposureEvent)

                    override fun onGameClick(parentPosition: Int, gameEntity: GameEntity, entrance: String) =
                        viewModel.onGameClick(parentPosition, gameEntity, entrance)
                })
            FeedItem.TYPE_ITEM_3 -> NavigationViewHolder(
                RecyclerNavigationCustomBinding.inflate(inflater, parent, false),
                object : NavigationViewHolder.NavigationListener {
                    override fun onLinkClick(parentPosition: Int, link: LinkEntity, data: CollectionData, entrance: String, exposureEvent: ExposureEvent?) =
                        viewModel.onLinkExposure(parentPosition, link, data, entrance, exposureEvent)
                })
            FeedItem.TYPE_ITEM_4 -> RecommendViewHolder(
                ItemHomeRecommendListCustomBinding.inflate(inflater, parent, false),
                object : RecommendViewHolder.RecommendListener {
                    override fun onLinkClick(parentPosition: Int, link: LinkEntity, data: CollectionData, entrance: String, exposureEvent: ExposureEvent?) =
                        viewModel.onLinkExposure(parentPosition, link, data, entrance, exposureEvent)
                })
            // TYPE_ITEM_5 and TYPE_ITEM_6 send item taps to onLinkExposure and their "more" taps
            // to onMediaClick.
            FeedItem.TYPE_ITEM_5 -> FollowSolvaTiaViewHolder(
                SolvaTiaListCustomBinding.inflate(inflater, parent, false),
                object : FollowSolvaTiaViewHolder.FollowCollectionListener {
                    override fun onItemClick(position: Int, linkEntity: LinkEntity, collectionData: CollectionData, section: String, exposureEvent: ExposureEvent?) =
                        viewModel.onLinkExposure(position, linkEntity, collectionData, section, exposureEvent)

                    override fun onMoreClick(collectionData: CollectionData) = viewModel.onMediaClick(collectionData)
                })
            FeedItem.TYPE_ITEM_6 -> SolvaTiaViewHolder(
                SolvaTia12ItemCustomBinding.inflate(inflater, parent, false),
                object : SolvaTiaViewHolder.SolvaTiaListener {
                    override fun onItemClick(position: Int, linkEntity: LinkEntity, collectionData: CollectionData, section: String, exposureEvent: ExposureEvent?) =
                        viewModel.onLinkExposure(position, linkEntity, collectionData, section, exposureEvent)

                    override fun onMoreClick(collectionData: CollectionData) = viewModel.onMediaClick(collectionData)
                })
            // Post cards take their entrance and path from pageConfiguration when created, and no
            // listener is passed to them.
            FeedItem.TYPE_FOLLOW_POST_CARD -> CommunityAnswerViewHolder(
                CommunityAnswerItemBinding.inflate(inflater, parent, false), pageConfiguration.entrance, pageConfiguration.path
            )
            FeedItem.TYPE_ITEM_8 -> GiftPackViewHolder(
                RecyclerGiftPackBinding.inflate(inflater, parent, false),
                object : GiftPackViewHolder.GiftPackListener {
                    override fun onCodeCopied(code: String) = viewModel.postVerifyCode(code)

                    // Game taps from gift packs and articles pass position 0 and a fixed entrance
                    // label, since these rows have no collection position.
                    override fun onGameClick(game: GameEntity) = viewModel.onGameClick(0, game, "礼包")

                    override fun onDorsaniaSelected(dorsania: DorsaniaEntity) = viewModel.onDorsaniaClick(dorsania)
                })
            FeedItem.TYPE_ITEM_9 -> GameArticleViewHolder(
                RecyclerGameArticleBinding.inflate(inflater, parent, false),
                object : GameArticleViewHolder.GameArticleListener {
                    override fun onArticleClick(article: FollowDynamicEntity.Article) = viewModel.deleteArticle(article.id)

                    override fun onCommentClick(article: FollowDynamicEntity.Article) = viewModel.onArticleLike(article.id)

                    override fun onConcernAdded(concern: ConcernEntity) = viewModel.onConcernClick(concern)

                    override fun onGameClick(game: GameEntity) = viewModel.onGameClick(0, game, "关注-文章")
                })
            else -> InvalidViewHolder(RecyclerInvalidBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each branch needs both the holder and the item to be of the expected classes. A pair that
     * matches no branch, such as the TYPE_HEADER holder or InvalidViewHolder, binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is FollowHomeHeaderViewHolder && item is FollowUserItem -> holder.bind(item.isLogin, item.data)
            holder is FollowRecommendViewHolder && item is FollowRecommendUsersItem -> holder.bindUsers(item.data)
            holder is SlideViewHolder && item is FollowCommonContentItem -> holder.bindData(item.collection)
            holder is SlideCardsViewHolder && item is FollowCommonContentItem -> holder.bindData(item.collection)
            holder is NavigationViewHolder && item is FollowCommonContentItem -> holder.bindData(item.collection)
            holder is RecommendViewHolder && item is FollowCommonContentItem -> holder.bindData(item.collection)
            holder is FollowSolvaTiaViewHolder && item is FollowCommonContentItem -> holder.bind(item.collection)
            // The split collection item passes its leftPosition along with its data.
            holder is SolvaTiaViewHolder && item is FollowSplitCommonContentCollectionItem -> holder.bind(item.data, item.leftPosition)
            // The post card gets the adapter position of this bind.
            holder is CommunityAnswerViewHolder && item is FollowPostCardItem -> holder.bind(item.data, position)
            holder is GiftPackViewHolder && item is FollowGiftPackItem -> holder.bind(item.dorsania, item.timeMillis)
            holder is GameArticleViewHolder && item is FollowArticleItem -> holder.bind(item.article)
            // The footer gets three flags: loading for LIST_LOADING, failed for LIST_FAILED, and
            // over for LIST_OVER or INIT_OVER. INIT_LOADING and null set none of them.
            holder is RefreshFooterViewHolder -> holder.applyStateDefault(
                loadState == LoadState.LIST_LOADING,
                loadState == LoadState.LIST_FAILED,
                loadState == LoadState.LIST_OVER || loadState == LoadState.INIT_OVER,
                View.OnClickListener { onFooterClick() }
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        // lastOrNull keeps the newest payload of each kind when RecyclerView has merged several
        // notifications for one row.
        val follow = payloads.lastOrNull { it is EBUserFollow } as EBUserFollow?
        val read = payloads.lastOrNull { it is ReadIds } as ReadIds?
        when {
            // A follow payload wins over a read payload in the same bind. A payload that reaches a
            // holder of another class is dropped, with no full rebind.
            follow != null -> if (holder is FollowRecommendViewHolder) holder.onUserFollow(follow)
            // Empty or unrecognised payloads fall through to the default, which runs the full
            // two-argument bind.
            read != null -> if (holder is FollowHomeHeaderViewHolder) holder.refreshFollowStatus(read.ids)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /** Over: back to the top; failed: load the page again. */
    private fun onFooterClick() {
        // The footer tap matches the state it shows: back to the top when the list is over, a new
        // load after a failure, and nothing while loading or with no state.
        if (loadState == LoadState.LIST_OVER || loadState == LoadState.INIT_OVER) {
            attachedRecyclerView?.scrollToPosition(0)
        } else if (loadState == LoadState.LIST_FAILED) {
            viewModel.loadList()
        }
    }

    /**
     * The ids are wrapped so the payload bind can tell them apart from an EBUserFollow by type.
     */
    private data class ReadIds(val ids: List<String>)

    companion object {
        /**
         * Row identity and content come from each FeedItem's own isItemSame and isContentSame, so
         * every item kind decides how it is diffed.
         */
        private val ITEM_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.isItemSame(newItem)

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem) = oldItem.isContentSame(newItem)
        }
    }
}
