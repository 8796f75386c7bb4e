/*
 * Binds one game to a large-image card in a RecyclerView list. bindGame first calls bindContent,
 * which fills the name, brief text, type tag, the optional info strip and the download button. It
 * then sets up either the static image or the auto-play video, and finally the item click. The
 * holder keeps two pieces of state: imageWidth, used to size images, and boundVideoUrl, which lets
 * a rebind leave an already playing video alone. Three click paths each call
 * AnalyticsTracker.trackBlockClick with the same PageLocation fields: the whole item, the info
 * strip and the download button.
 */
package com.gh.gamecenter.servers.gametest2

import android.graphics.drawable.ColorDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.parseColor
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemGameServerTestBigImageBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import app.ui.widget.DrawableFactory
import helper.DownloadHelper
import app.analytics.GameRouter
import helper.AnalyticsTracker
import app.utils.TimeUtils
import app.utils.DensityUtils
import utils.PlaceholderUtils
import video.VideoConfigBuilder

/**
 * 新游开测页面卡片
 */
class GameBigImageViewHolder(val binding: ItemGameServerTestBigImageBinding) :
    BaseRecyclerViewHolder<Any?>(binding.root) {

    // 卡片图片宽度
    private val imageWidth: Int = DensityUtils.screenWidth() - 32f.dpToPx()

    // 当前视频控件绑定的视频地址
    private var boundVideoUrl: String? = null

    /**
     * The work runs on the holder argument, and its binding and boundVideoUrl. The card content is
     * bound before the media, and the item click is set last.
     */
    fun bindGame(
        holder: GameBigImageViewHolder,
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder?>,
        entrance: String,
        exposureEvent: ExposureEvent,
        linkText: String,
        pageLocation: PageLocation,
    ) {
        holder.bindContent(
            gameEntity,
            adapter,
            exposureEvent,
            entrance,
            linkText,
            pageLocation
        )

        // The condition is true when the game has a video or an empty icon URL. The block tags the
        // image with imageWidth, loads the icon, then passes a ColorDrawable built from the icon
        // color to the hierarchy.
        holder.binding.gameImage.setVisibilityWithCallback(gameEntity.video != null || gameEntity.icon.url.isEmpty()) {
            // 图片
            binding.gameImage.setTag(ImageUtils.getImageWidthTagKey(), imageWidth)
            ImageUtils.loadImage(binding.gameImage, gameEntity.icon.url)
            val hierarchy = binding.gameImage.hierarchy
            try {
                // parseColor can throw on a malformed color string. Any Throwable makes the code
                // pass PlaceholderUtils.errorPlaceholder() through the other hierarchy call
                // instead.
                hierarchy.M(
                    ColorDrawable(
                        gameEntity.icon.color.parseColor()
                    )
                )
            } catch (ignored: Throwable) {
                hierarchy.K(PlaceholderUtils.errorPlaceholder())
            }
        }

        // 自动播放视频
        holder.binding.autoVideoView.setVisibilityWithCallback(gameEntity.video == null) {
            // The thumbnail gets the same width tag as the static image, recomputed here as screen
            // width minus 32dp.
            binding.autoVideoView.thumbImage.setTag(
                ImageUtils.getImageWidthTagKey(),
                DensityUtils.screenWidth() - 32f.dpToPx()
            )
            // A card rebound to the same video while it is playing keeps its current player.
            // Re-running the builder here would restart playback on every rebind.
            if (!holder.binding.autoVideoView.isInPlayingState || holder.boundVideoUrl != gameEntity.video?.url) {
                // The URL is stored before building, so the next rebind can compare against it. A
                // game without a video stores null.
                holder.boundVideoUrl = gameEntity.video?.url
                VideoConfigBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(gameEntity.video?.url ?: "")
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(holder.binding.autoVideoView)
                // A missing cover becomes an empty string.
                holder.binding.autoVideoView.setCoverUrl(gameEntity.video?.cover ?: "")
                holder.binding.autoVideoView.bindGame(gameEntity, gameEntity.icon.color)
                // A tap on the video is forwarded to the item view, so it follows the same
                // detail-page and tracking path set below.
                holder.binding.autoVideoView.setOnVideoClickListener { holder.itemView.performClick() }
            }
        }

        // The entrance label wraps the game name. For example, an entrance of "新游开测" and a name of
        // "A" give "(新游开测-游戏[A])".
        holder.itemView.setOnClickListener {
            GameDetailActivity.startGameDetailActivity(
                binding.root.context,
                gameEntity.id,
                "($entrance-游戏[${gameEntity.name}])",
                exposureEvent
            )
            AnalyticsTracker.trackBlockClick(
                "详情页",
                linkText,
                "游戏",
                pageLocation.pageNameValue,
                pageLocation.pageIdValue,
                pageLocation.pageType,
                pageLocation.index,
                pageLocation.source,
                gameId = gameEntity.id,
                gameName = gameEntity.name ?: ""
            )
        }
    }

    /**
     * Fills every static part of the card. It also wires the info-strip and download-button
     * clicks, which track under blockName and location.
     */
    fun bindContent(
        entity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder?>,
        event: ExposureEvent?,
        entrance: String,
        blockName: String,
        location: PageLocation,
    ) {
        // Surface colors and backgrounds are set again on every bind, so a recycled holder starts
        // from the same look.
        binding.root.setCardBackgroundColor(getColorByIdWithContext(R.color.ui_surface, binding.root.context))
        binding.container.background =
            getDrawableByIdWithContext(R.drawable.bg_cl_surface_strongly, binding.root.context)
        binding.infoContainer.background =
            getDrawableByIdWithContext(R.drawable.bg_cl_surface_strongly, binding.root.context)

        // 图标
        binding.gameImage.bind(entity)

        // 标题
        binding.gameName.text = entity.name

        // 文案
        val timeText = if (entity.test?.isEnabled == true) entity.test?.text ?: "" else TimeUtils.formatTimeToDate(entity.time?.timestamp ?: 0L)
        // If test is enabled, the test text is used. Otherwise the time is formatted, with 0 when
        // time is missing. An "appointment" card shows only the subtitle; other types show, for
        // example, "timeText · subtitle".
        binding.gameBrief.text = if (entity.type == "appointment") entity.subtitle else "$timeText · ${entity.subtitle}"

        // 配色
        binding.gameName.setTextColor(getColorByIdWithContext(R.color.text_title, binding.root.context))
        binding.gameBrief.setTextColor(getColorByIdWithContext(R.color.text_theme, binding.root.context))

        // 标签
        when (entity.type) {
            "appointment" -> {
                // Passing the same color as both gradient ends gives the tag a single-color
                // background. Any type not listed in this when keeps the tag text and background
                // from an earlier bind.
                val color = getColorByIdWithContext(
                    com.gh.gamecenter.common.R.color.secondary_yellow,
                    binding.statusTv.context
                )
                binding.statusTv.background = DrawableFactory.createLeftRightGradientDrawable(color, color, 3f)
                binding.statusTv.text = "预约"
            }
            "update" -> {
                // "update", "test" and "first" all share the theme color and differ only in their
                // label.
                val color = getColorByIdWithContext(R.color.theme, binding.statusTv.context)
                binding.statusTv.background = DrawableFactory.createLeftRightGradientDrawable(color, color, 3f)
                binding.statusTv.text = "更新"
            }
            "test" -> {
                val color = getColorByIdWithContext(R.color.theme, binding.statusTv.context)
                binding.statusTv.background = DrawableFactory.createLeftRightGradientDrawable(color, color, 3f)
                binding.statusTv.text = "测试"
            }
            "first" -> {
                val color = getColorByIdWithContext(R.color.theme, binding.statusTv.context)
                binding.statusTv.background = DrawableFactory.createLeftRightGradientDrawable(color, color, 3f)
                binding.statusTv.text = "首发"
            }
            else -> {
            }
        }

        // 无右侧内容时增加底部内边距
        binding.container.setPadding(0, 0, 0, if (entity.communityTop == null) 12f.dpToPx() else 0)

        // 是否显示右侧箭头内容
        binding.infoGroup.setVisibilityWithCallback(entity.communityTop == null) {

            // 左右虚线
            with(binding.cardDashLineView) {
                // The dash line, divider images, text color and arrow are all styled inside the
                // infoGroup callback.
                setDashLineColor(getColorByIdWithContext(R.color.line, binding.root.context))
            }

            // 左右虚线装饰图集
            binding.leftCardDividerIv.setImageResource(R.drawable.card_divider_left)
            binding.rightCardDividerIv.setImageResource(R.drawable.card_divider_right)

            // 右侧内容文字
            binding.infoTv.setTextColor(getColorByIdWithContext(R.color.text_subtitle, binding.root.context))

            // 右侧内容箭头
            binding.arrowIv.setImageResource(R.drawable.ic_auxiliary_arrow_right_8)

            // 右侧内容
            entity.communityTop?.let {
                // The title is only set when communityTop is not null. Tapping the strip does
                // nothing if linkEntity is null.
                binding.infoTv.text = it.title
                binding.infoContainer.setOnClickListener { _ ->
                    it.linkEntity?.let { link ->
                        GameRouter.openLink(binding.root.context, link, "新游开测", "", "")
                        // The link's title, id and type are logged along with the game.
                        AnalyticsTracker.trackBlockClick(
                            "详情页",
                            blockName,
                            "资讯信息",
                            location.pageNameValue,
                            location.pageIdValue,
                            location.pageType,
                            location.index,
                            location.source,
                            entranceContent = link.title,
                            linkId = link.linkId,
                            linkType = link.linkType,
                            gameId = entity.id,
                            gameName = entity.name ?: "",
                        )
                    }
                }
            }
        }

        // 副标题文案
        GameItemViewHolder.displayUpdateContent(
            entity,
            binding.gameSubtitleTv
        )

        // 下载按钮的绑定
        DownloadHelper.bindDownloadButton(
            binding.root.context, binding.downloadBtn, entity, position, adapter, entrance,
            path = "", traceEvent = event
        ) {
            // The callback handed to bindDownloadButton logs the download button as a "按钮" block
            // click.
            AnalyticsTracker.trackBlockClick(
                "详情页",
                blockName,
                "按钮",
                location.pageNameValue,
                location.pageIdValue,
                location.pageType,
                location.index,
                location.source,
                gameId = entity.id,
                gameName = entity.name ?: ""
            )
        }

        // A GameViewHolder wrapping this card's root carries the download button, the tag text and
        // the lottie view, so DownloadHelper.bindItem can update them for this entity.
        DownloadHelper.bindItem(
            binding.root.context,
            entity,
            GameViewHolder(binding.root).apply {
                // These three fields are assigned inside apply, before bindItem receives the
                // holder.
                downloadButton = binding.downloadBtn
                tagTv = binding.downloadTagTv
                lottieView = binding.downloadTipsLottie
            },
        )

        // downloadBtn's visibility is read here, after both download bindings above. If it is
        // visible, infoContainer's end is anchored to the button's start; if not, to the parent's
        // end. Either way the end margin is 16dp.
        ConstraintSet().apply {
            clone(binding.infoContainer.parent as ConstraintLayout)
            // The old END constraint is cleared first, so a recycled view does not keep the anchor
            // from a previous bind.
            clear(binding.infoContainer.id, ConstraintSet.END)
            if(binding.downloadBtn.isVisible)
                connect(binding.infoContainer.id, ConstraintSet.END, binding.downloadBtn.id, ConstraintSet.START)
            else
                connect(binding.infoContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            setMargin(binding.infoContainer.id, ConstraintSet.END, 16f.dpToPx())
        }.applyTo(binding.infoContainer.parent as ConstraintLayout)
    }
}
