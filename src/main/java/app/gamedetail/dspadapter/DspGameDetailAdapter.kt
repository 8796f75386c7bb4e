/*
 * Feeds the dsp game detail screen's RecyclerView from a list of DspGameDetailItem values, and
 * diffs new lists through each item's isItemTheSame and isContentTheSame. Each item's getItemType
 * picks its holder: 0 gives the single cached header holder, 1 a DspGameListViewHolder, and every
 * other value a WelmeRelColumnViewHolder. Creating the header also creates headerBinding and the
 * scroll calculator helper. Until a type-0 row has been created, getTopVideoView returns null and
 * hasHeaderBinding returns false.
 */
package app.gamedetail.dspadapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.gamedetail.DspGameDetailViewModel
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding
import com.gh.gamecenter.databinding.RecyclerDspGameDetailHeaderBinding
import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem
import com.gh.gamecenter.gamedetail.video.TopVideoView
import gamedetail.video.GameDetailScrollCalculatorHelper
import ui.WelmeRelColumnViewHolder
import ui.WelmeRelGameInfoViewHolder
import ui.DspGameListViewHolder
import ui.DspItemViewHolder

class DspGameDetailAdapter(val fragment: Fragment, val viewModel: DspGameDetailViewModel)
    : ListAdapter<DspGameDetailItem, DspItemViewHolder>(createDiffCallback()) {
    companion object {
        /**
         * Returns a new callback on each call, and ListAdapter uses it to match and compare old
         * and new list entries.
         */
        fun createDiffCallback(): DiffUtil.ItemCallback<DspGameDetailItem> = ItemDiffCallback()

        private class ItemDiffCallback : DiffUtil.ItemCallback<DspGameDetailItem>() {
            override fun areItemsTheSame(oldItem: DspGameDetailItem, newItem: DspGameDetailItem): Boolean {
                return oldItem.isItemTheSame(newItem)
            }

            override fun areContentsTheSame(oldItem: DspGameDetailItem, newItem: DspGameDetailItem): Boolean {
                return oldItem.isContentTheSame(newItem)
            }
        }
    }

    /**
     * Set only when the first type-0 holder is created, so callers outside should check
     * hasHeaderBinding first, because reading a lateinit before it is set throws.
     */
    lateinit var headerBinding: RecyclerDspGameDetailHeaderBinding
    private var headerViewHolder: WelmeRelGameInfoViewHolder? = null
    private lateinit var scrollCalculatorHelper: GameDetailScrollCalculatorHelper

    /**
     * Returns the video currently tracked by the header's scroll helper, or null while no header
     * has been created yet.
     */
    fun getTopVideoView(): TopVideoView? {
        return if (this::scrollCalculatorHelper.isInitialized) {
            scrollCalculatorHelper.getCurrentVideo()
        } else {
            null
        }
    }

    fun hasHeaderBinding(): Boolean {
        return ::headerBinding.isInitialized
    }

    override fun onBindViewHolder(holder: DspItemViewHolder, position: Int) {
        holder.bindView(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DspItemViewHolder {
        return when (viewType) {
            0 -> {
                // The header holder is created once and reused
                if (headerViewHolder == null) {
                    // All three are built from one binding, which keeps the header holder,
                    // headerBinding and the scroll helper tied to the same views.
                    headerBinding = RecyclerDspGameDetailHeaderBinding.inflate(layoutInflaterOf(parent), parent, false)
                    scrollCalculatorHelper = GameDetailScrollCalculatorHelper(headerBinding.rvCovers, R.id.player, 0)
                    headerViewHolder = WelmeRelGameInfoViewHolder(viewModel, fragment, scrollCalculatorHelper, headerBinding)
                }
                // Returning the cached instance means a later request for view type 0 gets the
                // holder already made rather than a fresh one.
                headerViewHolder!!
            }
            1 -> {
                val binding = ItemGameDetailRecyclerViewBinding.inflate(layoutInflaterOf(parent), parent, false)
                DspGameListViewHolder(viewModel, binding)
            }
            2 -> {
                val binding = ItemGameDetailRecyclerViewBinding.inflate(layoutInflaterOf(parent), parent, false)
                WelmeRelColumnViewHolder(viewModel, binding)
            }
            else -> {
                // Unknown types fall back to the column holder, the same as type 2.
                val binding = ItemGameDetailRecyclerViewBinding.inflate(layoutInflaterOf(parent), parent, false)
                WelmeRelColumnViewHolder(viewModel, binding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The value returned here must be one handled in onCreateViewHolder; for example, 1 yields
        // a DspGameListViewHolder.
        return getItem(position).getItemType()
    }
}
