/*
 * Drives a carousel of help videos that loops endlessly and advances itself. With three or more
 * videos the adapter reports Int.MAX_VALUE items, and getRealPosition folds each adapter position
 * back onto the list; getStartPosition picks a middle position whose real index is 0. A Handler
 * posts a delayed message that calls scrollToNext, which scrolls past the snapped item and
 * re-posts. A lifecycle observer stops this chain on pause and restarts it on resume.
 */
package com.gh.gamecenter.feedback.view.help

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.feedback.databinding.ItemHelpVideoBinding
import com.gh.gamecenter.feedback.entity.HelpVideo
import app.tracking.CenterSnapHelper
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import app.crash.ItemViewHolder
import com.gh.gamecenter.R.drawable as LabelIcons
import com.therouter.TheRouter
import com.gh.gamecenter.R
import java.lang.ref.WeakReference

class HelpVideoAdapter(context: Context,
                       private val mLifecycleOwner: LifecycleOwner,
                       private val mSnapHelper: CenterSnapHelper,
                       private val mLayoutManager: LinearLayoutManager,
                       private val mRecyclerView: RecyclerView) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    private var videos: java.util.ArrayList<HelpVideo> = arrayListOf()
    private val handler = AutoScrollHandler(this)
    /**
     * Message.what code for the auto-scroll message; AutoScrollHandler ignores any other code.
     */
    private val autoScrollMessage = 102

    companion object {
        private const val autoScrollDelay = 5000L

        /**
         * Sends the video's url, poster, ids, title, length and list index as route extras;
         * without a video, those fields go out as null and the length as 0.
         */
        private fun openFullScreenVideo(
            helpVideo: HelpVideo,
            position: Int,
            view: View?
        ) {
            val isLandscape = false //视频横竖屏
            val videoMute = false //视频静音
            val video = helpVideo.video
            TheRouter
                    .build("/app/FullScreenVideoActivity")
                    .withString("url", video?.url)
                    .withString("posterPath", video?.poster)
                    .withString("navigationTitle", "帮助视频")
                    .withBoolean("is_qa_feedback", true)
                    .withString("id", helpVideo.id)
                    .withString("qa_title", helpVideo.title)
                    .withString("video_id", video?.id)
                    .withInt("video_length", video?.length ?: 0)
                    .withInt("sequence", position)
                    .withBoolean("is_landscape", isLandscape)
                    .withBoolean("video_mute", videoMute)
                    .navigation()
        }
    }

    private val mLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            cancelAutoScroll()
        }

        override fun onResume(owner: LifecycleOwner) {
            scheduleAutoScroll()
        }
    }

    /**
     * Binding uses the folded index, so in loop mode position 7 with three videos binds videos[1];
     * a missing entry leaves the holder untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BindingViewHolder) {
            val realPosition = getRealPosition(position)
            val videoData = videos.getOrNull(realPosition)
            videoData ?: return

            holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                leftMargin = 16F.dpToPxFloat()
                // Only the last adapter position gets a right margin of the RecyclerView width
                // minus 240dp and the left margin; in loop mode that position is Int.MAX_VALUE -
                // 1, so in practice this applies to lists of one or two videos.
                rightMargin = if (position == itemCount - 1) mRecyclerView.width - 240F.dpToPxFloat() - leftMargin else 0
            }

            holder.binding.title.setTextColor(getColorWithContext(R.color.text_primary, mContext))
            holder.binding.description.setTextColor(getColorWithContext(R.color.text_secondary, mContext))

            holder.binding.title.text = videoData.title
            holder.binding.description.text = videoData.description
            ImageUtils.loadImage(holder.binding.poster, videoData.video?.poster)

            holder.binding.labelIv.setVisibleOrHide(videoData.recommendType.isEmpty() || videoData.recommendType == "none") {
                // recommendType picks one of four label drawables; any other value sets no image
                // on the recycled ImageView.
                when (videoData.recommendType) {
                    "hot" -> {
                        holder.binding.labelIv.setImageResource(LabelIcons.ic_label_hot)
                    }
                    "activity" -> {
                        holder.binding.labelIv.setImageResource(LabelIcons.ic_label_activity)
                    }
                    "new" -> {
                        holder.binding.labelIv.setImageResource(LabelIcons.ic_label_new)
                    }
                    "notice" -> {
                        holder.binding.labelIv.setImageResource(LabelIcons.ic_label_notice)
                    }
                    else -> {
                        // 无操作
                    }
                }
            }

            holder.binding.root.setOnClickListener {
                openFullScreenVideo(videoData, realPosition, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemHelpVideoBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return BindingViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Every attached holder registers the same observer object, so pause and resume act on one
        // shared auto-scroll timer.
        mLifecycleOwner.lifecycle.addObserver(mLifecycleObserver)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        mLifecycleOwner.lifecycle.removeObserver(mLifecycleObserver)
    }

    /**
     * Starts mid-range so the user can scroll both ways, then steps forward to the first position
     * whose real index is 0; for four videos, Int.MAX_VALUE / 2 = 1073741823 folds to 3, so the
     * loop returns 1073741824.
     */
    fun getStartPosition(): Int {
        var position = itemCount / 2

        // 找到第一个可用position
        while (getRealPosition(position) != 0) {
            position += 1
        }

        return position
    }

    /**
     * Positions at or beyond the list size are taken modulo the size, while smaller positions, and
     * any position on an empty list, come back unchanged; with size 3, position 5 gives 2.
     */
    fun getRealPosition(position: Int): Int {
        val result = if (1 <= videos.size && videos.size <= position) {
            position % videos.size
        } else {
            position
        }

        return result
    }

    fun scrollToNext() {
        // With two or fewer items there is nothing to cycle, and returning here also skips
        // rescheduling, which ends the chain.
        if (itemCount <= 2) {
            return
        }

        // If no view is snapped, the method returns before scheduleAutoScroll, so auto-scroll
        // stays off until the next onResume.
        val snapView = mSnapHelper.findSnapView(mLayoutManager) ?: return
        val position = mLayoutManager.getPosition(snapView)
        mRecyclerView.smoothScrollToPosition(position + 1)
        scheduleAutoScroll()
    }

    fun scheduleAutoScroll() {
        // Clearing any pending message first keeps at most one auto-scroll queued, so repeated
        // calls only restart the 5 second delay.
        handler.removeMessages(autoScrollMessage)
        handler.sendEmptyMessageDelayed(autoScrollMessage, autoScrollDelay)
    }

    fun cancelAutoScroll() {
        handler.removeMessages(autoScrollMessage)
    }

    fun setHelpVideos(helpVideoList: List<HelpVideo>) {
        // Copies the list so that later changes to the caller's list do not reach the adapter.
        videos = ArrayList(helpVideoList)
        notifyDataSetChanged()
    }

    // 三个及以上视频时无限循环
    override fun getItemCount(): Int {
        return if (videos.size < 3) videos.size else Int.MAX_VALUE
    }

    class BindingViewHolder(val binding: ItemHelpVideoBinding) : ItemViewHolder<Any>(binding.root)

    class AutoScrollHandler(adapter: HelpVideoAdapter) : Handler() {

        /**
         * Held weakly so that a delayed message still in the queue does not keep the adapter, and
         * through it the RecyclerView, from being collected.
         */
        private val adapterRef = WeakReference(adapter)

        override fun handleMessage(msg: Message) {
            val adapter = adapterRef.get()
            if (adapter != null && msg.what == adapter.autoScrollMessage) {
                adapter.scrollToNext()
            }
        }
    }
}
