/*
 * Shows a game's server schedule as a list that is collapsed to three entries with a "more" row
 * and expands to at most ten. The init block builds both lists once from datas: expandedItems is
 * the first ten entries, and collapsedItems prefers the next entries that are later than the
 * current hour. getItemCount, getItemViewType and onBindViewHolder all read the expanded flag and
 * the size of expandedItems, so they must agree on whether the extra row exists. Tapping the
 * "more" row flips expanded and rebinds everything.
 */
package com.gh.gamecenter.gamedetail.detail.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.databinding.ItemGameDetailLatestServiceBinding
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import java.util.ArrayList
import app.utils.TimeUtils
import helper.AnalyticsTracker

class GameLatestServiceAdapter(val context: Context,
                               val gameEntity: GameEntity?,
                               val datas: ArrayList<ServerCalendarEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Toggled only by the "more" row's click handler.
     */
    private var expanded = false

    private val collapsedLimit = 3
    private val expandedLimit = 10

    private var expandedItems = ArrayList<ServerCalendarEntity>()
    private var collapsedItems = ArrayList<ServerCalendarEntity>()

    init {
        expandedItems.clear()
        expandedItems.addAll(datas.take(expandedLimit))

        collapsedItems.clear()

        // Dividing milliseconds by 1000 gives the seconds value that formatTime is also given for
        // each entry; the all-digit yyyyMMddHH form makes numeric order match time order.
        val currentHour = TimeUtils.formatTime(System.currentTimeMillis() / 1000, "yyyyMMddHH").toLong()
        datas.forEach {
            // Date and hour are compared together.
            val hour = TimeUtils.formatTime(it.time, "yyyyMMddHH").toLong()
            // Entries are taken in datas order, and only the first three later entries are kept.
            if (hour > currentHour && collapsedItems.size < collapsedLimit) {
                collapsedItems.add(it)
            }
        }
        if (collapsedItems.size < collapsedLimit) {
            if (collapsedItems.isEmpty()) {
                // If no entry is later, the last three entries are shown.
                collapsedItems.addAll(datas.takeLast(collapsedLimit))
            } else {
                // Fill up with the entries that come before the first upcoming one
                val index = datas.indexOf(collapsedItems[0])
                for (i in datas.size - 1 downTo 0) {
                    // Walking backward from the end and skipping indexes at or after the upcoming
                    // one prepends the nearest earlier entries: with five entries where only the
                    // last is upcoming, the result becomes entries 2, 3, 4.
                    if (i >= index || collapsedItems.size >= collapsedLimit) {
                        continue
                    }
                    collapsedItems.add(0, datas[i])
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The "more" row exists only with more than three entries. It adds one to the count:
        // collapsed shows up to 3+1, expanded shows up to 10+1.
        return if (expandedItems.size > collapsedLimit) {
            if (expanded) expandedItems.size + 1 else collapsedItems.size + 1
        } else {
            expandedItems.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The "more" row is always the last position, so it moves as the count switches between
        // collapsed and expanded.
        return if (expandedItems.size > collapsedLimit && position == itemCount - 1) {
            TYPE_MORE
        } else {
            TYPE_SERVICE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameLatestServiceViewHolder) {
            // The same list choice as getItemCount; a position past the chosen list returns
            // without binding.
            val serverCalendarEntity = if (expandedItems.size > collapsedLimit) {
                if (expanded) {
                    expandedItems.getListItemSafely(position)
                } else {
                    collapsedItems.getListItemSafely(position)
                }
            } else {
                expandedItems.getListItemSafely(position)
            } ?: return
            holder.binding.tvTime.text = TimeUtils.formatDate(serverCalendarEntity.time)
            // The note and the remark are joined with one space.
            holder.binding.tvContext.text = """${serverCalendarEntity.note} ${serverCalendarEntity.remark}"""
            // A new listener is added on every bind; it removes itself after its first layout
            // pass.
            holder.binding.tvContext.viewTreeObserver.addOnGlobalLayoutListener(GameLatestServiceLayoutListener(holder))
        } else if (holder is MoreViewHolder) {
            // The arrow is turned upside down while expanded.
            holder.binding.ivExpand.rotation = if (expanded) {
                180f
            } else {
                0f
            }

            holder.itemView.setOnClickListener {
                expanded = !expanded
                // A full refresh is needed because the item count changes, for example from 4 to
                // 11 rows.
                notifyDataSetChanged()
                // The click is logged only when a game entity was given, with an empty name if the
                // game has none.
                gameEntity?.let { entity ->
                    AnalyticsTracker.trackClick(entity.gameName ?: "", entity.gameId, "展开")
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = if (viewType == TYPE_SERVICE) {
            val binding = ItemGameDetailLatestServiceBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.getLayoutInflater(), parent, false) as ItemGameDetailLatestServiceBinding
            GameLatestServiceViewHolder(binding)
        } else {
            // The "more" row is inflated with the adapter's context instead of the parent's
            // inflater.
            val binding = ItemGameDetailMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            MoreViewHolder(binding)
        }
        return holder
    }

    class GameLatestServiceViewHolder(var binding: ItemGameDetailLatestServiceBinding) : RecyclerView.ViewHolder(binding.root)

    class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {
        const val TYPE_SERVICE = 1
        const val TYPE_MORE = 0
    }
}
