/*
 * Binds floating-window entries into a RecyclerView that can cycle endlessly, and turns taps into
 * removal, expansion or navigation. Each bound item reads its entity by position modulo the
 * display list size. A tap on the close button drops the entry and notifies the
 * FloatingWindowActionListener. A tap on the image either hands an expanded link to the listener
 * or records an exposure and jumps through GameJumpService. Close-button visibility is shared with
 * ImageLoadedListener, which shows the button once the image finishes loading, and every tap path
 * reports to AnalyticsTracker using the optional pageLocation.
 */
package com.gh.gamecenter.home.custom.floatview

import helper.AnalyticsTracker
import android.content.Context
import android.net.Uri
import android.view.ViewGroup
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.floatingwindow.databinding.LayoutFloatingWindowItemBinding
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.entity.WelcomeDialogEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.custom.adapter.CustomBaseChildAdapter
import app.exposure.ExposureManager
import app.exposure.ExposureEventSplitter
import provider.GameJumpService
import com.therouter.TheRouter
import app.exposure2.ExposureAction

class CustomFloatingWindowViewAdapter(
    context: Context,
    private val callback: FloatingWindowActionListener
) : CustomBaseChildAdapter<FloatingWindowEntity, CustomFloatingWindowViewAdapter.FloatingWindowItemViewHolder>(context) {
    /**
     * Optional page context for tracking; while it is null, each tracked field falls back to an
     * empty string, or to -1 for the tab position.
     */
    var pageLocation: PageLocation? = null

    override fun getItemCount(): Int {
        // With two or more items the count is Int.MAX_VALUE so the list can keep scrolling, and
        // onBindViewHolder wraps the position back into range; zero or one item gives the real
        // size, so a single entry does not repeat.
        return if (displayItems.size <= 1) displayItems.size else Int.MAX_VALUE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FloatingWindowItemViewHolder {
        return FloatingWindowItemViewHolder(LayoutFloatingWindowItemBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun onBindViewHolder(holder: FloatingWindowItemViewHolder, position: Int) {
        // Wraps the virtual position onto a real entry; for example, position 7 with 3 items binds
        // index 1.
        val index = position % displayItems.size
        val windowEntity = displayItems[index]
        val imageIv = holder.binding.imageIv
        val closeIv = holder.binding.closeIv
        // Entries with displayType "always" cannot be dismissed; for the others the close button
        // keeps its current visibility until ImageLoadedListener shows it after the image loads.
        if (windowEntity.displayType == "always") {
            closeIv.visibility = View.GONE
        } else {
            closeIv.enlargeTouchArea(5)
            closeIv.setOnClickListener { view ->
                items.removeAt(index)
                notifyDataSetChanged()
                // The listener first hears which index was removed, and hears about the empty list
                // only once nothing is left to display.
                callback.onItemRemoved(index)
                if (displayItems.isEmpty()) {
                    callback.onAllItemsRemoved()
                }

                AnalyticsTracker.trackFloatingWindowClick("收起", "关闭", "自定义页面",
                    pageLocation?.bottomTab ?: "", pageLocation?.severalTabPageIdValue ?: "", pageLocation?.severalTabPageNameValue ?: "",
                    pageLocation?.tabPositionValue ?: -1, pageLocation?.pageIdValue ?: "", pageLocation?.pageNameValue ?: "",
                    pageLocation?.tabContentValue ?: "", windowEntity.link.link ?: "",
                    windowEntity.link.type ?: "", windowEntity.link.text ?: "")
            }
        }
        imageIv.setTag(ImageUtils.widthTagKey, 256F.dpToPx()) // 展开态图片默认宽度
        imageIv.setImageLoadListener(ImageLoadedListener(windowEntity, closeIv))
        imageIv.setDefaultSize(64, 48) // 收起态（float）图片默认宽高
        imageIv.setSubsampleSize(4) // 降低图片质量以节约内存
        ImageUtils.display(imageIv, windowEntity.image)

        if (windowEntity.isExpandable) {
            // Prefetching the expanded image lets the expanded view show it without waiting for a
            // download.
            ImageUtils.INSTANCE.prefetchImage(windowEntity.expandedImage, null)
        }

        holder.binding.imageIv.setOnClickListener { view ->
            if (windowEntity.isExpandable) { // 展开
                // The expanded image and its info are written onto the entity's link, because that
                // link is the object passed to onItemExpanded.
                windowEntity.link.image = windowEntity.expandedImage
                windowEntity.link.imageInfo = windowEntity.expandedImageInfo
                callback.onItemExpanded(windowEntity.link)

                AnalyticsTracker.trackFloatingWindowClick("收起", "展开", "自定义页面",
                    pageLocation?.bottomTab ?: "", pageLocation?.severalTabPageIdValue ?: "", pageLocation?.severalTabPageNameValue ?: "",
                    pageLocation?.tabPositionValue ?: -1, pageLocation?.pageIdValue ?: "", pageLocation?.pageNameValue ?: "",
                    pageLocation?.tabContentValue ?: "", windowEntity.link.link ?: "",
                    windowEntity.link.type ?: "", windowEntity.link.text ?: "")
            } else { // 落地
                val gameJumpService = TheRouter.get(GameJumpService::class.java)
                // Web-type links are tagged with from_floating_window=true once. The rewritten link
                // is stored back on the entity and also used in the tracking call below.
                if ((windowEntity.link.type == "web" || windowEntity.link.type == "inurl" || windowEntity.link.type == "web链接")
                    && Uri.parse(windowEntity.link.link).encodedQuery?.contains("from_floating_window=true") != true) {
                    val newLink = Uri.parse(windowEntity.link.link)
                            .buildUpon()
                            .appendQueryParameter("from_floating_window", "true")
                            .build()
                    windowEntity.link.link = newLink.toString()
                }
                // The exposure carries a new GameEntity whose sequence is the adapter position,
                // which in the looping list can be larger than the item count.
                val exposureEvent = ExposureEvent.createEvent(GameEntity().apply { this.sequence = position },
                    windowEntity.link.traceEvent?.source ?: emptyList(),
                    ExposureEventSplitter.instance.split(windowEntity.link.traceEvent),
                    ExposureAction.CLICK
                )
                // Non-game links are queued for exposure here, while game links only pass the
                // event on to the jump call.
                if (windowEntity.link.type != "game") {
                    ExposureManager.instance.enqueue( exposureEvent)
                }
                gameJumpService?.jump(view.context, windowEntity.link, "右下角悬浮窗", "", exposureEvent)

                AnalyticsTracker.trackFloatingWindowClick("收起", "跳转", "自定义页面",
                    pageLocation?.bottomTab ?: "", pageLocation?.severalTabPageIdValue ?: "", pageLocation?.severalTabPageNameValue ?: "",
                    pageLocation?.tabPositionValue ?: -1, pageLocation?.pageIdValue ?: "", pageLocation?.pageNameValue ?: "",
                    pageLocation?.tabContentValue ?: "", windowEntity.link.link ?: "",
                    windowEntity.link.type ?: "", windowEntity.link.text ?: "")
            }
        }
    }

    interface FloatingWindowActionListener {
        fun onItemRemoved(index: Int)

        fun onAllItemsRemoved()

        fun onItemExpanded(entity: WelcomeDialogEntity)
    }

    class FloatingWindowItemViewHolder(val binding: LayoutFloatingWindowItemBinding) :
        RecyclerView.ViewHolder(binding.root)
}
