/*
 * Shows a subject's games as a horizontal row of video cards. Each card is bound through
 * HomeHorizontalSlideVideoViewHolder with the page entrance and the autoplay and mute flags of the
 * current CustomSubjectItem. setItem must run before any bind, because binding reads those flags
 * from the stored item; setItem then hands the item's games to submitList. Package,
 * download-status and update events only call notifyItemChanged on matching rows, so the holder
 * re-renders in place and the list itself does not change.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.core.view.updatePadding
import com.gh.gamecenter.databinding.ItemHomeHorizontalSlideVideoCustomBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import home.custom.CustomSubjectItem
import com.gh.download.DownloadEntity
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import app.exposure.page.ExposurePage
import app.presenter.SpecialTopicPresenter
import app.home.viewholder.HomeHorizontalSlideVideoViewHolder

class CustomHomeHorizontalSlideVideoAdapter(
    context: Context, private val pageConfigure: ExposurePage, private val eventHelper: SpecialTopicPresenter, ) :
    CustomBaseChildAdapter<GameEntity, HomeHorizontalSlideVideoViewHolder>(context) {

    override fun getItemKey(t: GameEntity): String {
        return t.id
    }

    /**
     * Set only by setItem. Reading it before then throws, which is why setItem must come before
     * the first bind.
     */
    private lateinit var item: CustomSubjectItem

    override fun onPackageEvent(busFour: EBPackage) {
        removeItemByPackageName(busFour.packageName)
    }

    // Refreshes the first item that has an apk with the given package name
    private fun removeItemByPackageName(packageName: String) {
        for ((index, gameEntity) in displayItems.withIndex()) {
            gameEntity.apk.forEach {
                if (it.packageNameText == packageName) {
                    notifyItemChanged(index)
                    // This return ends both loops, so at most one row is refreshed per event.
                    return
                }
            }
        }
    }

    override fun onDownloadStatus(status: EBDownloadStatus) {
        removeItemByPackageName(status.packageName)
    }

    /**
     * Unlike the package-name lookup, this refreshes every row whose game id matches
     * download.gameId.
     */
    override fun onUpdateEvent(download: DownloadEntity) {
        displayItems.forEachIndexed { index, gameEntity ->
            if (gameEntity.id == download.gameId) {
                notifyItemChanged(index)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeHorizontalSlideVideoViewHolder {
        val binding = ItemHomeHorizontalSlideVideoCustomBinding.inflate(layoutInflaterOf(parent), parent, false)
        return HomeHorizontalSlideVideoViewHolder(eventHelper, binding)
    }

    override fun onBindViewHolder(holder: HomeHorizontalSlideVideoViewHolder, position: Int) {
        displayItems[position].also { item ->
            holder.binding.root.also {
                it.updatePadding(left = dpToPxFloat(16f))
                // Holders are recycled, so the right padding is reset to 0 for rows that are not
                // last. Otherwise a holder last bound at the end would keep its 16dp.
                if (position == itemCount - 1) {
                    it.updatePadding(right = dpToPxFloat(16f))
                } else {
                    it.updatePadding(right = 0)
                }
            }
            // This adapter is passed in as well. Here this.item is the stored CustomSubjectItem,
            // not the lambda's game item that shadows it.
            holder.bindAttachGame(
                position,
                item,
                this,
                pageConfigure.entrance, this.item.data.isAutoPlay, this.item.data.isMute
            )
        }
    }

    fun setItem(item: CustomSubjectItem) {
        this.item = item
        submitList(this.item.data.games)
    }

}
