/*
 * Lists time point strings, each "recommend" or a yyyy-MM-dd date, and tracks one selected index.
 * A click on another row moves the selection through selectPosition, which rebinds both rows and
 * logs the change, then asks the view model to refresh with that row's string. The selected row
 * shows toShortLabel and other rows show dayLabel.
 */
package com.gh.gamecenter.home.test_v2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointBinding
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.AnalyticsTracker
import java.text.SimpleDateFormat
import java.util.Locale
import app.utils.TimeUtils

class HomeGameTestV2TimePointRvAdapter(
    context: Context,
    private val viewModel: HomeGameTestV2ViewModel,
    var items: List<String>
) : BaseRecyclerAdapter<HomeGameTestV2TimePointViewHolder>(context) {

    override fun getItemCount() = items.size

    var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeGameTestV2TimePointViewHolder {
        // Calls the binding's static inflate(LayoutInflater, ViewGroup, Boolean) by reflection, so
        // the receiver is null; false leaves attaching the row to the RecyclerView.
        val binding = ItemHomeGameTestV2TimePointBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, getLayoutInflater(parent), parent, false) as ItemHomeGameTestV2TimePointBinding
        return HomeGameTestV2TimePointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HomeGameTestV2TimePointViewHolder, position: Int) {
        val data = items.getOrElse(position) { "" }

        holder.binding.root.setOnClickListener {
            // The position is read at click time because rows can move after binding, while the
            // string sent to the view model is the one captured at bind.
            val clickedPosition = holder.bindingAdapterPosition
            if (clickedPosition == selectedPosition) return@setOnClickListener

            selectPosition(clickedPosition, fromUser = true)

            viewModel.refreshTimeType(data)
        }
        holder.bind(
            if (position == selectedPosition) {
                toShortLabel(data)
            } else {
                dayLabel(data)
            },
            isFirst = position == 0,
            isLast = position == itemCount - 1,
            isSelected = position == selectedPosition
        )
    }

    fun selectPosition(position: Int, fromUser: Boolean = false) {
        val previous = selectedPosition
        selectedPosition = position
        // Both rows are notified so the old one rebinds to its day label and default style and the
        // new one to its short label and selected style; logging comes after, so it describes the
        // new selection.
        notifyItemChanged(previous)
        notifyItemChanged(position)
        AnalyticsTracker.logTimePointSelected(
            if (fromUser) "手动点击" else "自动定位",
            selectedName(),
            selectedMillis(),
            selectedPosition
        )
    }

    fun selectedMillis(): Long {
        val time = if (selectedPosition in items.indices) items[selectedPosition] else ""
        return toMillis(time)
    }

    /**
     * A date parses to midnight in the default time zone; "recommend" or any unparsable string
     * gives 0.
     */
    fun toMillis(time: String): Long {
        if (time == "recommend") {
            return 0L
        }

        return runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time)?.time }.getOrNull()
            ?: 0L
    }

    fun selectedName() = if (selectedPosition in items.indices) {
        items[selectedPosition]
    } else {
        ""
    }.let {
        when (it) {
            "recommend" -> "推荐"
            else -> "全部"
        }
    }


    fun dayLabel(time: String): String {
        if (TimeUtils.today() == time) {
            return "今天"
        }

        // The first recent-day pair whose first element equals time supplies the label; with no
        // match the short label is used.
        val sameDayLabel = TimeUtils.getRecentDayLabels("yyyy-MM-dd")
            .firstOrNull { it.first == time }
            ?.second

        if (sameDayLabel != null) {
            return sameDayLabel
        }
        return toShortLabel(time)
    }


    fun toShortLabel(time: String): String {
        if (time == "recommend") {
            return "推荐"
        }
        return runCatching {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            // Inside the inline runCatching this return leaves toShortLabel itself with the input
            // unchanged; a parse exception reaches getOrDefault with the same result.
            val date = inputFormat.parse(time) ?: return time

            val outputFormat = SimpleDateFormat("MM.dd", Locale.CHINA)
            outputFormat.format(date)
        }.getOrDefault(time)
    }

}
