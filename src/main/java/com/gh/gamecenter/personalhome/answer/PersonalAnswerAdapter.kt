/*
 * Binds a user's answers to rows and adds a footer row after them that shows the load state.
 * Tapping a row opens the answer detail, and tapping its question title opens the question detail.
 * Both screens receive the entrance and the path label given to the constructor. List diffs treat
 * two entries as the same item when their ids match, and as unchanged when they are equal.
 */
package com.gh.gamecenter.personalhome.answer

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.qa.answer.detail.AnswerDetailActivity
import com.gh.gamecenter.feature.entity.AnswerEntity
import app.gamedetail.answer.AnswerViewHolder
import com.gh.gamecenter.QuestionsDetailActivity

class PersonalAnswerAdapter(context: Context, private val entrance: String, private val path: String) : ListAdapter<AnswerEntity>(context) {

    /**
     * The last position is always the footer, so with 3 answers, positions 0 to 2 are type 100 and
     * position 3 is type 101.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 101 gets an answer row.
        return if (viewType != 101) {
            AnswerViewHolder(mLayoutInflater.inflate(R.layout.ask_answer_item, parent, false))
        } else {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AnswerViewHolder) {
            // The position is below dataList.size here, because the footer holds the only extra
            // slot.
            val item = dataList[position]
            holder.bind(item)
            // Listeners are set again on every bind because recycled holders may have held another
            // item.
            holder.itemView.setOnClickListener { context.startActivity(AnswerDetailActivity.getIntent(context, item.id, entrance, path)) }
            holder.mQuestionTitle.setOnClickListener {
                val q = item.questions
                context.startActivity(QuestionsDetailActivity.getIntent(context, q.id, entrance, path))
            }
        } else if (holder is FooterViewHolder) {
            // The footer is reset before binding so no earlier state carries over.
            holder.reset()
            holder.bind(state, error, loadMore, R.string.ask_loadover_hint)
        }
    }

    override fun getItemCount(): Int {
        // An empty or null list gives 0 rows, so no footer is shown either, while 5 answers give 6
        // rows.
        return if (!this.dataList.isNullOrEmpty()) {
            dataList.size + 1
        } else {
            0
        }
    }

    override fun areContentsTheSame(oldItem: AnswerEntity?, newItem: AnswerEntity?): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: AnswerEntity?, newItem: AnswerEntity?): Boolean {
        // Two null items, or two with null ids, count as the same item.
        return oldItem?.id == newItem?.id
    }
}
