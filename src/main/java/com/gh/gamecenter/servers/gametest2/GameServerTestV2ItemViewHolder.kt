/*
 * Binds one game card in a RecyclerView list and wires its clicks to navigation and analytics.
 * bind fills the views through bindGameInfo, then makes the whole item open the game detail
 * screen. bindGameInfo sets the icon, name, a brief line with a date or test text, a badge chosen
 * by the entity type, an optional community-top row and the download button. It calls
 * updateConstraint last. Every click path reports to AnalyticsTracker.trackElementClick using the
 * caller's location, linkText and PageLocation fields.
 */
package com.gh.gamecenter.servers.gametest2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.GameDetailActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameViewHolder
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.ItemGameServerTestV2Binding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.feature.game.GameItemViewHolder
import drawables.DrawableUtils
import app.utils.TimeUtils
import helpers.DownloadHelper
import app.analytics.GameRouter
import helper.AnalyticsTracker

class GameServerTestV2ItemViewHolder(val binding: ItemGameServerTestV2Binding) :
    BaseRecyclerViewHolder<Any>(binding.root) {

    /**
     * Binds the given holder rather than this instance, then sets the item click listener. The
     * listener captures this call's entity and tracking values, so each rebind replaces the values
     * used on click.
     */
    fun bind(
        holder: GameServerTestV2ItemViewHolder,
        gameEntity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
        entrance: String,
        event: ExposureEvent?,
        location: String,
        linkText: String,
        pageLocation: PageLocation,
    ) {
        holder.bindGameInfo(gameEntity, adapter, event, entrance, location, linkText, pageLocation)
        holder.itemView.setOnClickListener {
            onItemClick(gameEntity, entrance, event, pageLocation, location, linkText)
        }
    }

    /**
     * Opens the game detail screen with an entrance string that wraps the caller's entrance and
     * the game name in a fixed pattern, then records an element click. A null game name is sent to
     * the tracker as an empty string.
     */
    private fun onItemClick(gameEntity: GameEntity, entrance: String, event: ExposureEvent?, pageLocation: PageLocation, location: String, linkText: String) {
        GameDetailActivity.startGameDetailActivity(binding.root.context, gameEntity.id, "($entrance-游戏[${gameEntity.name}])", event)
        AnalyticsTracker.trackElementClick(
            eventName = location,
            eventType = linkText,
            elementTitle = "游戏",
            pageLocation = pageLocation.page,
            blockLocation = pageLocation.block,
            sectionLocation = pageLocation.section,
            itemLocation = pageLocation.position,
            pageType = pageLocation.pageType,
            gameId = gameEntity.id,
            gameName = gameEntity.name ?: ""
        )
    }

    /**
     * The adapter, entrance and exposure event are passed to the download helper. location,
     * linkText and pageLocation are kept only for the click-tracking callbacks set up here.
     */
    private fun bindGameInfo(
        entity: GameEntity,
        adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>?,
        event: ExposureEvent?,
        entrance: String,
        location: String,
        linkText: String,
        pageLocation: PageLocation,
    ) {
        binding.root.setCardBackgroundColor(getColorByIdWithContext(2131100687, binding.root.context))
        binding.container.background = getDrawableByIdWithContext(2131232702, binding.root.context)
        binding.contentLayout2.background = getDrawableByIdWithContext(2131232702, binding.root.context)
        binding.gameIcon.displayGameIcon(entity)
        binding.gameName.text = entity.name
        // When testEntity is active, its text is used and null becomes empty. Otherwise the date
        // is formatted from timeEntity.time, and a missing time is formatted as 0L.
        val time = if (entity.testEntity?.isActive == true) {
            entity.testEntity?.text ?: ""
        } else {
            TimeUtils.formatDate(entity.timeEntity?.time ?: 0L)
        }
        // Appointment entries show only the subtitle. Every other type puts the time first, so a
        // time of "05-20" and a subtitle "Beta" give "05-20 · Beta".
        binding.gameBrief.text = if (entity.type == "appointment") entity.subtitle else "$time · ${entity.subtitle}"
        binding.gameName.setTextColor(getColorByIdWithContext(2131100636, binding.root.context))
        binding.gameBrief.setTextColor(getColorByIdWithContext(2131100642, binding.root.context))
        // Only the four listed types set the badge's background, text colour and label. The three
        // non-appointment types share the primary theme style, and appointment uses the secondary
        // yellow style.
        when (entity.type) {
            "update" -> {
                binding.statusTv.background = DrawableUtils.createRoundedDrawable(
                    com.gh.gamecenter.common.R.color.primary_theme_50,
                    1F,
                    dpToPx(3F)
                )
                binding.statusTv.setTextColor(getColorByIdWithContext(2131100643, binding.statusTv.context))
                binding.statusTv.text = "更新"
            }

            "first" -> {
                binding.statusTv.background = DrawableUtils.createRoundedDrawable(
                    com.gh.gamecenter.common.R.color.primary_theme_50,
                    1F,
                    dpToPx(3F)
                )
                binding.statusTv.setTextColor(getColorByIdWithContext(2131100643, binding.statusTv.context))
                binding.statusTv.text = "首发"
            }

            "test" -> {
                binding.statusTv.background = DrawableUtils.createRoundedDrawable(
                    com.gh.gamecenter.common.R.color.primary_theme_50,
                    1F,
                    dpToPx(3F)
                )
                binding.statusTv.setTextColor(getColorByIdWithContext(2131100643, binding.statusTv.context))
                binding.statusTv.text = "测试"
            }

            "appointment" -> {
                binding.statusTv.background = DrawableUtils.createRoundedDrawable(
                    com.gh.gamecenter.common.R.color.secondary_yellow_50,
                    1F,
                    dpToPx(3F)
                )
                binding.statusTv.setTextColor(
                    getColorByIdWithContext(com.gh.gamecenter.common.R.color.secondary_yellow, binding.statusTv.context)
                )
                binding.statusTv.text = "预约"
            }
        }

        // Without a communityTop entry the container gets 12dp of bottom padding. With one, the
        // padding is zero.
        val paddingBottom = if (entity.communityTop == null) dpToPx(12F) else 0
        binding.container.setPadding(0, 0, 0, paddingBottom)
        // The block styles the dash line, divider images, text colour and arrow of the
        // community-top row. It sets the title and click handler only when communityTop is
        // non-null.
        binding.infoGroup.setVisibilityWithCallback(entity.communityTop == null) {
            binding.cardDashLineView.setDashLineColor(getColorByIdWithContext(2131100679, binding.root.context))
            binding.leftCardDividerIv.setImageResource(R.drawable.card_divider_left)
            binding.rightCardDividerIv.setImageResource(R.drawable.card_divider_right)
            binding.communityTop.setTextColor(getColorByIdWithContext(2131100638, binding.root.context))
            binding.communityTopIcon.setImageResource(R.drawable.ic_auxiliary_arrow_right_8)
            entity.communityTop?.let { communityTop ->
                binding.communityTop.text = communityTop.title
                binding.contentLayout2.setOnClickListener {
                    // A click does nothing when the link is null. Otherwise the link is opened
                    // with a fixed entrance and empty path and sourcePage. The click is then
                    // tracked with the link's url, title and type.
                    communityTop.link?.let {
                        GameRouter.openLink(
                            context = binding.root.context,
                            link = it,
                            entrance = "新游开测",
                            path = "",
                            sourcePage = "",
                        )
                        AnalyticsTracker.trackElementClick(
                            eventName = location,
                            elementTitle = "资讯信息",
                            eventType = linkText,
                            pageLocation = pageLocation.page,
                            sectionLocation = pageLocation.section,
                            blockLocation = pageLocation.block,
                            itemLocation = pageLocation.position,
                            pageType = pageLocation.pageType,
                            linkUrl = it.url,
                            linkTitle = it.title,
                            linkType = it.type,
                            gameId = entity.id,
                            gameName = entity.name ?: ""
                        )
                    }
                }
            }
        }

        GameItemViewHolder.applyGameSubtitle(entity, binding.gameSubtitleTv)
        // The trailing lambda runs onButtonClick, so download-button presses are tracked
        // separately from item clicks.
        DownloadHelper.setupDownloadButton(binding.root.context, binding.downloadBtn, entity, position, adapter, entrance, null, "", event) {
            onButtonClick(pageLocation, entity, location, linkText)
        }
        // A GameViewHolder is built around the same root view, with its download button, tag view
        // and Lottie view pointed at this binding's views. This lets bindGameItem act on the views
        // shown here.
        DownloadHelper.bindGameItem(binding.root.context, entity, GameViewHolder(binding.root).apply {
            downloadButton = binding.downloadBtn
            tagTv = binding.statusTv
            lottieView = binding.downloadTipsLottie
        })
        // It runs last so that it reads the download button's visibility as it stands after the
        // binding steps above.
        updateConstraint()
    }

    // Ends the game info at the download button while it is visible, otherwise at the parent's end
    private fun updateConstraint() {
        val constraintSet = ConstraintSet()
        val parent = binding.infoContainer.parent as ConstraintLayout
        constraintSet.clone(parent)
        // The old END link is cleared before a new one is connected, so only one end target stays
        // in the constraint set.
        constraintSet.clear(binding.infoContainer.id, ConstraintSet.END)
        if (binding.downloadBtn.visibility == View.VISIBLE) {
            constraintSet.connect(binding.infoContainer.id, ConstraintSet.END, binding.downloadBtn.id, ConstraintSet.START)
        } else {
            constraintSet.connect(binding.infoContainer.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }
        // The 16dp end margin applies to whichever target was connected above.
        constraintSet.setMargin(binding.infoContainer.id, ConstraintSet.END, dpToPx(16F))
        constraintSet.applyTo(binding.infoContainer.parent as ConstraintLayout)
    }

    /**
     * The element title is the only value that differs from the item click's tracking call. This
     * method sends no link fields.
     */
    private fun onButtonClick(pageLocation: PageLocation, entity: GameEntity, location: String, linkText: String) {
        AnalyticsTracker.trackElementClick(
            eventName = location,
            elementTitle = "按钮",
            eventType = linkText,
            pageLocation = pageLocation.page,
            sectionLocation = pageLocation.section,
            blockLocation = pageLocation.block,
            itemLocation = pageLocation.position,
            pageType = pageLocation.pageType,
            gameId = entity.id,
            gameName = entity.name ?: ""
        )
    }
}
