/*
 * Binds one game card in a horizontal slide list that shows either a cover image or a video view,
 * along with title, info, subtitle, label, play count and a download button. bind sets the
 * background and image tags, calls bindContent for the text and download state, then picks the
 * cover image or the video view from isNoVideo and routes clicks to the action handler.
 * bindContent stores the entity that exposure reporting reads, and re-anchors the size label to
 * match the download button's visibility.
 */
package com.gh.gamecenter.home.custom.viewholder

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.parseColorString
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemHomeHorizontalSlideVideoCustomBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import tracker.DspTracker
import download.DownloadHelper
import json.JsonUtils
import placeholder.PlaceholderUtils
import event.CustomCardActionHandler
import exposure.ExposureHolder

class CustomHomeHorizontalSlideVideoItemViewHolder(private val eventHelper: CustomCardActionHandler, val binding: ItemHomeHorizontalSlideVideoCustomBinding) : BaseRecyclerViewHolder<Any>(binding.root), ExposureHolder {

    private lateinit var gameEntity: GameEntity

    /**
     * Returns null until bindContent has stored an entity; the isInitialized check keeps an
     * unbound holder from throwing on the lateinit field.
     */
    override fun getExposureEvent(): ExposureEvent? = (if (this::gameEntity.isInitialized) gameEntity.exposureEvent else null)?.getFreshExposureEvent()

    fun bind(
        position: Int,
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        entrance: String,
        showDetail: Boolean,
        showSubtitle: Boolean
    ) {
        binding.clRoot.setBackgroundColor(getColorByIdWithContext(R.color.background_floating, itemView.context))
        // Runs first so the entity field and the download state are set before the media views are
        // configured.
        bindContent(position, gameEntity, adapter, entrance, showDetail, showSubtitle)
        binding.gameImage.setTag(ImageUtils.getTagKey(), dpToPx(280f))
        binding.autoVideoView.getThumbImage().setTag(ImageUtils.getTagKey(), dpToPx(280f))

        // The two setVisibilityWithCallback calls take opposite flags, so isNoVideo switches
        // between the cover image and the video view.
        binding.gameImage.setVisibilityWithCallback(!gameEntity.isNoVideo) {
            ImageUtils.loadImage(binding.gameImage, gameEntity.coverInfo.url)
            binding.gameImage.hierarchy.apply {
                try {
                    // If the cover color string fails to parse and throws, the catch branch uses
                    // the default placeholder drawable instead.
                    M(ColorDrawable(gameEntity.coverInfo.color.parseColorString()))
                } catch (throwable: Throwable) {
                    K(PlaceholderUtils.getDefaultDrawable())
                }
            }
        }

        binding.autoVideoView.setVisibilityWithCallback(gameEntity.isNoVideo || gameEntity.videoEntity == null) {
            // A missing video entity gives an empty URL rather than null.
            val url = gameEntity.videoEntity?.url ?: ""
            // The player is rebuilt only when it is not already playing this same URL, so
            // rebinding the same item while it plays does not restart the video.
            if (!binding.autoVideoView.isInPlayingState || binding.autoVideoView.url != url) {
                // Configured to cache while playing, release on audio loss, not loop, and not
                // rotate or animate into full screen.
                fz.a_2().setIsTouchWiget(false)
                        .setUrl(url)
                        .setRotateViewAuto(false)
                        .setCacheWithPlay(true)
                        .setRotateWithSystem(false)
                        .setReleaseWhenLossAudio(true)
                        .setLooping(false)
                        .setShowFullAnimation(false)
                        .build(binding.autoVideoView)

                val coverUrl = gameEntity.videoEntity?.coverUrl ?: ""
                binding.autoVideoView.setCoverUrl(coverUrl)
                binding.autoVideoView.bindGame(gameEntity, gameEntity.coverInfo.color)
                // Video taps are forwarded to the item view, so they reach the same click handler
                // set below.
                binding.autoVideoView.setOnVideoClickListener { itemView.performClick() }
            }
        }

        // The listener captures the position passed to this bind call, so it reports that value
        // until the holder is bound again.
        itemView.setOnClickListener { eventHelper.onItemClick(position, gameEntity) }
    }

    fun bindContent(
        position: Int,
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        entrance: String,
        showDetail: Boolean,
        showSubtitle: Boolean
    ) {
        // Saved for getExposureEvent, which reads the entity from the latest bind.
        this.gameEntity = gameEntity
        binding.gameInfoView.bindGameInfo(gameEntity, showDetail)
        binding.titleTv.text = gameEntity.title
        binding.titleTv.setTextColor(getColorByIdWithContext(R.color.text_title, binding.root.context))
        JsonUtils.bindExtra(binding.labelTv, gameEntity, "")
        GameItemViewHolder.applyGameSubtitle(
            gameEntity, binding.gameSubtitleTv, showSubtitle = showSubtitle
        )

        DspTracker.bindPlayCount(binding.gamePlayCount, gameEntity)

        DownloadHelper.bindDownloadButton(binding.root.context, binding.downloadBtn, gameEntity, position, adapter, entrance, location = "", traceEvent = null) {
            eventHelper.onDownloadClick(position, gameEntity)
        }
        // A GameViewHolder wrapping this card's download button, tag text and lottie view lets
        // updateItem refresh the download state on these views.
        DownloadHelper.updateItem(binding.root.context, gameEntity, GameViewHolder(binding.root).apply {
            downloadButton = binding.downloadBtn
            tagTv = binding.tagTv
            lottieView = binding.lottieView
        })
        // Anchor the end of the size label to the download button when it is shown, else to the parent
        val cs = ConstraintSet()
        // The cast assumes the size label's parent is a ConstraintLayout; any other parent would
        // throw here.
        cs.clone(binding.sizeTv.parent as ConstraintLayout)
        cs.clear(binding.sizeTv.id, ConstraintSet.END)
        // Checked after the download binding above, so the anchor follows the button's visibility
        // as it was just set.
        if (binding.downloadBtn.isVisible) {
            cs.connect(binding.sizeTv.id, ConstraintSet.END, binding.downloadBtn.id, ConstraintSet.START)
        } else {
            cs.connect(binding.sizeTv.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        // The 16dp end margin applies to either anchor.
        cs.setMargin(binding.sizeTv.id, ConstraintSet.END, dpToPx(16f))
        cs.applyTo(binding.sizeTv.parent as ConstraintLayout)
    }
}
