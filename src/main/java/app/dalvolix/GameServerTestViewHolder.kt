/*
 * Binds one game card in a RecyclerView list of game server tests. bind first calls bindGameInfo
 * to fill the shared info area: icon, name, a time line, a status badge chosen from the entity's
 * type, an optional article row, the subtitle and the download button. bind then decides between a
 * cover image and an auto-playing top video, and wires the whole card to open the game detail page
 * and report the click. The holder keeps boundVideoUrl across rebinds so the video player is only
 * rebuilt when needed.
 */
package app.dalvolix

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameServerTestBigImageBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.crash.ItemViewHolder
import app.install.GameItemViewHolder
import app.ui.widget.DrawableFactory
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import com.gh.common.util.DisplayUtils
import app.utils.TimeUtils
import app.utils.RandomUtils
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.parseColor
import viewholder.GameItemHolder

class GameServerTestViewHolder(val binding: ItemGameServerTestBigImageBinding) : ItemViewHolder<Any>(binding.root) {

    /**
     * Computed once when the holder is created: screen width minus 32dp in pixels, so a 1080px
     * screen at density 3 gives 1080 - 96 = 984. It is set on the image under
     * ImageUtils.widthTagKey before loading.
     */
    private val imageWidth = DisplayUtils.getScreenWidth() - 32F.dpToPxFloat()

    // The video URL the player was last built with
    private var boundVideoUrl: String? = null

    /**
     * Every listener is set again on each call and captures the current gameEntity, so a recycled
     * holder never opens or tracks the game it showed before.
     */
    fun bind(
        holder: GameServerTestViewHolder,
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        entrance: String,
        exposureEvent: ExposureEvent,
        linkText: String,
        pageLocation: PageLocation
    ) = with(binding) {
        // Runs first, so the info area, download button and name constraints are settled before
        // the media area is chosen.
        holder.bindGameInfo(gameEntity, adapter, exposureEvent, entrance, linkText, pageLocation)
        // The condition is true when there is a top video or the image URL is null or empty, so
        // the image and the video are never meant to show together.
        holder.binding.gameImage.goneIf(gameEntity.topVideo != null || gameEntity.image.isNullOrEmpty()) {
            gameImage.setTag(ImageUtils.widthTagKey, imageWidth)
            ImageUtils.loadImage(gameImage, gameEntity.image)
            val hierarchy = gameImage.hierarchy
            // parseColor can throw on a missing or malformed theme colour. The catch falls back to
            // a placeholder from RandomUtils.randomChoice() instead of failing the bind.
            try {
                hierarchy.setPlaceholderImage(ColorDrawable(gameEntity.iconThemeColor.parseColor()))
            } catch (e: Throwable) {
                hierarchy.setPlaceholderImage(RandomUtils.randomChoice())
            }
        }

        holder.binding.autoVideoView.goneIf(gameEntity.topVideo == null) {
            // Same width as imageWidth, computed again here for the video thumbnail.
            autoVideoView.thumbImage.setTag(ImageUtils.widthTagKey, DisplayUtils.getScreenWidth() - 32F.dpToPxFloat())
            // The player, thumbnail and click forwarding are set only when this view is not
            // already playing the same video. Rebinding the same video during playback therefore
            // leaves the running video as it was.
            if (!holder.binding.autoVideoView.isInPlayingState() || holder.boundVideoUrl != gameEntity.topVideo?.urlOrEmpty) {
                // Stored before the player is built, so the next rebind compares against the URL
                // now in use.
                holder.boundVideoUrl = gameEntity.topVideo?.urlOrEmpty
                // Gestures, auto-rotation, looping and the full-screen animation are turned off.
                // Playback caches while playing, and the player releases when audio focus is lost.
                com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder()
                    .setIsTouchWiget(false)
                    .setUrl(gameEntity.topVideo?.urlOrEmpty.orEmpty())
                    .setRotateViewAuto(false)
                    .setCacheWithPlay(true)
                    .setRotateWithSystem(false)
                    .setReleaseWhenLossAudio(true)
                    .setLooping(false)
                    .setShowFullAnimation(false)
                    .build(holder.binding.autoVideoView)

                holder.binding.autoVideoView.loadThumbnail(gameEntity.topVideo?.posterOrEmpty.orEmpty())

                holder.binding.autoVideoView.bind(gameEntity, gameEntity.iconThemeColor)

                // Forwards taps on the video to the card's own click listener, so tapping the
                // video opens the detail page like the rest of the card.
                holder.binding.autoVideoView.setOnVideoClickListener { holder.itemView.performClick() }
            }
        }

        holder.itemView.setOnClickListener {
            // The entrance string embeds the game name. Entrance "home" and name "X" give
            // "(home-游戏[X])".
            GameDetailActivity.startGameDetailActivity(
                root.context,
                gameEntity.id,
                "($entrance-游戏[${gameEntity.name}])",
                exposureEvent
            )
            // Reports the click with "游戏" as the clicked element. A null game name is sent as an
            // empty string.
            SensorsBridge.trackColumnTestClick(
                "详情页", "", "游戏", null, linkText, null, null,
                null, null, null,
                pageLocation.bottomTabValue, pageLocation.severalTabPageIdValue, pageLocation.severalTabPageNameValue,
                gameEntity.id, gameEntity.name.orEmpty(), ""
            )

        }
    }

