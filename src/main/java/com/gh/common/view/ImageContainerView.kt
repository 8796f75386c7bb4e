/*
 * Lays out a horizontal strip of up to three image or video tiles for a community answer or post
 * card, sized from the screen width. fromAnswer turns an AnswerEntity into ImageContainerData, and
 * bind rebuilds the children from that data through addImageItem and addVideoItem, which both size
 * and decorate tiles in bindImageView. The stored data, listener, childIndex and imageViews are
 * shared state that bind resets before adding tiles. Tile sizes come from updateSizes, so
 * setOffset or the offset attribute must be set before bind for new widths to apply.
 */
package com.gh.common.view

import account.UserSession
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemCommunityImageBinding
import com.gh.gamecenter.feature.entity.AnswerEntity
import com.gh.gamecenter.common.utils.dpToPx
import app.tracking.getStringRes
import app.tracking.invokeIfNotRecent
import com.gh.common.util.DisplayUtils
import tools.AspectRatioRequestOption

class ImageContainerView : LinearLayout {

    companion object {
        const val COMMUNITY_ARTICLE_TYPE = "community_article"

        fun AnswerEntity.fromAnswer(): ImageContainerData {
            // All image URLs are kept; at most three tiles are shown, and the rest are counted.
            val imagesInfo = images.map { url ->
                ImageContainerData.ImageInfo(url)
            }
            // Sizes are copied by position from imagesInfo; an image with no matching entry keeps
            // width and height 0, which bindImageView draws as a square tile.
            imagesInfo.forEachIndexed { index, imageInfo ->
                this.imagesInfo.getOrNull(index)?.let {
                    imageInfo.width = it.width
                    imageInfo.height = it.height
                }
            }
            val video = passedVideos.firstOrNull()?.let {
                ImageContainerData.VideoInfo(
                    it.idValue,
                    it.durationValue,
                    it.posterValue,
                    it.width,
                    it.height
                )
            }
            // For the current user's own answer the strip is hidden when any video exists; for
            // others it is hidden when any passed video exists. In both cases at least one image
            // is needed.
            val show = ((user.id == UserSession.getInstance().userId && videos.isEmpty()) ||
                    (user.id != UserSession.getInstance().userId && passedVideos.isEmpty())) &&
                    images.isNotEmpty()
            return ImageContainerData(
                status,
                type == COMMUNITY_ARTICLE_TYPE,
                imagesInfo,
                video,
                show
            )
        }

        private fun onImageClick(
            container: ImageContainerView,
            binding: ItemCommunityImageBinding,
            view: View
        ) {
            // Tiles of pending or failed content ignore clicks.
            val status = container.data?.status
            if (status == "pending") return
            if (status == "fail") return

            // The tag is the childIndex the tile got when added. For example, with a video at
            // child 0 and images at children 1 and 2, tapping child 1 reports image index 0.
            invokeIfNotRecent(view.id, 1000) {
                container.data?.let { data ->
                    // the video takes the first slot, so image positions shift by one
                    val index = binding.root.tag as Int + if (!data.isPostCard && data.video != null) -1 else 0
                    container.listener?.onImagesClick(
                        data.images.map { it.url },
                        index,
                        container.imageViews
                    )
                }
            }
        }

        private fun onVideoClick(
            container: ImageContainerView,
            video: ImageContainerData.VideoInfo,
            view: View
        ) {
            invokeIfNotRecent(view.id, 1000) {
                container.listener?.onImageClick(video.id)
            }
        }
    }

    /**
     * isPostCard picks the layout order in bind; show false makes bind hide the whole view.
     */
    data class ImageContainerData(
        val status: String,
        val isPostCard: Boolean,
        val images: List<ImageInfo>,
        val video: VideoInfo? = null,
        val show: Boolean,
    ) {

        data class ImageInfo(
            val url: String,
            var width: Int = 0,
            var height: Int = 0
        )

        data class VideoInfo(
            val id: String,
            val duration: String,
            val poster: String,
            var width: Int = 0,
            var height: Int = 0
        )
    }

    /**
     * Kept after bind so click handlers and bindImageView can read the status and image count.
     */
    private var data: ImageContainerData? = null

    /**
     * Side of a square tile in a multi-tile row: a third of the usable width.
     */
    private var singleImageSize = 0f

    /**
     * Width of a lone tile: two thirds of the usable width.
     */
    private var multiImageSize = 0f

    /**
     * A lone tile's width-to-height ratio is clamped to between minRatio and maxRatio.
     */
    private var minRatio = 0.75f

    private var maxRatio = 1.5f

