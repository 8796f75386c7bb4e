/*
 * Lists the view model's tag groups, with each row showing a group name above a four-column grid
 * of its sub-tags. Count and binding both read getTagGroups() each time. Each nested grid writes
 * selections into the same view model and passes clicks to the shared ClickAction.
 */
package com.gh.gamecenter.discovery.interestedgame

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.view.GridSpacingItemColorDecoration
import com.gh.gamecenter.databinding.InterestedGameTypeItemBinding
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R

import callback.ClickAction

class InterestedGameTypeAdapter(context: Context, val viewModel: InterestedGameViewModel, private val tagClickCallback: ClickAction) :
    BaseRecyclerAdapter<InterestedGameTypeAdapter.InterestedGameTypeViewHolder>(context) {

    override fun getItemCount() = viewModel.getTagGroups().size

    override fun onBindViewHolder(holder: InterestedGameTypeViewHolder, position: Int) {
        val binding = holder.binding
        // Every row gets 16dp on the sides and bottom, but only the first row gets 16dp on top, so
        // rows are spaced by bottom padding alone.
        binding.root.setPadding(
            16f.dpToPx(), if (position == 0) 16f.dpToPx() else 0f.dpToPx(),
            16f.dpToPx(), 16f.dpToPx()
        )
        val typeTag = viewModel.getTagGroups()[position]
        binding.typeTv.text = typeTag.name
        val recyclerView = binding.subTagRv
        // A recycled row keeps its nested adapter and only swaps the tag list. The layout manager,
        // adapter and spacing decoration are set up once per row, so decorations do not stack on
        // rebinds.
        if (recyclerView.adapter is InterestGameSubTagAdapter) {
            (recyclerView.adapter as InterestGameSubTagAdapter).updateTags(typeTag.tags)
        } else {
            recyclerView.layoutManager = GridLayoutManager(mContext, 4)
            recyclerView.adapter = InterestGameSubTagAdapter(mContext, typeTag.tags, viewModel, tagClickCallback)
            recyclerView.addItemDecoration(GridSpacingItemColorDecoration(mContext, 8, 8, R.color.transparent))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestedGameTypeViewHolder {
        val inflater = InterestedGameTypeItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
            .invoke(null, parent.getLayoutInflater(), parent, false) as InterestedGameTypeItemBinding
        return InterestedGameTypeViewHolder(inflater)
    }

    inner class InterestedGameTypeViewHolder(val binding: InterestedGameTypeItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
