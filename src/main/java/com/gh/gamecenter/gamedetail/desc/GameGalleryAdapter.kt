/*
 * Shows a horizontal strip for one game that holds either its videos or its screenshot URLs. When
 * videos is non-null only videos are counted and bound, even if gallery is also given. Screenshots
 * are widened to their image's aspect ratio once loaded, and tapping one opens the image viewer
 * with every screenshot view bound so far. Tapping a video poster logs the click and routes to the
 * video detail screen with the game id and entrance. The first and last items take the game-detail
 * padding as their outer margins, and items in between are spaced 8dp apart.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.core.util.forEach
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dimenToPx
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setClickListener
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.GalleryVideoItemBinding
import com.gh.gamecenter.databinding.GamedetailScreenshotItemBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.gamedetail.entity.GameDetailVideo.Video
import com.gh.gamecenter.video.detail.VideoDetailContainerViewModel
import helpers.AnalyticsHelper
import app.analytics.GameRouter
import helpers.ContentLogHelper
import com.gh.common.util.ImageLoader

class GameGalleryAdapter(
    var context: Context,
    private val videos: ArrayList<Video>? = null,
    private val gallery: ArrayList<String>? = null,
    val game: GameEntity,
    private val entrance: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_SCREENSHOT = 223
        const val VIEW_TYPE_VIDEO = 224
    }

    /**
     * Holds the last screenshot view bound at each position; it is handed to the image viewer in
     * ascending position order.
     */
    private val screenshotViews = SparseArray<SimpleDraweeView>()

    /**
     * Resolved on first use only, then reused as the outer margin of the first and last items.
     */
    private val paddingProvider = lazy { R.dimen.game_detail_item_horizontal_padding.dimenToPx() }

    override fun getItemCount(): Int {
        // With both lists, the count is the videos size; with neither, it is 0.
        return videos?.size ?: (gallery?.size ?: 0)
    }

    /**
     * Every position gets the same type, chosen by which list is non-null. The 0 case only occurs
     * when both lists are null, and then itemCount is 0 and no holder is created.
     */
    override fun getItemViewType(position: Int): Int {
        return if (videos != null) {
            VIEW_TYPE_VIDEO
        } else if (gallery != null) {
            VIEW_TYPE_SCREENSHOT
        } else {
            0
        }
    }

    val horizontalPadding
        get() = paddingProvider.value

    /**
     * Null video fields are sent to logging and routing as empty strings.
     */
    private fun onVideoClicked(video: Video?, view: View) {
        StringBuilder().append(game.name).append("+").append(video?.title)
        ContentLogHelper.logClick("video", video?.videoId ?: "", video?.user?.id ?: "")
        GameRouter.openVideoDetail(context, video?.videoId ?: "", VideoDetailContainerViewModel.Location.GAME_DETAIL.value, false, game.id, entrance, "游戏详情")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameGalleryViewHolder) {
            holder.binding.screenshotIv.setTag(ImageLoader.getSizeTagKey(), 260F.dpToPx())
            ImageLoader.display(holder.binding.screenshotIv, gallery?.get(position))

            // The callback keeps this holder, so the resize applies to whatever image the holder's
            // view shows when loading ends.
            val callback = AspectRatioCallback(holder)
            holder.binding.screenshotIv.setImageLoadListener(callback)

            holder.itemView.setClickListener {
                AnalyticsHelper.onEvent(context, "游戏介绍", "游戏详情")
                val game = game.name

                val imageViews = ArrayList<SimpleDraweeView>()
                // SparseArray iteration runs in ascending key order, so the list lines up with
                // gallery indexes only if every earlier position has been bound.
                screenshotViews.forEach { _, view -> imageViews.add(view) }

                val intent = ImageViewerActivity.createIntentFromViews(
                    context, gallery ?: arrayListOf(),
                    holder.getAdapterPosition(), imageViews, entrance
                )
                context.startActivity(intent)
            }
            screenshotViews.put(position, holder.binding.screenshotIv)
        } else if (holder is VideoViewHolder) {
            val video = videos?.get(position)
            ImageLoader.display(holder.binding.videoPosterIv, videos?.get(position)!!.poster)
            holder.binding.videoTitleTv.setTextColor(R.color.text_primary.toColor(holder.binding.videoTitleTv.context))
            holder.binding.videoUserTv.text = video?.user?.name
            holder.binding.videoTitleTv.text = video?.title
            holder.binding.videoVoteTv.text = video?.vote.toString()
            holder.binding.videoPosterIv.setOnClickListener { view -> onVideoClicked(video, view) }
        }
        // Example with 3 items: position 0 gets left = padding and right = 0, position 1 gets 8dp
        // and 0, and position 2 gets 8dp and padding. A single item gets padding on both sides.
        val lp = holder.itemView.layoutParams as RecyclerView.LayoutParams
        lp.leftMargin = if (position == 0) horizontalPadding else 8F.dpToPx()
        lp.rightMargin = if (position == itemCount - 1) horizontalPadding else 0F.dpToPx()
        holder.itemView.layoutParams = lp
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_SCREENSHOT -> {
                val binding = GamedetailScreenshotItemBinding.inflate(parent.layoutInflater(), parent, false)
                GameGalleryViewHolder(binding)
            }
            VIEW_TYPE_VIDEO -> {
                val binding = GalleryVideoItemBinding.inflate(parent.layoutInflater(), parent, false)
                VideoViewHolder(binding)
            }
            else -> {
                throw NullPointerException()
            }
        }
    }

    // 图片加载后按图片宽高比调整截图的宽度
    private class AspectRatioCallback(private val holder: RecyclerView.ViewHolder) : WrapContentDraweeView.ImageLoadListener {
        /**
         * post runs the resize in a later UI-thread turn, so it reads the view's laid-out height.
         */
        override fun onLoaded() {
            val holder = (holder as GameGalleryViewHolder)
            holder.binding.screenshotIv.post {
                adjustAspectRatio(holder)
            }
        }

        private fun adjustAspectRatio(holder: GameGalleryViewHolder) {
            val lp = holder.binding.screenshotIv.layoutParams
            lp.height = holder.binding.screenshotIv.height
            // The height is kept and the width follows it. Example: a height of 200px with
            // aspectRatio 1.5 gives a width of 300px.
            lp.width = (holder.binding.screenshotIv.height * holder.binding.screenshotIv.aspectRatio).toInt()
            holder.binding.screenshotIv.layoutParams = lp
            holder.itemView.requestLayout()
        }
    }

    /**
     * Used only when videos is non-null; it exposes only its binding.
     */
    class VideoViewHolder(var binding: GalleryVideoItemBinding) : RecyclerView.ViewHolder(binding.root)

    class GameGalleryViewHolder(val binding: GamedetailScreenshotItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