    /**
     * Images with a ratio at or below this get the long-picture label.
     */
    private var longPicRatio = 0.5f

    private val spacing = 4F.dpToPx()

    /**
     * Position of the tile being added; it is also read in bindImageView for the margin and the
     * "+N" badge, before addImageItem or addVideoItem increments it.
     */
    private var childIndex = 0

    /**
     * Horizontal space in pixels taken from the screen width before tiles are sized.
     */
    private var offset = 0

    private var listener: ImageActionListener? = null

    /**
     * Holds only image tiles, in the same order as data.images, and is handed to the listener on
     * click.
     */
    private val imageViews = arrayListOf<SimpleDraweeView>()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    constructor(context: Context, attr: AttributeSet?, style: Int) :
            super(context, attr, style) {
        initAttributes(attr)
    }

    fun bind(
        data: ImageContainerData,
        listener: ImageActionListener? = null
    ) {
        // All children and per-bind state are cleared first, so tiles are always rebuilt from
        // position 0.
        this.data = data
        this.listener = listener
        imageViews.clear()
        removeAllViews()
        childIndex = 0
        if (!data.show) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Post cards show up to three images, or only the video when there are no images; a lone
        // tile uses the large single-image size.
        if (data.isPostCard) {
            if (data.images.isNotEmpty()) {
                data.images.take(3).forEach {
                    addImageItem(it.url, it.width, it.height, data.images.size == 1)
                }
            } else if (data.video != null) {
                data.video.run {
                    addVideoItem(this, this.width, this.height, true)
                }
            }
        } else {
            // Otherwise the video comes first, sized large only when there are no images, followed
            // by at most two square images; without a video, up to three images are shown.
            data.video?.run {
                addVideoItem(this, this.width, this.height, data.images.isEmpty())
                data.images.take(2).forEach {
                    addImageItem(it.url, it.width, it.height, false)
                }
            } ?: data.images.take(3).forEach {
                addImageItem(it.url, it.width, it.height, data.images.size == 1)
            }
        }
    }

    private fun addImageItem(url: String, width: Int, height: Int, isSingleImage: Boolean) {
        val currentView = if (childCount == 0 || childIndex >= childCount) {
            null
        } else {
            getChildAt(childIndex)
        }
        val binding = if (currentView != null) {
            ItemCommunityImageBinding.bind(currentView)
        } else {
            ItemCommunityImageBinding.inflate(LayoutInflater.from(context), null, false)
        }
        // Read back in onImageClick as the tile's position.
        binding.root.tag = childIndex
        if (currentView == null) {
            addView(binding.root)
        }
        imageViews.add(binding.image)
        binding.durationOrNumTv.visibility = View.GONE
        binding.videoPlay.visibility = View.GONE
        bindImageView(binding, url, width.toFloat(), height.toFloat(), isSingleImage)

        // Each tile gets a new listener so the click uses this tile's own binding.
        binding.root.setOnClickListener { view ->
            onImageClick(this, binding, view)
        }
        childIndex += 1
    }

    private fun addVideoItem(
        video: ImageContainerData.VideoInfo,
        width: Int,
        height: Int,
        isSingleImage: Boolean
    ) {
        // After bind cleared the children, childIndex equals childCount here, so a new tile is
        // inflated and appended.
        val currentView = if (childCount == 0 || childIndex >= childCount) {
            null
        } else {
            getChildAt(childIndex)
        }
        val binding = if (currentView != null) {
            ItemCommunityImageBinding.bind(currentView)
        } else {
            ItemCommunityImageBinding.inflate(LayoutInflater.from(context), null, false)
        }

        if (currentView == null) {
            addView(binding.root)
        }
        binding.durationOrNumTv.visibility = View.VISIBLE
        binding.videoPlay.visibility = View.VISIBLE
        binding.labelIcon.visibility = View.GONE
        binding.durationOrNumTv.text = video.duration
        bindImageView(
            binding,
            video.poster,
            width.toFloat(),
            height.toFloat(),
            isSingleImage,
            true
        )

        binding.root.setOnClickListener { view ->
            onVideoClick(this, video, view)
        }
        childIndex += 1
    }

    /**
     * Usable width is the screen width minus offset and the two gaps. Example: 1080 px screen,
     * offset 0, spacing 12 gives 352 px per square tile and 704 px for a lone tile.
     */
    private fun updateSizes() {
        singleImageSize = (DisplayUtils.getScreenWidth() - offset - 2 * spacing) / 3f
        multiImageSize = (DisplayUtils.getScreenWidth() - offset - 2 * spacing) * 2 / 3f
    }

