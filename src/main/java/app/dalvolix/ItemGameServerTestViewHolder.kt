/*
 * Binds one game entry into a card row, showing its icon, name, a brief prefixed by a time label,
 * a category badge, an optional article strip, a subtitle and a download button. bindGame calls
 * bindContent on the given holder and then adds a row click that opens the game detail page and
 * records a tracking event. bindContent can also run alone and rebuilds every view it touches on
 * each call, which matters because RecyclerView reuses holders. The name container's end
 * constraint is set last because it depends on download-button visibility that the download
 * binding has just decided.
 */
package app.dalvolix

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DownloadItemUtils
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.install.GameItemViewHolder
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.setVisibleOrHide
import app.ui.widget.DrawableFactory
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameServerTestV2Binding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.utils.TimeUtils
import viewholder.GameItemHolder

class ItemGameServerTestViewHolder(val binding: ItemGameServerTestV2Binding) : ItemViewHolder<Any>(binding.root) {
    fun bindGame(
        holder: ItemGameServerTestViewHolder,
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        entrance: String,
        exposureEvent: ExposureEvent?,
        location: String,
        linkText: String,
        pageLocation: PageLocation
    ) {
        holder.bindContent(
            gameEntity,
            adapter,
            exposureEvent,
            entrance,
            location,
            linkText,
            pageLocation
        )
        // The entrance string passed to the detail page wraps the game name in brackets after the
        // entrance, so entrance "home" and name "X" give "(home-游戏[X])".
        holder.itemView.setOnClickListener { view: View? ->
            GameDetailActivity.startGameDetailActivity(
                binding.root.context,
                gameEntity.id,
                "($entrance-游戏[" + gameEntity.name + "])",
                exposureEvent
            )
            // Most arguments here are fixed nulls or literals; only location, linkText, the three
            // page-location values and the game's id and name vary with the bound item.
            SensorsBridge.trackColumnTestClick(
                location, "", "游戏", null, linkText, null, null,
                null, null, null,
                pageLocation.bottomTabValue, pageLocation.severalTabPageIdValue, pageLocation.severalTabPageNameValue,
                gameEntity.id, gameEntity.name ?: "", ""
            )
        }
    }

