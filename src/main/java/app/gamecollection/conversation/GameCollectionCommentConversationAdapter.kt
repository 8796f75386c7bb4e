/*
 * Shows the reply conversation under one comment of a game collection, reusing
 * GameCollectionDetailAdapter for everything except three kinds of row. onCreateViewHolder builds
 * its own CommentViewHolder for view type 804 and remembers it in commentHolder; every other type
 * goes to the parent. onBindViewHolder forces the filter row to author-only, binds each
 * CommentViewHolder with the replyComment of the item at its position, and gives the footer a
 * surface-coloured background before binding it. CommentViewHolder anchors its layout to the
 * avatar and sets its fields from the comment and the view model's topCommentId, then hands off to
 * the parent's shared bindComment.
 */
package app.gamecollection.conversation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.CommentUtils
import app.analytics.GameRouter
import app.article.detail2.BaseCommentAdapter
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailAdapter
import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailViewModel
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.visibleIf as setVisibleIf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemArticleDetailCommentBinding
import com.gh.gamecenter.feature.entity.CommentEntity

class GameCollectionCommentConversationAdapter(
    context: Context,
    mViewModel: GameCollectionDetailViewModel,
    type: BaseCommentAdapter.CommentType,
    mEntrance: String,
    onCommentExpand: ((CommentEntity) -> Unit)? = null,
) : GameCollectionDetailAdapter(context, type, mEntrance, mViewModel, null, onCommentExpand) {

    /**
     * Holds only the most recently created CommentViewHolder, because each creation overwrites it,
     * and stays null until the first one is created.
     */
    var commentHolder: CommentViewHolder? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The item's replyComment is asserted non-null with !!, so any item that lands in a
        // CommentViewHolder must carry one, or binding throws.
        when(holder) {
            is BaseCommentAdapter.FilterViewHolder -> holder.bindFilter(authorCommentOnly = true)
            is CommentViewHolder -> holder.bindComment(items[position].replyComment!!)
            is BaseCommentAdapter.FooterViewHolder -> {
                holder.itemView.setBackgroundColor(R.color.ui_surface.getColorWithContext(mContext))
                holder.bindFooter(isNetworkError, isOver, isLoading)
            }
            else -> super.onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            804 -> {
                val binding = ItemArticleDetailCommentBinding.inflate(inflater, parent, false)
                CommentViewHolder(binding).apply { commentHolder = this }
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class CommentViewHolder(var binding: ItemArticleDetailCommentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindComment(comment: CommentEntity) {
            //将内容、图片和底部栏的左侧对齐到头像左侧
            val set = ConstraintSet()
            // Cloning from the live parent ConstraintLayout keeps all of its other constraints, so
            // applyTo changes only the three START edges that are cleared and reconnected below.
            set.clone(binding.contentTv.parent as ConstraintLayout)
            set.clear(binding.contentTv.id, ConstraintSet.START)
            set.connect(binding.contentTv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
            set.clear(binding.commentPictureRv.id, ConstraintSet.START)
            set.connect(binding.commentPictureRv.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
            set.clear(binding.bottomContainer.id, ConstraintSet.START)
            set.connect(binding.bottomContainer.id, ConstraintSet.START, binding.userIconIv.id, ConstraintSet.START)
            set.applyTo(binding.contentTv.parent as ConstraintLayout)
            // The same 9dp left margin on the content, the picture list and the bottom bar shifts
            // all three by an equal amount from the avatar's start edge they were just anchored
            // to.
            binding.contentTv.layoutParams = (binding.contentTv.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = 16F.dpToPxFloat()
                leftMargin = 9F.dpToPxFloat()
            }
            binding.commentPictureRv.layoutParams = (binding.commentPictureRv.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = 9F.dpToPxFloat()
            }
            binding.bottomContainer.layoutParams = (binding.bottomContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                leftMargin = 9F.dpToPxFloat()
            }


            binding.moreIv.visibility = View.GONE
            binding.divider.visibility = View.VISIBLE
            binding.commentCountTv.visibility = View.GONE
            // Floor 0 shows an empty hint, while floor 3, for example, shows "3楼".
            binding.floorHintTv.text = if (comment.floor == 0) "" else "${comment.floor}楼"
            binding.contentTv.text = comment.content
            binding.contentTv.maxLines = Integer.MAX_VALUE
            // A blank topCommentId shows commentTopTimeTv and originalTv and hides timeTv, and a
            // non-blank one does the reverse.
            binding.commentTopTimeTv.setVisibleIf(mViewModel.topCommentId.isBlank())
            binding.commentTopTimeTv.text = CommentUtils.formatTime(comment.time)
            binding.timeTv.setVisibleIf(!mViewModel.topCommentId.isBlank())
            binding.originalTv.setVisibleIf(mViewModel.topCommentId.isBlank())
            binding.originalTv.text = "查看游戏单"
            binding.originalTv.setOnClickListener {
                GameRouter.openGameCollectionDetail(this@GameCollectionCommentConversationAdapter.mContext, mViewModel.gameCollectionId, mEntrance, "评论详情-查看游戏单")
            }

            // The parent's shared binding runs last, after the conversation-specific settings
            // above, at this row's own adapter position.
            bindComment(binding, comment, bindingAdapterPosition)
        }

    }

}
