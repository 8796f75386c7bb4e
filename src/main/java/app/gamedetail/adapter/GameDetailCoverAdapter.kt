/*
 * Shows a list of cover entries as image items or video items, picking the view type by whether an
 * entry has a video. setData fills the entries, the flag for a single image and the list of image
 * URLs, which are then read while binding. The first bound item whose position matches the
 * controller's cover index sets the attached RecyclerView's height to its own measured height,
 * only once. Bound image views are collected for the image viewer. Video items get a configured
 * player whose fullscreen entry and exit also dismiss and restore the floating window.
 */
package app.gamedetail.adapter

import android.app.Activity
import android.content.Context
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.bridge2.FloatingWindowManager
import app.crash.ItemViewHolder
import app.gamedetail.AcceleratorState
import gamedetail.video.GameDetailScrollCalculatorHelper
import com.therouter.TheRouter
import app.tracking.dpToPxFloat
import app.tracking.layoutInflaterOf
import app.utils.ToastUtils2
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.ImageViewerActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameCoverGalleryBinding
import com.gh.gamecenter.databinding.ItemGameCoverVideoBinding
import com.gh.gamecenter.gamedetail.entity.CoverEntity
import com.gh.gamecenter.gamedetail.entity.CoverTabEntity
import com.gh.gamecenter.gamedetail.video.TopVideoView
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack
import com.shuyu.gsyvideoplayer.utils.OrientationUtils

