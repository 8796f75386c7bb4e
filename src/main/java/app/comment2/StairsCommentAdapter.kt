/*
 * Lists the replies under one parent comment, reusing StairsCommentViewHolder with a smaller
 * style. Rows live in comments, which only grows: loadComments asks the view model for the page of
 * video comments under the parent's id, appends them and reports how many arrived. page is read
 * there but changed nowhere in this adapter.
 */
package app.comment2

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.ReplyListener
import app.tracking.dpToPxFloat
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.StairsCommentItemBinding
import com.gh.gamecenter.feature.entity.CommentEntity
import com.gh.gamecenter.qa.comment.NewCommentViewModel
import com.fenvifen.adapter.BaseRecyclerAdapter

class StairsCommentAdapter(context: Context, val mViewModel: NewCommentViewModel, val commentEntity: CommentEntity, val mEntrance: String,
                           val showAll: Boolean, val listener: CommentActionListener?,
                           val mCommentCallBackListener: ReplyListener) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    val comments = ArrayList<CommentEntity>()
    var page = 0

    override fun getItemCount(): Int {
        return comments.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val entity = comments[position]
        if (holder is StairsCommentViewHolder) {
            // After the shared bind, each row is restyled: 16 dp top margin, 22 dp avatar, 6 dp
            // badge, hidden user badge and 12 sp name.
            holder.bindData(holder, mViewModel, entity, mEntrance, showAll, listener, mCommentCallBackListener)

            (holder.binding.commentContainer.layoutParams as LinearLayout.LayoutParams).apply {
                topMargin = dpToPxFloat(16f)
                holder.binding.commentContainer.layoutParams = this
            }
            holder.binding.commentUserIcon.setAvatarWidth(dpToPxFloat(22f).toFloat())
            holder.binding.commentUserIcon.setBadgeWidth(dpToPxFloat(6f).toFloat())
            holder.binding.sdvUserBadge.setVisibility(View.GONE)
            holder.binding.commentUserName.setTextSize(12f)

            // commentEntity is fixed for this adapter, so every row gets the same margin choice.
            if (commentEntity.reply == 0) {
                (holder.binding.commentUsernameAndTime.layoutParams as RelativeLayout.LayoutParams).apply {
                    bottomMargin = 0
                    holder.binding.commentUsernameAndTime.layoutParams = this
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = StairsCommentItemBinding.bind(mLayoutInflater.inflate(R.layout.stairs_comment_item, parent, false))
        return StairsCommentViewHolder(binding, mEntrance, true)
    }

    fun loadComments(resultCount: (Int) -> Unit) {
        // A null parent id is sent as an empty string.
        mViewModel.loadVideoComments(mViewModel.videoId, commentEntity.id ?: "", page) { list ->
            val offset = comments.size
            // The offset is taken before appending, so with 10 rows and 5 loaded the inserted
            // range is positions 10 to 14, and the callback gets 5.
            comments.addAll(list)
            notifyItemRangeInserted(offset, list.size)
            resultCount.invoke(list.size)
        }
    }
}
