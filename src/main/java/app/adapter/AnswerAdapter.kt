/*
 * Shows collected answers followed by one footer row, and closes the host Activity with the tapped
 * answer as its result. getItemCount adds one slot after the items, getItemViewType marks that
 * last slot as the footer, and onCreateViewHolder and onBindViewHolder pick the holder and the
 * binding by that type. setData drops inactive answers before handing the list to the base
 * adapter, so every position below the footer maps straight to an item. The footer row shows the
 * loading, network-error and end flags held by the base adapter.
 */
package app.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import collection.CollectionAnswerFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.AskAnswerItemBinding
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.qa.editor.AnswerViewHolder

/**
 * source is passed unchanged to every answer binding.
 */
class AnswerAdapter(private val context: Context, @JvmField val source: String?) : BaseListAdapter<AnswerEntity>(context) {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            VIEW_TYPE_ANSWER -> { //答案数据区域
                val answerViewHolder = holder as AnswerViewHolder
                // Position is below items.size here, because only the last slot is typed as the
                // footer.
                val entity = items[position]

                answerViewHolder.bindCollectedAnswer(context, entity, source, CollectionAnswerFragment.TYPE_COLLECTION_ANSWER)

                // The avatar, the name and the whole row each get a listener that returns the same
                // answer, so a tap on any of them ends the screen alike.
                answerViewHolder.binding.askAnswerItemUsericon.setOnClickListener {
                    returnResultAndFinish(entity!!)
                }

                answerViewHolder.binding.askAnswerItemUsername.setOnClickListener {
                    returnResultAndFinish(entity!!)
                }

                answerViewHolder.itemView.setOnClickListener {
                    returnResultAndFinish(entity!!)
                }
            }

            VIEW_TYPE_FOOTER -> { //底部上拉加载更多区域
                val footerViewHolder = holder as ProgressStateView
                footerViewHolder.resetPadding()
                footerViewHolder.showState(isLoading, isNetworkError, isOver)
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        when (viewType) {
            VIEW_TYPE_ANSWER -> {
                val view: View = inflater.inflate(R.layout.ask_answer_item, parent, false)
                val binding = AskAnswerItemBinding.bind(view)
                viewHolder = AnswerViewHolder(binding)
            }

            VIEW_TYPE_FOOTER -> {
                val view: View = inflater.inflate(R.layout.refresh_footerview, parent, false)
                viewHolder = ProgressStateView(view)
            }

            else -> viewHolder = null!!
        }

        return viewHolder
    }

    override fun setData(data: MutableList<AnswerEntity>?) {

        // 删除无效的数据显示
        data?.let {
            // The list is changed in place, so the caller's list loses the inactive answers too;
            // with 5 answers of which 2 are inactive, 3 are passed on, and null data is passed on
            // untouched.
            it.removeAll { answerEntity -> !answerEntity.active }
        }

        super.setData(data)
    }


    override fun getItemViewType(position: Int): Int {
        var viewType = VIEW_TYPE_ANSWER
        // With 3 items itemCount is 4, so position 3 is the footer and positions 0 to 2 are
        // answers.
        if (position == itemCount - 1) { // 最后一行是footer
            viewType = VIEW_TYPE_FOOTER
        }

        return viewType

    }

    override fun getItemCount(): Int {

        // A null or empty list yields no rows, not even the footer; otherwise one extra slot holds
        // it.
        return if (items == null || items.isEmpty()) { // 不显示列表的footer
            0
        } else {
            items.size + 1
        }
    }

    fun returnResultAndFinish(entity: AnswerEntity) {
        // Nothing happens when the context is not an Activity; the answer is stored under the
        // simple name of its class, which the receiving side must use as the key.
        if (context is Activity) {
            val intent = Intent()
            intent.putExtra(AnswerEntity::class.java.simpleName, entity)
            (context as Activity).setResult(Activity.RESULT_OK, intent)
            (context as Activity).finish()
        }
    }
}

/**
 * getItemViewType only ever returns one of these two values.
 */
private const val VIEW_TYPE_FOOTER = 101
private const val VIEW_TYPE_ANSWER = 100
