/*
 * Lists answers so one can be picked for the editor, adding a single loading or status footer
 * after the answers. Each answer row is bound for the editor, and a tap on its title, content or
 * the row returns that answer as the hosting activity's result and finishes it. Before
 * submitFilteredList passes a list to the base ListAdapter, it removes inactive answers.
 */
package com.gh.gamecenter.qa.editor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.AskAnswerItemBinding
import com.gh.gamecenter.feature.entity.AnswerEntity

class AnswerAdapter(context: Context, private val bbsId: String?) : ListAdapter<AnswerEntity>(context) {

    /**
     * The count is the answers plus one footer. For example, 3 answers give 4 rows, with position
     * 3 as the footer. A null or empty list gives 0, so no lone footer appears.
     */
    override fun getItemCount(): Int {
        return if (items != null && items!!.isNotEmpty()) {
            items!!.size + 1
        } else {
            0
        }
    }

    // 100: answer item, 101: footer
    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer, so positions 0 to size minus 1 are answers.
        if (position == itemCount - 1) {
            return 101
        }
        return 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
            viewHolder = when (viewType) {
                100 -> {
                    val view = inflater.inflate(R.layout.ask_answer_item, parent, false)
                    AnswerViewHolder(AskAnswerItemBinding.bind(view))
                }
                101 -> {
                    val view1 = inflater.inflate(R.layout.view_item_loading, parent, false)
                    FooterViewHolder(view1)
                }
                else -> {
                    // Only the two types from getItemViewType are expected, and any other value
                    // throws.
                    throw NullPointerException()
                }
            }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            100 -> {
                val answerViewHolder = holder as AnswerViewHolder
                // Position indexes items directly, which holds because the footer comes after
                // every answer.
                val answerEntity = items!![position]
                answerViewHolder.bindCollectedAnswer(context, answerEntity, bbsId, com.gh.gamecenter.collection.AnswerFragment.ANSWER_EDITOR)
                // All three views get the same listener, so a tap anywhere on the row returns the
                // answer.
                answerViewHolder.binding.title.setOnClickListener { returnAnswer(answerEntity) }
                answerViewHolder.binding.content.setOnClickListener { returnAnswer(answerEntity) }
                answerViewHolder.itemView.setOnClickListener { returnAnswer(answerEntity) }
            }
            101 -> {
                val footerViewHolder = holder as FooterViewHolder
                footerViewHolder.resetPadding()
                // The footer mirrors the loading, more-pages and error flags kept by the base
                // ListAdapter.
                footerViewHolder.showState(isLoading, hasMore, hasError)
            }
            else -> {}
        }
    }

    private fun returnAnswer(answerEntity: AnswerEntity) {
        // This only acts when the context is an Activity, so any other context makes the tap do
        // nothing. The answer goes under the key "AnswerEntity", the class's simple name.
        if (context is Activity) {
            val intent = Intent()
            intent.putExtra(AnswerEntity::class.java.simpleName, answerEntity)
            (context as Activity).setResult(Activity.RESULT_OK, intent)
            (context as Activity).finish()
        }
    }

    override fun submitFilteredList(list: MutableList<AnswerEntity>?) {
        if (list != null) {
            // Inactive answers are removed in place, which changes the caller's list itself. A
            // null list is passed on unchanged.
            list.removeAll { !it.active }
        }
        super.submitFilteredList(list)
    }
}
