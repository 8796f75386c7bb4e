/*
 * Shows the replies under one parent comment as a nested list and loads them page by page through
 * the view model. `loadComments` requests the page currently held in `page` and appends the
 * results. Nothing here advances `page`, so the caller must change it between loads. Each row
 * reuses the floor-comment view holder, then shrinks the avatar, badge and text and hides the
 * floor label for reply display.
 */
package com.gh.gamecenter.qa.comment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.ReplyListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.StairsCommentItemBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import t8.CommentCallback

class StairsCommentReplyAdapter(context: Context,
                                 val mViewModel: NewCommentViewModel,
                                 val commentEntity: CommentEntity,
                                 val mEntrance: String,
                                 val dark: Boolean,
                                 val replyListener: ReplyListener?,
                                 val mCommentCallBackListener: CommentCallback
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Grows only through `loadComments`; nothing here removes entries.
     */
    val items = arrayListOf<CommentEntity>()

    var page = 0

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Appends after the existing rows and then reports how many arrived. Example: with 3 items and
     * 5 results, rows 3 to 7 are inserted and `resultCount(5)` is called. An empty page inserts
     * nothing and reports 0, which the caller can use to stop paging.
     */
    fun loadComments(resultCount: (Int) -> Unit) {
        val entityType = mViewModel.entityType
        // A null parent id is sent as an empty string.
        val id = commentEntity.id ?: ""
        mViewModel.loadReplyComments(entityType, id, page) {
            val lastIndex = items.size
            items.addAll(it)
            notifyItemRangeInserted(lastIndex, it.size)
            resultCount(it.size)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StairsCommentItemBinding.bind(inflater.inflate(R.layout.stairs_comment_item, parent, false))
        return StairsCommentViewHolder(binding, mEntrance, true)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = items[position]
        if (holder is StairsCommentViewHolder) {
            holder.bind(holder, mViewModel, entity, mEntrance, dark,
                replyListener, mCommentCallBackListener
            )
            (holder.binding.commentContainer.layoutParams as LinearLayout.LayoutParams).run {
                topMargin = dpToPx(16f)
                holder.binding.commentContainer.layoutParams = this
            }

            holder.binding.commentUserIcon.run {
                setAvatarWidth(dpToPx(22f))
                setBadgeWidth(dpToPx(6f))
            }
            // Floor numbers are hidden for replies.
            holder.binding.stairCommentFloor.visibility = View.GONE
            holder.binding.commentAuthor.setTextSize(12f)
            // Every row shares the same parent, so all rows in this adapter get the same split
            // margin. When the parent's floor is not 0, the margin from the layout is kept.
            if (commentEntity.floor == 0) {
                (holder.binding.stairsSplit.layoutParams as RelativeLayout.LayoutParams).run {
                    bottomMargin = 0
                    holder.binding.stairsSplit.layoutParams = this
                }
            }
        }
    }
}
