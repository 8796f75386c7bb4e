/*
 * Shows followed forums and users as rows in a RecyclerView, with an optional trailing view-all
 * row, and tracks which row is highlighted. Rows live in a ResetDataChangeHelper that submitList
 * fills. The selectedPosition field sets the mode: -1 adds the view-all row to the count and view
 * types, and any other value drops it. A row click goes through onSelectedChanged, which moves the
 * highlight with updateSelection and then reports the position to Listener, while the view-all row
 * calls onViewAll.
 */
package follow.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisible
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerFollowedListAllBinding
import com.gh.gamecenter.databinding.RecyclerFollowedListBbsBinding
import com.gh.gamecenter.databinding.RecyclerFollowedListPersonBinding
import com.gh.gamecenter.entity.FollowUserEntity
import feed.items.ResetDataChangeHelper

class FollowedHeaderAdapter(private val context: Context, private val listener: Listener):
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val TYPE_BBS = 0
        private const val TYPE_PERSON = 1
        private const val TYPE_ALL = 2
    }

    interface Listener {

        fun onViewAll()

        fun onItemClick(position: Int)
    }

    class BbsViewHolder(val binding: RecyclerFollowedListBbsBinding, private val itemClick: (position: Int) -> Unit): RecyclerView.ViewHolder(binding.root) {

        /**
         * Every view property is set on each bind, so recycled holders carry nothing over. When
         * the flag is true the label is hidden but still filled with the forum name; otherwise it
         * is only made visible. Unread items show gIndicator, and the selected row gets the theme
         * background. The click handler captures the position given at bind time.
         */
        fun bind(item: FollowUserEntity, position: Int, selected: Boolean, forceShowBbsName: Boolean) {
            if (forceShowBbsName) {
                binding.tvName.setVisible(false)
                binding.tvName.text = item.bbs.name
            } else {
                binding.tvName.setVisible(true)
            }
            binding.tvName.setTextColor(R.color.text_secondary.getColorWithContext(itemView.context))
            binding.ivIcon.setIcon(item.icon, null)
            val bg = if (selected) R.drawable.background_shape_theme_radius_14 else R.drawable.background_shape_white_radius_14
            binding.gIndicator.setVisible(!item.isRead)
            binding.vIconBackground.background = bg.getDrawableWithContext(itemView.context)
            itemView.setOnClickListener {
                itemClick.invoke(position)
            }
        }
    }

    class PersonViewHolder(val binding: RecyclerFollowedListPersonBinding, private val itemClick: (position: Int) -> Unit): RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same steps as BbsViewHolder.bind, but takes the name from item.user and uses
         * the radius-999 icon backgrounds.
         */
        fun bind(item: FollowUserEntity, position: Int, selected: Boolean, forceShowBbsName: Boolean) {
            if (forceShowBbsName) {
                binding.tvName.setVisible(false)
                binding.tvName.text = item.user.name
            } else {
                binding.tvName.setVisible(true)
            }
            binding.tvName.setTextColor(R.color.text_secondary.getColorWithContext(itemView.context))
            binding.ivIcon.setIcon(item.icon, null)
            val bg = if (selected) R.drawable.background_shape_theme_radius_999 else R.drawable.background_shape_white_radius_999
            binding.gIndicator.setVisible(!item.isRead)
            binding.vIconBackground.background = bg.getDrawableWithContext(itemView.context)
            itemView.setOnClickListener {
                itemClick.invoke(position)
            }
        }

    }

    class AllViewHolder(binding: RecyclerFollowedListAllBinding, private val viewAll: () -> Unit): RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once at creation because this row carries no data and
         * onBindViewHolder never binds it.
         */
        init {
            binding.root.setOnClickListener { viewAll.invoke() }
        }

    }

    // -1: nothing selected and the "view all" item is shown; -2: selection cleared
    private var selectedPosition = -1

    /**
     * Holds the list data, and its getItemCount and getItem count only data rows, never the
     * view-all row.
     */
    private val differ = ResetDataChangeHelper<FollowUserEntity>(context, this)

    fun getItems() = differ.getItems()

    /**
     * selectedPosition is assigned before differ.reset, so getItemCount and getItemViewType see
     * the new mode from then on; the default of -1 shows the view-all row. For example, id 42 with
     * type user and unread yields the key "42-user-false", which becomes "42-user-true" once the
     * item is read.
     */
    fun submitList(data: List<FollowUserEntity>, selectedPosition: Int = -1) {
        this.selectedPosition = selectedPosition
        // Key used to tell whether an item has changed
        differ.reset(data) { follow -> follow.id + "-" + follow.type + "-" + follow.isRead }
    }

    /**
     * The highlight is moved first, then the listener gets the same position.
     */
    private fun onSelectedChanged(position: Int) {
        updateSelection(position)
        listener.onItemClick(position)
    }

    /**
     * Does nothing while the view-all row is shown (-1) or when the already selected row is
     * clicked again. Otherwise both rows are rebound; for example, going from 3 to 5 notifies rows
     * 3 and 5, and row 5 then binds as selected.
     */
    fun updateSelection(position: Int) {
        val oldPosition = selectedPosition
        if (oldPosition != -1 && oldPosition != position) {
            selectedPosition = position
            notifyItemChanged(oldPosition)
            notifyItemChanged(selectedPosition)
            selectedPosition = position
        }
    }

    /**
     * True only in the -1 state, and this one check drives the item count, the view types and the
     * name flag passed to rows.
     */
    fun hasViewAllItem(): Boolean {
        return selectedPosition == -1
    }

    /**
     * After this, hasViewAllItem() is false and no row matches -2, so nothing is drawn selected.
     * The previously selected row is notified; coming from -1, the whole strip is (the view-all
     * item goes and every row's name label changes).
     */
    fun clearSelection() {
        val oldPosition = selectedPosition
        selectedPosition = -2
        // When the state is already -2, neither branch runs, so repeated calls notify nothing.
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition)
        } else if (oldPosition == -1) {
            notifyDataSetChanged()
        }
    }

    /**
     * With the view-all row present, the position just past the data list maps to TYPE_ALL. A data
     * row of type "user" is a person, and any other type is a forum.
     */
    override fun getItemViewType(position: Int): Int {
        val hasViewAll = hasViewAllItem()
        return if (hasViewAll) {
            if (position >= differ.getItemCount()) {
                TYPE_ALL
            } else {
                if (differ.getItem(position).type == "user") {
                    TYPE_PERSON
                } else {
                    TYPE_BBS
                }
            }
        } else {
            if (differ.getItem(position).type == "user") {
                TYPE_PERSON
            } else {
                TYPE_BBS
            }
        }
    }

    /**
     * Four follows give five rows while the view-all row is shown, and four otherwise.
     */
    override fun getItemCount(): Int {
        return if (hasViewAllItem()) {
            differ.getItemCount() + 1
        } else {
            differ.getItemCount()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Forum and person rows share onSelectedChanged as their click callback. Any other type,
        // which means TYPE_ALL, builds the view-all row wired to listener.onViewAll.
        return when (viewType) {
            TYPE_BBS -> {
                BbsViewHolder(RecyclerFollowedListBbsBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    this::onSelectedChanged)
            }
            TYPE_PERSON -> {
                PersonViewHolder(RecyclerFollowedListPersonBinding.inflate(parent.layoutInflaterOf(), parent, false),
                    this::onSelectedChanged)
            }
            else -> {
                AllViewHolder(RecyclerFollowedListAllBinding.inflate(parent.layoutInflaterOf(), parent, false)) {
                    listener.onViewAll()
                }
            }
        }
    }

    /**
     * A row is highlighted only when its position equals selectedPosition, so no row is
     * highlighted in the -1 and -2 states.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BbsViewHolder) {
            holder.bind(differ.getItem(position), position, selectedPosition == position, hasViewAllItem())
        } else if (holder is PersonViewHolder) {
            holder.bind(differ.getItem(position), position, selectedPosition == position, hasViewAllItem())
        }
    }
}