    fun bindGameInfo(
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        exposureEvent: ExposureEvent,
        entrance: String,
        linkText: String,
        pageLocation: PageLocation
    ) = with(binding) {
        // Backgrounds and colours are reset on every bind because holders are reused for other
        // items.
        root.setCardBackgroundColor(getColorWithContext(R.color.ui_surface, root.context))
        container.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, root.context)
        infoContainer.background = getDrawableWithContext(R.drawable.reuse_listview_item_style, root.context)
        gameIcon.displayGameIcon(gameEntity)
        gameName.text = gameEntity.name
        // A test that is start-pending shows its startText, or empty if that is null. Otherwise
        // the entity time is formatted by TimeUtils.formatHalfHour, with 0 used when the time is
        // missing.
        val time = when {
            gameEntity.test?.isStartPending == true -> gameEntity.test?.startText ?: ""
            else -> TimeUtils.formatHalfHour(gameEntity.time?.time ?: 0L)
        }
        // Appointment cards show only the brief. Every other type prefixes the time, so "10:30"
        // and "Open beta" give "10:30 · Open beta".
        gameBrief.text = when (gameEntity.type) {
            "appointment" -> gameEntity.brief
            else -> {
                "$time · ${gameEntity.brief}"
            }
        }
        gameName.setTextColor(getColorWithContext(R.color.text_primary, root.context))
        gameBrief.setTextColor(getColorWithContext(R.color.text_tertiary, root.context))
        // There is no else branch. For any other type, statusTv keeps whatever background and text
        // it had from an earlier bind.
        when (gameEntity.type) {
            "first" -> {
                val primaryTheme = getColorWithContext(R.color.primary_theme, statusTv.context)
                // The same colour is passed for both ends, so the gradient renders as a flat fill.
                statusTv.background = DrawableFactory.createLeftRightGradientDrawable(
                    primaryTheme,
                    primaryTheme,
                    3f
                )
                statusTv.text = "首发"
            }

            "appointment" -> {
                // Appointments use the yellow colour, while the other three types use the primary
                // theme colour.
                val primaryTheme = getColorWithContext(R.color.secondary_yellow, statusTv.context)
                statusTv.background = DrawableFactory.createLeftRightGradientDrawable(
                    primaryTheme,
                    primaryTheme,
                    3f
                )
                statusTv.text = "预约"
            }

            "test" -> {
                val primaryTheme = getColorWithContext(R.color.primary_theme, statusTv.context)
                statusTv.background = DrawableFactory.createLeftRightGradientDrawable(
                    primaryTheme,
                    primaryTheme,
                    3f
                )
                statusTv.text = "测试"
            }

            "update" -> {
                val primaryTheme = getColorWithContext(R.color.primary_theme, statusTv.context)
                statusTv.background = DrawableFactory.createLeftRightGradientDrawable(
                    primaryTheme,
                    primaryTheme,
                    3f
                )
                statusTv.text = "更新"
            }
        }
        // The bottom padding is 12dp only when there is no article row, which then closes off the
        // card.
        container.setPadding(0, 0, 0, if (gameEntity.articleData != null) 0 else 12F.dpToPxFloat())
        // The article row is shown only when articleData exists. Its divider, text colour and
        // arrow are styled inside this block.
        infoGroup.goneIf(gameEntity.articleData == null) {
            cardDashLineView.setDashLineColor(getColorWithContext(R.color.ui_divider, root.context))
            leftCardDividerIv.setImageResource(R.drawable.card_divider_left)
            rightCardDividerIv.setImageResource(R.drawable.card_divider_right)

            infoTv.setTextColor(getColorWithContext(R.color.text_secondary, root.context))
            arrowIv.setImageResource(R.drawable.ic_auxiliary_arrow_right_8)
            gameEntity.articleData?.let { top ->
                infoTv.text = top.titleValue

                // The row's click does nothing when linkValue is null. Otherwise it opens the link
                // and tracks "资讯信息" with the link's fields, using empty strings for nulls.
                infoContainer.setOnClickListener {
                    top.linkValue?.let { link ->
                        GameRouter.openLink(root.context, link, "新游开测", "", "")
                        SensorsBridge.trackColumnTestClick(
                            "详情页", "", "资讯信息", null, linkText, null, null,
                            link.link ?: "", link.type ?: "", link.text ?: "",
                            pageLocation.bottomTabValue, pageLocation.severalTabPageIdValue, pageLocation.severalTabPageNameValue,
                            gameEntity.id, gameEntity.name ?: "", ""
                        )
                    }
                }
            }
        }
        GameItemViewHolder.bindSubtitleFull(gameEntity, gameSubtitleTv)

