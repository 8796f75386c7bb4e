/*
 * Shows followed forums and users as rows chosen by the entity's type ("user" gives a person row,
 * anything else a forum row), plus a trailing view-all row. selectedPosition holds either a row
 * index or one of two sentinels. The default -1, set by submitData, is the state
 * isSelectionCleared reports: the extra trailing row is counted and name labels are written. The
 * value -2, set by clearSelection, removes that row. Row taps go through onSelectedChanged, which
 * updates the highlight and reports to Listener, while the trailing row calls Listener.onViewAll.
 */
package com.gh.gamecenter.forum.home.follow.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.RecyclerFollowedListAllBinding
import com.gh.gamecenter.databinding.RecyclerFollowedListBbsBinding
import com.gh.gamecenter.databinding.RecyclerFollowedListPersonBinding
import com.gh.gamecenter.entity.FollowUserEntity
import listdiff.ListDiffHelper

class FollowedHeaderAdapter(private val context: Context, private val listener: Listener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_BBS = 0
        const val TYPE_PERSON = 1
        const val TYPE_ALL = 2
    }

    private val differ = ListDiffHelper<FollowUserEntity>(context, this)

    /**
     * -1 and -2 are sentinels, not positions; any value of 0 or more is the index of the
     * highlighted row.
     */
    private var selectedPosition = -1

    private fun onSelectedChanged(position: Int) {
        updateSelection(position)
        listener.onItemSelected(position)
    }

    override fun getItemCount(): Int {
        // With 5 entries and selectedPosition -1 this returns 6, and getItemViewType then maps
        // position 5 to TYPE_ALL.
        var size = differ.size()
        if (isSelectionCleared) size += 1
        return size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_BBS -> {
                val itemBinding =
                    RecyclerFollowedListBbsBinding.inflate(parent.getLayoutInflater(), parent, false)
                BbsViewHolder(itemBinding, ::onSelectedChanged)
            }

            TYPE_PERSON -> {
                val itemBinding = RecyclerFollowedListPersonBinding.inflate(
                    parent.getLayoutInflater(),
                    parent,
                    false
                )
                PersonViewHolder(
                    itemBinding,
                    ::onSelectedChanged
                )
            }

            else -> {
                val itemBinding = RecyclerFollowedListAllBinding.inflate(parent.getLayoutInflater(), parent, false)
                AllViewHolder(itemBinding, listener::onViewAll)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only in the -1 state can a position reach past the list, so only then is the size check
        // needed.
        if (isSelectionCleared) {
            if (position >= differ.size()) {
                return TYPE_ALL
            } else {
                return if (differ.getItem(position).type == "user") TYPE_PERSON else TYPE_BBS
            }
        }
        return if (differ.getItem(position).type == "user") TYPE_PERSON else TYPE_BBS
    }

    fun clearSelection() {
        val oldPosition = selectedPosition
        // -2 is the cleared value here, distinct from the -1 state that isSelectionCleared
        // reports; calling again while already at -2 notifies nothing.
        selectedPosition = -2
        // A real previous row is refreshed; leaving the cleared state drops the trailing item and
        // changes every row's name label, so the whole strip is redrawn.
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition)
        } else if (oldPosition == -1) {
            notifyDataSetChanged()
        }
    }

    val users: List<FollowUserEntity>
        get() = differ.currentList()

    val isSelectionCleared: Boolean
        get() = selectedPosition == -1

    fun updateSelection(position: Int) {
        // Returns without change when the row is already selected or the adapter is in the -1
        // state, so taps in that state only reach the listener. Otherwise both the old and the new
        // row are redrawn; for example, moving from 2 to 4 refreshes rows 2 and 4.
        when (selectedPosition) {
            position, -1 -> {
                return
            }
            else -> {
                val oldPosition = selectedPosition
                selectedPosition = position
                notifyItemChanged(oldPosition)
                notifyItemChanged(selectedPosition)
                selectedPosition = position
            }
        }
    }

    fun submitData(data: List<FollowUserEntity>, position: Int = -1) {
        // The position is stored before the list is submitted; the default -1 brings back the
        // trailing row and the name labels.
        selectedPosition = position
        // The key joins id, type and update flag, e.g. "12-user-true", so an entry whose hasUpdate
        // flips gets a new key.
        differ.submitList(data) {
            "${it.id}-${it.type}-${it.hasUpdate}"
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // AllViewHolder has no data to bind; its click handler is set once in its constructor.
        when (holder) {
            is BbsViewHolder -> holder.bind(
                differ.getItem(position),
                position,
                selectedPosition == position,
                isSelectionCleared
            )

            is PersonViewHolder -> holder.bind(
                differ.getItem(position),
                position,
                selectedPosition == position,
                isSelectionCleared
            )
        }
    }

    class BbsViewHolder(
        val binding: RecyclerFollowedListBbsBinding,
        private val itemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: FollowUserEntity,
            position: Int,
            isSelected: Boolean,
            isSelectionCleared: Boolean
        ) {
            // The name text is written only in the -1 state; otherwise only visibility changes, so
            // a recycled view keeps the name it last showed.
            if (isSelectionCleared) {
                binding.tvName.setViewGoneOrVisible(false)
                binding.tvName.text = item.bbs.name
            } else {
                binding.tvName.setViewGoneOrVisible(true)
            }
            binding.tvName.setTextColor(R.color.text_theme.getColorByIdWithContext(itemView.context))
            binding.ivIcon.displayGameIcon(item.icon, null)

            // Only the selected row gets the theme background; every other row gets the white one.
            @DrawableRes val bgId = when {
                isSelected -> R.drawable.background_shape_theme_radius_14
                else -> R.drawable.background_shape_white_radius_14
            }
            // The indicator visibility follows the inverse of hasUpdate.
            binding.gIndicator.setViewGoneOrVisible(!item.hasUpdate)
            binding.vIconBackground.background = bgId.getDrawableByIdWithContext(itemView.context)
            // The callback receives the position captured at this bind.
            itemView.setOnClickListener {
                itemClick(position)
            }
        }
    }

    class PersonViewHolder(
        val binding: RecyclerFollowedListPersonBinding,
        private val itemClick: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: FollowUserEntity,
            position: Int,
            isSelected: Boolean,
            isSelectionCleared: Boolean
        ) {
            // Same labelling rule as BbsViewHolder, but with the user's name instead of the
            // forum's.
            if (isSelectionCleared) {
                binding.tvName.setViewGoneOrVisible(false)
                binding.tvName.text = item.user.name
            } else {
                binding.tvName.setViewGoneOrVisible(true)
            }
            binding.tvName.setTextColor(R.color.text_theme.getColorByIdWithContext(itemView.context))
            binding.ivIcon.displayGameIcon(item.icon, null)

            @DrawableRes val bgId = when {
                isSelected -> R.drawable.background_shape_theme_radius_14
                else -> R.drawable.background_shape_white_radius_14
            }
            binding.gIndicator.setViewGoneOrVisible(!item.hasUpdate)
            binding.vIconBackground.background = bgId.getDrawableByIdWithContext(itemView.context)
            itemView.setOnClickListener {
                itemClick(position)
            }
        }
    }

    class AllViewHolder(binding: RecyclerFollowedListAllBinding, private val viewAll: () -> Unit) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            // Tapping the row always calls viewAll; it is wired once because the row carries no
            // data.
            binding.root.setOnClickListener {
                viewAll()
            }
        }
    }

    /**
     * onItemSelected receives the tapped index even when updateSelection ignored it in the -1
     * state.
     */
    interface Listener {
        fun onViewAll()
        fun onItemSelected(position: Int)
    }
}
