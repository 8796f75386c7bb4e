/*
 * Shows search results of game collections in a RecyclerView, with one footer row after them that
 * shows the paging load status. updateData empties the exposure pool, stores the search key and
 * type, and hands the list to ListAdapter's diffing. On bind, each item holder gets its entry plus
 * that key and type. Item and footer holders send clicks, exposures, retry and next-page requests
 * to the view model, and scroll-to-top to the attached RecyclerView. setLoadStatus stores the
 * status and redraws only the footer.
 */
package com.gh.gamecenter.search.adapter

import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.GameCollectionSquareItemBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.search.viewholder.SearchGameListFooterViewHolder
import com.gh.gamecenter.search.viewholder.SearchGameListViewHolder
import com.gh.gamecenter.search.viewmodel.SearchGameListViewModel
import com.gh.gamecenter.baselist.LoadStatus
import com.gh.common.exposure.IExposable
import entity.CollectionEntity.CollectionData

class SearchGameListAdapter(private val viewModel: SearchGameListViewModel, private val location: String) :
    ListAdapter<CollectionData.Collection2, RecyclerView.ViewHolder>(createDiffUtil()), IExposable {

    /**
     * Maps adapter positions to exposure events. It is created on the first updateData call. Each
     * item holder keeps whatever reference existed when the holder was created, so holders made
     * before that first call hold null.
     */
    private var exposureEvents: SparseArray<ExposureEvent>? = null

    private var recyclerView: RecyclerView? = null

    private var type: String = SearchType.DEFAULT.value
    private var key = ""

    // 加载状态
    private var loadStatus = LoadStatus.INIT

    /**
     * Returns null before the first updateData call, or when no event is stored at that position.
     */
    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents?.get(position)
    }

    override fun getExposureEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    // One extra slot at the end for the footer, only when there is data
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // For example, 10 items give 11 slots with the footer at position 10. An empty list gives
        // 0 slots, so no footer appears.
        return if (count > 0) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        // The last slot is always the footer. Every earlier position matches the same index in
        // getItem.
        return if (position < itemCount - 1) {
            ITEM_TYPE_GAME
        } else {
            ITEM_TYPE_FOOTER
        }
    }

    fun updateData(list: List<CollectionData.Collection2>?, key: String, type: String) {
        // 每次显示列表都要清空曝光池，不要复用老的曝光数据
        val events = exposureEvents
        // After the first call the same array is cleared instead of replaced. This keeps the
        // reference that existing item holders already hold, so they see the reset pool.
        if (events == null) {
            exposureEvents = SparseArray(list?.size ?: 0)
        } else {
            events.clear()
        }
        this.key = key
        this.type = type
        // Diffing runs through ListAdapter. A null or empty list removes every item, and with them
        // the footer slot.
        submitList(list)
    }

    fun setLoadStatus(loadStatus: LoadStatus) {
        this.loadStatus = loadStatus

        // With no items there is no footer slot to refresh. The status is still stored and is read
        // the next time the footer is bound.
        if (itemCount > 0) {
            // The notify is posted to run later on the RecyclerView. If the adapter is not
            // attached, recyclerView is null and nothing is redrawn.
            recyclerView?.post {
                notifyItemChanged(itemCount - 1)
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SearchGameListViewHolder -> {
                val data = getItem(position)
                holder.bind(data, key, type)
            }

            is SearchGameListFooterViewHolder -> {
                // The footer reads the status at bind time, so it always shows the most recently
                // stored value.
                holder.bindLoadStatus(loadStatus)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than ITEM_TYPE_GAME is given a footer holder.
        return if (viewType == ITEM_TYPE_GAME) {
            val binding = GameCollectionSquareItemBinding.inflate(parent.layoutInflater, parent, false)
            val itemListener = object : SearchGameListViewHolder.Listener {
                override fun onCollectionExposure(
                    position: Int,
                    entity: CollectionData.Collection2,
                    exposures: List<ExposureSource>,
                ) {
                    viewModel.onCollectionExposure(position, entity, exposures)
                }

                override fun onGameClick(
                    gameId: String,
                    position: Int,
                    collection: CollectionData.Collection2
                ) {
                    viewModel.onGameClick(gameId, position, collection)
                }

                override fun onUserClick(
                    userId: String,
                    position: Int,
                    collection: CollectionData.Collection2
                ) {
                    viewModel.onUserClick(userId, position, collection)
                }
            }

            // Passes the exposure map as it is right now, which is null if updateData has not yet
            // run.
            SearchGameListViewHolder(binding, location, exposureEvents, itemListener)
        } else {
            val binding = RefreshFooterviewBinding.inflate(parent.layoutInflater, parent, false)
            val footerListener = object : SearchGameListFooterViewHolder.FooterListener {
                override fun onRetry() {
                    viewModel.reload()
                }

                override fun onLoaded() {
                    // A footer reporting its loaded state triggers a request for the next page.
                    // Its over state scrolls the list back to the top instead.
                    viewModel.nextPage()
                }

                override fun onOver() {
                    recyclerView?.scrollToPosition(0)
                }
            }
            SearchGameListFooterViewHolder(binding, footerListener)
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    companion object {
        const val ITEM_TYPE_GAME = 0
        const val ITEM_TYPE_FOOTER = 1

        fun createDiffUtil() = object : DiffUtil.ItemCallback<CollectionData.Collection2>() {
            override fun areItemsTheSame(
                oldItem: CollectionData.Collection2,
                newItem: CollectionData.Collection2
            ): Boolean {
                // Two entries count as the same collection when their ids are equal, whatever else
                // differs.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: CollectionData.Collection2,
                newItem: CollectionData.Collection2
            ): Boolean {
                // Tags and items are compared only by their sizes. A change inside either list
                // that keeps the same count does not rebind the row.
                val areItemsTheSame = oldItem.id == newItem.id
                        && oldItem.title == newItem.title
                        && oldItem.icon == newItem.icon
                        && oldItem.tags.size == newItem.tags.size
                        && oldItem.type == newItem.type
                        && oldItem.subtitle == newItem.subtitle
                        && oldItem.url == newItem.url
                        && oldItem.desc == newItem.desc
                        && oldItem.items.size == newItem.items.size
                return areItemsTheSame
            }
        }
    }
}
