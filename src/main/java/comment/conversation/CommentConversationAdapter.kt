/*
 * Renders the head comment of a comment conversation with its own holder and passes every other
 * view type and holder to BaseCommentAdapter. CommentViewHolder.bind restyles the shared comment
 * item layout: it moves content, pictures and the bottom bar to the avatar's start and hides the
 * more button and count. Whether the view model's topCommentId is blank decides which time, floor
 * and "查看原文" views show. The "查看原文" click opens a detail screen chosen from the view model's ids.
 * After that setup, CommentItemViewHolder.bindItem runs, and only then is the floor prefixed onto
 * timeTv.
 */
package comment.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CommentUtils
import app.analytics.GameRouter
import app.article.detail2.BaseCommentAdapter
import app.tracking.TextHelper
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.setTextWithWrapper
import com.gh.gamecenter.common.utils.visibleIf
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity

class CommentConversationAdapter(
    context: Context, var mViewModelCommunity: CommentConversationViewModel, type: BaseCommentAdapter.CommentType, private val mEntrance: String, exposureEvent: ((CommentEntity) -> Unit)? = null
) : BaseCommentAdapter(context, mViewModelCommunity, type, mEntrance, exposureEvent) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The holder built for view type 804 is also stored in commentHolder; other view types
            // fall through to the base adapter.
            804 -> CommentViewHolder(ItemArticleDetailCommentBinding.inflate(inflater, parent, false)).also { commentHolder = it }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CommentViewHolder -> {
                // Rows of type 804 carry the conversation's comment as topComment (getItemViewType),
                // which must not be null here.
                val entity = items[position].topComment!!
                holder.bind(entity)
            }
            is FilterViewHolder -> {
                // Filter rows get no filter values here; only the trailing flag is set to true.
                holder.bindFilter(null, null, null, null, true)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    /**
     * Null until onCreateViewHolder builds a CommentViewHolder; it then holds only the most
     * recently created one.
     */
    var commentHolder: CommentViewHolder? = null

    inner class CommentViewHolder(var binding: ItemArticleDetailCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(commentEntity: CommentEntity) {
            // The parent of contentTv must be a ConstraintLayout or the cast throws. Each START
            // constraint is cleared before it is reconnected, so the avatar's start replaces the
            // old anchor. Holders are reused, so this runs on every bind.
            ConstraintSet().apply {
                clone(binding.contentTv.parent as ConstraintLayout)
                clear(binding.contentTv.id, ConstraintSet.START)
                connect(binding.contentTv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
                clear(binding.commentPictureRv.id, ConstraintSet.START)
                connect(binding.commentPictureRv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
                clear(binding.bottomContainer.id, ConstraintSet.START)
                connect(binding.bottomContainer.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
                applyTo(binding.contentTv.parent as ConstraintLayout)
            }
            (binding.contentTv.layoutParams as ConstraintLayout.LayoutParams).run {
                // Reassigning layoutParams makes the view pick up the new margins: 16dp on top,
                // 9dp on the left.
                topMargin = 16F.dpToPxFloat()
                leftMargin = 9F.dpToPxFloat()
                binding.contentTv.layoutParams = this
            }
            (binding.commentPictureRv.layoutParams as ConstraintLayout.LayoutParams).run {
                leftMargin = 9F.dpToPxFloat()
                binding.commentPictureRv.layoutParams = this
            }
            (binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams).run {
                leftMargin = 9F.dpToPxFloat()
                binding.bottomContainer.layoutParams = this
            }

            binding.moreIv.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.commentCountTv.visibility = View.GONE

            // The floor hint shows only when topCommentId is not blank. For example, floor 3 gives
            // "3楼", and floor 0 gives an empty string.
            binding.bottomFloorHintTv.setVisibleOrHide(!mViewModelCommunity.topCommentId.isBlank()) {
                binding.bottomFloorHintTv.text = if (commentEntity.floor != 0) "${commentEntity.floor}楼" else ""
            }

            // Null content becomes empty, and maxLines is unlimited so the head comment is never
            // cut short.
            val content = (commentEntity.content) ?: ""
            binding.contentTv.setTextWithWrapper(content, action = TextHelper.LinkAction(binding.root.context, mEntrance))
            binding.contentTv.maxLines = Int.MAX_VALUE

            binding.commentTopTimeTv.visibleIf(mViewModelCommunity.topCommentId.isBlank())
            // The region is appended only when source exists and its regionName is non-empty, so
            // time T with region R gives "T · R"; otherwise the text is just the formatted time.
            val sourceStr = if (commentEntity.source != null && (commentEntity.source?.regionName)?.isNotEmpty() == true) {
                "${(CommentUtils.formatTime(commentEntity.time))} · ${(commentEntity.source?.regionName)}"
            } else {
                CommentUtils.formatTime(commentEntity.time)
            }
            binding.commentTopTimeTv.text = sourceStr

            // timeTv and originalTv have opposite visibility. A blank topCommentId shows
            // originalTv and commentTopTimeTv, and a non-blank one shows timeTv and the floor
            // hint.
            binding.timeTv.visibleIf(mViewModelCommunity.topCommentId.isNotBlank())
            binding.originalTv.visibleIf(mViewModelCommunity.topCommentId.isBlank())
            binding.originalTv.text = "查看原文"
            // The ids are checked in a fixed order: article, video, question, then game
            // collection. The first non-empty one wins, only the article route also gets
            // communityId, and if all are empty the click does nothing.
            binding.originalTv.setOnClickListener {
                val context = mContext
                mViewModelCommunity.run {
                    when {
                        articleId.isNotEmpty() -> {
                            GameRouter.openArticleDetail(context, articleId, communityId, this@CommentConversationAdapter.mEntrance, "评论详情-查看原文")
                        }
                        videoId.isNotEmpty() -> {
                            GameRouter.openVideoDetail(context, videoId, this@CommentConversationAdapter.mEntrance, "评论详情-查看原文")
                        }
                        questionId.isNotEmpty() -> {
                            GameRouter.openQuestionDetail(context, questionId, this@CommentConversationAdapter.mEntrance, "评论详情-查看原文")
                        }
                        gameCollectionId.isNotEmpty() -> {
                            GameRouter.openGameCollectionDetail(context, gameCollectionId, this@CommentConversationAdapter.mEntrance, "评论详情-查看原文")
                        }
                    }
                }
            }

            CommentItemViewHolder.bindItem(binding, mViewModelCommunity, commentEntity, this@CommentConversationAdapter.mEntrance, null)
            // The prefix runs after bindItem, so it is put in front of whatever timeTv holds at
            // that point. Floor 5 gives "5楼  " plus that text; floor 0 leaves two leading spaces.
            if (mViewModelCommunity.topCommentId.isNotBlank()) {
                binding.timeTv.text = "${if (commentEntity.floor != 0) "${commentEntity.floor}楼" else ""}" + "  " + binding.timeTv.text
            }
        }

    }

}
