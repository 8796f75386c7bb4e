/*
 * Shows a collection's linked entries as image cards, followed by one footer row that reflects the
 * loading, network-error and end flags. Binding a card loads its image, attaches a click handler
 * and builds an exposure event for that position. The click handler saves page-switch data, opens
 * the link with that stored event and sends two analytics events. The exposure map is shared by
 * onBindViewHolder, getExposureEvent and the click handler, so a position has an event only after
 * it has been bound.
 */
package com.gh.gamecenter.game.columncollection.detail

import android.content.Context
import android.util.SparseArray
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameColumnCollectionItemViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.GameColumnCollectionItemBinding
import com.gh.gamecenter.entity.GameColumnCollection
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.utils.PageSwitchDataHelper
import com.gh.common.exposure.IExposable

class ColumnCollectionDetailAdapter(
    context: Context,
    private val viewModel: ColumnCollectionDetailViewModel,
    private var outerSequence: Int,
    private val exposureSources: ArrayList<ExposureSource>?,
    private val entrance: String,
    private val blockId: String,
    private val blockName: String,
    private val style: String
) : ListAdapter<LinkEntity>(context), IExposable {
    /**
     * Keyed by adapter position. Rebinding a position overwrites its event, and nothing here
     * removes entries.
     */
    private var exposureEvents = SparseArray<ExposureEvent>()

    override fun getExposureEvent(position: Int): ExposureEvent? {
        return exposureEvents[position]
    }

    override fun getItemCount(): Int {
        val list = mEntityList
        // The footer row is added only when there is at least one link. Five links give 6 rows,
        // while a null or empty list gives 0 rows and so no footer.
        return if (list.isNullOrEmpty()) 0 else list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // The last row is always the footer. With 5 links, position 5 is FOOTER and positions 0 to
        // 4 are CONTENT.
        return if (position == itemCount - 1) FOOTER else CONTENT
    }

    override fun areItemsTheSame(left: LinkEntity?, right: LinkEntity?): Boolean {
        // Relies on LinkEntity's own equals.
        return left == right
    }

    fun getItem(position: Int): Nothing? = null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameColumnCollectionItemViewHolder) {
            // Only content rows reach here, and because the footer is last, position is always
            // below the list size.
            val item = mEntityList[position]
            ImageUtils.loadImage(holder.binding.draweeView, item.image)
            holder.binding.draweeView.setOnClickListener {
                // Falls back to an empty name while the collection live data has no value yet.
                val attach = viewModel.collectionLiveData.value?.name ?: ""
                PageSwitchDataHelper.saveData(
                    hashMapOf(
                        "page_business_type" to "专题合集",
                        "page_business_id" to viewModel.collectionId,
                        "page_business_name" to attach
                    )
                )
                // The lambda captured the bind-time position, so it reads the exposure event
                // stored for that position during binding.
                GameRouter.openLink(
                    mContext, item, entrance, "专题合集",
                    exposureEvents[position]
                )

                AnalyticsTracker.trackCollection(
                    entity = item.link ?: "",
                    name = item.text ?: "",
                    collection = attach,
                    collectionId = viewModel.collectionId,
                )

                AnalyticsTracker.trackCollectionClick(
                    eventName = "合集详情",
                    categoryName = blockName,
                    blockId = blockId,
                    blockName = attach,
                    collectionId = viewModel.collectionId,
                    commonPosition = position,
                    objectId = item.link ?: "",
                    objectName = item.text ?: "",
                    entityType = "游戏专题",
                )
            }
            // Placeholder game entity that only carries the exposure context of this collection
            val tempGameEntity = GameEntity("ColumnCollectionDetail").apply {
                name = "ColumnCollectionDetail"
                businessId = viewModel.collectionId
            }

            // Appends two sources to the incoming ones, using an empty list if they are null. The
            // topic value joins link, style and text with '+', so link "a1", style "1-1" and text
            // "Hot" give "a1+1-1+Hot". A null link shows up as "null".
            val event = ExposureEvent.createEventWithSourceConcat(tempGameEntity, exposureSources?: arrayListOf(), listOf(
                ExposureSource(
                    "合集详情", ""
                ),
                ExposureSource("专题", "${item.link}+${style}+${item.text}")
            ))
            // The outer sequence comes from the constructor and the inner sequence is the row
            // position.
            event.payload.outerSequence = outerSequence
            event.payload.sequence = position
            this.exposureEvents.put(position, event)
        }
        else if (holder is FooterViewHolder) {
            // Binds the footer with the view model and the adapter's loading, network-error and
            // end flags.
            holder.bindWithRetry(viewModel, mIsLoading, mIsNetworkError, mIsOver)
            val layoutParams = holder.itemView.layoutParams
            // Makes the footer span every column under a staggered grid. Other layout managers
            // keep their own params.
            if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: BaseRecyclerViewHolder<*> = if (viewType == FOOTER) {
            FooterViewHolder(
                mLayoutInflater.inflate(2131559630, parent, false)
            )
        } else {
            GameColumnCollectionItemViewHolder(
                GameColumnCollectionItemBinding.bind(
                    mLayoutInflater.inflate(R.layout.game_column_collection_item, parent, false)
                )
            )
        }
        return holder
    }

    companion object {
        private const val CONTENT = 100
        private const val FOOTER = 101
    }
}
