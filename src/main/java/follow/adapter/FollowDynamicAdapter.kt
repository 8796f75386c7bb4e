/*
 * Shows a user's dynamic feed of personal-history rows and forum-answer rows in a RecyclerView,
 * ending in a load-state footer. The owner passes items to submitList, which appends a footer item
 * to any non-empty list. The owner reports paging progress through setStatus, which redraws the
 * last row. When scrolling stops with the last row visible, or a failed footer is tapped, the
 * adapter calls the view model's reload. Row clicks are forwarded to the view model's postHistory
 * and postAnswer.
 */
package follow.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.answer2.InvalidViewHolder
import app.community.answer2.RefreshFooterViewHolder
import app.paging.LoadState
import app.paging.LoadState.LIST_FAILED
import app.paging.LoadState.LIST_LOADING
import app.paging.LoadState.LIST_OVER
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.databinding.CommunityAnswerItemBinding
import com.gh.gamecenter.databinding.RecyclerInvalidBinding
import com.gh.gamecenter.entity.PersonalHistoryEntity
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.feature.entity.Questions
import app.community.answer.CommunityAnswerViewHolder
import feed.items.FollowDynamicBbsItem
import feed.items.FollowDynamicFooterItem
import feed.items.FollowDynamicItem
import feed.items.FollowDynamicPersonalItem
import forum.follow.UserHistoryViewModel
import history.HistoryItemBinder

