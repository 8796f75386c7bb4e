/*
 * Binds navigation entries into a list where each item shows an image, an optional name, and
 * either a guide bubble or a red hint dot. The dot depends on per-entry click records kept in
 * preferences under "game_navigation". These are loaded once, updated on each counted click,
 * written back, and the item is then rebound. A click also saves page-trace metadata, sends an
 * analytics event, queues a click exposure for non-game links and passes the link to the listener.
 * updateData sets the exposure list before submitting items, so events line up with positions.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.entity.LinkEntity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemGameNavigationCustomBinding
import com.gh.gamecenter.entity.GameNavigationEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import app.utils.PageSwitchDataHelper
import utils.PreferenceHelper
import app.exposure.ExposureManager
import app.exposure.ExposureEventSplitter
import helper.AnalyticsTracker
import json.json
import exposure.ExposureProvider
import app.exposure2.ExposureAction

class CustomGameNavigationAdapter(
    context: Context,
    private val listener: LinkClickListener,
) : CustomBaseChildAdapter<GameNavigationEntity, CustomGameNavigationAdapter.GameNavigationViewHolder>(context) {
    /**
     * Indexed by adapter position. A null or shorter list gives the holder a null event.
     */
    private var exposureEvents: List<ExposureEvent>? = null

    // 记录格式：时间|点击次数
    private var clickRecords = PreferenceHelper.getStringMap("game_navigation")

    override fun getItemKey(item: GameNavigationEntity): String {
        return item.id
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): GameNavigationViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) with a null
        // receiver. Passing false leaves attaching the view to the RecyclerView.
        val itemBinding =
            ItemGameNavigationCustomBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, parent.getLayoutInflater(), parent, false) as ItemGameNavigationCustomBinding
        return GameNavigationViewHolder(itemBinding)
    }

    override fun onBindViewHolder(
        holder: GameNavigationViewHolder,
        position: Int,
    ) {
        val entity = displayItems[position]
        holder.exposureEvent = exposureEvents?.getOrNull(position)

        ImageUtils.display(holder.binding.navigationView, entity.image)
        // Sets an empty string when the name is hidden, so a recycled holder never keeps an
        // earlier entry's name.
        holder.binding.navigationNameTv.text = if (entity.isEntryNameVisible) entity.entryName else ""

        var shouldShowHint: Boolean

        // The bubble outranks the hint and can appear only at positions 0 to 3. In that case
        // shouldShowHint stays false, so clicks on it are never counted.
        val shouldShowBubble = entity.hasGuide() && position < 4
        if (shouldShowBubble) {
            shouldShowHint = false
            bindBubble(entity, holder.binding)
        } else {
            // Passing true hides the view, as the inverted flag at the hint-dot call also shows.
            holder.binding.flBubbleContainer.setViewGoneOrVisible(true)
            if (entity.isHint) {
                val record = clickRecords[entity.id]
                if (record == null) {
                    // 没点击过
                    shouldShowHint = true
                    holder.binding.redHintIv.visibility = View.VISIBLE
                } else {
                    // Records are "<update>|<count>". An entry without a time object is stored
                    // as "null|<count>", whose update reads as null.
                    val splitRecord = record.split(SEPARATOR)
                    val nid = splitRecord[0].toLongOrNull()
                    val times = splitRecord[1].toInt()

                    // When the stored update matches the entry's current updateTime, the dot stays
                    // hidden. If the entry has no time value, a record of "null|1" gives null ==
                    // null, so the dot is hidden too.
                    if (nid == entity.timeValue?.updateTime) {
                        // 点击了但也过滤，这次不显示
                        shouldShowHint = false
                        holder.binding.redHintIv.visibility = View.GONE
                    } else {
                        // Seconds, matching hintStartTime/hintEndTime. Both bounds are inclusive. With a
                        // count of 1 the hint still shows. At 2 it stops.
                        val time = System.currentTimeMillis() / 1000
                        val shouldShowTime =
                            time <= entity.hintEndTime && entity.hintStartTime <= time
                        shouldShowHint = shouldShowTime && times < 2
                        holder.binding.redHintIv.setViewGoneOrVisible(!shouldShowHint)
                    }
                }
            } else {
                shouldShowHint = false
                holder.binding.redHintIv.visibility = View.GONE
            }
        }

        // The handler keeps the position and shouldShowHint from this bind. notifyItemChanged
        // rebinds the item, which installs a new handler with fresh values.
        holder.itemView.setOnClickListener {
            val link = entity.linkEntity
            link?.let {
                var exposureEvent: ExposureEvent? = null
                if (shouldShowHint) {
                    val record = clickRecords[entity.id]
                    if (record == null) {
                        // The first counted click stores the current updateTime with a count of 1.
                        // Later clicks keep the stored time and only raise the count, so "5|1"
                        // becomes "5|2".
                        clickRecords[entity.id] = "${entity.timeValue?.updateTime}$SEPARATOR${1}"
                    } else {
                        val splitRecord = record.split(SEPARATOR)
                        val nid = splitRecord[0].toLongOrNull()
                        val times = splitRecord[1].toInt()
                        clickRecords[entity.id] = "$nid$SEPARATOR${times + 1}"
                    }
                    // The map is saved before the rebind, so the rebind reads the raised count and
                    // can hide the dot.
                    PreferenceHelper.putStringMap("game_navigation", clickRecords)
                    notifyItemChanged(position)
                }

                val traceMeta =
                    hashMapOf(
                        "page_business_type" to "板块-内容列表->导航栏",
                        "page_business_id" to "->${entity.id}",
                        "page_business_name" to "",
                    )
                // Saved before the listener is called, ahead of any tracking or navigation.
                PageSwitchDataHelper.saveData(traceMeta)

                AnalyticsTracker.trackEvent(
                    "NavigationClick",
                    json {
                        put("position", position)
                        put("Navigation_name", entity.entryName)
                        put("Navigation_id", entity.id)
                        put("block_name", "")
                        put("block_id", "")
                    },
                )
                // A click event is built from the bound event's source and split parts, plus a
                // blank GameEntity that carries the navigation id with linkType "navigation_id".
                // It is queued only for links whose type is not "game". The bound event goes to
                // the listener either way.
                exposureEvent = exposureEvents?.getOrNull(position)
                exposureEvent?.also { event ->
                    val clickEvent = ExposureEvent.createEvent(
                        GameEntity().apply { linkId = entity.id; linkType = "navigation_id" },
                        event.source,
                        ExposureEventSplitter.instance.split(event),
                        ExposureAction.CLICK,
                    )
                    if (link.type != "game") {
                        ExposureManager.instance.enqueue(clickEvent)
                    }
                }
                listener.onLinkClicked(link, "导航栏", exposureEvent)
            }
        }
    }

    private fun bindBubble(
        entity: GameNavigationEntity,
        binding: ItemGameNavigationCustomBinding,
    ) {
        binding.flBubbleContainer.setViewGoneOrVisible(false)
        binding.tvBubble.text = entity.guideOrDefault.text
        binding.tvBubble.setTextColor(entity.guideOrDefault.textColor)
        // Reuses the view's existing GradientDrawable when there is one, so it is changed in
        // place; otherwise a new one is made.
        val background = binding.tvBubble.background as? GradientDrawable ?: GradientDrawable()

        val doubleDp = 8f
        val half = 2f
        // The values form x/y pairs for top-left, top-right, bottom-right and bottom-left. That
        // gives 8dp top corners and 2dp bottom corners.
        background.cornerRadii =
            floatArrayOf(
                dpToPx(doubleDp).toFloat(), dpToPx(doubleDp).toFloat(),
                dpToPx(doubleDp).toFloat(), dpToPx(doubleDp).toFloat(),
                dpToPx(half).toFloat(), dpToPx(half).toFloat(),
                dpToPx(half).toFloat(), dpToPx(half).toFloat(),
            )

        background.setStroke(dpToPx(1F), entity.guideOrDefault.borderColor)
        background.setColor(entity.guideOrDefault.backgroundColor)
        binding.tvBubble.background = background
    }

    /**
     * freshExposure asks the bound event for a fresh copy and is null when no event was set.
     */
    class GameNavigationViewHolder(val binding: ItemGameNavigationCustomBinding) : BaseRecyclerViewHolder<RecyclerView.ViewHolder>(binding.root), ExposureProvider {
        var exposureEvent: ExposureEvent? = null

        override val freshExposure: ExposureEvent?
            get() = exposureEvent?.getFreshExposureEvent()
    }

    fun updateData(
        data: List<GameNavigationEntity>,
        exposureEvents: List<ExposureEvent>?,
    ) {
        // Set before submitList, so any bind the new list triggers reads events matching the new
        // data.
        this.exposureEvents = exposureEvents
        submitList(data)
    }

    companion object {
        /**
         * Kotlin's split with a String delimiter treats "|" literally, not as a regex.
         */
        const val SEPARATOR = "|"
    }

    /**
     * source is always "导航栏" from this adapter, and exposureEvent may be null.
     */
    interface LinkClickListener {
        fun onLinkClicked(
            link: LinkEntity,
            source: String,
            exposureEvent: ExposureEvent?,
        )
    }
}
