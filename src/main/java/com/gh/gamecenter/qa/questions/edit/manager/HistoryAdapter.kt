/*
 * Shows a question's edit history as a list of entries followed by one loading footer, using the
 * entity list and the loading, network error and end flags kept by ListAdapter. Tapping an entry
 * opens HistoryDetailActivity for mQuestionId and that entry's id.
 */
package com.gh.gamecenter.qa.questions.edit.manager

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.QuestionHistoryItemBinding
import com.gh.gamecenter.qa.entity.QuestionHistoryEntity
import app.analytics.CommentUtils

class HistoryAdapter(context: Context, private val mViewModel: NormalListViewModel<QuestionHistoryEntity>, private val mQuestionId: String) : ListAdapter<QuestionHistoryEntity>(context) {

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer. With three entries, itemCount is 4 and position
        // 3 is the footer.
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_CONTENT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FOOTER) {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
        } else {
            HistoryItemViewHolder(QuestionHistoryItemBinding.bind(mLayoutInflater.inflate(R.layout.question_history_item, parent, false)))
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing at all, not even the footer. Otherwise one extra slot is
        // added for the footer.
        return if (mEntityList.isEmpty()) 0 else mEntityList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            // The footer's state comes from the three flags kept by ListAdapter, and the view
            // model is handed to bindWithRetry along with them.
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        } else if (holder is HistoryItemViewHolder) {
            // The footer is last, so content positions index mEntityList directly.
            val itemData = mEntityList[position]
            holder.binding.setEntity(itemData)

            val time = holder.binding.questionHistoryItemTime
            time.text = CommentUtils.formatTime(itemData.time)

            holder.itemView.setOnClickListener {
                // The listener captures this bind's entity, so a recycled holder opens the id of
                // whatever item it was last bound to.
                mContext.startActivity(HistoryDetailActivity.createIntent(mContext, mQuestionId, itemData.id))
            }
        }
    }

    companion object {
        private val TYPE_CONTENT = 100
        private val TYPE_FOOTER = 101
    }
}