        // callback asks the adapter to refresh this item after a download action. statusCallback
        // tracks the button press as "按钮".
        DownloadItemUtils.setupDownloadClick(
            root.context,
            binding.downloadBtn,
            gameEntity,
            entrance,
            sourceEntrance = "", location = "",
            event = exposureEvent,
            callback = {
                DownloadItemUtils.notifyAdapterItem(this@GameServerTestViewHolder, adapter)
            },
            forbidden = null, launchAppProcess = null,
            statusCallback = {
                val bottomTabValue = pageLocation.bottomTabValue
                val severalTabNameValue = pageLocation.severalTabPageNameValue
                val severalTabIdValue = pageLocation.severalTabPageIdValue
                val tabPositionValue = pageLocation.tabPositionValue
                val tabContentValue = pageLocation.tabContentValue
                SensorsBridge.trackColumnTestClick(
                    "详情页", "", "按钮", null, linkText, null, null,
                    null, null, null,
                    bottomTabValue, severalTabIdValue, severalTabNameValue,
                    gameEntity.id, gameEntity.name ?: "", ""
                )
            }
        )
        // A fresh GameItemHolder is made on each bind. Its fields point at this layout's button,
        // tag and lottie views, so the shared download code updates this card.
        DownloadItemUtils.bindDownloadHolder(
            root.context,
            gameEntity,
            GameItemHolder(binding.root).apply {
                downloadButton = downloadBtn
                tagView = multiVersionDownloadTv
                lottieView = downloadTipsLottie
            }
        )

        // Reads downloadBtn's visibility as the calls above left it, so this block must stay after
        // them.
        val constraintSet = ConstraintSet()
        val constraintLayout = gameNameContainer.parent as ConstraintLayout
        constraintSet.clone(constraintLayout)
        // The old END constraint is cleared first, so a link from an earlier bind cannot linger
        // beside the new one.
        constraintSet.clear(gameNameContainer.id, ConstraintSet.END)
        // When the download button is visible, the name container ends at the button's start.
        // Otherwise it ends at the parent's end. Either way, a 16dp end margin is set.
        if (downloadBtn.visibility == View.VISIBLE) constraintSet.connect(
            gameNameContainer.id,
            ConstraintSet.END,
            downloadBtn.id,
            ConstraintSet.START
        )
        else constraintSet.connect(gameNameContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.setMargin(gameNameContainer.id, ConstraintSet.END, 16F.dpToPxFloat())
        // The cast requires the name container's parent to be a ConstraintLayout, and it throws
        // ClassCastException otherwise.
        constraintSet.applyTo(gameNameContainer.parent as ConstraintLayout)
    }
}