class FollowDynamicAdapter(
        private val context: Context,
        private val viewModel: UserHistoryViewModel
) : ListAdapter<FollowDynamicItem, RecyclerView.ViewHolder>(diffCallback()) {

    /**
     * Holds the last state passed to setStatus and is null before the first call; null is neither
     * LIST_LOADING nor LIST_OVER, so it does not block the scroll-triggered reload.
     */
    private var status: LoadState? = null

    /**
     * Set only between attach and detach; the over-state footer scrolls through it and does
     * nothing while it is null.
     */
    private var rv: RecyclerView? = null

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recyclerView.layoutManager?.let { layoutManager ->
                    if (layoutManager is LinearLayoutManager && itemCount != 0 && layoutManager.findLastVisibleItemPosition() == itemCount - 1 && status != LIST_OVER && status != LIST_LOADING) {
                        viewModel.reload()
                    }
                }
            }
        }
    }

    /**
     * Each attach adds the listener and each detach removes it, so the two calls must stay paired.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(scrollListener)
        rv = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every branch casts the item with as?, so an item of the wrong class binds nothing and
        // the recycled view keeps its old content.
        when (holder) {
            is PersonalHistoryViewHolder -> {
                val personal = getItem(position)
                (personal as? FollowDynamicPersonalItem)?.let {
                    holder.bind(it.personal, "", position)
                }
            }

            is AnswerViewHolder -> {
                val item = getItem(position)
                (item as? FollowDynamicBbsItem)?.let {
                    holder.bind(it.answer, "", "", position)
                }
            }

            is RefreshFooterViewHolder -> {
                holder.applyState(
                    status == LIST_LOADING,
                    status == LIST_FAILED,
                    status == LIST_OVER,
                    R.string.load_over_with_click_hint
                ) { footerItem: View -> this.onFooterClick(footerItem) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types come from each item's own viewType: -1 is the footer, 0 is personal history,
        // 1 is a forum answer, and any other value gets an invalid placeholder row.
        return when (viewType) {
            -1 -> RefreshFooterViewHolder(
                RefreshFooterviewBinding.inflate(parent.layoutInflaterOf(), parent, false)
            )

            0 -> {
                val personalBinding = CommunityAnswerItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
                // Personal rows and answer rows inflate the same layout but use different holders;
                // each holder's callback passes the clicked entity and position to the view model.
                PersonalHistoryViewHolder(context, personalBinding) { personalEntity, position ->
                    viewModel.postHistory(personalEntity, position)
                }
            }

            1 -> {
                val bbsBinding = CommunityAnswerItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
                AnswerViewHolder(bbsBinding, viewModel.bbsId) { t: Int, u: AnswerEntity -> viewModel.postAnswer(t, u) }
            }

            else -> {
                val invalidBinding = RecyclerInvalidBinding.inflate(parent.layoutInflaterOf(), parent, false)
                InvalidViewHolder(invalidBinding)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        recyclerView.removeOnScrollListener(scrollListener)
        rv = null
    }

    /**
     * A null or empty input becomes a fresh empty list with no footer. Otherwise a new list with
     * the footer appended is submitted, so [a, b] becomes [a, b, footer].
     */
    override fun submitList(list: MutableList<FollowDynamicItem>?) {
        super.submitList(
            if (list.isNullOrEmpty()) {
                ArrayList(list.orEmpty())
            } else {
                list + FollowDynamicFooterItem
            }
        )
    }

    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    fun setStatus(loadState: LoadState) {
        status = loadState
        // Redraws only the last row, which holds the footer whenever the list is non-empty.
        notifyItemChanged(itemCount - 1)
    }

    private fun onFooterClick(footerItem: View) {
        when (status) {
            // A tap on a failed footer retries and redraws the footer from the current status.
            LIST_FAILED -> {
                viewModel.reload()
                notifyItemChanged(itemCount - 1)
            }
            LIST_OVER -> {
                rv?.smoothScrollToPosition(0)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Row identity and content comparisons are delegated to the items' isSameItem and
         * isSameContent.
         */
        fun diffCallback(): DiffUtil.ItemCallback<FollowDynamicItem> =
            object : DiffUtil.ItemCallback<FollowDynamicItem>() {
                override fun areItemsTheSame(oldItem: FollowDynamicItem, newItem: FollowDynamicItem): Boolean =
                    oldItem.isSameItem(newItem)

                override fun areContentsTheSame(oldItem: FollowDynamicItem, newItem: FollowDynamicItem): Boolean =
                    oldItem.isSameContent(newItem)
            }
    }

    class AnswerViewHolder(
            val binding: CommunityAnswerItemBinding,
            private val bbsId: String,
            private val onItemClick: (Int, AnswerEntity) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Created on the first bind and reused by every later bind of this holder.
         */
        val viewModel by lazy(LazyThreadSafetyMode.NONE) { CommunityAnswerViewHolder(binding) }

        private fun handleItemClick(position: Int, answer: AnswerEntity, v: View) {
            onItemClick.invoke(position, answer)
        }

        fun bind(answer: AnswerEntity, entrance: String, path: String, position: Int) {
            // Shifts the position down by one, so only the row at adapter position 1 shows the top
            // line; for example, position 1 gives 0.
            val localPosition = position - 1
            // For any type other than answer, a Questions entity is built from the answer's id,
            // title, description and answer count, then attached before binding.
            if (answer.getType() != "answer") {
                val entity = Questions()
                entity.id = answer.getId()
                entity.title = answer.getTitle()
                entity.description = answer.getDescription3()
                entity.count = answer.getCount().answer
                answer.setQuestions(entity)
            }
            // The path rewrites the type before binding: the first value turns non-answer,
            // non-video items into community_article, and the next two force question and video.
            if (path == "精华" && answer.getType() != "answer" && answer.getType() != "video") {
                answer.setType("community_article")
            }

            if (path == "问答") {
                answer.setType("question")
            }
            if (path == "视频") {
                answer.setType("video")
            }

            // Uses the holder's bbsId only when the answer's community has none, so an existing id
            // is kept.
            if (answer.getCommunity().bbsId.isEmpty()) {
                answer.getCommunity().bbsId = bbsId
            }
            binding.bottomLine.visibility = View.GONE
            binding.topLine.setVisible(localPosition == 0)

            // 卡片铺满宽度，去掉左右边距
            (binding.contentContainer.root.layoutParams as LinearLayout.LayoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                leftMargin = 0
                rightMargin = 0
                binding.contentContainer.root.layoutParams = this
            }
            viewModel.bind(answer, entrance, path, position)
            // The listener is replaced on every bind, so it captures this bind's answer and reads
            // the current position on click.
            viewModel.itemView.setOnClickListener { v: View ->
                val currentPosition = adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    this.handleItemClick(currentPosition, answer, v)
                }
            }

        }
    }

    class PersonalHistoryViewHolder(
            private val context: Context,
            val binding: CommunityAnswerItemBinding,
            private val itemClickCallback: (PersonalHistoryEntity, Int) -> Unit
    ) :
            RecyclerView.ViewHolder(binding.getRoot()) {
        /**
         * Built on the first bind and given the click callback, which the adapter routes to
         * postHistory.
         */
        val viewModel: HistoryItemBinder by lazy(LazyThreadSafetyMode.NONE) {
            HistoryItemBinder(
                    context,
                    binding,
                    itemClickCallback
            )
        }

        fun bind(historyEntity: PersonalHistoryEntity, entrance: String, position: Int) {
            viewModel.bind(historyEntity, entrance, position)
        }
    }
}
