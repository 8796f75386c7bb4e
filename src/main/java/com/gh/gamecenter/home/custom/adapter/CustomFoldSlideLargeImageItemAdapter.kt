/*
 * Shows an endless stack of game cards. The padded game list is reported as Int.MAX_VALUE
 * positions, and modulo maps each position back to an entry for a StackLayoutManagerV2. Download,
 * package and download-status events are matched only against the cards that are visible, which
 * are then refreshed with a payload. Each view holder binds the poster, icon, titles, rating,
 * tags, a gradient taken from the theme color and an optional download button. It also pops a
 * bubble in on first exposure and, through a Handler, fades it out after a delay. setData must run
 * before binding, because binding reads the lateinit subject item.
 */
package com.gh.gamecenter.home.custom.adapter

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.download8.GameDownloadViews
import app.exposure2.ExposureEventProvider
import app.install.GameItemViewHolder
import app.presenter.SpecialTopicPresenter
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.AsyncCell
import com.gh.gamecenter.common.view.stacklayoutmanager2.StackLayoutManagerV2
import com.gh.gamecenter.databinding.RecyclerFoldSlideLargeImageItemBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import home.custom.CustomSubjectItem
import app.analytics.GameRouter
import com.gh.download.DownloadEntity
import viewholder.GameItemHolder
import java.util.ArrayList

