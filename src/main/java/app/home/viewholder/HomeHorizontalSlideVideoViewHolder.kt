/*
 * Binds one game into a horizontal slide card that shows either a static image or an auto-playing
 * video, along with the icon, name, tags, subtitle, play count and a download button.
 * bindAttachGame is the entry point: it sets the background, calls bindGameInfo, then toggles the
 * image and video views from isImageDisplay and topVideo, and sends item taps to the
 * SpecialTopicPresenter. bindGameInfo stores the entity that getExposureEvent later reads. The
 * name container's end constraint is rebuilt after the download button is bound, because the
 * constraint depends on that button's visibility.
 */
package app.home.viewholder

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.crash.ItemViewHolder
import app.download8.GameDownloadViews
import app.exposure2.ExposureEventProvider
import app.analytics.GameRouter
import viewholder.GameItemHolder as GameItemViewHolder
import app.presenter.SpecialTopicPresenter
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.parseColorString
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemHomeHorizontalSlideVideoCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.utils.RandomUtils

class HomeHorizontalSlideVideoViewHolder(private val eventHelper: SpecialTopicPresenter, val binding: ItemHomeHorizontalSlideVideoCustomBinding) : ItemViewHolder<Any>(binding.root), ExposureEventProvider {
    /**
     * Set only in bindGameInfo, so getExposureEvent returns null until the first bind.
     */
    private var gameEntity: GameEntity? = null

    fun bindAttachGame(position: Int, gameEntity: GameEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, entrance: String, hasCover: Boolean, hasServerTag: Boolean) {
        binding.contentLayout.setBackgroundColor(R.color.ui_surface.getColorWithContext(itemView.context))

        bindGameInfo(position, gameEntity, adapter, entrance, hasCover, hasServerTag)

        // Both image views get the 280dp width tag before loadImage and loadThumbnail run below,
        // so the tag is already present when those loads start.
        binding.gameImage.setTag(ImageUtils.widthTagKey, dpToPxFloat(280f))
        binding.autoVideoView.thumbImage.setTag(ImageUtils.widthTagKey, dpToPxFloat(280f))

        binding.gameImage.setVisibleOrHide(!gameEntity.isImageDisplay) {
            ImageUtils.loadImage(binding.gameImage, gameEntity.image)
            val hierarchy = binding.gameImage.hierarchy
            // A null iconThemeColor yields a null placeholder without throwing; only a parse
            // failure falls back to a random placeholder.
            try {
                hierarchy.setPlaceholderImage(gameEntity.iconThemeColor?.parseColorString()?.run { ColorDrawable(this) })
            } catch (ignored: Throwable) {
                hierarchy.setPlaceholderImage(RandomUtils.randomChoice())
            }
        }

        binding.autoVideoView.setVisibleOrHide(gameEntity.isImageDisplay || gameEntity.topVideo == null) {
            val videoUrl = gameEntity.topVideo?.urlOrEmpty ?: ""
            // The player is rebuilt only when it is not playing or the URL differs, so rebinding
            // the same video does not restart playback; a missing topVideo gives an empty URL.
            if (!binding.autoVideoView.isInPlayingState || binding.autoVideoView.url != videoUrl) {
                com.shuyu.gsyvideoplayer.builder
                    .GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(videoUrl)
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(binding.autoVideoView)
                binding.autoVideoView.loadThumbnail(gameEntity.topVideo?.posterOrEmpty ?: "")
                // "#5C9599" is used when the game has no theme colour.
                binding.autoVideoView.bind(gameEntity, gameEntity.iconThemeColor ?: "#5C9599")
                // Video taps go through itemView.performClick, so they reach the same onGameClick
                // listener as taps elsewhere on the card.
                binding.autoVideoView.setOnVideoClickListener { itemView.performClick() }
            }
        }

        // The listener captures the position passed to this bind; a later rebind replaces it.
        itemView.setOnClickListener {
            eventHelper.onGameClick(position, gameEntity)
        }
    }

    private fun bindGameInfo(position: Int, gameEntity: GameEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, entrance: String, hasCover: Boolean, hasServerTag: Boolean) {
        this.gameEntity = gameEntity
        binding.gameIcon.setGameIcon(gameEntity, hasCover)
        binding.gameName.text = gameEntity.name
        binding.gameName.setTextColor(R.color.text_primary.getColorWithContext(binding.root.context))
        GameDownloadViews.bindTestTags(binding.gameTags, gameEntity, "")
        app.install.GameItemViewHolder.bindSubtitleFull(gameEntity, binding.gameSubtitleTv, hasServerTag)
        GameRouter.bindPlayCount(binding.gamePlayCount, gameEntity)

        // 绑定下载按钮
        binding.root.context.apply {
            // callback asks the adapter to rebind this holder; statusCallback hands the tap to
            // onGameButtonClick.
            DownloadItemUtils.setupDownloadClick(
                context = this,
                downloadBtn = binding.downloadButton,
                gameEntity = gameEntity,
                entrance = entrance,
                location = "",
                event = gameEntity.exposureEvent,
                callback = {
                    DownloadItemUtils.notifyAdapterItem(this@HomeHorizontalSlideVideoViewHolder, adapter)
                },
                forbidden = null,
                launchAppProcess = null,
                statusCallback = {
                    eventHelper.onGameButtonClick(position, gameEntity)
                }
            )
            // A new GameItemViewHolder wraps the root, and its button, tag and lottie fields point
            // at this binding's views, so the download state is drawn into this card.
            DownloadItemUtils.bindDownloadHolder(
                this,
                gameEntity,
                GameItemViewHolder(binding.root).apply {
                    downloadButton = binding.downloadButton
                    tagView = binding.multiVersionDownloadTv
                    lottieView = binding.downloadTipsLottie
                },
            )
        }

        // 动态布局
        val constraintSet = ConstraintSet()
        (binding.gameNameContainer.parent as ConstraintLayout).let(constraintSet::clone)
        // The old END link is cleared first so that only one end constraint remains. The name then
        // ends at the download button's start when the button is visible, and at the parent's end
        // otherwise. Both cases keep a 16dp end margin.
        constraintSet.clear(binding.gameNameContainer.id, ConstraintSet.END)
        if (binding.downloadButton.visibility == View.VISIBLE) {
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, binding.downloadButton.id, ConstraintSet.START)
        } else {
            constraintSet.connect(binding.gameNameContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        constraintSet.setMargin(binding.gameNameContainer.id, ConstraintSet.END, dpToPxFloat(16f))
        (binding.gameNameContainer.parent as ConstraintLayout).let(constraintSet::applyTo)
    }

    /**
     * Reads the entity stored by the last bind; returns null before any bind or when the entity
     * has no exposure event.
     */
    override fun getExposureEvent(): ExposureEvent?
        = gameEntity?.exposureEvent?.getFreshExposureEvent()
}
