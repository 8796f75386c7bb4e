/*
 * Shows one group's sub-tags as checkable items and mirrors every toggle into the shared
 * InterestedGameViewModel. At bind time, checked state comes from the view model's pending tags,
 * so the view model holds the selection. A size-and-ids signature lets updateTags pick between a
 * full refresh and a range refresh.
 */
package com.gh.gamecenter.discovery.interestedgame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.InterestedGameSubTagItemBinding
import com.gh.gamecenter.entity.InterestedGameEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import callback.ClickAction

class InterestGameSubTagAdapter(
    context: Context,
    var tags: List<InterestedGameEntity.TypeTag.Tag>,
    val viewModel: InterestedGameViewModel,
    private val tagClickCallback: ClickAction,
) : BaseRecyclerAdapter<InterestGameSubTagAdapter.InterestGameSubTagItemViewHolder>(context) {

    /**
     * Pairs the list size with the concatenated tag ids, or is null when that string is empty, for
     * example for an empty list.
     */
    private var tagSignature = run {
        var tagStr = ""
        for (tag in tags) {
            tagStr += tag.id
        }
        if (tagStr.isNotEmpty()) {
            Pair(tags.size, tagStr)
        } else null
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    fun updateTags(tags: List<InterestedGameEntity.TypeTag.Tag>) {
        // 数量不变时按范围刷新，数量变化时整体刷新
        var tagStr = ""
        for (tag in tags) {
            tagStr += tag.id
        }
        this.tags = tags
        // Example: with signature (3, "123"), three new tags with ids 4, 5 and 6 get a range
        // refresh of items 0 to 2, while four new tags or a null signature go to
        // notifyDataSetChanged. tags is assigned first, so itemCount already counts the new list.
        if (tagSignature != null && tagSignature!!.first == tags.size && tagSignature!!.second != tagStr) {
            notifyItemRangeChanged(0, itemCount)
        } else if (tagSignature == null || tagSignature!!.first != tags.size) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChanged(0, itemCount)
        }
        tagSignature = Pair(tags.size, tagStr)
    }

    override fun onBindViewHolder(holder: InterestGameSubTagItemViewHolder, position: Int) {
        val binding = holder.binding
        val itemView = binding.gameSubTagTv
        val tag = tags[position]
        itemView.text = tag.name
        itemView.isChecked = viewModel.getPendingTags().any { innerTag ->
            innerTag.id == tag.id
        }
        // The toggle happens before branching, so the branch sees the new state. The selected
        // count and pending tags then change together, and the callback runs last.
        itemView.setOnClickListener {
            itemView.isChecked = !itemView.isChecked
            viewModel.setLoaded(true)
            if (itemView.isChecked) {
                viewModel.incrementSelectedCount()
                viewModel.addPendingTag(tag)
            } else {
                viewModel.decrementSelectedCount()
                viewModel.removePendingTag(tag)
            }
            tagClickCallback.onClick()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestGameSubTagItemViewHolder {
        // Calls the binding's static inflate with attachToParent false, because RecyclerView
        // attaches item views itself.
        val inflater = InterestedGameSubTagItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.getLayoutInflater(), parent, false) as InterestedGameSubTagItemBinding
        return InterestGameSubTagItemViewHolder(inflater)
    }

    class InterestGameSubTagItemViewHolder(val binding: InterestedGameSubTagItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
