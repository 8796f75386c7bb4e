/*
 * Drives a strip of date strings in which one item is highlighted: the selected row shows its date
 * as MM.dd and the other rows show a day label. Tapping an unselected row calls selectPosition,
 * which moves the highlight and logs analytics, and then the use case is told the chosen time
 * point. Callers can also call selectPosition directly, without the manual flag, to move the
 * highlight.
 */
package com.gh.gamecenter.home.custom.adapter

import android.content.Context
import android.view.ViewGroup
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointCustomBinding
import com.gh.gamecenter.feature.entity.PageLocation
import com.gh.gamecenter.home.custom.viewholder.CustomHomeGameTestV2TimePointViewHolder
import helper.AnalyticsTracker
import reporting.ClickEventTracker
import app.utils.TimeUtils
import usecase.TimePointUseCase
import java.text.SimpleDateFormat
import java.util.Locale

class CustomHomeGameTestV2TimePointRvAdapter(
    context: Context,
    private val useCase: TimePointUseCase,
    private val linkText: String,
    private val pageLocation: PageLocation,
) : CustomBaseChildAdapter<String, CustomHomeGameTestV2TimePointViewHolder>(context) {

    /**
     * Starts at 0, so the first row is highlighted until selectPosition is called; the index is
     * never checked against the list size.
     */
    private var selectedIndex = 0

    override fun getItemKey(item: String): String {
        return item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomHomeGameTestV2TimePointViewHolder {
        val binding = ItemHomeGameTestV2TimePointCustomBinding.inflate(parent.layoutInflater, parent, false)
        return CustomHomeGameTestV2TimePointViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CustomHomeGameTestV2TimePointViewHolder, position: Int) {
        // A position beyond the list yields "", which both date formatters return unchanged.
        val item = getCurrentList().getOrElse(position) { "" }
        holder.binding.root.setOnClickListener {
            // Reads the position at click time, since rows can shift after binding, but item is
            // still the value captured when this row was bound.
            if (holder.bindingAdapterPosition != selectedIndex) {
                selectPosition(holder.bindingAdapterPosition, true)
                useCase.selectTimePoint(item)
            }
        }
        val isSelected = position == selectedIndex
        holder.bind(
            date = if (isSelected) formatDate(item) else getDateLabel(item),
            isFirst = position == 0,
            isLast = position == itemCount - 1,
            isSelected = isSelected
        )
    }

    // 选择某个日期点
    fun selectPosition(index: Int, manualClick: Boolean = false) {
        val oldIndex = selectedIndex
        selectedIndex = index
        // Rebinding both rows clears the old highlight and draws the new one; when the index is
        // unchanged, the same row is simply notified twice.
        notifyItemChanged(oldIndex)
        notifyItemChanged(selectedIndex)
        val event = if (manualClick) "手动点击" else "自动定位"
        // Logged after selectedIndex is updated, so the label, timestamp and index getters all
        // describe the new selection.
        AnalyticsTracker.logTimePointSelect(event, getSelectedLabel(), getSelectedTimestamp(), getSelectedIndex())
        if (manualClick) {
            ClickEventTracker.logCustomPageClick(
                "自定义页面",
                linkText,
                "时间定位",
                pageLocation.pageName,
                pageLocation.pageId,
                pageLocation.pageBusinessId,
                pageLocation.position,
                pageLocation.componentName,
                pageLocation.componentId,
                pageLocation.componentStyle,
                gameId = formatDate(getCurrentList().getOrElse(index) { "" }),
            )
        }
    }

    // 点击的当前位置
    fun getSelectedIndex(): Int {
        return selectedIndex
    }

    // MM.dd 格式
    private fun formatDate(dateValue: String): String {
        // Parses a yyyy-MM-dd value and re-emits only month and day, e.g. month 3, day 5 becomes
        // "03.05"; any parse failure returns the input as is.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        try {
            val date = inputFormat.parse(dateValue)
            return date?.let { SimpleDateFormat("MM.dd", Locale.CHINA).format(it) } ?: dateValue
        } catch (e: Exception) {
           return dateValue
        }
    }

    // 自定义的上报
    fun getSelectedLabel(): String {
        val item = getCurrentList().getOrElse(selectedIndex) { "" }
        // Every value other than "recommend", including "" for an out-of-range index, reports as
        // "全部".
        return if (item == "recommend") "推荐" else "全部"
    }

    // 时间戳上报
    private fun getSelectedTimestamp(): Long {
        val item = getCurrentList().getOrElse(selectedIndex) { "" }
        return TimeUtils.getTimestamp(item)
    }

    // 周几
    private fun getDateLabel(str: String) : String {
        // Checked in order: today first, then a match in the current week's (date, label) pairs,
        // and otherwise the MM.dd form.
        val todayFormat = TimeUtils.getTodayDate()
        if (todayFormat == str) return "今天"
        val weekInfoList = TimeUtils.getWeekDates("yyyy-MM-dd")
        val weekInfo = weekInfoList.find { it.first == str }
        return weekInfo?.second ?: formatDate(str)
    }

}