    fun bindContent(
        gameEntity: GameEntity, adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>, exposureEvent: ExposureEvent?,
        entrance: String, location: String, linkText: String, pageLocation: PageLocation
    ) {
        // Backgrounds are reapplied on every bind so a recycled card gets the current theme
        // resources rather than whatever an earlier bind left.
        binding.root.setCardBackgroundColor(getColorWithContext(R.color.ui_surface, binding.root.context))
        binding.container.background =
            getDrawableWithContext(R.drawable.reuse_listview_item_style, binding.root.context)
        binding.infoContainer.background =
            getDrawableWithContext(R.drawable.reuse_listview_item_style, binding.root.context)
        binding.gameIcon.displayGameIcon(gameEntity)
        binding.gameName.text = gameEntity.name
        // A pending test shows its startText, or an empty string if that is null. Otherwise the
        // entry's time in milliseconds is formatted, and a missing time is formatted as 0L.
        val timeLabelStr = if (gameEntity.test?.isStartPending == true) {
            gameEntity.test?.startText ?: ""
        } else {
            TimeUtils.formatHalfHour(gameEntity.time?.time ?: 0L)
        }
        // Appointment entries show the brief alone. Every other category gets the time label and a
        // " · " separator first, so startText "S" and brief "B" give "S · B".
        binding.gameBrief.text =
            if (gameEntity.category == "appointment") gameEntity.brief else "$timeLabelStr · " + gameEntity.brief
        binding.gameName.setTextColor(getColorWithContext(R.color.text_primary, binding.root.context))
        binding.gameBrief.setTextColor(getColorWithContext(R.color.text_tertiary, binding.root.context))
        // Only these four category values restyle statusTv. Any other category leaves its
        // background, colour and text exactly as they were before this call.
        when (gameEntity.category) {
            "first" -> {
                binding.statusTv.background = DrawableFactory.createStrokedDrawable(
                    R.color.primary_theme_50, 1f,
                    dpToPxFloat(3f).toFloat(), binding.statusTv.context
                )
                binding.statusTv.setTextColor(getColorWithContext(R.color.text_theme, binding.statusTv.context))
                binding.statusTv.text = "首发"
            }

            "test" -> {
                binding.statusTv.background = DrawableFactory.createStrokedDrawable(
                    R.color.primary_theme_50, 1f,
                    dpToPxFloat(3f).toFloat(), binding.statusTv.context
                )
                binding.statusTv.setTextColor(getColorWithContext(R.color.text_theme, binding.statusTv.context))
                binding.statusTv.text = "测试"
            }

            "update" -> {
                binding.statusTv.background = DrawableFactory.createStrokedDrawable(
                    R.color.primary_theme_50, 1f,
                    dpToPxFloat(3f).toFloat(), binding.statusTv.context
                )
                binding.statusTv.setTextColor(getColorWithContext(R.color.text_theme, binding.statusTv.context))
                binding.statusTv.text = "更新"
            }

            "appointment" -> {
                // Appointment is the only badge drawn with the yellow palette. The other three
                // share the same theme stroke and text colour.
                binding.statusTv.background = DrawableFactory.createStrokedDrawable(
                    R.color.secondary_yellow_50, 1f,
                    dpToPxFloat(3f).toFloat(), binding.statusTv.context
                )
                binding.statusTv.setTextColor(getColorWithContext(R.color.secondary_yellow, binding.statusTv.context))
                binding.statusTv.text = "预约"
            }
        }
        // Bottom padding of 12dp is applied only when there is no article data. With article data
        // the padding is zero.
        binding.container.setPadding(
            0, 0, 0,
            if (gameEntity.articleData == null) dpToPxFloat(12f) else 0
        )
        // The block restyles the dashed line, divider images, info text and arrow. It then reads
        // articleData and, when that is present, fills the title and attaches the strip's click
        // handler.
        binding.infoGroup.setVisibleOrHide(gameEntity.articleData == null) {
            binding.cardDashLineView.setDashLineColor(getColorWithContext(R.color.ui_divider, binding.root.context))
            binding.leftCardDividerIv.setImageResource(R.drawable.card_divider_left)
            binding.rightCardDividerIv.setImageResource(R.drawable.card_divider_right)
            binding.infoTv.setTextColor(getColorWithContext(R.color.text_secondary, binding.root.context))
            binding.arrowIv.setImageResource(R.drawable.ic_auxiliary_arrow_right_8)
            gameEntity.articleData?.run {
                binding.infoTv.text = titleValue
                binding.infoContainer.setOnClickListener {
                    // If the article has no link value, the click does nothing and no tracking
                    // event is sent.
                    linkValue?.run {
                        GameRouter.openLink(
                            binding.root.context,
                            this,
                            "新游开测",
                            "",
                            "",
                        )
                        // Unlike the other tracking calls, this one passes the article's link,
                        // type and text, each defaulting to an empty string when null.
                        SensorsBridge.trackColumnTestClick(
                            location, "", "资讯信息", null, linkText, null, null,
                            link ?: "", type ?: "", text ?: "",
                            pageLocation.bottomTabValue, pageLocation.severalTabPageIdValue, pageLocation.severalTabPageNameValue,
                            gameEntity.id, gameEntity.name ?: "", ""
                        )
                    }
                }
            }
        }
        GameItemViewHolder.bindSubtitleFull(
            gameEntity,
            binding.gameSubtitleTv,
        )
        // The callback refreshes this item through the adapter, and statusCallback records a
        // button-type tracking event with the same page-location and game fields as the other
        // clicks.
        DownloadItemUtils.setupDownloadClick(
            binding.root.context,
            binding.downloadBtn,
            gameEntity,
            entrance,
            location = "",
            event = exposureEvent,
            callback = { DownloadItemUtils.notifyAdapterItem(this, adapter) },
            forbidden = null,
            launchAppProcess = null,
            statusCallback = {
                SensorsBridge.trackColumnTestClick(
                    location, "", "按钮", null, linkText, null, null,
                    null, null, null,
                    pageLocation.bottomTabValue, pageLocation.severalTabPageIdValue, pageLocation.severalTabPageNameValue,
                    gameEntity.id, gameEntity.name ?: "", ""
                )
            }
        )
        // A separate GameItemHolder is built over the same root view. Its button, tag and lottie
        // views must be assigned before bindDownloadHolder is called, because that call receives
        // the holder with those fields in place.
        val holder = GameItemHolder(binding.root)
        holder.downloadButton = binding.downloadBtn
        holder.tagView = binding.multiVersionDownloadTv
        holder.lottieView = binding.downloadTipsLottie
        DownloadItemUtils.bindDownloadHolder(binding.root.context, gameEntity, holder)
        // Ends the name container at the download button when it is shown, otherwise at the parent's end.
        ConstraintSet().apply {
            // Cloning the parent's current constraints keeps every other view's layout as it is,
            // so only the name container's end edge is changed.
            clone(binding.gameNameContainer.parent as ConstraintLayout)
            // The old end connection is cleared first so that a holder rebound with a different
            // button visibility does not keep its previous anchor.
            clear(binding.gameNameContainer.id, 7)
            if (binding.downloadBtn.visibility == View.VISIBLE) {
                connect(binding.gameNameContainer.id, 7, binding.downloadBtn.id, 6)
            } else {
                connect(binding.gameNameContainer.id, 7, 0, 7)
            }
            // The 16dp end margin applies to whichever anchor was chosen just above.
            setMargin(
                binding.gameNameContainer.id, 7,
                dpToPxFloat(16f)
            )
            // Nothing above changes the layout until applyTo writes the edited set back to the
            // same parent.
            applyTo(binding.gameNameContainer.parent as ConstraintLayout)
        }
    }
}
