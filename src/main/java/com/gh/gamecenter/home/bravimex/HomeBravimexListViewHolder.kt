/*
 * Shows a horizontal list of comment entities in this holder's RecyclerView. On the first bind it
 * creates the adapter, a horizontal layout manager and a left-aligned snap helper. On later binds
 * it only passes the new list to the existing adapter.
 */
package com.gh.gamecenter.home.bravimex

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.LeftPagerSnapHelper
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeBravimexListBinding
import com.gh.gamecenter.entity.BravimexCommentEntity

class HomeBravimexListViewHolder(val binding: HomeBravimexListBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bindBravimexList(bravimexList: List<BravimexCommentEntity>, itemClick: (View, Int, BravimexCommentEntity) -> Unit) {
        val context = binding.recyclerView.context
        (binding.recyclerView.adapter as? HomeBravimexAdapter)?.run {
            updateData(bravimexList)
            return
        }

        val adapter = HomeBravimexAdapter(context, bravimexList, itemClick)
        binding.recyclerView.run {
            layoutManager = FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            this.adapter = adapter
            // SnapHelper 绑定前需清除已有的 onFlingListener
            onFlingListener = null
            // Turning off nested scrolling keeps horizontal flings within this list.
            isNestedScrollingEnabled = false
        }
        LeftPagerSnapHelper(dpToPx(4f)).attachToRecyclerView(binding.recyclerView)
    }
}
