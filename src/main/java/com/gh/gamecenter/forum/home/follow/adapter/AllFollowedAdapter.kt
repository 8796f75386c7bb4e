/*
 * Feeds a reorderable list of followed entries into a RecyclerView, split into a pinned section
 * and an unpinned section, each under a header row. Every order change goes through updateItems.
 * It copies the FollowManager entries into followedItems, recounts the pinned ones and submits a
 * new list with header and placeholder rows mixed in. DiffUtil then compares old and new rows
 * through the items' own checks. removeFromTop and addToTop rebuild followedItems with one entry
 * moved across the section boundary, and getTopRequests turns the pinned order into ranked
 * requests.
 */
package com.gh.gamecenter.forum.home.follow.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.RecyclerAllFollowMyFollowHeaderBinding
import com.gh.gamecenter.databinding.RecyclerAllFollowedBinding
import com.gh.gamecenter.databinding.RecyclerAllFollowedNoTopBinding
import com.gh.gamecenter.databinding.RecyclerInvalidBinding
import com.gh.gamecenter.entity.FollowOperateTopRequest
import com.gh.gamecenter.forum.home.follow.viewholder.FollowInvalidViewHolder
import com.gh.gamecenter.forum.home.follow.viewmodel.AllFollowedViewModel
import ub.AllFollowedItem
import ub.FollowManager
import ub.MyFollowerHeaderItem
import ub.NoTopItem

/**
 * Drag starts are handed to startDrag with the touched holder. Taps on a row's icon or name go to
 * the view model's followUser.
 */
