/*
 * Shows the comments of a game collection as a conversation, with one top comment above its
 * replies. onCreateViewHolder builds a dedicated holder for view type 804 and sends every other
 * type to the parent adapter. onBindViewHolder gives the filter, top comment and footer holders
 * conversation-specific binding and passes all other holders to the parent. The top comment holder
 * reshapes its inflated comment layout first, then hands the shared comment fields to bindComment.
 */
package com.gh.gamecenter.gamecollection.detail.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailAdapter
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailViewModel
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter
import app.analytics.GameRouter
import app.utils.TimeUtils

class GameCollectionCommentConversationAdapter(
    context: Context, mViewModel: GameCollectionDetailViewModel,
    type: BaseCommentAdapter.CommentType,
    mEntrance: String,
    deleteCallback: ((CommentEntity) -> Unit)? = null
) : GameCollectionDetailAdapter(
    context, type, mEntrance, mViewModel, null, deleteCallback
) {

    /**
     * Points to the most recently created top comment holder. It stays null until a view of type
     * 804 is created and is replaced each time another one is created.
     */
    var topCommentHolder: TopCommentItemViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 804 is the view type of the top comment item
        return if (viewType == 804) {
            TopCommentItemViewHolder(ItemArticleDetailCommentBinding.inflate(layoutInflater, parent, false)).also {
                topCommentHolder = it
            }
        } else {
            super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = when (holder) {
        is BaseCommentAdapter.CommentFilterViewHolder -> holder.bindFilter(isConversation = true)
        is TopCommentItemViewHolder -> holder.bind(mEntityList[position].topComment!!)
        is BaseCommentAdapter.CommentFooterViewHolder -> {
            // The footer background is set to white on every bind, before the loading, more and
            // error state is applied.
            holder.itemView.setBackgroundColor(getColorByIdWithContext(R.color.white, mContext))
            holder.bindFooter(isLoading, hasMore, isError)
        }
        else -> super.onBindViewHolder(holder, position)
    }

    inner class TopCommentItemViewHolder(
        var binding: ItemArticleDetailCommentBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(comment: CommentEntity) {
            val binding = this@TopCommentItemViewHolder.binding
            val adapter = this@GameCollectionCommentConversationAdapter
            binding.bottomDivider.visibility = View.GONE
            binding.commentTopContainer.visibility = View.VISIBLE
            binding.moreIv.visibility = View.GONE
            // A floor of 0 leaves the hint empty, while floor 3, for example, shows "3楼".
            binding.floorHintTv.text = if (comment.floor != 0) {
                "${comment.floor}楼"
            } else {
                ""
            }
            binding.contentTv.text = comment.content
            binding.contentTv.maxLines = Int.MAX_VALUE
            // A blank commentId in the view model shows the top time label and the collection link
            // and hides timeTv. A non-blank commentId reverses all three.
            binding.commentTopTimeTv.setViewGoneOrVisible(adapter.mViewModel.commentId.isBlank())
            binding.commentTopTimeTv.text = TimeUtils.formatTime(comment.time)
            binding.timeTv.setViewGoneOrVisible(!adapter.mViewModel.commentId.isBlank())
            binding.originalTv.setViewGoneOrVisible(adapter.mViewModel.commentId.isBlank())
            binding.originalTv.text = "查看游戏单"
            // Opens the collection detail page using the view model's gameCollectionId and this
            // adapter's entrance.
            binding.originalTv.setOnClickListener {
                GameRouter.openGameCollectionDetail(
                    adapter.mContext,
                    adapter.mViewModel.gameCollectionId,
                    adapter.mEntrance,
                    "评论详情-查看游戏单"
                )
            }

            // Align the content, image and bottom views with the start of the user name
            val set = ConstraintSet()
            // The parent of contentTv must be a ConstraintLayout, or this cast throws. Each START
            // constraint is cleared before it is reconnected, so the old start anchor is dropped
            // rather than kept alongside the new one.
            set.clone(binding.contentTv.parent as ConstraintLayout)
            set.clear(binding.contentTv.id, ConstraintSet.START)
            set.connect(binding.contentTv.id, ConstraintSet.START, binding.userNameTv.id, ConstraintSet.START)
            set.clear(binding.commentPictureRv.id, ConstraintSet.START)
            set.connect(binding.commentPictureRv.id, ConstraintSet.START, binding.userNameTv.id, ConstraintSet.START)
            set.clear(binding.bottomContainer.id, ConstraintSet.START)
            set.connect(binding.bottomContainer.id, ConstraintSet.START, binding.userNameTv.id, ConstraintSet.START)

            // The cloned set changes nothing on screen until it is applied back to the same
            // layout.
            set.applyTo(binding.contentTv.parent as ConstraintLayout)

            val conversationParams = binding.contentTv.layoutParams as ConstraintLayout.LayoutParams
            // Margins are given in dp and converted to pixels. Reassigning layoutParams afterwards
            // makes the view pick up the changed margins.
            conversationParams.topMargin = 16f.dpToPx()
            conversationParams.leftMargin = 9f.dpToPx()
            binding.contentTv.layoutParams = conversationParams

            val contentParams = binding.commentPictureRv.layoutParams as ConstraintLayout.LayoutParams
            contentParams.leftMargin = 9f.dpToPx()
            binding.commentPictureRv.layoutParams = contentParams

            val coverParams = binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams
            coverParams.leftMargin = 9f.dpToPx()
            binding.bottomContainer.layoutParams = coverParams
            // Called last, after the layout changes, to fill the remaining comment fields from the
            // same binding.
            adapter.bindComment(binding, comment)
        }
    }
}
