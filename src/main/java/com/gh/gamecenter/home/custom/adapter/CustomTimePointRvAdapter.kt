/*
 * Shows a list of date strings with one selected index. The selected item is shown as a short
 * month.day date, and the others as a today label, a weekday name or the same short date. Clicking
 * a different item moves the selection through selectPosition, then asks HomeGameTestViewModel to
 * load data around that date. selectPosition refreshes the old and new rows, logs the choice and,
 * for manual picks only, sends an interaction event; callers can also invoke it for automatic
 * positioning.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.analytics.EventLogUtils
import app.discover.HomeGameTestViewModel
import app.home.viewholder.TimePointViewHolder
import app.tracking.SensorsBridge
import app.tracking.layoutInflaterOf
import app.utils.TimeUtils
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointCustomBinding
import com.gh.gamecenter.feature.entity.PageLocation
import java.text.SimpleDateFormat
import java.util.Locale

class CustomTimePointRvAdapter(
    context: Context,
    private val useCase: HomeGameTestViewModel,
    private val linkText: String,
    private val pageLocation: PageLocation
) : CustomBaseChildAdapter<String, TimePointViewHolder>(context) {

    /**
     * Changed only through selectPosition; starts at the first item.
     */
    var selectedIndex: Int = 0
        private set

    /**
     * Today's string is checked first. Next come the week pairs from TimeUtils, whose second value
     * is used as the weekday label. Anything not found there falls back to formatShortDate.
     */
    private fun getDisplayDate(data: String): String {
        if (TimeUtils.getTodayString() == data) {
            return "今天"
        }

        val weekDatePairs = TimeUtils.getWeekDatePairsWithPrevious("yyyy-MM-dd")
        val weekday = weekDatePairs.firstOrNull { it.first == data }?.second
        return weekday ?: formatShortDate(data)
    }

    /**
     * Turns yyyy-MM-dd text into MM.dd. Text that fails to parse, such as "recommend", is returned
     * unchanged.
     */
    private fun formatShortDate(data: String): String {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return try {
            val date = inputFormat.parse(data) ?: return data
            val outputFormat = SimpleDateFormat("MM.dd", Locale.CHINA)
            outputFormat.format(date)
        } catch (_: Exception) {
            data
        }
    }

    override fun onBindViewHolder(holder: TimePointViewHolder, position: Int) {
        // An out-of-range position binds an empty string instead of throwing.
        val data = displayItems.getOrElse(position) { "" }
        holder.binding.root.setOnClickListener { view: View ->
            onTimePointClick(holder, this, data, view)
        }
        val isSelected = position == selectedIndex
        // The selected item always shows the short date, never the today or weekday label.
        holder.bindData(
            if (isSelected) formatShortDate(data) else getDisplayDate(data),
            position == 0,
            position == itemCount - 1,
            isSelected
        )
    }

    override fun getItemKey(data: String): String {
        return data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimePointViewHolder {
        val binding = ItemHomeGameTestV2TimePointCustomBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return TimePointViewHolder(binding)
    }

    /**
     * Falls back to parsing an empty string when selectedIndex is out of range.
     */
    private fun getSelectedTimestamp(): Long = TimeUtils.parseDate(displayItems.getOrElse(selectedIndex) { "" })

    fun getSelectedLabel(): String {
        val selectedItem = displayItems.getOrElse(selectedIndex) { "" }
        return if (selectedItem == "recommend") "推荐" else "全部"
    }

    /**
     * There is no bounds check on position: an out-of-range value still becomes selectedIndex, and
     * the lookups below then fall back to an empty string.
     */
    fun selectPosition(position: Int, isManual: Boolean = false) {
        val oldIndex = selectedIndex
        selectedIndex = position
        // Both rows are refreshed so the previous one loses the selected look and the new one
        // gains it; when the indices are equal, the same row is notified twice.
        notifyItemChanged(oldIndex)
        notifyItemChanged(position)

        val postName = if (isManual) "手动点击" else "自动定位"
        EventLogUtils.INSTANCE.logActionTypeEvent(
            postName, getSelectedLabel(), getSelectedTimestamp(), selectedIndex
        )

        if (isManual) {
            val selectedItem = displayItems.getOrElse(position) { "" }
            SensorsBridge.sendInteraction(
                "自定义页面",
                linkText,
                "时间定位",
                pageLocation.bottomTabValue,
                pageLocation.severalTabPageIdValue,
                pageLocation.severalTabPageNameValue,
                pageLocation.tabPositionValue,
                pageLocation.tabContentValue,
                pageLocation.pageIdValue,
                pageLocation.pageNameValue,
                formatShortDate(selectedItem),
            )
        }
    }

    private fun onTimePointClick(
        holder: TimePointViewHolder,
        adapter: CustomTimePointRvAdapter,
        data: String,
        view: View
    ) {
        // Read at click time rather than taken from the bound position, so the index stays right
        // if items moved after binding. Clicking the already-selected item returns before any
        // logging or reload.
        val adapterPosition = holder.bindingAdapterPosition
        if (adapterPosition == adapter.selectedIndex) return

        adapter.selectPosition(adapterPosition, true)
        adapter.useCase.loadAroundTimeType(data)
    }
}
