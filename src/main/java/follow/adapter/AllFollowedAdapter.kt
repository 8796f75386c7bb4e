/*
 * Shows followed users and games as a pinned block and an unpinned block, each with a header row
 * in front. setData is the single entry point: it stores the plain entries in items, recomputes
 * total and topCount, adds header and spacer rows, and submits the result to ListAdapter's
 * diffing. Pin and unpin clicks rebuild items in a new order and pass it back through setData.
 * Dragging is handed to the startDrag callback. collapsed only changes how rows look when bound,
 * and buildTopRequests turns the current pinned order into requests.
 */
package follow.adapter

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.community.answer2.InvalidViewHolder
import com.gh.gamecenter.common.utils.inflateBinding as binding
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerAllFollowMyFollowHeaderBinding
import com.gh.gamecenter.databinding.RecyclerAllFollowedBinding
import com.gh.gamecenter.databinding.RecyclerAllFollowedNoTopBinding
import com.gh.gamecenter.databinding.RecyclerInvalidBinding
import com.gh.gamecenter.entity.FollowOperateTopRequest
import com.gh.gamecenter.entity.FollowUserEntity
import feed.items.AllFollowedItem
import feed.items.AllFollowedMyFollowedHeaderItem
import feed.items.AllFollowedNormalItem
import feed.items.AllFollowedSpacerItem
import forum.follow.AllFollowedViewModel

/**
 * startDrag receives the holder when a drag handle is touched down; viewModel only receives taps
 * on an entry's icons or name.
 */
