/*
 * Shows a collection's content entries in a RecyclerView, with one loading/retry footer after the
 * last entry, and picks one of three item layouts from collectionStyle. Each time an entry is
 * bound, an exposure event is built for its position and kept in a SparseArray. That stored event
 * is passed on when the entry is clicked and is also returned through getExposureEvent. A click
 * opens the entry's link and reports it through three AnalyticsTracker calls. Those calls read the
 * collection from the view model's LiveData when the click happens.
 */
package com.gh.gamecenter.game.solvatia.detail

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.SolvaTiaDetailOneItemViewHolder
import com.gh.gamecenter.adapter.viewholder.SolvaTiaDetailTwoItemViewHolder
import com.gh.gamecenter.adapter.viewholder.SolvaTiaImageTextItemViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.SolvaTiaDetailOneItemBinding
import com.gh.gamecenter.databinding.SolvaTiaDetailTwoItemBinding
import com.gh.gamecenter.databinding.SolvaTiaImageTextItemBinding
import com.gh.gamecenter.entity.SolvaTiaContentEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import helper.AnalyticsTracker
import app.analytics.GameRouter
import com.gh.common.exposure.IExposable

/**
 * collectionStyle is read only in onCreateViewHolder, so changing it later affects only holders
 * created afterwards, not ones already bound.
 */
