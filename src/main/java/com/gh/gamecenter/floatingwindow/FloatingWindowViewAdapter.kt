/*
 * Shows floating-window entries in a RecyclerView that loops without end once it holds two or more
 * entries, mapping each raw adapter position back to a list index. Binding loads each entry's
 * image and sends clicks to onRemoveClick or onJumpClick. Removal edits dataList, redraws, and
 * reports through FloatingWindowCallback. A jump either only reports the click or tags web links,
 * opens them through GameRouter and sends two tracking events.
 */
package com.gh.gamecenter.floatingwindow

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.floatingwindow.databinding.LayoutFloatingWindowItemBinding
import com.gh.gamecenter.feature.entity.FloatingWindowEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.analytics.GameRouter
import java.util.ArrayList
import floatingwindow.SuspendedWindowTracker
import com.therouter.TheRouter
import com.facebook.drawee.generic.RoundingParams
import helper.AnalyticsTracker
import floatingwindow.FloatWindowManager

/**
 * An empty gameId is treated as the home-page context in both click handlers.
 */
class FloatingWindowViewAdapter(private var gameId: String,
                                private var gameName: String,
                                private var location: String,
                                private var dataList: ArrayList<FloatingWindowEntity> = arrayListOf(),
                                private var callback: FloatingWindowCallback) : RecyclerView.Adapter<FloatingWindowViewAdapter.FloatingWindowItemViewHolder>() {

    /**
     * Positions passed here are list indexes after the modulo in onBindViewHolder, not raw adapter
     * positions.
     */
    interface FloatingWindowCallback {
        fun onListEmpty()
        fun onItemRemoved(position: Int)
        fun onItemClicked(position: Int)
    }

    inner class FloatingWindowItemViewHolder(val binding: LayoutFloatingWindowItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * With zero or one entry the real count is returned, so a single entry does not repeat.
     */
    override fun getItemCount(): Int {
        if (dataList.size <= 1) {
            return dataList.size
        }

        // 实现无限循环效果的核心代码
        return Integer.MAX_VALUE
    }

    override fun onBindViewHolder(viewHolder: FloatingWindowItemViewHolder, rawPosition: Int) {
        // 实现无限循环效果的核心代码
        val position = rawPosition % dataList.size
        val windowEntity = dataList[position]
        val imageView = viewHolder.binding.imageIv
        val closeView = viewHolder.binding.closeIv
        val exposureEvent = FloatWindowManager.createExposureEvent(gameId, windowEntity.id)
        windowEntity.apply {
            if (isPinned) {
                ImageUtils.INSTANCE.prefetchImage(pinnedImage, null)
            }

            // Non-"always" entries get no visibility change here; ImageLoadCloseListener reveals
            // their close button after the image loads.
            if (displayType == "always") {
                // 不可被关闭 不展示叉叉按钮
                closeView.visibility = View.GONE
            } else {
                closeView.enlargeTouchArea(5)
                closeView.setOnClickListener {
                    onRemoveClick(this, position, it)
                }
            }

            imageView.hierarchy.roundingParams = RoundingParams.fromCornersRadius(256f.dpToPx().toFloat())
            imageView.setImageLoadListener(ImageLoadCloseListener(this, closeView))
            imageView.setDefaultSize(64, 48)
            imageView.setSubsampleSize(4)
            ImageUtils.loadImage(imageView, image)
            imageView.setOnClickListener {
                onJumpClick(this, position, exposureEvent, it)
            }

        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): FloatingWindowItemViewHolder {
        return FloatingWindowItemViewHolder(LayoutFloatingWindowItemBinding.inflate(viewGroup.getLayoutInflater(), viewGroup, false))
    }

    // 关闭
    private fun onRemoveClick(windowEntity: FloatingWindowEntity, position: Int, it: View) {
        // Removes by entity, not by index; notifyDataSetChanged rebinds everything because, with
        // the modulo mapping, any raw position may now show a different entry.
        dataList.remove(windowEntity)
        notifyDataSetChanged()
        // Gets the entry's index before removal and always runs before onListEmpty.
        callback.onItemRemoved(position)
        if (dataList.isEmpty()) {
            callback.onListEmpty()
        }

        // 关闭操作
        SuspendedWindowTracker.trackSuspendedWindowClick("关闭悬浮窗",
            windowEntity.id,
            if (gameId.isEmpty()) "首页" else "游戏详情",
            gameId,
            gameName,
            windowEntity.link.link ?: "",
            windowEntity.link.type ?: "",
            windowEntity.link.text ?: "")

        // Null link fields are sent as empty strings to both trackers.
        AnalyticsTracker.trackFloatingWindowClick("收起", "关闭",
            location, linkUrl = windowEntity.link.link ?: "",
            linkType = windowEntity.link.type ?: "", bbsId = windowEntity.link.community?.id ?: "",
            gameId = gameId, gameName = gameName)
    }

    // 跳转
    private fun onJumpClick(windowEntity: FloatingWindowEntity, position: Int, exposureEvent: ExposureEvent, it: View) {
        // Pinned entries with an empty gameId only reach the caller through onItemClicked, with no
        // navigation or tracking.
        if (windowEntity.isPinned && gameId.isEmpty()) {
            // 首页时只回调点击，不跳转
            callback.onItemClicked(position)
        } else {
            // The rewritten link is stored back in the entity, and the query check stops repeat
            // clicks from appending the flag again; a query of b=1 becomes
            // b=1&from_floating_window=true.
            if (windowEntity.link.type == "web" || windowEntity.link.type == "inurl" || windowEntity.link.type == "web链接") {
                val uri = Uri.parse(windowEntity.link.link)
                if (uri.encodedQuery?.contains("from_floating_window=true") != true) {
                    val newUri = uri.buildUpon().appendQueryParameter("from_floating_window", "true").build()
                    windowEntity.link.link = newUri.toString()
                }
            }

            GameRouter.openLink(it.context, windowEntity.link, "右下角悬浮窗", "", exposureEvent)

            // 点击操作
            SuspendedWindowTracker.trackSuspendedWindowClick("点击悬浮窗跳转页面",
                windowEntity.id,
                if (gameId.isEmpty()) "首页" else "游戏详情",
                gameId,
                gameName,
                windowEntity.link.link ?: "",
                windowEntity.link.type ?: "",
                windowEntity.link.text ?: "")

            AnalyticsTracker.trackFloatingWindowClick("收起", "跳转",
                location, linkUrl = windowEntity.link.link ?: "",
                linkType = windowEntity.link.type ?: "", bbsId = windowEntity.link.community?.id ?: "",
                gameId = gameId, gameName = gameName)
        }
    }
}
