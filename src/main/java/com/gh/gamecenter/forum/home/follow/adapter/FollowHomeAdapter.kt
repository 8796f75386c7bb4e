/*
 * Feeds a RecyclerView with the follow home page's mixed rows: a header, a recommend list, several
 * collection layouts, post cards, gift packs, game articles and a load-more footer. Each
 * FollowItem reports its own view type, onCreateViewHolder turns that code into a holder wired to
 * callbacks that mostly forward to FollowHomeViewModel, and onBindViewHolder hands each holder its
 * item. submitList appends the footer to any non-empty list, so the last position is the footer,
 * and setLoadStatus, the scroll listener and the footer click all rely on that. Targeted refreshes
 * of the recommend list and header go through payloads instead of full rebinds.
 */
package com.gh.gamecenter.forum.home.follow.adapter

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.SolvaTia12ItemCustomBinding
import com.gh.gamecenter.databinding.SolvaTiaListCustomBinding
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
import com.gh.gamecenter.entity.FollowDynamicEntity
import com.gh.gamecenter.entity.FollowUserEntity
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.ConcernEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.DorsaniaEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.forum.home.follow.viewholder.FollowSolvaTia12ViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowSolvaTiaViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowFooterViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowHomeEmptyViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowHomeHeaderViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowHomeRecommendItemViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowHomeSlideListViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowHomeSlideWithCardsViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowInvalidViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowNavigationViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowPostCardViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowRecommendListViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.GameArticleViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.GiftPackViewHolder
import com.gh.gamecenter.forum.home.follow.viewmodel.FollowHomeViewModel
import i9.ListStatus
import home.custom.CollectionItem
import ub.SolvaTia12Item
import ub.FollowItem
import ub.FooterItem
import ub.GameArticleItem
import ub.GiftPackItem
import ub.HeaderItem
import ub.PageConfiguration
import ub.PostCardItem
import ub.RecommendListItem
import vd.ViewHolderAttachListener
import w9.ItemIdCountProvider
import helper.AnalyticsTracker
import yd.CollectionEntity.ContentLabelGroup

/**
 * The lifecycle owner goes to the slide-list holders, and the page configuration's entrance and
 * path go to post-card holders when they are created.
 */
