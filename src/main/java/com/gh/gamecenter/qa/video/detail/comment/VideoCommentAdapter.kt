/*
 * Adapts the shared comment adapter, in COMMENT mode, for video comments. On bind, the error row
 * is stretched to the list's full height, and every other row uses the base binding. setListData
 * skips the base path when the new list is no longer than the current one.
 */
package com.gh.gamecenter.qa.video.detail.comment

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.qa.article.detail.ArticleCommentEntity
import com.gh.gamecenter.qa.comment.base.BaseCommentAdapter

class VideoCommentAdapter(
        val context: Context,
        val mViewModel: VideoCommentViewModel,
        val entrance: String
) : BaseCommentAdapter(context, mViewModel, BaseCommentAdapter.CommentType.COMMENT, entrance) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is BaseCommentAdapter.CommentErrorViewHolder) {
            // The error view fills the whole comment list
            holder.itemView.findViewById<View>(R.id.container).let {
                val params = it.layoutParams as RecyclerView.LayoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                it.layoutParams = params
            }
        } else {
            super.onBindViewHolder(holder, i)
        }
    }

    override fun setListData(list: List<ArticleCommentEntity>?) {
        if (list != null) {
            val currentList = entityList
            // Example: with 20 current items, a new list of 15 is copied in and redrawn here,
            // while a list of 25 goes to the base. A null list always goes to the base.
            if (currentList != null && currentList.size >= list.size) {
                // The copy keeps later changes to the caller's list out of the adapter's data.
                mEntityList = ArrayList(list)
                notifyDataSetChanged()
                return
            }
        }
        super.setListData(list)
    }
}
