/*
 * Lists a game's server-opening entries with the same collapse-and-expand "more" row pattern.
 * `init` builds two lists once from `datas`. `truncatedList` holds the first ten entries and sets
 * the row count and the expanded rows. `upcomingList` holds three preview entries chosen around
 * the current hour for the collapsed rows. Binding shows the time and note, then attaches a
 * one-shot layout listener that measures the text to choose its alignment and whether it scrolls.
 */
package com.gh.gamecenter.gamedetail.desc

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.databinding.ItemGameDetailLatestServiceBinding
import com.gh.gamecenter.databinding.ItemGameDetailMoreBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import helper.AnalyticsTracker
import util.ServerTimeUtils

class GameLatestServiceAdapter(val context: Context, val game: GameEntity?,
                               val datas: ArrayList<ServerCalendarEntity>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class MoreViewHolder(var binding: ItemGameDetailMoreBinding) : RecyclerView.ViewHolder(binding.root)
    class GameLatestServiceViewHolder(var binding: ItemGameDetailLatestServiceBinding) : RecyclerView.ViewHolder(binding.root)

    private val previewCount = 3
    /**
     * Cap on how many entries the expanded list and the row count use.
     */
    private val listLimit = 10

    private var expanded = false

    private var truncatedList: ArrayList<ServerCalendarEntity> = ArrayList()
    private var upcomingList: ArrayList<ServerCalendarEntity> = ArrayList()

    init {
        truncatedList.clear()
        truncatedList.addAll(datas.take(listLimit))

        upcomingList.clear()
        // Dates and hours are compared as `yyyyMMddHH` numbers, which works because each field has
        // a fixed width and the most significant comes first. The current time is passed as
        // seconds, the same unit this code passes for each entry's `time`.
        val currentTime = ServerTimeUtils.format(System.currentTimeMillis() / 1000, "yyyyMMddHH").toLong()

        // 收起时优先展示当前小时之后的前三条，不足三条时用之前的开服补齐，都没有则取总列表的最后三项
        datas.forEach {
            // Date and hour are compared together. An entry in the current hour does not count
            // as upcoming. These previews come from the whole of datas, not just the first ten.
            if (ServerTimeUtils.format(it.time, "yyyyMMddHH").toLong() > currentTime && upcomingList.size < previewCount) {
                upcomingList.add(it)
            }
        }
        // Worked example: six entries with only index 5 upcoming gives [5]. The downward loop then
        // prepends 4 and then 3, giving [3, 4, 5]. If the only upcoming entry were index 0,
        // nothing earlier exists and the forward loop appends 1 and 2.
        if (upcomingList.size < previewCount) {
            if (upcomingList.isEmpty()) {
                upcomingList.addAll(datas.takeLast(previewCount))
            } else {
                val index = datas.indexOf(upcomingList[0])
                // Walking downward while inserting at 0 keeps the prepended entries in the order
                // they have in `datas`.
                for (i in datas.size - 1 downTo 0) {
                    if (i < index && upcomingList.size < previewCount) {
                        upcomingList.add(0, datas[i])
                    }
                }
                if (upcomingList.size < previewCount) {
                    var next = datas.indexOf(upcomingList.last()) + 1
                    while (next < datas.size && upcomingList.size < previewCount) {
                        upcomingList.add(datas[next])
                        next++
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The "more" row is the last position: with 12 entries capped to 10, it is position 3 when
        // collapsed (4 rows) and position 10 when expanded (11 rows).
        return if (truncatedList.size > previewCount && position == itemCount - 1) {
            TYPE_MORE
        } else {
            TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        return if (truncatedList.size > previewCount) {
            if (expanded) {
                truncatedList.size + 1
            } else {
                previewCount + 1
            }
        } else {
            truncatedList.size
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == TYPE_ITEM) {
            val binding = ItemGameDetailLatestServiceBinding::class.java.getMethod("inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                java.lang.Boolean.TYPE).invoke(null, parent.layoutInflater(), parent, false) as ItemGameDetailLatestServiceBinding
            GameLatestServiceViewHolder(binding)
        } else {
            val binding = ItemGameDetailMoreBinding.inflate(LayoutInflater.from(context), parent, false)
            MoreViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameLatestServiceViewHolder) {
            val item = if (truncatedList.size > previewCount) {
                // Collapsed rows read from upcomingList, which holds three entries whenever the
                // "more" row shows.
                if (expanded) truncatedList.safelyGet(position) else upcomingList.safelyGet(position)
            } else truncatedList.safelyGet(position)
            // A null item leaves the row's views as they were.
            item ?: return

            holder.binding.timeTv.text = ServerTimeUtils.formatTime(item.time)
            holder.binding.contentTv.text = "${item.note} ${item.remark}"
            // A new listener is added on every bind; each removes itself on its first layout pass.
            holder.binding.contentTv.viewTreeObserver.addOnGlobalLayoutListener(TextOverflowListener(holder))
        } else if (holder is MoreViewHolder) {
            holder.binding.arrowIv.rotation = if (expanded) 180f else 0f
            holder.itemView.setOnClickListener { onMoreClick(it) }
        }
    }

    private fun onMoreClick(v: View) {
        expanded = !expanded
        notifyDataSetChanged()
        // Tracks the click only when a game is present, with a null name sent as an empty string.
        game?.let { AnalyticsTracker.trackLatestServiceClick(it.name ?: "", it.id, "展开") }
    }

    class TextOverflowListener(private val holder: RecyclerView.ViewHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            (holder as GameLatestServiceViewHolder).binding.contentTv.viewTreeObserver.removeOnGlobalLayoutListener(this)
            // A spec of 0 is `UNSPECIFIED`, so `measuredWidth` becomes the text's natural width,
            // which is then compared with the width it was laid out at.
            holder.binding.contentTv.measure(0, 0)
            // 文字超出宽度时靠左并开启跑马灯，否则靠右显示
            if (holder.binding.contentTv.measuredWidth > holder.binding.contentTv.width) {
                // Selecting the `TextView` is what lets a marquee-styled text scroll.
                holder.binding.contentTv.isSelected = true
                holder.binding.contentTv.gravity = Gravity.LEFT
            } else {
                holder.binding.contentTv.gravity = Gravity.RIGHT
            }
        }

    }

    companion object {
        const val TYPE_MORE = 0
        const val TYPE_ITEM = 1
    }

}
