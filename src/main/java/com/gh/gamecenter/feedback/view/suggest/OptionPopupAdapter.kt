/*
 * Shows a list of option strings as RecyclerView rows and passes the tapped option's text to a
 * callback given at construction. The item count, the binding and the click lookup all read
 * mOptionList, so they all work from the same list. Every row shows a divider except the last one.
 */
package com.gh.gamecenter.feedback.view.suggest

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.feedback.databinding.LayoutOptionPopupItemBinding
import com.fenvifen.adapter.BaseRecyclerAdapter

/**
 * mAction receives the exact string of the tapped row; mOptionList defaults to empty, which gives
 * zero rows.
 */
class OptionPopupAdapter(context: Context,
                         private var mOptionList: List<String> = listOf(),
                         private val mAction: (option: String) -> Unit)
    : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    override fun getItemCount(): Int {
        return mOptionList.size
    }

    /**
     * Only swaps the list reference; nothing here notifies the adapter, so the caller chooses when
     * rows rebind.
     */
    fun setOptionList(data: ArrayList<String>) {
        mOptionList = data
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is OptionPopupItemViewHolder) {
            holder.binding.suggestOption.text = mOptionList[position]
            // The listener captures the position at bind time and reads the string at click time
            // from whatever list is then held.
            holder.binding.suggestOption.setOnClickListener { onOptionClick(position, it) }
            val divider: View = holder.binding.recycleAppDivider
            // The last item shows no divider
            divider.setViewGoneOrVisible(position == itemCount - 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return OptionPopupItemViewHolder(
                LayoutOptionPopupItemBinding.inflate(
                        getLayoutInflater(parent),
                        parent, false))
    }

    private fun onOptionClick(position: Int, it: View) {
        mAction(mOptionList[position])
    }

    class OptionPopupItemViewHolder(val binding: LayoutOptionPopupItemBinding) : BaseRecyclerViewHolder<String>(binding.root)
}