class GameDetailCoverAdapter(
    context: Context,
    private val fragment: Fragment,
    private val gameDetailController: AcceleratorState,
    private val scrollCalculatorHelper: GameDetailScrollCalculatorHelper,
    private val showOrHideCoverFilter: (Boolean) -> Unit
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Set in onAttachedToRecyclerView; while it is null, a height sync only sets heightSynced and
     * leaves the list's height unchanged.
     */
    private var recyclerView: RecyclerView? = null
    private var singleGallery: Boolean = false
    /**
     * Once true, no later bind resizes the RecyclerView, and setData does not set it back to
     * false.
     */
    private var heightSynced: Boolean = false
    /**
     * Looked up from TheRouter and may be null, in which case the fullscreen callbacks do nothing
     * to the floating window.
     */
    private val fullscreenCallback: FloatingWindowManager? = TheRouter.get(FloatingWindowManager::class.java)

    var entities = ArrayList<CoverEntity>()
        private set
    private val imageUrls = ArrayList<String>()

    /**
     * Keyed by galleryIndex, so binding the same index again replaces the view stored earlier for
     * it.
     */
    private val imageViews = SparseArray<SimpleDraweeView>()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position with no entry binds nothing.
        val entity = entities.getOrNull(position) ?: return
        if (holder is GalleryViewHolder) {
            bindGalleryItem(holder, entity, position)
        }
        if (holder is VideoViewHolder) {
            bindVideoItem(holder, entity, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIDEO_VIEW_TYPE) {
            VideoViewHolder(ItemGameCoverVideoBinding.inflate(layoutInflaterOf(parent), parent, false))
        } else {
            GalleryViewHolder(ItemGameCoverGalleryBinding.inflate(layoutInflaterOf(parent), parent, false))
        }
    }

    private fun bindGalleryItem(holder: GalleryViewHolder, entity: CoverEntity, position: Int) {
        val url = entity.gallery?.url ?: ""
        val isLastItem = position == entities.lastIndex
        // If the image has no width or height, the rest of the binding is skipped, including the
        // URL, click listener and image-view registration.
        val width = entity.gallery?.width?.toInt() ?: return
        val height = entity.gallery?.height?.toInt() ?: return

        // For example, 1920x1080 is horizontal: the image fills the width with an "h,16:9" ratio
        // and the item height wraps it; 720x1280 is vertical: the item is 280dp tall and the image
        // is 280dp times 0.5625 wide.
        var isHorizontal = width >= height
        val radio = width.toFloat() / height.toFloat()

        val constraintSet = ConstraintSet()
        constraintSet.clone(holder.binding.root)
        // An empty ratio string clears the ratio, so vertical images rely on the fixed sizes set
        // below.
        constraintSet.setDimensionRatio(holder.binding.galleryImage.id, if (isHorizontal) "h,16:9" else "")
        constraintSet.applyTo(holder.binding.root)

        holder.binding.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            this.width =
                if (isHorizontal || singleGallery) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
            this.height = if (isHorizontal) ViewGroup.LayoutParams.WRAP_CONTENT else dpToPxFloat(GALLERY_HEIGHT_DP)
            // 横图、仅有一张图或最后一项时保留右边距
            rightMargin = if (isHorizontal || singleGallery || isLastItem) dpToPxFloat(8f) else 0
        }
        holder.binding.galleryImage.updateLayoutParams<ConstraintLayout.LayoutParams> {
            this.width =
                if (isHorizontal) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else (dpToPxFloat(GALLERY_HEIGHT_DP) * radio).toInt()
            this.height =
                if (isHorizontal) ConstraintLayout.LayoutParams.MATCH_CONSTRAINT else dpToPxFloat(GALLERY_HEIGHT_DP)
        }

        // 每次滚动都是一个新的 item，可能有多个新 item 同时绑定到页面上
        // 只需要 index 和 coverEntity.index 同级的对齐一次
        val coverEntity = gameDetailController.getCover()
        if (coverEntity != null && position == coverEntity.index && !heightSynced) {
            // Posting waits until the item has been laid out, so the root's measured height is
            // what gets copied to the RecyclerView.
            holder.binding.root.post { syncGalleryHeight(holder) }
        }

        // The source width is stored on the view under ImageUtils.widthTagKey before display is
        // called.
        holder.binding.galleryImage.setTag(ImageUtils.widthTagKey, width)
        ImageUtils.display(holder.binding.galleryImage, url)
        imageViews.put(entity.galleryIndex, holder.binding.galleryImage)
        holder.binding.root.setOnClickListener {
            openImageViewer(entity, it)
        }
    }

    private fun syncGalleryHeight(holder: GalleryViewHolder) {
        recyclerView?.run {
            updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = holder.binding.root.height
            }
        }
        heightSynced = true
    }

    private fun syncVideoHeight(holder: VideoViewHolder) {
        recyclerView?.run {
            updateLayoutParams<ViewGroup.LayoutParams> {
                this.height = holder.binding.root.height
            }
        }
        heightSynced = true
    }

    private fun openImageViewer(entity: CoverEntity, view: View) {
        // Views are added in ascending galleryIndex order, while imageUrls keeps the order from
        // setData and galleryIndex is passed as the starting position.
        val viewList = mutableListOf<SimpleDraweeView>()
        val size = imageViews.size()

        if (size > 0) {
            for (i in 0 until size) {
                imageViews.keyAt(i)
                imageViews.valueAt(i).run {
                    viewList.add(this)
                }
            }
        }

        val intent = ImageViewerActivity.createIntentFromViews(
            mContext, imageUrls, entity.galleryIndex,
            viewList, "游戏详情-视频/图片区域"
        )
        mContext.startActivity(intent)
    }

    /**
     * The height check runs before the video null check, so an entry without a video can still set
     * the list height.
     */
    private fun bindVideoItem(holder: VideoViewHolder, entity: CoverEntity, position: Int) {
        // 同 bindGalleryItem
        val coverEntity = gameDetailController.getCover()
        if (coverEntity != null && position == coverEntity.index && !heightSynced) {
            holder.binding.root.post { syncVideoHeight(holder) }
        }

        // Without a video, no player is configured for this holder.
        val video = entity.video ?: return

        // A new OrientationUtils is made per bind and shared by the fullscreen exit callback and
        // the fullscreen click handler below.
        val orientationUtils = OrientationUtils(mContext as Activity, holder.binding.player)
        // 默认不使用屏幕方向传感器
        orientationUtils.isEnable = false

        GSYVideoOptionBuilder().apply {
            setIsTouchWigetFull(false)
            setIsTouchWiget(false)
            setRotateViewAuto(false)
            setShowFullAnimation(false)
            // The player is built with touch gestures, auto-rotation and fullscreen animation
            // turned off, caching while playing, and the controls hiding after 5000 ms.
            setSeekRatio(1f)
            setUrl(video.url)
            setCacheWithPlay(true)
            setShowPauseCover(true)
            setReleaseWhenLossAudio(false)
            setAutoFullWithSize(true)
            setDismissControlTime(5000)
            setVideoAllCallBack(object : GSYSampleCallBack() {
                // Registers this player with scrollCalculatorHelper as the current video.
                override fun n0(url: String?, vararg objects: Any?) {
                    scrollCalculatorHelper.setCurrentVideo(holder.binding.player)
                }

                // onQuitFullscreen restores the portrait orientation and the floating window. It is skipped when
                // the fragment is detached or no FloatingWindowManager is registered.
                override fun onQuitFullscreen(url: String?, vararg objects: Any?) {
                    orientationUtils.backToProtVideo()
                    holder.binding.player.reportEvent("退出全屏")
                    fragment.activity?.run {
                        fullscreenCallback?.restoreFloatingWindow(this)
                    }
                }

                // onEnterFullscreen hides the floating window while the player is fullscreen.
                override fun onEnterFullscreen(url: String?, vararg objects: Any?) {
                    fragment.activity?.run {
                        fullscreenCallback?.dismissFloatingWindow(this)
                    }
                }

                // Same as n0: makes this player the current video for scrollCalculatorHelper.
                override fun K(url: String?, vararg objects: Any?) {
                    scrollCalculatorHelper.setCurrentVideo(holder.binding.player)
                }
            })
        }.build(holder.binding.player)

        // The player gets the same controller, filter callback and scroll helper the adapter was
        // given.
        holder.binding.player.gameDetailController = gameDetailController
        holder.binding.player.showOrHideCoverFilter = showOrHideCoverFilter
        holder.binding.player.scrollCalculatorHelper = scrollCalculatorHelper

        holder.binding.player.video = video
        holder.binding.player.loadThumbnail(video.poster)
        holder.binding.player.fullscreenButton.setOnClickListener {
            onFullscreenClick(holder, orientationUtils, video, it)
        }
        // Registers the player's volume observer with the hosting fragment.
        holder.binding.player.registerVolumeObserver(fragment)
    }

    private fun onFullscreenClick(
        holder: VideoViewHolder,
        orientationUtils: OrientationUtils,
        video: CoverTabEntity.Video,
        it: View
    ) {
        // Opens the fullscreen copy of the player in mContext.
        val fullscreen = holder.binding.player.startWindowFullscreen(mContext, true, true)
        val topVideoView = fullscreen as? TopVideoView
        // If the fullscreen view is missing or not a TopVideoView, a toast is shown and the
        // orientation is left unchanged.
        if (topVideoView == null) {
            ToastUtils2.showToast("全屏失败，请向技术人员提供具体的操作步骤")
            return
        }
        // Only once the fullscreen view is confirmed is the orientation changed; the fullscreen
        // view then gets the same controller, video and poster as the inline player, and its timer
        // is started.
        orientationUtils.resolveByClick()
        // 设置之前竖屏播放器的 uuid
        topVideoView.uuid = holder.binding.player.uuid
        topVideoView.gameDetailController = gameDetailController
        topVideoView.video = video
        topVideoView.loadThumbnail(video.poster)
        topVideoView.startTimer()
        // Both events are reported on the inline player, not on the fullscreen one.
        holder.binding.player.reportEvent("开始播放")
        holder.binding.player.reportEvent("点击全屏")
    }

    override fun getItemCount(): Int {
        return entities.size
    }

    /**
     * A position with no entry, or an entry without a video, is treated as an image item.
     */
    override fun getItemViewType(position: Int): Int {
        val entity = entities.getOrNull(position)
        return if (entity?.video != null) VIDEO_VIEW_TYPE else GALLERY_VIEW_TYPE
    }

    /**
     * Replaces the entries with a copy of data and redraws every item.
     */
    fun setData(data: List<CoverEntity>) {
        imageUrls.clear()
        entities = ArrayList(data)
        // True only when exactly one entry has an image; such an image item fills the width and
        // keeps the right margin even when vertical.
        singleGallery = entities.count { it.gallery != null } == 1
        entities.forEach {
            // Only entries that have an image URL are added, so entries without images do not
            // count toward image viewer positions.
            it.gallery?.url?.run {
                imageUrls.add(this)
            }
        }
        notifyDataSetChanged()
    }

    class GalleryViewHolder(val binding: ItemGameCoverGalleryBinding) : ItemViewHolder<Any>(binding.root)

    class VideoViewHolder(val binding: ItemGameCoverVideoBinding) : ItemViewHolder<Any>(binding.root)

    companion object {
        /**
         * Height in dp of vertical image items, and the base that scales their width by the aspect
         * ratio.
         */
        const val GALLERY_HEIGHT_DP = 280f
        /**
         * Returned by getItemViewType; onCreateViewHolder treats any other value as an image item.
         */
        const val VIDEO_VIEW_TYPE = 0
        const val GALLERY_VIEW_TYPE = 1
    }
}