class SolvaTiaDetailAdapter(context: Context, var collectionStyle: String,
                                    val mViewModel: SolvaTiaDetailViewModel,
                                    val mBlockId: String,
                                    val mBlockName: String,
                                    val mLocation: String,
                                    val outerSequence: Int,
                                    val mEntrance: String,
                                    var exposureSources: List<ExposureSource>?): ListAdapter<SolvaTiaContentEntity>(context), IExposable {

    /**
     * Keyed by adapter position and filled only in onBindViewHolder, so a position that has never
     * been bound yields null.
     */
    private val exposureEvents = SparseArray<ExposureEvent>()

    companion object {
        private const val VIEW_TYPE_ITEM = 100
        private const val VIEW_TYPE_FOOTER = 101
    }

    /**
     * Kotlin == calls equals and treats two nulls as equal, so identity here depends entirely on
     * SolvaTiaContentEntity's equality.
     */
    override fun areItemsTheSame(old: SolvaTiaContentEntity?, new: SolvaTiaContentEntity?): Boolean {
        return old == new
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero rows, so no footer is shown either; with 3 entities the
        // count is 4, where positions 0 to 2 are items and 3 is the footer.
        return if (!mEntityList.isNullOrEmpty()) mEntityList.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // The last adapter position is always the footer. Every earlier position maps one-to-one
        // onto mEntityList.
        return if (position == itemCount - 1) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            // The footer shows its state from the base adapter's loading, network-error and
            // finished flags and uses the view model for retry.
            holder.bindWithRetry(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
            return
        }
        // The footer has already returned, so position here is always below mEntityList.size.
        val item = mEntityList[position]
        val linkEntity = item.linkEntity

        val clickListener = View.OnClickListener {
            // Hands the router the exposure event stored for this position by the bind below.
            GameRouter.openLink(mContext, linkEntity, "通用链接合集详情", "", exposureEvents[position])

            val collectionEntity = mViewModel.collectionLiveData.value
            // sequence is one-based here (position 0 sends 1), while the exposure call below sends
            // the raw zero-based position.
            AnalyticsTracker.trackCollectionDetailClick(
                collectionId = collectionEntity?.id ?: "",
                collectionName = collectionEntity?.name ?: "",
                blockId = mBlockId,
                blockName = mBlockName,
                entrance = mEntrance,
                collectionType = "合集详情",
                gameId = linkEntity.gameId.orEmpty(),
                content = item.subtitle.orEmpty(),
                summary = item.description.orEmpty(),
                linkType = linkEntity.type.orEmpty(),
                detailName = linkEntity.link.orEmpty(),
                sequence = position + 1)

            // The link's type, text and link fill the block fields, and the collection's name and
            // id fill the module fields.
            val blockName = item.title ?: ""
            val blockType = linkEntity.type ?: ""
            val blockLocation = linkEntity.text ?: ""
            val blockTypeName = linkEntity.link ?: ""
            val moduleName = collectionEntity?.name ?: ""
            val moduleType = collectionEntity?.id ?: ""
            AnalyticsTracker.trackCommonContentClick(
                blockName = blockName,
                blockType = blockType,
                blockLocation = blockLocation,
                parentTypeName = blockTypeName,
                moduleName = moduleName,
                moduleType = moduleType)

            // Falls back to empty strings when the collection LiveData has no value yet.
            AnalyticsTracker.trackExposureEvent(
                location = mLocation,
                entrance = mBlockName,
                entranceId = mBlockId,
                moduleName = collectionEntity?.name ?: "",
                moduleId = collectionEntity?.id ?: "",
                exposureSequence = position,
                exposureType = linkEntity.type ?: "",
                exposureName = linkEntity.text ?: "",
                exposureId = linkEntity.link ?: "",
                pagePosition = "通用内容")
        }

        val collectionEntity = mViewModel.collectionLiveData.value
        // Only "game" links give the exposure a game built from the link's text and link; every
        // other type uses a default GameEntity.
        val gameEntity = if (linkEntity.type == "game") GameEntity(linkEntity.text, linkEntity.link) else GameEntity()
        gameEntity.sequence = position
        // The caller's exposure sources come first, then two fixed ones; the first joins name,
        // type and id with "+", so a missing collection gives "++".
        val exposureEvent = ExposureEvent.createEventWithSourceConcat(gameEntity,
                exposureSources ?: emptyList(),
                listOf(
                        ExposureSource("通用内容合集", "${collectionEntity?.name ?: ""}+${collectionEntity?.type ?: ""}+${collectionEntity?.id ?: ""}"),
                        ExposureSource("合集详情")
                ))
        // The payload also records this adapter's own position in its parent list.
        exposureEvent.payload.outerSequence = outerSequence
        // Overwrites any earlier event for the same position, so each rebind refreshes it with the
        // current collection data.
        exposureEvents.put(position, exposureEvent)

        // If the holder matches none of these types, nothing is bound, but the exposure event
        // above has already been stored.
        when (holder) {
            is SolvaTiaDetailOneItemViewHolder -> {
                holder.binding.apply {
                    ImageUtils.display(image, item.imageUrl)
                    // The mask's visibility depends only on whether the title is empty.
                    maskView.setViewGoneOrVisible(item.title.isNullOrEmpty())
                    title.text = item.title
                    root.setOnClickListener(clickListener)
                }
            }
            is SolvaTiaDetailTwoItemViewHolder -> {
                holder.binding.apply {
                    ImageUtils.display(image, item.imageUrl)
                    // Here the mask depends on both title and subtitle being empty.
                    maskView.setViewGoneOrVisible(item.title.isNullOrEmpty() && item.subtitle.isNullOrEmpty())
                    title.text = item.title
                    description.text = item.subtitle
                    root.setOnClickListener(clickListener)
                }
            }
            is SolvaTiaImageTextItemViewHolder -> {
                holder.binding.apply {
                    ImageUtils.display(image, item.imageUrl)
                    title.text = item.title
                    subtitle.text = item.subtitle
                    description.text = item.description
                    root.setOnClickListener(clickListener)
                }
            }
        }
    }

    /**
     * No per-position list is given, so exposure for each row comes only from getExposureEvent.
     */
    override fun getExposureEvents(position: Int): List<ExposureEvent>? {
        return null
    }

    override fun getExposureEvent(position: Int): ExposureEvent? = exposureEvents[position]

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_ITEM) {
            // Only "1-1" and "1-2" pick their own layouts; any other value, including an empty
            // string, falls back to the image-text layout.
            if (collectionStyle == "1-1") {
                val binding = SolvaTiaDetailOneItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                SolvaTiaDetailOneItemViewHolder(binding)
            } else if (collectionStyle == "1-2") {
                val binding = SolvaTiaDetailTwoItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                SolvaTiaDetailTwoItemViewHolder(binding)
            } else {
                val binding = SolvaTiaImageTextItemBinding.inflate(parent.getLayoutInflater(), parent, false)
                SolvaTiaImageTextItemViewHolder(binding)
            }
        } else {
            // The footer is inflated with the base adapter's inflater rather than the parent's.
            val footerView = mLayoutInflater.inflate(R.layout.item_loading_layout, parent, false)
            FooterViewHolder(footerView)
        }
    }
}
