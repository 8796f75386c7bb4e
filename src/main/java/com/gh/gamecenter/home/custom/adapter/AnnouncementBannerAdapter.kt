/*
 * Feeds a banner carousel of announcements. When there are two or more items it reports a
 * near-endless item count and maps every adapter position back onto the real list with a modulo.
 * This lets the pager scroll without end. Each bind hands the item's exposure event to its holder
 * and reports clicks, with the real position, to the listener. Refreshes go through submitList. In
 * looping mode only the visible page and its neighbours are redrawn, using the listener's current
 * position.
 */
package com.gh.gamecenter.home.custom.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.GameCollectionBannerItemBinding
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomPageModel
import app.exposure2.ExposureEventProvider
import app.tracking.layoutInflaterOf

class AnnouncementBannerAdapter(
    context: Context,
    private val listener: BannerActionListener
) : CustomBaseChildAdapter<CustomPageModel.Announcement, AnnouncementBannerAdapter.BannerViewHolder>(context) {

    @SuppressLint("NotifyDataSetChanged")
    override fun submitList(list: List<CustomPageModel.Announcement?>?) {
        // An empty or null list clears the stored key so the next non-empty list counts as
        // changed.
        if (list.isNullOrEmpty()) {
            snapshotKey = null
            notifyDataSetChanged()
            return
        }

        // The stored key is compared as a (size, concatenated ids) pair. For example, ids 3, 12
        // and 5 give the key "3125". Elements must be non-null because of the !! below.
        val (oldSize, oldKey) = snapshotKey ?: 0 to ""
        val sizeChanged = oldSize != list.size
        val keyChanged = oldKey != list.fold("") { acc, banner -> acc + banner!!.id }

        if (sizeChanged || keyChanged || isDarkModeChanged) {
            when {
                isLooping -> {
                    val pos = listener.currentPosition
                    // This redraws the current page and one page on each side. If pos is 5, items
                    // 4 to 6 are redrawn. If pos is 0, items 0 to 2 are redrawn.
                    notifyItemRangeChanged(if (pos > 0) pos - 1 else pos, 3)
                }
                else -> notifyDataSetChanged()
            }
        }
    }

    /**
     * Get real position of banner
     */
    fun toRealPosition(i: Int): Int {
        // With 3 items, position 7 maps to 1. Callers must not use this on an empty list while
        // looping, and looping already requires more than one item.
        return if (isLooping) i % getItems().size else i
    }

    override fun getItem(position: Int): CustomPageModel.Announcement {
        return super.getItem(toRealPosition(position))
    }

    val isLooping: Boolean
        get() = getItems().size > 1

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        val bannerItem = getItem(position)
        holder.bind(bannerItem)
        holder.binding.bannerIv.setOnClickListener {
            // The click reports the wrapped real index, not the raw pager position.
            listener.onBannerClick(toRealPosition(position), bannerItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = GameCollectionBannerItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return BannerViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return when {
            // A looping carousel exposes Int.MAX_VALUE positions so it can scroll on almost
            // without end. getItem wraps these positions back onto the list.
            isLooping -> Int.MAX_VALUE
            else -> super.getItemCount()
        }
    }

    class BannerViewHolder(
        val binding: GameCollectionBannerItemBinding
    ) : RecyclerView.ViewHolder(binding.root),
        ExposureEventProvider {

        private var bannerEvent: ExposureEvent? = null

        /**
         * Each call returns a fresh copy derived from the last bound item's event. It is null
         * until bind has run.
         */
        override fun getExposureEvent(): ExposureEvent? =
            bannerEvent?.getFreshExposureEvent()

        fun bind(bannerItem: CustomPageModel.Announcement) {
            this.bannerEvent = bannerItem.exposureEvent
            ImageUtils.display(binding.bannerIv, bannerItem.image)
        }
    }

    interface BannerActionListener {
        val currentPosition: Int
        fun onBannerClick(position: Int, item: CustomPageModel.Announcement)
    }
}