class AllFollowedAdapter(
    private val viewModel: AllFollowedViewModel,
    private val startDrag: (holder: RecyclerView.ViewHolder) -> Unit
) :
    ListAdapter<AllFollowedItem, RecyclerView.ViewHolder>(createDiffCallback()) {
    companion object {
        /**
         * Row identity and content equality are left to each AllFollowedItem, so header and
         * placeholder rows are compared through the same two checks.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<AllFollowedItem> {
            return object : DiffUtil.ItemCallback<AllFollowedItem>() {
                override fun areContentsTheSame(
                    oldItem: AllFollowedItem,
                    newItem: AllFollowedItem
                ): Boolean {
                    return oldItem.isContentSame(newItem)
                }

                override fun areItemsTheSame(
                    oldItem: AllFollowedItem,
                    newItem: AllFollowedItem
                ): Boolean {
                    return oldItem.isItemSame(newItem)
                }

            }
        }
    }

    /**
     * Read by onBindViewHolder on every bind, and changed only by toggleEditing.
     */
    var editing = false
        private set

    /**
     * Number of pinned entries in followedItems, recomputed by each updateItems call. It sets
     * where the second header goes and where the move methods insert the moved entry.
     */
    var topCount: Int = 0
        private set

    var followedCount: Int = 0
        private set

    /**
     * Holds only the FollowManager entries from the last updateItems call, in display order, with
     * no header or placeholder rows. The move and request methods read this list, not currentList.
     */
    val followedItems: MutableList<FollowManager> = arrayListOf()

    /**
     * The value must be one of the types handled in onCreateViewHolder; any other value gets the
     * invalid holder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType()
    }

    fun removeFromTop(userId: String) {
        if (topCount == 0)
            return
        val copy = mutableListOf<FollowManager>()
        // An unknown id leaves removeItem null, so the list is rebuilt with its order unchanged.
        val removeItem = followedItems.find { it.user.id == userId }
        followedItems.forEach {
            // The unpinned entry goes in right after the remaining topCount - 1 pinned entries,
            // which makes it the first unpinned row. Example: with pinned A, B and unpinned C,
            // removing A gives B, A, C.
            if (copy.size == topCount - 1 && removeItem != null) {
                copy.add(removeItem.copy(top = false))
            }
            if (it.user.id != userId)
                copy.add(it.copy())
        }
        // This covers the slot being reached only after the last entry. Example: with pinned A, B
        // and nothing after them, removing A gives B, A.
        if (copy.size == topCount - 1 && removeItem != null) {
            copy.add(removeItem.copy(top = false))
        }
        updateItems(copy)
    }

    fun toggleEditing() {
        editing = !editing
        // The non-null payload marks a partial change, so the default animator can rebind existing
        // holders. The two-argument onBindViewHolder still runs for every row.
        notifyItemRangeChanged(0, itemCount, "")
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, placeholder and invalid rows stay as inflated; only followed rows are bound, and
        // their item is assumed to be a FollowManager.
        if (holder is AllFollowedViewHolder) {
            holder.binding.run {
                val item = getItem(position)
                item as FollowManager
                val data = item.user
                // While editing, the drag handle's flag follows the pinned state and the new-tips
                // flag is fixed. Outside editing, the handle's flag is fixed and the new-tips flag
                // follows data.isNew.
                if (editing) {
                    setViewGoneOrVisible(ivUpOrDown, false)
                    setViewGoneOrVisible(ivDrag, !item.top)
                    setViewGoneOrVisible(vNewTips, true)
                } else {
                    setViewGoneOrVisible(ivUpOrDown, true)
                    setViewGoneOrVisible(ivDrag, true)
                    setViewGoneOrVisible(vNewTips, !data.isNew)
                }
                ivUpOrDown.setImageResource(
                    if (item.top) {
                        R.drawable.ic_all_followed_down
                    } else {
                        R.drawable.ic_all_followed_up
                    }
                )
                tvName.text = data.name
                // Exactly one of the two icon views receives the icon, chosen by isUser, and both
                // load it with displayGameIcon.
                if (data.isUser) {
                    ivUserIcon.setVisibilityWithCallback(false) {
                        ivUserIcon.displayGameIcon(data.icon, null)
                    }
                    setViewGoneOrVisible(ivGameIcon, true)
                } else {
                    setViewGoneOrVisible(ivUserIcon, true)
                    ivGameIcon.setVisibilityWithCallback(false) {
                        ivGameIcon.displayGameIcon(data.icon, null)
                    }
                }
                // Both branches rebuild the list through updateItems, so headers and counts are
                // recomputed after each tap.
                ivUpOrDown.setOnClickListener {
                    if (item.top) {
                        removeFromTop(data.id)
                    } else {
                        addToTop(data.id)
                    }
                }
                // Returning true consumes every touch on the handle, but only ACTION_DOWN starts a
                // drag.
                ivDrag.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        startDrag.invoke(holder)
                    }
                    true
                }
                arrayOf(ivGameIcon, ivUserIcon, tvName).forEach {
                    it.setOnClickListener {
                        viewModel.followUser(item)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 0: no top placeholder, 1: followed item, 2: section header
        return when (viewType) {
            1 -> {
                AllFollowedViewHolder(
                    RecyclerAllFollowedBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                )
            }
            0 -> {
                NoTopViewHolder(
                    RecyclerAllFollowedNoTopBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                )
            }
            2 -> {
                MyFollowerHeaderViewHolder(
                    RecyclerAllFollowMyFollowHeaderBinding.inflate(
                        parent.getLayoutInflater(),
                        parent,
                        false
                    )
                )
            }
            else -> {
                // An unknown view type falls back to the invalid-row holder instead of throwing.
                FollowInvalidViewHolder(RecyclerInvalidBinding.inflate(parent.getLayoutInflater(), parent, false))
            }
        }
    }

    override fun getItem(position: Int): AllFollowedItem {
        return super.getItem(position)
    }

    /**
     * Ranks are 1-based and follow followedItems order. Example: with pinned A, B ahead of
     * unpinned C, the result is (A, 1) and (B, 2).
     */
    fun getTopRequests(): List<FollowOperateTopRequest> {
        return followedItems.filter { it.top }
            .mapIndexed { idx, item ->
                FollowOperateTopRequest(item.user.id, idx + 1)
            }
    }

    /**
     * followedItems and the counts are refreshed before the display list is built, because the
     * header positions depend on topCount.
     */
    fun updateItems(data: List<AllFollowedItem>) {
        followedItems.clear()
        // This local shadows the property, so the property is reached through this.
        val followedItems = data.filterIsInstance(FollowManager::class.java)
        this.followedItems.addAll(followedItems)
        followedCount = this.followedItems.size
        topCount = this.followedItems.count { it.top }
        // Insert section headers before the top items and before the remaining items
        val copy = mutableListOf<AllFollowedItem>()
        // The index runs over data, so data is expected to list pinned entries first. Example:
        // pinned A, B and unpinned C give header(true), A, B, header(false), C. With nothing
        // pinned, C, D give header(true), placeholder, header(false), C, D. Empty data gives an
        // empty list.
        data.forEachIndexed { index, allFollowedItem ->
            if (index == 0) {
                copy.add(
                    MyFollowerHeaderItem(true)
                )
            }
            if (topCount == 0 && index == 0) {
                copy.add(NoTopItem())
                copy.add(MyFollowerHeaderItem(false))
            } else if (topCount == index) {
                copy.add(MyFollowerHeaderItem(false))
            }
            copy.add(allFollowedItem)
        }
        submitList(copy)
    }

    fun addToTop(userId: String) {
        // itemCount is the row count of currentList, including header and placeholder rows.
        if (topCount >= itemCount)
            return
        val copy = mutableListOf<FollowManager>()
        val addItem = followedItems.find { it.user.id == userId }
        followedItems.forEach {
            // The pinned entry is placed right after the existing topCount pinned entries, at the
            // end of the pinned section. Example: with pinned A and unpinned B, C, adding C gives
            // A, C, B.
            if (copy.size == topCount && addItem != null) {
                copy.add(addItem.copy(top = true))
            }
            if (it.user.id != userId)
                copy.add(FollowManager(it.user, it.top))
        }
        updateItems(copy)
    }

    /**
     * These holders only keep their binding, and onBindViewHolder binds only this first kind.
     */
    class AllFollowedViewHolder(val binding: RecyclerAllFollowedBinding) :
        RecyclerView.ViewHolder(binding.root)

    class NoTopViewHolder(val binding: RecyclerAllFollowedNoTopBinding) :
        RecyclerView.ViewHolder(binding.root)

    class MyFollowerHeaderViewHolder(val binding: RecyclerAllFollowMyFollowHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)
}