class FollowHomeAdapter(private val lifecycleOwner: LifecycleOwner, private val viewModel: FollowHomeViewModel, private val pageConfiguration: PageConfiguration) :
    ListAdapter<FollowItem, RecyclerView.ViewHolder>(createItemCallback()), ItemIdCountProvider {

    /**
     * Null until setLoadStatus is first called. A null status counts as neither over nor loading,
     * so the scroll listener may still request more, and the footer shows no loading, error or
     * over state.
     */
    private var loadStatus: ListStatus? = null
    /**
     * Set only while the adapter is attached. It is passed to attach-aware holders and used by the
     * footer click to scroll back to the top.
     */
    private var attachedRecyclerView: RecyclerView? = null

    companion object {
        /**
         * Diffing first asks isItemSame to decide whether two rows are the same entry, and
         * isContentSame is consulted only for pairs that pass that check.
         */
        fun createItemCallback() =
            object : DiffUtil.ItemCallback<FollowItem>() {
                override fun areItemsTheSame(oldItem: FollowItem, newItem: FollowItem): Boolean {
                    return oldItem.isItemSame(newItem)
                }

                override fun areContentsTheSame(
                    oldItem: FollowItem,
                    newItem: FollowItem
                ): Boolean {
                    return oldItem.isContentSame(newItem)
                }
            }

        /**
         * Only the row at binding position 1 gets the top-rounded card drawable. Every other row
         * gets a plain white background. Because holders are recycled, both branches must set
         * something, so a reused view never keeps the rounded top from an earlier position.
         */
        fun applyItemBackground(viewHolder: RecyclerView.ViewHolder) {
            if (viewHolder.bindingAdapterPosition == 1) {
                viewHolder.itemView.setBackgroundResource(R.drawable.bg_card_top_corner)
            } else {
                viewHolder.itemView.setBackgroundColor(getColorByIdWithContext(R.color.white, viewHolder.itemView.context))
            }
        }
    }

    /**
     * The code comes from the item itself, so onCreateViewHolder must know every code an item can
     * return. Any code it does not list falls through to the invalid holder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType()
    }

    /**
     * Inline and reified so the `is T` check works at run time. The block runs only when the item
     * at the position has type T. An out-of-range position still fails inside getItem before any
     * check is made.
     */
    inline fun <reified T> withItemAt(position: Int, block: (T) -> Unit) {
        val item = getItem(position)
        if (item != null && item is T) {
            block(item)
        }
    }

    /**
     * Sends the follow event as a payload to the first RecommendListItem row. The payload overload
     * then passes it to that holder without a full rebind.
     */
    fun notifyUserFollowChanged(event: EBUserFollow) {
        val pos = currentList.indexOfFirst { it is RecommendListItem }
        notifyItemChanged(pos, event)
    }

    /**
     * Wraps the ids in ReadStatusUpdate so the payload overload can tell it apart from a follow
     * event and update only the header row.
     */
    fun notifyReadStatusChanged(ids: List<String>) {
        val pos = currentList.indexOfFirst { it is HeaderItem }
        notifyItemChanged(pos, ReadStatusUpdate(ids))
    }

    /**
     * The load-more listener is registered on each RecyclerView that attaches and removed in
     * onDetachedFromRecyclerView, so the adapter holds no listener after it is detached.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachedRecyclerView = recyclerView
        recyclerView.addOnScrollListener(onLoadMoreListener)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(onLoadMoreListener)
        attachedRecyclerView = null
    }

    /**
     * Holders implementing ViewHolderAttachListener are told about window attach and detach
     * together with the current RecyclerView, which is null if the adapter is not attached.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolderAttachListener) holder.onAttached(attachedRecyclerView)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is ViewHolderAttachListener) holder.onDetached(attachedRecyclerView)
    }

    private val onLoadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The check runs only when scrolling settles, not on every scroll frame. For example,
            // with 21 items and the last visible position at 20, the condition holds and one
            // loadMoreFeed call is made unless the status is LIST_OVER or LIST_LOADING.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lm = recyclerView.layoutManager
                if (lm is LinearLayoutManager && lm.findLastVisibleItemPosition() == itemCount - 1
                    && loadStatus != ListStatus.LIST_OVER && loadStatus != ListStatus.LIST_LOADING) {
                    viewModel.loadMoreFeed()
                }
            }
        }
    }

    /**
     * Stores the status, then rebinds the last row, which is the footer when the list is
     * non-empty, so onBindViewHolder redraws it from the new status.
     */
    fun setLoadStatus(status: ListStatus) {
        loadStatus = status
        notifyItemChanged(itemCount - 1)
    }

    // A non-empty list gets the load-more footer appended at its end
    override fun submitList(list: List<FollowItem>?) {
        // A fresh ArrayList is passed for null or empty input, so the differ always receives a new
        // list instance and never skips the call as a resubmission of the same list. No footer
        // means an empty page has no load-more row.
        super.submitList(if (list.isNullOrEmpty()) ArrayList(list.orEmpty()) else list + FooterItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            -3 -> {
                val binding = RecyclerFollowHomeEmptyBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowHomeEmptyViewHolder(binding)
            }
            -1 -> {
                val binding = RecyclerFollowHomeHeaderBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowHomeHeaderViewHolder(binding, object : FollowHomeHeaderViewHolder.FollowHomeHeaderListener {
                    override fun onUserClick(position: Int, data: List<FollowUserEntity>) {
                        viewModel.onUserClick(position, data)
                    }

                    override fun onMoreClick() {
                        viewModel.login()
                    }

                    override fun onLoginClick() {
                        viewModel.onLoginClick()
                    }
                })
            }
            -2 -> {
                FollowFooterViewHolder(RefreshFooterviewBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
            0 -> {
                val binding = RecyclerFollowRecommendListBinding.inflate(parent.getLayoutInflater(), parent, false)
                // Analytics receives a one-based position: a tap on the first user, at position 0,
                // is reported as 1. The view model call follows the tracking call.
                FollowRecommendListViewHolder(binding, object : FollowRecommendListAdapter.OnRecommendActionListener {
                    override fun handleItemClick(position: Int, userId: String) {
                        AnalyticsTracker.trackUserClick(userId, position + 1)
                        viewModel.onUserItemClick(userId)
                    }

                    override fun handleFollowClick(position: Int, userId: String, follow: Boolean) {
                        AnalyticsTracker.trackUserFollow(userId, position + 1)
                        viewModel.onUserFollowClick(userId, follow)
                    }
                })
            }
            1 -> {
                val binding = HomeSlideListCustomBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowHomeSlideListViewHolder(binding, lifecycleOwner, object : FollowHomeSlideListViewHolder.SlideListListener {
                    override fun onItemClick(position: Int, link: LinkEntity, data: ContentLabelGroup, text: String, event: ExposureEvent?) {
                        viewModel.onItemClick(position, link, data, text, event)
                    }

                    override fun onGameClick(position: Int, game: GameEntity, text: String) {
                        viewModel.onGameClick(position, game, text)
                    }
                })
            }
            2 -> {
                val binding = HomeSlideWithCardsCustomBinding.inflate(parent.getLayoutInflater(), parent, false)
                // This holder is also given the view model's customManager as its pool, in
                // addition to the binding, lifecycle owner and listener.
                FollowHomeSlideWithCardsViewHolder(
                    binding,
                    pool = viewModel.customManager,
                    lifecycleOwner,
                    object : FollowHomeSlideWithCardsViewHolder.SlideWithCardsListener {
                        override fun onItemClick(position: Int, link: LinkEntity, data: ContentLabelGroup, text: String, event: ExposureEvent?) {
                            viewModel.onItemClick(position, link, data, text, event)
                        }

                        override fun onGameClick(position: Int, gameEntity: GameEntity, text: String) {
                            viewModel.onGameClick(position, gameEntity, text)
                        }
                    })
            }
            3 -> {
                val binding = RecyclerNavigationCustomBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowNavigationViewHolder(binding, object : FollowNavigationViewHolder.OnNavigationClickListener {
                    override fun onNavigationClick(position: Int, link: LinkEntity, data: ContentLabelGroup, text: String, event: ExposureEvent?) {
                        viewModel.onItemClick(position, link, data, text, event)
                    }
                })
            }
            4 -> {
                val binding = ItemHomeRecommendListCustomBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowHomeRecommendItemViewHolder(binding, object : FollowHomeRecommendItemViewHolder.ItemClickListener {
                    override fun onItemClick(position: Int, link: LinkEntity, data: ContentLabelGroup, text: String, event: ExposureEvent?) {
                        viewModel.onItemClick(position, link, data, text, event)
                    }
                })
            }
            5 -> {
                val binding = SolvaTiaListCustomBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowSolvaTiaViewHolder(binding, object : FollowSolvaTiaViewHolder.FollowSolvaTiaListener {
                    override fun onItemClick(position: Int, link: LinkEntity, data: ContentLabelGroup, text: String, event: ExposureEvent?) {
                        viewModel.onItemClick(position, link, data, text, event)
                    }

                    override fun onCollectionClick(data: ContentLabelGroup) {
                        viewModel.onCollectionClick(data)
                    }
                })
            }
            6 -> {
                val binding = SolvaTia12ItemCustomBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowSolvaTia12ViewHolder(binding, object : FollowSolvaTia12ViewHolder.FollowSolvaTia12Listener {
                    override fun onItemClick(position: Int, link: LinkEntity, data: ContentLabelGroup, text: String, event: ExposureEvent?) {
                        viewModel.onItemClick(position, link, data, text, event)
                    }

                    override fun onCollectionClick(data: ContentLabelGroup) {
                        viewModel.onCollectionClick(data)
                    }
                })
            }
            7 -> {
                val binding = CommunityAnswerItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                // The post-card holder gets no listener. Only the page configuration's entrance
                // and path are passed in.
                FollowPostCardViewHolder(binding, pageConfiguration.entrance, pageConfiguration.path)
            }
            8 -> {
                val binding = RecyclerGiftPackBinding.inflate(parent.getLayoutInflater(), parent, false)
                GiftPackViewHolder(binding, object : GiftPackViewHolder.OnGiftPackActionListener {
                    override fun onCodeCopy(code: String) {
                        viewModel.onCodeCopy(code)
                    }

                    override fun onGameClick(game: GameEntity) {
                        // This listener reports no position, so the view model is called with
                        // position 0 and a fixed source label for gift-pack game clicks.
                        viewModel.onGameClick(0, game, "礼包")
                    }

                    override fun onDorsaniaClick(dorsaniaEntity: DorsaniaEntity) {
                        AnalyticsTracker.trackClick("游戏礼包" , dorsaniaEntity.code.orEmpty())
                        viewModel.onDorsaniaClick(dorsaniaEntity)
                    }
                })
            }
            9 -> {
                val binding = RecyclerGameArticleBinding.inflate(parent.getLayoutInflater(), parent, false)
                // Article and article-more clicks are both tracked with the article title before
                // being forwarded by id.
                GameArticleViewHolder(binding, listener = object : GameArticleViewHolder.OnGameArticleActionListener {
                    override fun onGameClick(game: GameEntity) {
                        // As with gift packs, position 0 and a fixed label are passed because this
                        // listener has no position to report.
                        viewModel.onGameClick(0, game, "关注-文章")
                    }

                    override fun onArticleClick(article: FollowDynamicEntity.Article) {
                        AnalyticsTracker.trackClick("文章" , article.title)
                        viewModel.onArticleClick(article.id)
                    }

                    override fun onArticleMoreClick(article: FollowDynamicEntity.Article) {
                        AnalyticsTracker.trackClick("文章" , article.title)
                        viewModel.onArticleMoreClick(article.id)
                    }

                    override fun onConcernAdded(concernEntity: ConcernEntity) {
                        viewModel.onConcernAdded(concernEntity)
                    }
                })
            }
            else -> {
                val binding = RecyclerInvalidBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowInvalidViewHolder(binding)
            }
        }
    }

    /**
     * A holder is bound only when the item at its position has the expected item type. On a
     * mismatch the holder is left as it was. The three card-style rows set their background before
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowHomeHeaderViewHolder) {
            val item = getItem(position)
            if (item is HeaderItem) holder.bindFollowedList(item.isLogin, item.followedUsers)
        }
        else if (holder is FollowRecommendListViewHolder) {
            val item = getItem(position)
            if (item is RecommendListItem) holder.showUsers(item.users)
        }
        else if (holder is FollowHomeSlideListViewHolder) {
            val item = getItem(position)
            if (item is CollectionItem) holder.bindData(item.content)
        }
        else if (holder is FollowHomeSlideWithCardsViewHolder) {
            val item = getItem(position)
            if (item is CollectionItem) holder.bindData(item.content)
        }
        else if (holder is FollowNavigationViewHolder) {
            val item = getItem(position)
            if (item is CollectionItem) holder.bind(item.content)
        }
        else if (holder is FollowHomeRecommendItemViewHolder) {
            val item = getItem(position)
            if (item is CollectionItem) holder.bindData(item.content)
        }
        else if (holder is FollowSolvaTiaViewHolder) {
            val item = getItem(position)
            if (item is CollectionItem) holder.bind(item.content)
        }
        else if (holder is FollowSolvaTia12ViewHolder) {
            val item = getItem(position)
            if (item is SolvaTia12Item) holder.bind(item.collection, item.group)
        }
        else if (holder is FollowPostCardViewHolder) {
            val item = getItem(position)
            if (item is PostCardItem) {
                applyItemBackground(holder)
                // The post card also gets its adapter position, unlike the article and gift-pack
                // cards.
                holder.bind(item.article, position)
            }
        }
        else if (holder is GameArticleViewHolder) {
            val item = getItem(position)
            if (item is GameArticleItem) {
                applyItemBackground(holder)
                holder.bind(item.article)
            }
        }
        else if (holder is GiftPackViewHolder) {
            val item = getItem(position)
            if (item is GiftPackItem) {
                applyItemBackground(holder)
                holder.bind(item.dorsania, item.time)
            }
        } else if (holder is FollowFooterViewHolder) {
            // Each flag is true only for its matching status, so at most one is set. A null or
            // other status leaves all three false.
            val loading = loadStatus == ListStatus.LIST_LOADING
            val error = loadStatus == ListStatus.LIST_FAILED
            val over = loadStatus == ListStatus.LIST_OVER
            // The click lambda routes to onFooterClick, which decides from loadStatus at click
            // time, not at bind time.
            holder.setFooterState(loading, error, over, R.string.load_over_with_click_hint) { onFooterClick(it) }
        }
    }

    /**
     * When several payloads are queued, the last one of each kind wins, and a follow event takes
     * priority over a read-status update. A recognized payload sent to a holder of another type
     * binds nothing, with no fallback to a full bind. If there are no payloads, or only
     * unrecognized ones, super runs the full bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        var userFollow: EBUserFollow? = null
        var readStatus: ReadStatusUpdate? = null
        for (payload in payloads) {
            if (payload is EBUserFollow) userFollow = payload
            if (payload is ReadStatusUpdate) readStatus = payload
        }

        if (userFollow != null) {
            if (holder is FollowRecommendListViewHolder) {
                holder.onUserFollowChanged(userFollow)
            }
        } else if (readStatus != null){
            if (holder is FollowHomeHeaderViewHolder) {
                holder.updateFollowState(readStatus.ids)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * When the list is over, a click scrolls back to the top. When loading failed, it retries and
     * rebinds the footer with whatever loadStatus holds right after the call. Clicks in any other
     * state do nothing.
     */
    private fun onFooterClick(v: View) {
        if (loadStatus == ListStatus.LIST_OVER) {
            attachedRecyclerView?.scrollToPosition(0)
        } else if (loadStatus == ListStatus.LIST_FAILED) {
            viewModel.loadMoreFeed()
            notifyItemChanged(itemCount - 1)
        }
    }

    /**
     * Returns an id and count pair only for post-card rows. Positions at or beyond itemCount, and
     * all other row types, return null.
     */
    override fun getItemIdAndCount(position: Int): Pair<String, Any>? {
        if (position >= itemCount) return null
        val item = getItem(position)
        return if (item is PostCardItem) Pair(item.article.id, item.article.count) else null
    }

    /**
     * A data class, so two updates with equal id lists compare equal. Its type is what lets the
     * payload overload pick the header update path.
     */
    data class ReadStatusUpdate(val ids: List<String>)
}