    private fun bindImageView(
        binding: ItemCommunityImageBinding,
        url: String,
        width: Float,
        height: Float,
        isSingleImage: Boolean,
        isVideo: Boolean = false
    ) {
        val layoutParams = binding.root.layoutParams as LayoutParams
        val hierarchy = binding.image.hierarchy
        binding.labelIcon.visibility = View.GONE
        // Without known dimensions the tile falls back to a square of singleImageSize.
        if (width == 0f || height == 0f) {
            layoutParams.width = singleImageSize.toInt()
            layoutParams.height = singleImageSize.toInt()
            ImageUtils.display(binding.image, url, false)
        } else {
            val ratio = width / height
            // With the sizes above, a lone image with ratio 0.5 gets height 704 / 0.75 = 938,
            // ratio 2 gets 704 / 1.5 = 469, and ratio 1 gets 704.
            if (isSingleImage) {
                layoutParams.width = multiImageSize.toInt()
                if (ratio <= minRatio) {
                    layoutParams.height = (multiImageSize / minRatio).toInt()
                    // The aspect-ratio request is made only when the view's tag differs from this
                    // url.
                    if (binding.image.tag != url) {
                        ImageUtils.display(
                            binding.image,
                            url,
                            false,
                            AspectRatioRequestOption(minRatio)
                        )
                    }
                } else if (ratio >= maxRatio) {
                    layoutParams.height = (multiImageSize / maxRatio).toInt()
                    ImageUtils.display(binding.image, url, false)
                } else {
                    layoutParams.height = (multiImageSize / ratio).toInt()
                    ImageUtils.display(binding.image, url, false)
                }
            } else {
                layoutParams.width = singleImageSize.toInt()
                layoutParams.height = singleImageSize.toInt()
                // For landscape images, the scaled width is stored under widthTagKey. Example:
                // 300x200 in a 352 px tile gives 352 / 200 * 300 = 528.
                if (width > height) {
                    binding.image.setTag(ImageUtils.widthTagKey, (singleImageSize.toInt()/height*width).toInt())
                }
                ImageUtils.display(binding.image, url, false)
            }
            if (!isVideo && ratio <= longPicRatio) {
                binding.labelIcon.visibility = View.VISIBLE
                binding.labelIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_long_pic_label))
            }
        }

        // A GIF label replaces any long-picture label set above.
        if (url.endsWith(".gif")) {
            binding.gifBorder.visibility = View.VISIBLE
            binding.labelIcon.visibility = View.VISIBLE
            binding.labelIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_gif_label))
        }

        val statusView = binding.pendingView
        // Pending and failed content get a text overlay on every tile.
        when (data?.status) {
            "pending" -> {
                statusView.visibility = View.VISIBLE
                statusView.text = getStringRes(R.string.pending_status)
            }
            "fail" -> {
                statusView.visibility = View.VISIBLE
                statusView.text = getStringRes(R.string.fail_status)
            }
            else -> {
                statusView.visibility = View.GONE
            }
        }
        val size: Int = data?.images?.size ?: 0
        // The third tile shows how many images are hidden. Example: 5 images give "+2", replacing
        // its label icon.
        if (!isVideo && childIndex == 2 && size > 3) {
            binding.labelIcon.visibility = View.GONE
            binding.durationOrNumTv.visibility = View.VISIBLE
            binding.durationOrNumTv.text = "+${size - 3}"
        }
        hierarchy.actualImageScaleType = ScalingUtils.ScaleType.CENTER_CROP
        // Every tile except the first is pushed right by one gap.
        if (childIndex != 0) {
            layoutParams.leftMargin = spacing
        }
        binding.root.layoutParams = layoutParams
    }

    public fun setOffset(offset: Float) {
        // The offset is given in dp and stored in pixels; sizes are recomputed immediately, but
        // tiles already bound keep their old sizes until the next bind.
        this.offset = offset.dpToPx()
        updateSizes()
    }

    /**
     * Reads the offset attribute in pixels (default 0), computes the tile sizes and recycles the
     * TypedArray.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        orientation = HORIZONTAL
        context.obtainStyledAttributes(
            attrs,
            R.styleable.ImageContainerView
        ).apply {
            offset = getDimensionPixelSize(
                R.styleable.ImageContainerView_offset,
                0
            )
            updateSizes()
            recycle()
        }
    }

    interface ImageActionListener {
        /**
         * position is the index into imageUrl, with the video slot already excluded.
         */
        fun onImagesClick(imageUrl: List<String>, position: Int, views: ArrayList<SimpleDraweeView>)
        /**
         * Called for the video tile with the video's id.
         */
        fun onImageClick(videoId: String)
    }
}