class AllFollowedAdapter(private val viewModel: AllFollowedViewModel, private val startDrag: (RecyclerView.ViewHolder) -> Unit) :
    ListAdapter<AllFollowedItem, RecyclerView.ViewHolder>(createDiffCallback()) {

    /**
     * Holds only the AllFollowedNormalItem entries in display order, without headers or spacers;
     * pin and unpin take positions from it.
     */
    private val items = ArrayList<AllFollowedNormalItem>()
    /**
     * Returns the backing list itself, so it reflects later setData calls.
     */
    val followedItems: List<AllFollowedNormalItem>
        get() = items
    var total = 0
        private set
    /**
     * Number of pinned entries; header placement and both pin paths rely on the pinned entries
     * forming the leading run of items.
     */
    var topCount = 0
        private set
    /**
     * Flipped by toggleCollapse and read only at bind time.
     */
    var collapsed = false
        private set

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header, spacer and invalid rows need no binding here.
        if (holder is AllFollowedViewHolder) {
            val binding = holder.binding
            val item = getItem(position) as AllFollowedNormalItem
            val data = item.followUser
            // While collapsed, the toggle is hidden, only unpinned rows show a drag handle and the
            // new-tips view is always shown; otherwise both controls show and the tips view
            // follows isRead.
            if (collapsed) {
                binding.upOrDownImage.setVisibleOrHide(false)
                binding.dragImage.setVisibleOrHide(!item.isPinned)
                binding.newTipsView.setVisibleOrHide(true)
            } else {
                binding.upOrDownImage.setVisibleOrHide(true)
                binding.dragImage.setVisibleOrHide(true)
                binding.newTipsView.setVisibleOrHide(!data.isRead)
            }
            binding.upOrDownImage.setImageResource(if (item.isPinned) R.drawable.ic_all_followed_down else R.drawable.ic_all_followed_up)
            binding.nameText.text = data.name
            if (data.isUser) {
                binding.userIcon.setVisibleOrHide(false) {
                    binding.userIcon.setIcon(data.icon, null)
                }
                binding.gameIcon.setVisibleOrHide(true)
            } else {
                binding.userIcon.setVisibleOrHide(true)
                binding.gameIcon.setVisibleOrHide(false) {
                    binding.gameIcon.setIcon(data.icon, null)
                }
            }
            // Listeners are set again on every bind so they capture the item now at this position.
            binding.upOrDownImage.setOnClickListener {
                onToggleClick(item, data, it)
            }
            binding.dragImage.setOnTouchListener { v, event ->
                onDragTouch(holder, v, event)
            }
            arrayOf<View>(binding.gameIcon, binding.userIcon, binding.nameText).forEach { view ->
                view.setOnClickListener {
                    onItemClick(item, it)
                }
            }
        }
    }

    // View types: 0 = section without pinned items, 1 = followed entry, 2 = "my follows" header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> {
            NoTopViewHolder(parent.binding())
        }
        1 -> AllFollowedViewHolder(parent.binding())
        2 -> MyFollowHeaderViewHolder(parent.binding())
        else -> InvalidViewHolder(parent.binding<RecyclerInvalidBinding>())
    }

    private fun onToggleClick(item: AllFollowedNormalItem, data: FollowUserEntity, view: View) {
        if (item.isPinned) {
            unpinItem(data.id)
        } else {
            pinItem(data.id)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onDragTouch(holder: RecyclerView.ViewHolder, view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            startDrag(holder)
        }
        return true
    }

    private fun onItemClick(item: AllFollowedNormalItem, view: View) {
        viewModel.followItem(item)
    }

    /**
     * Example with [A*, B*, C]: topCount is 2, so the list becomes [header(true), A*, B*,
     * header(false), C]. With no pinned entries, the first entry gets header(true), a spacer and
     * header(false) in front of it. If every entry is pinned, no index equals topCount, so no
     * header(false) is added. Indices count all of data, so the headers land correctly only when
     * the pinned entries come first.
     */
    fun setData(data: List<AllFollowedItem>) {
        items.clear()
        items.addAll(data.filterIsInstance<AllFollowedNormalItem>())
        total = items.size
        topCount = items.count { it.isPinned }
        val list = ArrayList<AllFollowedItem>()
        data.forEachIndexed { index, item ->
            if (index == 0) {
                list.add(AllFollowedMyFollowedHeaderItem(true))
            }
            if (topCount == 0 && index == 0) {
                list.add(AllFollowedSpacerItem())
                list.add(AllFollowedMyFollowedHeaderItem(false))
            } else if (topCount == index) {
                list.add(AllFollowedMyFollowedHeaderItem(false))
            }
            list.add(item)
        }
        submitList(list)
    }

    /**
     * Pinned entries keep their current order and get 1-based positions; for example, [A*, B*, C]
     * yields (A, 1) and (B, 2).
     */
    fun buildTopRequests(): List<FollowOperateTopRequest> {
        return items.filter { it.isPinned }.mapIndexed { index, item -> FollowOperateTopRequest(item.followUser.id, index + 1) }
    }

    fun toggleCollapse() {
        this.collapsed = !this.collapsed
        // Rebinds every row with a payload so the visibility rules in onBindViewHolder are applied
        // again.
        notifyItemRangeChanged(0, itemCount, "")
    }

    /**
     * Does nothing when no entry is pinned; an id that is not in items leaves item null, so the
     * rebuilt order is unchanged.
     */
    private fun unpinItem(id: String) {
        if (topCount == 0) {
            return
        }
        val temp = ArrayList<AllFollowedNormalItem>()
        val item = items.firstOrNull { it.followUser.id == id }
        items.forEach {
            // Puts the unpinned entry at index topCount - 1, the start of the unpinned entries.
            // Example: [A*, B*, C, D] unpinning A gives [B*, A, C, D]. The size only grows, so
            // this fires at most once.
            if (topCount - 1 == temp.size && item != null) {
                temp.add(item.copy(item.followUser, false))
            }
            if (it.followUser.id != id) {
                temp.add(it.copy(it.followUser, it.isPinned))
            }
        }
        // The loop never reached the insertion slot, so the item goes last
        if (item != null && temp.size < items.size) {
            temp.add(item.copy(item.followUser, false))
        }
        setData(temp)
    }

    /**
     * Moves the entry to the end of the pinned block, at index topCount: [A*, B, C] pinning C
     * gives [A*, C*, B]. The entry is skipped at its old position, so it appears only once.
     */
    private fun pinItem(id: String) {
        if (topCount >= itemCount) {
            return
        }
        val temp = ArrayList<AllFollowedNormalItem>()
        val item = items.firstOrNull { it.followUser.id == id }
        items.forEach {
            if (temp.size == topCount && item != null) {
                temp.add(item.copy(item.followUser, true))
            }
            if (it.followUser.id != id) {
                temp.add(AllFollowedNormalItem(it.followUser, it.isPinned))
            }
        }

        setData(temp)
    }

    /**
     * Public so code outside the adapter can read any row by position, header and spacer rows
     * included.
     */
    public override fun getItem(position: Int): AllFollowedItem {
        return super.getItem(position)
    }

    /**
     * The view type comes from the item itself and must match the codes handled in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return currentList[position].viewType
    }

    class AllFollowedViewHolder(val binding: RecyclerAllFollowedBinding) : RecyclerView.ViewHolder(binding.root)
    class MyFollowHeaderViewHolder(val binding: RecyclerAllFollowMyFollowHeaderBinding) : RecyclerView.ViewHolder(binding.root)
    class NoTopViewHolder(val binding: RecyclerAllFollowedNoTopBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        fun createDiffCallback(): DiffUtil.ItemCallback<AllFollowedItem> {
            return FollowDiffCallback()
        }

        /**
         * Identity and content checks are left to the items, so each row kind decides how it
         * compares.
         */
        class FollowDiffCallback : DiffUtil.ItemCallback<AllFollowedItem>() {
            override fun areItemsTheSame(oldItem: AllFollowedItem, newItem: AllFollowedItem): Boolean {
                return oldItem.isSameItem(newItem)
            }

            override fun areContentsTheSame(oldItem: AllFollowedItem, newItem: AllFollowedItem): Boolean {
                return oldItem.isSameContent(newItem)
            }
        }
    }

}