class CustomFoldSlideLargeImageItemAdapter(
    context: Context,
    private val eventHelper: SpecialTopicPresenter
) :
    CustomBaseChildAdapter<GameEntity, CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder>(
        context
    ) {

    /**
     * Set by setData and read on every bind, so a bind before setData throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _data: CustomSubjectItem
    /**
     * Non-null only while attached; forEachVisibleItem returns at once when it is null.
     */
    private var recyclerView: RecyclerView? = null

    // 绑定 RecyclerView 生命周期，方便后续拿布局管理器
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Walks from the layout's first visible position across visibleItemCount positions. For
     * example, first 1000 with 3 visible visits 1000, 1001 and 1002, each resolved to an entry by
     * getItem's modulo. Does nothing unless the layout manager is a StackLayoutManagerV2.
     */
    private fun forEachVisibleItem(visitor: (position: Int, data: GameEntity) -> Unit) {
        val layoutManager = recyclerView?.layoutManager as? StackLayoutManagerV2 ?: return
        val firstVisiblePosition = layoutManager.firstVisiblePosition()
        val lastVisiblePosition = firstVisiblePosition + layoutManager.visibleItemCount() - 1
        for (realPosition in firstVisiblePosition..lastVisiblePosition) {
            val data = getItem(realPosition)
            visitor(realPosition, data)
        }
    }

    /**
     * Refreshes only visible cards whose game id equals the download's gameId; off-screen cards
     * show the new state when they are next bound.
     */
    override fun onUpdateEvent(event: DownloadEntity) {
        forEachVisibleItem { position, data ->
            if (data.id == event.gameId) {
                notifyItemChanged(position, "payload_refresh_game_changed")
            }
        }
    }


    override fun onPackageEvent(event: EBPackage) {
        notifyChildItems(event.packageName)
    }

    override fun onDownloadStatus(event: EBDownloadStatus) {
        notifyChildItems(event.packageName)
    }

    /**
     * A visible card is refreshed when any APK in its apkList has the event's package name, using
     * the same payload as download updates.
     */
    private fun notifyChildItems(packageName: String) {
        forEachVisibleItem { position, data ->
            val brawlerHtmlStr = data.apkList
            if (brawlerHtmlStr.any { it.packageName == packageName }) {
                notifyItemChanged(position, "payload_refresh_game_changed")
            }
        }
    }

    /**
     * Cancels the bubble animation and any pending hide message so a reused holder does not
     * animate a view that now shows another game.
     */
    override fun onViewRecycled(holder: ImageItemViewHolder) {
        super.onViewRecycled(holder)
        holder.resetAnimation()
    }

    override fun getItemCount(): Int {
        // An empty list reports 0, so nothing is laid out or bound and getItem's modulo by size is
        // not reached during binding.
        return if (displayItems.isEmpty()) 0 else Int.MAX_VALUE
    }

    /**
     * The first position to show: the middle of the Int.MAX_VALUE range rounded down to a multiple
     * of the entries, so entry 0 shows first with room to scroll back; 0 when there is none.
     */
    fun getStartPosition(): Int {
        if (displayItems.isEmpty()) return 0
        // Int.MAX_VALUE / 2 is 1073741823; with 6 entries the remainder is 3, so the start is
        // 1073741820, which maps to entry 0.
        val middle = itemCount / 2
        return middle - middle % displayItems.size
    }

    override fun getItem(position: Int): GameEntity {
        // Maps any virtual position to an entry, e.g. 1073741821 with 6 entries gives index 1.
        return displayItems[position % displayItems.size]
    }

    override fun getItemKey(t: GameEntity): String {
        return t.id
    }

    fun setData(data: CustomSubjectItem) {
        _data = data

        // Null or empty games leave the current list unchanged, because submitList is then not
        // called.
        data.data.games?.let {
            if (it.isNotEmpty()) {
                val list = ArrayList(it)
                // Pads the list to at least 6 entries by appending whole copies. For example, 2
                // games grow 2 → 4 → 6, and 1 game grows to 6. The copies are the same GameEntity
                // references, so per-entity state such as hasBubbleShowed is shared across duplicates.
                while (list.size <= 5) {
                    list.addAll(it)
                }
                submitList(list, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageItemViewHolder {
        return ImageItemViewHolder(
            eventHelper,
            RecyclerFoldSlideLargeImageItemBinding.inflate(parent.layoutInflater, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ImageItemViewHolder, position: Int) {
        // The holder and click handler get this entry index, not the virtual position. With
        // padding, 2 games padded to 6 give indexes 0 to 5 for only 2 distinct games.
        val realPosition = position % displayItems.size
        val gameEntity = getItem(realPosition)
        holder.bindItem(realPosition, gameEntity, _data, this)

        // Set again on every bind so the listener captures this bind's entity and index.
        holder.itemView.setOnClickListener {
            onItemClick(realPosition, gameEntity, it)
        }
    }

    private fun onItemClick(realPosition: Int, gameEntity: GameEntity, view: View) {
        eventHelper.onGameClick(realPosition, gameEntity)
    }

    class ImageItemViewHolder(
        val eventHelper: SpecialTopicPresenter,
        val binding: RecyclerFoldSlideLargeImageItemBinding
    ) : androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root), ExposureEventProvider {

        companion object {
            /**
             * Wait between the end of the show animation and the start of the hide animation.
             */
            const val HIDE_DELAY_MS = 4000L
        }

        /**
         * Holds the most recently started animation so that resetAnimation can cancel it.
         */
        private var animator: ValueAnimator? = null
        private lateinit var item: GameEntity

        // 气泡动画
        val handler = object : Handler(Looper.getMainLooper()) {
            // Messages arrive here only through the delayed send in invokeOnAnimationUpdate, and
            // each one runs the hide animation on the main thread.
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                startAnimator(false)
            }
        }

        /**
         * Reads the lateinit item, so it must not be called before bindItem.
         */
        override fun getExposureEvent(): ExposureEvent? {
            return item.exposureEvent?.getFreshExposureEvent()
        }

        fun bindItem(
            position: Int,
            item: GameEntity,
            subjectItem: CustomSubjectItem,
            adapter: androidx.recyclerview.widget.RecyclerView.Adapter<out androidx.recyclerview.widget.RecyclerView.ViewHolder>
        ) {
            this.item = item

            if (item.useCustomImage) {
                ImageUtils.display(binding.poster, item.customImage)
            } else {
                ImageUtils.display(binding.poster, item.image)
            }
            binding.ivIcon.displayGameIcon(item, subjectItem.data.showIndexIconSubscript)
            binding.tvTitle.text = item.name
            GameItemViewHolder.bindSubtitleFull(
                item,
                binding.tvSubTitle,
                binding.llTitle,
                binding.tvTitle,
                false,
                null,
                subjectItem.data.showIndexSubtitle,
                null
            )
            GameRouter.bindPlayCount(binding.gamePlayCount, item)
            binding.tvBubble.text = item.bubbleText
            binding.gStar.setVisibleOrHide(
                !subjectItem.data.showStar || item.commentCount <= 3
            ) {
                // A star of exactly 10F is shown as "10" rather than "10.0"; other values use
                // Float.toString, e.g. 8.5 gives "8.5".
                binding.tvStar.text = if (item.star == 10F) "10" else item.star.toString()
            }
            // 绑定测试标签
            GameDownloadViews.bindTestTags(binding.llLabel, item, "")

            // 设置背景
            binding.cardView.setCardBackgroundColor(R.color.ui_surface.getColorWithContext(itemView.context))
            // A null theme color falls back to a fixed color string. A string that
            // Color.parseColor rejects throws and is caught, leaving the gradient and bottom color
            // as the reused view had them.
            val bgPair = try {
                createGradient(item.iconThemeColor ?: "#5C9599")
            } catch (e: Exception) {
                null
            }
            if (bgPair != null) {
                binding.vGradient.background = bgPair.second
                binding.vBottomBackground.setBackgroundColor(bgPair.first)
            }

            if (subjectItem.data.showDownload) {


                // [下载按钮]
                binding.btnDownload.goneIf(false)
                // The path string counts from getAdapterPosition() + 1, which in this endless list
                // is the large virtual position, while the status callback gets the entry index.
                itemView.context.let {
                    DownloadItemUtils.setupDownloadClick(
                        it,
                        binding.btnDownload,
                        item,
                        "(游戏-专题:${subjectItem.data.name}-列表[${(getAdapterPosition() + 1).toString()}])",
                        location = "游戏-专题-${subjectItem.data.name}:${item.name}",
                        event = item.exposureEvent,
                        callback = {
                            DownloadItemUtils.notifyAdapterItem(this, adapter)
                        },
                        forbidden = null,
                        launchAppProcess = null,
                        statusCallback = {
                            notifyButtonClick(this, position, item)
                        }
                    )
                    // Wraps the same binding as a GameItemHolder so the download helper can reach
                    // the button, lottie and tag views set in its init block.
                    DownloadItemUtils.bindHolderWithTag(it, item, BindingViewHolder(binding), "")
                }

            } else {
                binding.btnDownload.goneIf(true)
            }
        }

        /**
         * Also sets the bubble's alpha to 0, so a reused card starts with the bubble hidden until
         * markExposedIfNeeded shows it again.
         */
        fun resetAnimation() {
            animator?.cancel()
            animator = null
            handler.removeCallbacksAndMessages(null)
            binding.tvBubble.alpha = 0F
        }

        /**
         * Maps saturation and value into 0.3 to 0.6 (s' = 0.3 + 0.3s); for example s = 1, v = 0.5
         * gives 0.6 and 0.45. The gradient runs top to bottom from the fully transparent to the
         * opaque form of that color. The opaque end is returned too, so the bottom background
         * joins the gradient without a seam.
         */
        private fun createGradient(stop: String): Pair<Int, Drawable> {
            val color = Color.parseColor(stop)

            val red = Color.red(color)
            val green = Color.green(color)
            val blue = Color.blue(color)

            val hsv = FloatArray(3)
            Color.RGBToHSV(red, green, blue, hsv)

            hsv[1] = 0.3f + hsv[1] * 0.3f
            hsv[2] = 0.3f + hsv[2] * 0.3f

            val startColor = Color.HSVToColor(0, hsv)
            val endColor = Color.HSVToColor(255, hsv)

            val drawable = GradientDrawable()
            drawable.setColors(intArrayOf(startColor, endColor))
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM

            return endColor to drawable
        }

        fun markExposedIfNeeded() {
            // hasBubbleShowed is set before animating, so each entity, including its duplicated
            // copies, pops its bubble at most once.
            if (item.bubbleText.isNotBlank() && !item.hasBubbleShowed) {
                item.hasBubbleShowed = true
                startAnimator(true)
            }
        }

        /**
         * true runs the 300 ms show animation and false the hide; every frame is handled in
         * invokeOnAnimationUpdate.
         */
        private fun startAnimator(start: Boolean) {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = 300L
            animator.addUpdateListener { invokeOnAnimationUpdate(start, this, it) }
            animator.start()
            this.animator = animator
        }

    }

    private class BindingViewHolder(val binding: RecyclerFoldSlideLargeImageItemBinding) :
        GameItemHolder(binding.root) {
        init {
            downloadButton = binding.btnDownload
            lottieView = binding.downloadTipsLottie
            tagView = binding.multiVersionDownloadTv
        }
    }

    /**
     * Inflates the same layout through AsyncCell without delaying the first bind; decorateView
     * keeps the binding and returns the view's rootView.
     */
    class FoldSlideLargeImageItemCell(context: Context) : AsyncCell(context) {
        var binding: RecyclerFoldSlideLargeImageItemBinding? = null
        override fun getDelayFirstTimeBindView() = false

        /**
         * 布局 ID
         */
        override fun getLayoutId(): Int = R.layout.recycler_fold_slide_large_image_item

        override fun decorateView(v: View): View? {
            binding = RecyclerFoldSlideLargeImageItemBinding.bind(v)
            return v.rootView
        }
    }
}


/**
 * Passes the download button's status callback to the presenter with the entry index taken when
 * the card was bound.
 */
private fun notifyButtonClick(
    holder: CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder,
    position: Int,
    item: GameEntity
) {
    holder.eventHelper.onGameButtonClick(position, item)
}

private fun invokeOnAnimationUpdate(
    start: Boolean,
    holder: CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder,
    animation: ValueAnimator
) {
    // Show: at 0.5, scale is 0.6 + 0.2 = 0.8 and alpha is 0.5, ending at scale 1 and alpha 1.
    // Hide: it ends at scale 0.6 and alpha 0. The 0.4 literal makes scale a Double, which is why
    // it is converted with toFloat.
    val animatePercent = animation.animatedValue as Float
    val scale =
        if (start) (0.6f + 0.4 * animatePercent) else (1 - 0.4 * animatePercent)
    val alpha =
        if (start) animatePercent else (1 - animatePercent)
    with(holder.binding.tvBubble) {
        this.scaleX = scale.toFloat()
        this.scaleY = scale.toFloat()
        this.alpha = alpha
    }
    // Only the final frame of the show animation, where the value reaches exactly 1f, schedules
    // the hide message.
    if (start && animatePercent == 1f)
        holder.handler.sendEmptyMessageDelayed(
            0,
            CustomFoldSlideLargeImageItemAdapter.ImageItemViewHolder.HIDE_DELAY_MS
        )
}
