/*
 * Shows the followed-users feed in a RecyclerView, choosing a row type from each item's viewType:
 * personal play-history rows, answer or question rows, one load-more footer, and a fallback row
 * for any other type. submitList appends the footer to every non-empty list. The ViewModel pushes
 * paging state in through setStatus. That state is shared by the footer binding and the scroll
 * listener: both call viewModel.reload() to fetch more, and both stay quiet while loading or after
 * the list is over. Row clicks go back to the ViewModel through the callbacks passed to each
 * holder.
 */
package com.gh.gamecenter.forum.home.follow.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.databinding.RecyclerInvalidBinding
import com.gh.gamecenter.entity.PersonalHistoryEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.Questions
import com.gh.gamecenter.forum.home.ForumArticleAskItemViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowFooterViewHolder
import com.gh.gamecenter.forum.home.follow.viewholder.FollowInvalidViewHolder
import forum.follow.UserHistoryViewModel
import com.gh.gamecenter.personalhome.PersonalItemViewHolder
import app.paging.LoadState
import feed.items.FollowDynamicBbsItem
import feed.items.FollowDynamicItem
import feed.items.FollowDynamicFooterItem
import feed.items.FollowDynamicPersonalItem

/**
 * 关注的动态适配器
 */
class FollowDynamicAdapter(private val context: Context, private val viewModel: UserHistoryViewModel) :
        ListAdapter<FollowDynamicItem, RecyclerView.ViewHolder>(createDiffCallback()) {

    /**
     * Set on attach and cleared on detach. The footer click uses it through ?., so after detach
     * the scroll-to-top does nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Null until the first setStatus. Null equals none of the LoadState values, so the footer
     * shows no loading, failed or over state, and the scroll listener may still call reload.
     */
    private var status: LoadState? = null

    /**
     * The numbers returned here are the ones matched in onCreateViewHolder: 1, 0, -1, or anything
     * else.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    fun setStatus(status: LoadState) {
        this.status = status
        // Only the last position is rebound. For a non-empty list this is the footer, so it
        // redraws with the new state.
        notifyItemChanged(itemCount - 1)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Added here and removed in onDetachedFromRecyclerView, so the listener lives only while a
        // RecyclerView is attached.
        recyclerView.addOnScrollListener(onLoadMoreListener)
        this.recyclerView = recyclerView
    }

    // 滑动即加载更多
    private val onLoadMoreListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Checked only when scrolling settles, so one scroll gesture triggers at most one
            // check.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                val lm = recyclerView.layoutManager
                // Example: 5 items plus the footer make itemCount 6. If the last visible position
                // is 5 and status is null or LIST_FAILED, reload runs. LIST_LOADING blocks a
                // duplicate request, and LIST_OVER blocks a request past the end.
                if (lm is LinearLayoutManager && itemCount != 0 &&
                    lm.findLastVisibleItemPosition() == itemCount - 1
                    && status != LoadState.LIST_OVER && status != LoadState.LIST_LOADING) {
                    viewModel.reload()
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch checks both the holder type and the item type. If the item does not match,
        // the recycled holder keeps its old content.
        if (holder is FollowDynamicPersonalViewHolder) { // 个人动态信息
            val item = getItem(position)
            if (item is FollowDynamicPersonalItem) {
                holder.bind(item.personal, "", position)
            }
        } else if (holder is FollowDynamicBbSViewHolder) { // 问答信息
            val item = getItem(position)
            if (item is FollowDynamicBbsItem) {
                holder.bind(item.answer, "", "", position)
            }
        } else if (holder is FollowFooterViewHolder) { // 加载更多
            // At most one of the three flags is true. A null status makes all three false.
            holder.refreshState(
                status == LoadState.LIST_LOADING,
                status == LoadState.LIST_FAILED,
                status == LoadState.LIST_OVER,
                R.string.load_over_with_click_hint
            ) {
                // Reads status when the footer is clicked, not when it was bound, so the action
                // follows the latest setStatus.
                val status = status
                if (status == LoadState.LIST_OVER) {
                    recyclerView?.scrollToPosition(0)
                } else if (status == LoadState.LIST_FAILED) {
                    // After a failed load, tapping the footer retries and then rebinds the footer
                    // so it can redraw.
                    viewModel.reload()
                    notifyItemChanged(itemCount - 1)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = CommunityAnswerItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                // getBbsId() is read once, when the holder is created. A recycled holder keeps
                // that id for all its later binds.
                FollowDynamicBbSViewHolder(binding, viewModel.getBbsId()) { position, answer ->
                    viewModel.postAnswer(position, answer)
                }
            }
            0 -> {
                // Personal rows inflate the same answer-item layout as type 1 rows.
                val binding = CommunityAnswerItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowDynamicPersonalViewHolder(context, binding) { entity, position ->
                    viewModel.postHistory(entity, position)
                }
            }
            -1 -> {
                val binding = RefreshFooterviewBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowFooterViewHolder(binding)
            }
            else -> { // 无效的动态
                // No branch in onBindViewHolder matches this holder, so it is never bound.
                val binding = RecyclerInvalidBinding.inflate(parent.getLayoutInflater(), parent, false)
                FollowInvalidViewHolder(binding)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(onLoadMoreListener)
        this.recyclerView = null
    }

    /**
     * Null or empty input is submitted without a footer, so the footer and load-more never show
     * for an empty feed. A non-empty list gets FollowDynamicFooterItem appended to a new list returned
     * by plus, so the caller's list is left unchanged. For example, 5 items become 6 with the
     * footer at position 5.
     */
    override fun submitList(list: MutableList<FollowDynamicItem>?) {
        super.submitList(if (list.isNullOrEmpty()) {
            // Null turns into an empty ArrayList, so an empty list is submitted instead of null.
            ArrayList(list.orEmpty())
        } else {
            list.plus(FollowDynamicFooterItem.INSTANCE)
        })
    }

    /**
     * 关注动态历史游玩信息
     */
    class FollowDynamicPersonalViewHolder(
        private val context: Context,
        val binding: CommunityAnswerItemBinding,
        private val itemClickCallback: (PersonalHistoryEntity, Int) -> Unit)

        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Built on first bind and reused for every later bind of this holder. NONE means no
         * locking, so it must only be used from the thread that binds.
         */
        val itemViewHolder: PersonalItemViewHolder by lazy(LazyThreadSafetyMode.NONE) {
            PersonalItemViewHolder(context, binding, itemClickCallback)
        }

        fun bind(historyEntity: PersonalHistoryEntity, entrance: String, position: Int){
            itemViewHolder.bind(historyEntity, entrance, position)
        }
    }

    /**
     * 关注动态问答信息
     */
    class FollowDynamicBbSViewHolder(
        val binding: CommunityAnswerItemBinding,
        private val bbsId: String,
        private val onItemClick: (Int, AnswerEntity) -> Unit)

        : RecyclerView.ViewHolder(binding.root) {

        val askItemViewHolder by lazy(LazyThreadSafetyMode.NONE) { ForumArticleAskItemViewHolder(binding) }

        fun bind(answer: AnswerEntity, entrance: String, path: String, position: Int) {
            // Builds a Questions object from the entry's own fields. This changes the AnswerEntity
            // held by the list item, so the change is still there on later binds.
            if (answer.type != "answer") { // 非回答类型时补充问题信息
                val questions = Questions()
                questions.id = answer.id
                questions.title = answer.title
                // Copies the images into a new ArrayList, so the Questions object has its own list
                // separate from answer.images.
                questions.images = ArrayList(answer.images)
                questions.answerCount = answer.count.answer
                answer.questions = questions
            }

            // With the featured path, only types other than answer and video become
            // community_article. The next two paths overwrite the type whatever it was.
            if (path == "精华" && (answer.type != "answer" && answer.type != "video")) { // 根据路径修正类型
                answer.type = "community_article"
            }

            if (path == "问答") {
                answer.type = "question"
            }

            if (path == "视频") {
                answer.type = "video"
            }

            // Fills in an empty forum id with the id captured when the holder was created. This
            // also changes the shared entity.
            if (answer.bbs.id.isEmpty()) { // 没有论坛ID时使用当前论坛ID
                answer.bbs.id = bbsId
            }

            binding.forumContainer.visibility = View.GONE
            // The condition is true only at position 1. Every other position gets the opposite
            // visibility.
            binding.topLine.setViewGoneOrVisible(position - 1 == 0) // 第一个动态是否显示topView
            binding.contentContainer.layoutParams =
                (binding.contentContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    width = LinearLayout.LayoutParams.MATCH_PARENT
                    leftMargin = 0
                    rightMargin = 0
                }
            askItemViewHolder.bindAnswer(answer, entrance, path, position)

            // The listener captures this bind's answer and reads the current position on click. A later bind replaces it.
            askItemViewHolder.itemView.setOnClickListener {
                val currentPosition = adapterPosition
                // NO_POSITION means the holder is being removed or has an update pending, so the
                // click is dropped.
                if (currentPosition != RecyclerView.NO_POSITION) {
                    onItemClick(currentPosition, answer)
                }
            }
        }
    }

    companion object {
        /**
         * ListAdapter uses these checks to work out the row changes between submitted lists. Both
         * checks are left to the item classes, including the single footer instance.
         */
        fun createDiffCallback() = object : DiffUtil.ItemCallback<FollowDynamicItem>() {
            override fun areItemsTheSame(oldItem: FollowDynamicItem, newItem: FollowDynamicItem): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: FollowDynamicItem, newItem: FollowDynamicItem): Boolean {
                return oldItem.isSameContent(newItem)
            }
        }
    }
}
