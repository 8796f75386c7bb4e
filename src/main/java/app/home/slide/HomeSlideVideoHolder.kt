/*
 * Binds one game to a horizontal-slide card that shows either a cover image or an auto-playing
 * video, along with the game's icon, name, tags, subtitle, play count and download button. bind
 * fills the game info first, then sets up the media views, then makes the whole item open the game
 * detail page. bindGameInfo also rebuilds the name container's end constraint after the download
 * binding has run. The download callback and the video click both act on this holder's itemView
 * and adapter, so the holder must already be attached to the adapter it is given.
 */
package app.home.slide

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.crash.ItemViewHolder
import app.download8.GameDownloadViews
import app.install.GameItemViewHolder
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.parseColor
import app.tracking.setVisibleOrHide
import app.utils.RandomUtils
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemHomeHorizontalSlideVideoBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import app.analytics.GameRouter
import viewholder.GameItemHolder

/**
 * 主页横向滑块 视频视图 ViewHolder
 * 用于显示游戏视频或图片
 */
class HomeSlideVideoHolder(val binding: ItemHomeHorizontalSlideVideoBinding) :
    ItemViewHolder<Any>(binding.root) {

    fun bind(
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        entrance: String,
        exposureEvent: ExposureEvent
    ) {
        bindGameInfo(gameEntity, adapter, exposureEvent, entrance)

        val gameImageUrl = gameEntity.cover.url
        // Both image views get the same 280dp size in pixels under ImageUtils' tag key before any
        // image is loaded into them.
        binding.gameImage.setTag(ImageUtils.imageTagKey(), dpToPxFloat(280f))
        val autoVideoView = binding.autoVideoView
        autoVideoView.thumbImage.setTag(ImageUtils.imageTagKey(), dpToPxFloat(280f))
        // This condition is true when a video exists or the cover URL is empty, and the video
        // view's condition is true when no video exists, so the two views are keyed off opposite
        // video states.
        binding.gameImage.setVisibleOrHide(gameEntity.video != null || gameImageUrl.isEmpty()) {
            ImageUtils.loadImage(binding.gameImage, gameImageUrl)
            binding.gameImage.run {
                val builder = hierarchy
                try {
                    // The cover color string becomes the placeholder; if parsing throws, a random
                    // failure image is used instead of the placeholder.
                    builder.setPlaceholderImage(ColorDrawable(gameEntity.cover.color.parseColor()))
                } catch (e: Throwable) {
                    builder.setFailureImage(RandomUtils.randomChoice())
                }
            }
        }

        autoVideoView.setVisibleOrHide(gameEntity.video == null) {
            val newVideoView = gameEntity.video
            val videoUrl = newVideoView?.urlOrEmpty() ?: ""
            GSYVideoOptionBuilder().setIsTouchWiget(false)
                .setUrl(videoUrl)
                .setRotateViewAuto(false)
                .setCacheWithPlay(true)
                .setRotateWithSystem(false)
                .setReleaseWhenLossAudio(true)
                .setLooping(false)
                .setShowFullAnimation(false)
                .build(autoVideoView)
            val videoImageUrl = newVideoView?.posterOrEmpty() ?: ""
            autoVideoView.loadThumbnail(videoImageUrl)
            autoVideoView.bind(gameEntity, gameEntity.cover.color)
            //  点击视频也触发点击事件
            autoVideoView.setOnVideoClickListener {
                itemView.performClick()
            }
        }

        itemView.setOnClickListener {
            openGameDetail(gameEntity, entrance, exposureEvent)
        }
    }

    private fun bindGameInfo(
        item: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        originExposureEvent: ExposureEvent,
        entrance: String
    ) {
        binding.gameIcon.displayGameIcon(item)
        binding.gameName.text = item.name
        binding.gameName.setTextColor(getColorWithContext(R.color.text_primary, binding.root.context))

        GameDownloadViews.bindTestTags(binding.gameTags, item, "")

        GameItemViewHolder.bindSubtitleFull(item, binding.gameSubtitleTv)

        GameRouter.bindPlayCount(binding.gamePlayCount, item)

        val context = binding.root.context
        // When the download state changes, the callback asks the adapter to refresh this holder's
        // item, which runs bind again.
        DownloadItemUtils.setupDownloadButtonWithCallback(
            context,
            binding.downloadBtn,
            item,
            entrance,
            location = "",
            exposureEvent = originExposureEvent,
            callback = {
                DownloadItemUtils.notifyAdapterItem(this@HomeSlideVideoHolder, adapter)
            }
        )

        // A throwaway GameItemHolder wraps the card's download button, version tag and Lottie
        // view, so bindDownloadHolder can update those views.
        val tempGameViewsHolder = GameItemHolder(binding.root).apply {
            downloadButton = binding.downloadBtn
            tagView = binding.multiVersionDownloadTv
            lottieView = binding.downloadTipsLottie
        }
        DownloadItemUtils.bindDownloadHolder(context, item, tempGameViewsHolder)

        // 动态修改布局，若下载按钮可见则靠下载按钮，不可见则靠父布局末端
        val constraintSet = ConstraintSet()
        val gameNameContainerParent = binding.gameNameContainer.parent as ConstraintLayout
        constraintSet.clone(gameNameContainerParent)
        // The old END link is cleared first, so a reused holder does not keep the connection from
        // its last item.
        constraintSet.clear(binding.gameNameContainer.id, ConstraintSet.END)
        if (binding.downloadBtn.visibility == View.VISIBLE) {
            constraintSet.connect(
                binding.gameNameContainer.id,
                ConstraintSet.END,
                binding.downloadBtn.id,
                ConstraintSet.START
            )
        } else {
            constraintSet.connect(
                binding.gameNameContainer.id,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END
            )
        }
        // The 16dp end margin applies to whichever target was chosen.
        constraintSet.setMargin(binding.gameNameContainer.id, ConstraintSet.END, dpToPxFloat(16f))
        constraintSet.applyTo((binding.gameNameContainer.parent as ConstraintLayout))
    }

    /**
     * 打开游戏详情
     */
    private fun openGameDetail(game: GameEntity, entrance: String, exposureEvent: ExposureEvent) {
        // The source string takes the form "(entrance-游戏[name])". For example, entrance "首页" and
        // game "A" give "(首页-游戏[A])".
        GameDetailActivity.startGameDetailActivity(binding.root.context,
            game.id,
            "($entrance-游戏[${game.name}])",
            exposureEvent)
    }
}
