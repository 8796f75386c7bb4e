/*
 * Binds a user's questions to rows and appends a footer row that shows the load state. Tapping a
 * row opens the question detail with the entrance and path label given to the constructor. Diffs
 * match items by id and compare their contents with equality.
 */
package com.gh.gamecenter.personalhome.question

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.qa.entity.Questions
import com.gh.gamecenter.ask.AskQuestionsNewViewHolder
import com.gh.gamecenter.QuestionsDetailActivity

class PersonalQuestionAdapter(context: Context, private val entrance: String, private val path: String) : ListAdapter<Questions>(context) {

    /**
     * Only the final position is the footer, so 2 questions give types 100, 100 and 101.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 101 gets a question row.
        return if (viewType != 101) {
            AskQuestionsNewViewHolder(mLayoutInflater.inflate(R.layout.ask_questions_new_item, parent, false))
        } else FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AskQuestionsNewViewHolder) {
            // The position is within dataList, since only the footer position lies past its end.
            val item = dataList[position]
            holder.bind(item)
            // The listener is set again on every bind because recycled holders may have shown
            // another item.
            holder.itemView.setOnClickListener { context.startActivity(QuestionsDetailActivity.getIntent(context, item.id, entrance, path)) }
        } else if (holder is FooterViewHolder) {
            // The footer is reset first so no earlier state carries over.
            holder.reset()
            holder.bind(state, error, loadMore, R.string.ask_loadover_hint)
        }
    }

    override fun getItemCount(): Int {
        // An empty or null list gives 0 rows and no footer, while 4 questions give 5 rows.
        return if (!this.dataList.isNullOrEmpty()) {
            dataList.size + 1
        } else {
            0
        }
    }

    override fun areContentsTheSame(oldItem: Questions?, newItem: Questions?): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Questions?, newItem: Questions?): Boolean {
        // Two null items, or two with null ids, count as the same item.
        return oldItem?.id == newItem?.id
    }
}
