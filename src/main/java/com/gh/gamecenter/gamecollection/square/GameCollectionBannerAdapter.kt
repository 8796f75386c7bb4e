/*
 * Feeds a carousel on the game collection square. When banners exist, every position shows a
 * banner image; otherwise a single item shows the bravimex list. Positions map back to list
 * indices by modulo, so with two or more banners the list looks endless, and getMiddlePosition
 * gives a start aligned with the first banner. updateData replaces either list and refreshes
 * everything. A banner click opens its link and logs an exposure and an analytics event with the
 * banner's real index.
 */
package com.gh.gamecenter.gamecollection.square

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.entity.ExposureEntity
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GameCollectionBannerItemBinding
import com.gh.gamecenter.databinding.GameCollectionSquareBravimexItemBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import com.gh.gamecenter.entity.CarouselEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenvifen.adapter.BaseRecyclerAdapter
import exposure.ExposureManager
import json.json
import app.analytics.GameRouter
import helper.AnalyticsTracker
import types.ExposureType

class GameCollectionBannerAdapter(
    context: Context,
    private val mLifecycleOwner: LifecycleOwner,
    private val mViewModel: GameCollectionSquareViewModel,
    var mBannerList: List<CarouselEntity> = listOf(),
    private var bravimexList: List<BravimexCommentEntity>? = null,
    private val mEntrance: String = "",
    private val mBasicExposureSource: List<ExposureSource>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    companion object {
        // 种草位
        const val VIEW_TYPE_BRAVIMEX = 100

        // banner位
        const val VIEW_TYPE_BANNER = 101
    }

    /**
     * With two or more banners the count is Int.MAX_VALUE so the carousel can scroll endlessly in
     * either direction; with one banner, or none (a single bravimex item), it stays finite.
     */
    override fun getItemCount() = if (getRealCount() <= 1) getRealCount() else Int.MAX_VALUE

    override fun getItemViewType(position: Int): Int {
        // Every position shares one type: bravimex only while there are no banners.
        return if (mBannerList.isEmpty()) {
            VIEW_TYPE_BRAVIMEX
        } else {
            VIEW_TYPE_BANNER
        }
    }

    /**
     * Starts at half the count and steps forward to the first position whose real index is 0, so
     * the carousel opens on the first banner with room to scroll both ways. With 3 banners,
     * Int.MAX_VALUE / 2 is 1073741823, already a multiple of 3, so it is returned as is. With one
     * banner or none, the count is 1 and the result is 0.
     */
    fun getMiddlePosition(): Int {
        var middle = itemCount / 2
        while (getRealPosition(middle) != 0) {
            middle++
        }
        return middle
    }

    /**
     * Positions at or past the real count wrap by modulo; smaller ones are already valid indices.
     * For 3 banners, position 7 gives 1 and position 2 stays 2. The real count is never below 1,
     * so there is no division by zero.
     */
    fun getRealPosition(position: Int): Int {
        return if (getRealCount() in 1..position) {
            position % getRealCount()
        } else {
            position
        }
    }

    /**
     * With no banners, the single bravimex item still counts as one.
     */
    fun getRealCount() = if (mBannerList.isEmpty()) 1 else mBannerList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameCollectionBannerViewHolder) {
            if (mBannerList.isNotEmpty()) {
                // Both the lookup and the index passed to the holder use the wrapped index, so
                // clicks report the banner's place in the list rather than the raw scroll
                // position.
                mBannerList.getListItemSafely(getRealPosition(position))?.let {
                    holder.bind(it, getRealPosition(position))
                }
            } else {
                return
            }
        } else if (holder is GameCollectionBravimexViewHolder) {
            // The holder gets the whole list at once; while the list is null, the holder is left
            // unbound.
            bravimexList?.let { holder.bind(it, mViewModel) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_BRAVIMEX) {
            GameCollectionBravimexViewHolder(
                GameCollectionSquareBravimexItemBinding.inflate(getLayoutInflater(parent), parent, false)
            )
        } else {
            GameCollectionBannerViewHolder(GameCollectionBannerItemBinding.inflate(getLayoutInflater(parent), parent, false))
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is GameCollectionBravimexViewHolder) {
            // Adding here and removing on detach keeps the holder observing the owner's lifecycle
            // only while it is attached.
            holder.addLifecycleObserver(mLifecycleOwner.lifecycle)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is GameCollectionBravimexViewHolder) {
            holder.removeLifecycleObserver(mLifecycleOwner.lifecycle)
        }
    }

    /**
     * A null argument leaves that list unchanged, and a non-null one is copied, so later edits to
     * the caller's list are not seen until the next call. Going from no banners to some, or back,
     * also changes every position's view type.
     */
    fun updateData(bannerList: List<CarouselEntity>? = null, bravimexList: List<BravimexCommentEntity>? = null) {
        bannerList?.let {
            this.mBannerList = ArrayList(bannerList)
        }
        bravimexList?.let {
            this.bravimexList = ArrayList(bravimexList)
        }
        // The fields change together with the notify, so callers read the new count at once.
        notifyDataSetChanged()
    }

    inner class GameCollectionBannerViewHolder(val binding: GameCollectionBannerItemBinding) :
        BaseRecyclerViewHolder<Any>(binding.root) {

        fun bind(entity: CarouselEntity, position: Int) {
            ImageUtils.loadImage(binding.bannerIv, entity.getImageUrl())
            // The listener captures this bind's entity and index, so a recycled holder reports the
            // banner it was last bound to.
            binding.root.setOnClickListener { onItemClick(entity, this@GameCollectionBannerAdapter, position, it) }
        }

        private fun onItemClick(entity: CarouselEntity, adapter: GameCollectionBannerAdapter, position: Int, view: View) {
            GameRouter.openLink(view.context, entity, adapter.mEntrance, "轮播图")
            val exposureEntity = ExposureEntity(position = position, gameId = entity.fetchEBizId())
            // The base sources are copied before the carousel source is appended, so the adapter's
            // shared list is not changed by clicks.
            val list = ArrayList(adapter.mBasicExposureSource)
            list.add(ExposureSource("轮播图"))
            ExposureManager.log(ExposureEvent(exposureEntity, list, event = ExposureType.CLICK))
            AnalyticsTracker.trackEvent("GameCollectSquareBannerClick", json {
                addProperty("position", position)
                addProperty("link_type", entity.linkType)
                addProperty("link_id", entity.linkId)
                addProperty("link_text", entity.linkText)
            })
        }
    }
}
