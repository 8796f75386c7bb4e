/*
 * Binds a list of navigation entries, each showing an icon, a name and an optional red hint dot,
 * and handles taps on them. A per-entry click record of the form time|count is loaded once per
 * adapter from a preference map. That record decides whether the dot shows, and it is rewritten
 * and saved on every tap of an entry that has a link. A tap then re-binds that row, caches page
 * context, sends an analytics event and opens the link. When an exposure event exists at the same
 * position, it also logs a click exposure derived from it.
 */
package com.gh.gamecenter.game

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemGameNavigationBinding
import com.gh.gamecenter.entity.GameNavigationEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import exposure.ExposureManager
import exposure.ExposureSourceHelper
import app.exposure2.ExposureAction
import json.json
import app.analytics.GameRouter
import storage.LastPageCache
import utils.PreferenceHelper
import helper.AnalyticsTracker

class GameNavigationAdapter(val mContext: Context, val blockId: String, val blockName: String) : ListAdapter<GameNavigationEntity>(mContext) {
    // Navigation id -> "time|clickCount"
    private val clickRecords: MutableMap<String, String> = PreferenceHelper.getStringMap("game_navigation")
    /**
     * Set by the caller and read by adapter position, so its order has to match mData for a click
     * exposure to take the right source and trace.
     */
    var exposureEvents: ArrayList<ExposureEvent>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameNavigationViewHolder {
        return GameNavigationViewHolder(ItemGameNavigationBinding.inflate(parent.getLayoutInflater(), parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameNavigationViewHolder) {
            val entity = mData[position]
            ImageUtils.display(holder.binding.iconIv, entity.icon)
            holder.binding.nameTv.text = entity.name
            if (entity.redHint) {
                // No record means the entry was never tapped, so the dot shows.
                val record = clickRecords[entity.id]
                if (record == null) {
                    holder.binding.redHintIv.visibility = View.VISIBLE
                } else {
                    val list = record.split(SEPARATOR)
                    val time = list[0].toLongOrNull()
                    val count = list[1].toInt()
                    // A tap recorded against the current update time hides the dot. Otherwise the
                    // outcome depends on whether the current time in seconds lies outside
                    // startTime..endTime or the tap count has reached 2. For example, record
                    // "100|2" with update 200 compares unequal, and count 2 meets the limit.
                    if (time == entity.time?.update) {
                        holder.binding.redHintIv.visibility = View.GONE
                    } else {
                        val timestamp = System.currentTimeMillis() / 1000
                        holder.binding.redHintIv.setViewGoneOrVisible(!(timestamp <= entity.endTime && entity.startTime <= timestamp) || count >= 2)
                    }
                }
            } else {
                holder.binding.redHintIv.visibility = View.GONE
            }

            holder.itemView.setOnClickListener {
                entity.link?.let { link ->
                    val navigationRecord = clickRecords[entity.id]
                    // The first tap stores the current update time with count 1. A null update is
                    // written as the text null, which later parses back to null and so equals a
                    // still-null update.
                    if (navigationRecord == null) {
                        clickRecords[entity.id] = "${entity.time?.update}${SEPARATOR}1"
                    } else {
                        val list = navigationRecord.split(SEPARATOR)
                        val time = list[0].toLongOrNull()
                        val count = list[1].toInt()
                        // Later taps keep the first stored time and only bump the count, so
                        // "100|1" becomes "100|2" even if the entry's update time has changed
                        // since.
                        clickRecords[entity.id] = "$time${SEPARATOR}${count + 1}"
                    }
                    // The whole map is written back so the records outlive this adapter instance.
                    PreferenceHelper.saveStringMap("game_navigation", clickRecords)

                    // Re-binds this row so the dot reflects the new record.
                    notifyItemChanged(position)

                    LastPageCache.save(mapOf(
                            "page_business_type" to "板块-内容列表->导航栏",
                            "page_business_id" to "$blockId->${entity.id}",
                            "page_business_name" to blockName
                    ))

                    AnalyticsTracker.trackEvent("NavigationClick", json {
                        put("position", position)
                        put("Navigation_name", entity.name)
                        put("Navigation_id", entity.id)
                        put("block_name", blockName)
                        put("block_id", blockId)
                    })

                    GameRouter.openLink(mContext, link, "(首页游戏)", "导航栏")

                    // The click exposure reuses the source and trace of the exposure event at this
                    // position, and nothing is logged when no such event is found.
                    exposureEvents?.getListItemSafely(position)?.let { exposureEvent ->
                        val clickExposureEvent = ExposureEvent.createEvent(GameEntity(
                                linkId = entity.id,
                                linkType = "navigation_id"
                        ), exposureEvent.source, ExposureSourceHelper.buildTrace(exposureEvent), ExposureAction.CLICK)
                        ExposureManager.log(clickExposureEvent)
                    }
                }
            }
        }
    }

    override fun setItems(list: List<GameNavigationEntity>?) {
        super.setItems(list)
    }

    /**
     * Including the update time means a new update re-binds the row and re-evaluates the dot
     * against the stored record.
     */
    override fun areContentsEqual(old: GameNavigationEntity?, new: GameNavigationEntity?): Boolean {
        return old?.id == new?.id && old?.redHint == new?.redHint &&
                old?.name ==  new?.name && old?.link?.link == new?.link?.link &&
                old?.icon ==  new?.icon && old?.startTime == new?.startTime && old?.endTime == new?.endTime &&
                old?.time?.update == new?.time?.update
    }
    override fun areItemsTheSame(old: GameNavigationEntity?, new: GameNavigationEntity?): Boolean {
        // Entries match when identical or when their ids are equal; two nulls also match.
        return old == new || old?.id == new?.id
    }

    class GameNavigationViewHolder(val binding: ItemGameNavigationBinding) : BaseRecyclerViewHolder<RecyclerView.ViewHolder>(binding.root)
    companion object {
        /**
         * Divides the stored time from the tap count in each click record.
         */
        const val SEPARATOR = "|"
    }
}
