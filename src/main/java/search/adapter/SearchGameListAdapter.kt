/*
 * Shows a list of game collections from search results, followed by one footer row that reports
 * the loading state. The view model feeds data in through submitData and setLoadStatus. In return,
 * it receives exposure reports from item rows and load-more, retry and scroll-to-top actions from
 * the footer. Exposure events are kept per position in a sparse array that is recreated on every
 * submission, handed to each item holder and served through findEvent. The footer takes the last
 * adapter position and exists only while the list has items.
 */
package search.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.exposure.ExposureLookup
import app.paging.LoadState
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.SearchType
import com.gh.gamecenter.common.databinding.RefreshFooterviewBinding
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.GameCollectionSquareItemBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel
import home.custom.CustomPageModel.CollectionModel.CollectionContent
import search2.SearchGameListViewModel
import viewholder.FooterViewHolder
import viewholder.GameCollectionViewHolder

class SearchGameListAdapter(
    private val viewModel: SearchGameListViewModel,
    private val location: String
) : ListAdapter<CollectionContent, RecyclerView.ViewHolder>(diffCallback),
    ExposureLookup {

    /**
     * Set only while attached, so scroll-to-top and the footer refresh in setLoadStatus do nothing
     * when detached.
     */
    private var recyclerView: RecyclerView? = null
    private var exposureEvents: SparseArray<ExposureEvent>? = null

    /**
     * Read only when the footer row binds.
     */
    private var loadStatus = LoadState.INIT

    /**
     * Search type and keyword passed to every item bind; both are replaced on each submitData.
     */
    private var type = SearchType.DEFAULT.value
    private var key = ""

    override fun getItemViewType(position: Int): Int {
        // With 3 items, itemCount is 4, so positions 0 to 2 are items and position 3 is the
        // footer.
        return if (position < itemCount - 1) TYPE_ITEM else TYPE_FOOTER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            // Both bindings come from their static inflate(LayoutInflater, ViewGroup, Boolean)
            // method, looked up by reflection and called with attachToParent false.
            val binding = GameCollectionSquareItemBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflaterOf(parent), parent, false) as GameCollectionSquareItemBinding
            // The holder gets the exposure array that is current when it is created. Each callback
            // forwards straight to the view model.
            GameCollectionViewHolder(binding, location, exposureEvents, object : GameCollectionViewHolder.Callback {
                override fun onUserExposure(userId: String, position: Int, collection: CollectionContent) {
                    viewModel.postUserIdEvent(userId, position, collection)
                }

                override fun onCollectionExposure(
                    position: Int,
                    collection: CustomPageModel.CollectionModel.CollectionContent,
                    exposureSourceList: List<ExposureSource>
                ) {
                    viewModel.postCollectionExposure(position, collection, exposureSourceList)
                }

                override fun onGameExposure(gameId: String, position: Int, collection: CollectionContent) {
                    viewModel.postGameIdEvent(gameId, position, collection)
                }
            })
        } else {
            val binding = RefreshFooterviewBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, layoutInflaterOf(parent), parent, false) as RefreshFooterviewBinding
            FooterViewHolder(binding, object : FooterViewHolder.Callback {
                override fun onLoadMore() {
                    viewModel.loadNextPage()
                }

                override fun onScrollToTop() {
                    recyclerView?.smoothScrollToPosition(0)
                }

                override fun onRetry() {
                    viewModel.refresh()
                }
            })
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameCollectionViewHolder) {
            // Item positions always stay below the list size, so getItem is never called with the
            // footer index.
            holder.bind(getItem(position), key, type)
        } else if (holder is FooterViewHolder) {
            holder.bindStatus(loadStatus)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    fun submitData(list: List<CollectionContent>?, key: String, type: String) {
        // Only sets the initial capacity. A null list gives an empty array, and submitList(null)
        // then empties the adapter, so no footer is shown.
        exposureEvents = SparseArray(list?.size ?: 0)
        this.key = key
        this.type = type
        // Key and type are set before the diff runs, so rows rebound by this update use them. Rows
        // the diff treats as unchanged keep their old binding.
        submitList(list)
    }

    fun setLoadStatus(status: LoadState) {
        this.loadStatus = status
        // An empty list has no footer to refresh. Posting to the RecyclerView moves the change out
        // of any layout or scroll callback in progress.
        if (itemCount > 0) {
            recyclerView?.post { notifyItemChanged(itemCount - 1) }
        }
    }

    // One extra slot for the footer when the list is not empty
    override fun getItemCount(): Int {
        val count = super.getItemCount()
        // While the list is empty, no footer exists, so a load state set then is not drawn until
        // items arrive.
        return if (count > 0) count + 1 else 0
    }

    override fun findEvent(position: Int): ExposureEvent? {
        // Positions with no recorded event return null.
        return exposureEvents?.get(position)
    }

    override fun findEventList(position: Int): List<ExposureEvent>? {
        return null
    }

    companion object {

        const val TYPE_ITEM = 0

        const val TYPE_FOOTER = 1

        /**
         * The getter builds a new callback on each read; the adapter reads it once, at
         * construction.
         */
        val diffCallback: DiffUtil.ItemCallback<CollectionContent>
            get() = object : DiffUtil.ItemCallback<CollectionContent>() {
                override fun areItemsTheSame(oldItem: CollectionContent, newItem: CollectionContent): Boolean {
                    // Entries count as the same item only when id, name, icon, count, title,
                    // subtitle, url and the sizes of tags and games all match. DiffUtil treats a
                    // change in any of these as a removal plus an insertion, not an in-place
                    // update.
                    return oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.icon == newItem.icon
                            && oldItem.tags.size == newItem.tags.size && oldItem.count == newItem.count
                            && oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
                            && oldItem.url == newItem.url
                            && oldItem.games.size == newItem.games.size
                }

                override fun areContentsTheSame(oldItem: CollectionContent, newItem: CollectionContent): Boolean {
                    return oldItem.id == newItem.id
                }
            }
    }
}
