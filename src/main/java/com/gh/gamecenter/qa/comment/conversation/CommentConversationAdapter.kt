/*
 * Shows a comment conversation by swapping view type 804 for a pinned-comment row and handing
 * every other view type to BaseCommentAdapter. onCreateViewHolder builds a
 * TopCommentItemViewHolder for that type and keeps it in topHolder. onBindViewHolder gives that
 * holder the subComment of the matching entry, gives filter rows the view model's currentComment,
 * and passes all other holders to the base class. bindComment changes the row's layout, then shows
 * or hides labels depending on whether the view model's topCommentId is blank, and wires a link
 * that opens the comment's parent content.
 */
package com.gh.gamecenter.qa.comment.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.tracking.TextHelper
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setTextWithWrapper
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter
import app.analytics.GameRouter
import app.analytics.CommentUtils

class CommentConversationAdapter(
    context: Context,
    var mViewModelCommunity: CommentConversationViewModel,
    type: BaseCommentAdapter.CommentType,
    private val mEntrance: String,
    callback: ((CommentEntity) -> Unit)? = null
) : BaseCommentAdapter(context, mViewModelCommunity, type, mEntrance, callback) {

    /**
     * Null until a type-804 holder is created; each new one replaces the previous reference, so it
     * points at the latest holder made.
     */
    var topHolder: TopCommentItemViewHolder? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        // 804 is the view type of the top comment item
        if (viewType == 804) {
            val binding = ItemArticleDetailCommentBinding.inflate(mLayoutInflater, parent, false)
            holder = TopCommentItemViewHolder(binding)
            topHolder = holder
        } else {
            holder = super.onCreateViewHolder(parent, viewType)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TopCommentItemViewHolder) {
            // The adapter position indexes mEntityList directly, so the list and the adapter
            // positions must stay in step.
            val item = mEntityList[position]
            // A row bound by this holder must carry a non-null subComment, or this throws.
            val topComment = item.subComment!!
            holder.bindComment(topComment)
        } else if (holder is CommentFilterViewHolder) {
            // Filter rows ignore position and always render the view model's currentComment.
            holder.bind(subCommentEntity = mViewModelCommunity.currentComment)
        } else {
            super.onBindViewHolder(holder, position)
        }
    }

    /**
     * An inner class, so it reads the adapter's mViewModelCommunity, mEntrance and mContext.
     */
    inner class TopCommentItemViewHolder(var binding: ItemArticleDetailCommentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bindComment(comment: CommentEntity) {

            binding.contentTv.let {
                // The constraints are cloned from the row's ConstraintLayout so that only the
                // start edges of the content, picture list and bottom container change, all
                // re-anchored to the avatar's start. applyTo must come after every clear/connect
                // pair or the changes are lost.
                val constraintSet = ConstraintSet()
                constraintSet.clone(it.parent as ConstraintLayout)
                constraintSet.clear(binding.contentTv.id, ConstraintSet.START)
                constraintSet.connect(binding.contentTv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
                constraintSet.clear(binding.commentPictureRv.id, ConstraintSet.START)
                constraintSet.connect(binding.commentPictureRv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
                constraintSet.clear(binding.bottomContainer.id, ConstraintSet.START)
                constraintSet.connect(binding.bottomContainer.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
                constraintSet.applyTo(it.parent as ConstraintLayout)
                // After the re-anchoring, each of the three views gets the same 9dp left margin,
                // which keeps them aligned under the avatar.
                it.layoutParams = (it.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.topMargin = dpToPx(16f)
                    this.leftMargin = dpToPx(9f)
                }
                binding.commentPictureRv.layoutParams = (binding.commentPictureRv.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.leftMargin = dpToPx(9f)
                }
                binding.bottomContainer.layoutParams = (binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.leftMargin = dpToPx(9f)
                }
            }

            // 隐藏楼主
            binding.floorOwnerTv.visibility = View.GONE
            // 显示置顶标识
            binding.topLabelIv.visibility = View.VISIBLE

            // 隐藏踩和赞
            binding.commentLikeContainer.visibility = View.GONE

            // 显示楼数时的处理
            binding.bottomFloorHintTv.setVisibilityWithCallback(!mViewModelCommunity.topCommentId.isBlank()) {
                // Floor 0 gives empty text; floor 3 gives "3楼". The hint is visible only when
                // topCommentId is not blank.
                binding.bottomFloorHintTv.text = if (comment.floor == 0) "" else "${comment.floor}楼"
            }


            // 显示内容
            binding.contentTv.setTextWithWrapper(comment.content ?: "", action = TextHelper.LinkAction(binding.root.context, mEntrance))
            // Removes any line limit so the pinned comment shows in full.
            binding.contentTv.maxLines = Integer.MAX_VALUE

            // 设置评论时间
            binding.commentTopTimeTv.setViewGoneOrVisible(mViewModelCommunity.topCommentId.isBlank())
            // The region is appended only when source exists and regionName is non-empty. For
            // example, a formatted time plus region "X" reads "time · X"; otherwise the text is
            // the bare formatted time.
            binding.commentTopTimeTv.text = when {
                comment.source != null -> {
                    if (comment.source!!.regionName.isNotEmpty()) {
                        "${CommentUtils.formatTime(comment.time)} · ${comment.source!!.regionName}"
                    } else {
                        CommentUtils.formatTime(comment.time)
                    }
                }
                else -> CommentUtils.formatTime(comment.time)
            }

            // timeTv and originalTv take opposite visibility: timeTv shows when topCommentId is
            // set, and the "view original" link shows when it is blank.
            binding.timeTv.setViewGoneOrVisible(!mViewModelCommunity.topCommentId.isBlank())
            binding.originalTv.setViewGoneOrVisible(mViewModelCommunity.topCommentId.isBlank())

            binding.originalTv.text = "查看原文"
            binding.originalTv.setOnClickListener {
                // The first non-empty id wins, checked in the order article, video, question, game
                // collection. If every id is empty, the click does nothing.
                when {
                    mViewModelCommunity.articleId.isNotEmpty() -> {
                        GameRouter.openArticleDetail(mContext, mViewModelCommunity.articleId, mViewModelCommunity.communityId, mEntrance, "评论详情-查看原文")
                    }

                    mViewModelCommunity.videoId.isNotEmpty() -> {
                        GameRouter.openVideoDetail(mContext, mViewModelCommunity.videoId, mEntrance, "评论详情-查看原文")
                    }

                    mViewModelCommunity.questionId.isNotEmpty() -> {
                        GameRouter.openQuestionDetail(mContext, mViewModelCommunity.questionId, mEntrance, "评论详情-查看原文")
                    }

                    mViewModelCommunity.gameCollectionId.isNotEmpty() -> {
                        GameRouter.openGameCollectionDetail(mContext, mViewModelCommunity.gameCollectionId, mEntrance, "评论详情-查看原文")
                    }
                }
            }

            // 绑定评论
            CommentItemViewHolder.bindData(binding, mViewModelCommunity, comment, mEntrance, null)

            // This runs after the shared binding above and prepends to whatever subtitle text is
            // there. For example, floor 5 with subtitle "X" becomes "5楼  X", while floor 0 leaves
            // only the two leading spaces before "X".
            if (!mViewModelCommunity.topCommentId.isBlank()) {
                val floorStr = if (comment.floor == 0) "" else "${comment.floor}楼"
                binding.subtitleTv.text = "$floorStr  ${binding.subtitleTv.text}"
            }
        }
    }
}
