/*
 * Reports each visible holder of one exact class in a LinearLayoutManager list to an
 * ExposureCallback, along with a visible flag and the fraction of its area on screen. It runs on
 * every scroll, as a scroll listener, and on every global layout through GlobalLayoutWatcher.
 */
package com.gh.gamecenter.home

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import home.testv2.HomeItemGameTestV2ViewHolder
import watcher.ExposureCallback

class ViewHolderWatcher(
        private val holderClass: Class<*>,
        private val callback: ExposureCallback
) : RecyclerView.OnScrollListener() {

    /**
     * Ratio of visible area to full area: a 1080×600 view with 1080×300 showing gives 0.5, and a
     * hidden or fully clipped view gives 0.
     */
    private fun visibleAreaRatio(view: View): Float {
        if (!view.isShown) {
            return 0.0f
        }

        val rect = Rect()
        if (!view.getLocalVisibleRect(rect)) {
            return 0.0f
        }

        val visibleWidth = rect.width() * rect.height()
        val rootScreenW = view.width
        val rootScreenH = view.height
        return visibleWidth * 1.0f / (rootScreenW * rootScreenH)
    }

    fun notifyVisibleHolders(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // Lists that do not use a LinearLayoutManager are not reported at all.
        if (layoutManager !is LinearLayoutManager) return
        val firstItem = layoutManager.findFirstVisibleItemPosition()
        val lastItem = layoutManager.findLastVisibleItemPosition()

        val holders = (firstItem .. lastItem).map {
            it to recyclerView.findViewHolderForAdapterPosition(it)
        }
        val targetClass = holderClass
        val exposureCallback = callback
        for ((position, holder) in holders) {
            val castHolder = holder as? HomeItemGameTestV2ViewHolder
            // The class match is exact, so subclasses of holderClass are skipped; each match in
            // the visible range is reported on every call, with visible true when any part shows.
            if (castHolder != null && castHolder::class.java == targetClass) {
                val visibleRatio = visibleAreaRatio(castHolder.itemView)
                exposureCallback.onVisibilityChanged(position, castHolder, visibleRatio > 0.0f, visibleRatio)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        notifyVisibleHolders(recyclerView)
    }

}
