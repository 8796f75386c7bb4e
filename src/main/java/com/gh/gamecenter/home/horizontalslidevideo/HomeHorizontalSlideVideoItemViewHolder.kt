/*
 * Binds one card of the horizontal video list. The card holds game info, a download button, a
 * cover image and an auto-playing video view, and a tap on it opens the game detail page with the
 * exposure event. bind first fills the shared info through bindGameInfo. It then configures the
 * image and video views, each through a visibility flag and a setup callback. bindGameInfo sets up
 * the download button before it repositions the server label, because the label's anchor depends
 * on the button's visibility at that moment.
 */
package com.gh.gamecenter.home.horizontalslidevideo

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.parseColor
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemHomeHorizontalSlideVideoBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import viewholder.GameItemHolder
import app.utils.RandomUtils
import app.navigation.SellingPointBinder
import com.therouter.TheRouter

class HomeHorizontalSlideVideoItemViewHolder(
    val binding: ItemHomeHorizontalSlideVideoBinding
) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bind(gameEntity: GameEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, entrance: String, exposureEvent: ExposureEvent) {
        bindGameInfo(gameEntity, adapter, exposureEvent, entrance)

        // Both image views get a 280dp value under ImageUtils.widthTagKey before any image is
        // loaded into them.
        binding.gameImage.setTag(ImageUtils.widthTagKey, dpToPx(280f))
        binding.autoVideoView.thumbImage.setTag(ImageUtils.widthTagKey, dpToPx(280f))

        // This flag is true when the game has a video or has no image. The video view's flag below
        // is displayVideo == null, so for a game with an image exactly one of the two flags is
        // true.
        binding.gameImage.setVisibilityWithCallback(gameEntity.displayVideo != null || gameEntity.image.isNullOrEmpty()) {
            ImageUtils.display(binding.gameImage, gameEntity.image)

            // If parsing the cover color throws, the placeholder from RandomUtils is passed
            // instead.
            try {
                binding.gameImage.hierarchy.setPlaceholderImage(ColorDrawable(gameEntity.iconThemeColor.parseColor()))
            } catch (e: Throwable) {
                binding.gameImage.hierarchy.setPlaceholderImage(RandomUtils.randomChoice())
            }
        }

        binding.autoVideoView.setVisibilityWithCallback(gameEntity.displayVideo == null) {
            // The player is built without touch control, auto-rotation or looping. It caches while
            // playing and is released when audio focus is lost. A missing video gives an empty URL
            // rather than null.
            GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setUrl(gameEntity.displayVideo?.urlOrEmpty ?: "")
                .setRotateViewAuto(false)
                .setCacheWithPlay(true)
                .setRotateWithSystem(false)
                .setReleaseWhenLossAudio(true)
                .setLooping(false)
                .setShowFullAnimation(false)
                .build(binding.autoVideoView)

            binding.autoVideoView.loadThumbnail(gameEntity.displayVideo?.posterOrEmpty ?: "")

            binding.autoVideoView.bind(gameEntity, gameEntity.iconThemeColor)

            // A tap on the video is forwarded to the item view, so it opens the same detail page
            // as the rest of the card.
            binding.autoVideoView.setOnVideoClickListener {
                itemView.performClick()
            }
        }

        itemView.setOnClickListener {
            // The source string joins the entrance and the game name. For example, entrance "home"
            // and game "X" give "(home-游戏[X])".
            GameDetailActivity.startGameDetailActivity(binding.root.context, gameEntity.id, "($entrance-游戏[${gameEntity.name}])", exposureEvent)
        }
    }

    private fun bindGameInfo(
        entity: GameEntity, entityAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, exposureEvent: ExposureEvent,
        entrance: String
    ) {
        binding.gameIcon.setGame(entity)
        binding.gameName.text = entity.name
        binding.gameName.setTextColor(getColorByIdWithContext(2131100636, binding.root.context))

        // If the router has no SellingPointBinder, the label is simply left unbound.
        TheRouter.get(SellingPointBinder::class.java)?.bindLabel(binding.labelTv, "", entity)
        GameItemViewHolder.applyGameSubtitle(entity, binding.gameSubtitleTv)
        GameRouter.bindPlayCount(binding.gamePlayCount, entity)

        // After a download click, the callback asks the owning adapter to rebind this holder's
        // current position.
        DownloadItemUtils.setupDownloadClick(binding.root.context, binding.downloadButton, entity, entrance, location = "", event = exposureEvent) { entityAdapter.notifyItemChanged(position) }

        // A new GameItemHolder is built around the root on every bind to hand the download button,
        // tag text and animation view to the helper.
        DownloadItemUtils.bindDownloadHolder(binding.root.context, entity, GameItemHolder(binding.root).apply {
            downloadButton = binding.downloadButton
            tagView = binding.multiVersionDownloadTv
            lottieView = binding.downloadTipsLottie
        })

        // 下载按钮可见时服务器标签贴在按钮左侧，否则贴到父布局右侧
        val set = ConstraintSet()
        // The constraints are cloned from the live parent, so only the label's END constraint
        // changes. Clearing END first drops whichever anchor a previous bind left behind. This
        // step must run after bindDownloadHolder, because the button's visibility is read here.
        set.clone(binding.serverLabel.parent as ConstraintLayout)
        set.clear(binding.serverLabel.id, ConstraintSet.END)
        if (binding.downloadButton.visibility == View.VISIBLE) {
            set.connect(binding.serverLabel.id, ConstraintSet.END, binding.downloadButton.id, ConstraintSet.START)
        } else {
            set.connect(binding.serverLabel.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        // Whichever anchor is chosen, the label keeps a 16dp end margin from it.
        set.setMargin(binding.serverLabel.id, ConstraintSet.END, dpToPx(16f))
        set.applyTo(binding.serverLabel.parent as ConstraintLayout)
    }
}
