/*
 * Shows a timeline of date keys, where "recommend" marks the recommend node and the other keys are
 * yyyy-MM-dd dates. The adapter owns selectedIndex, and selectPosition moves it, redraws the old
 * and new rows and logs the switch. A row click also asks the view model to scroll to that date.
 * The selected row shows MM.dd, and other rows show today, a week label or the same MM.dd
 * fallback.
 */
package home.testv2

import com.fenvifen.adapter.BaseRecyclerAdapter
import android.content.Context
import android.view.ViewGroup
import app.analytics.EventLogUtils
import app.tracking.layoutInflaterOf
import app.utils.TimeUtils
import com.gh.gamecenter.databinding.ItemHomeGameTestV2TimePointBinding
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * 时间轴适配器
 */
class TimePointAdapter(context: Context, private val mViewModel: HomeGameTestViewModel, data: List<String>) :
    BaseRecyclerAdapter<TimePointViewHolder>(context) {

    var dates = data
    var selectedIndex = 0  // 当前选中的位置索引
        private set

    // 解析年月日字符串为时间戳
    private fun parseTimestamp(dateStr: String): Long {
        // The recommend node has no date and maps to 0. Unparsable strings also give 0, so a 0
        // timestamp does not tell the two apart.
        if (dateStr == "recommend") return 0L
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return try {
            sdf.parse(dateStr)?.time ?: 0L
        } catch (e: Exception) {
            0L
        }
    }

    // 格式化日期显示
    private fun formatDateLabel(dateStr: String): String {
        if (dateStr == "recommend") return "推荐"

        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        return try {
            // A yyyy-MM-dd string becomes two-digit month, dot, two-digit day. A null parse or an
            // exception returns the input unchanged.
            val date = sdf.parse(dateStr) ?: return dateStr
            val outputFormat = SimpleDateFormat("MM.dd", Locale.CHINA)
            outputFormat.format(date)
        } catch (e: Exception) {
            dateStr
        }
    }

    // 获取当前选中节点的时间戳
    fun getSelectedTimestamp(): Long {
        // An out-of-range index gives an empty string, which fails to parse and so yields 0.
        val dateStr = dates.getOrElse(selectedIndex) { "" }
        return parseTimestamp(dateStr)
    }

    // 获取指定日期的显示文本
    fun getDisplayLabel(dateStr: String): String {
        // 检查是否为今天
        val today = TimeUtils.getTodayString()
        if (today == dateStr) {
            return "今天"
        }

        // 在一周日期中查找对应的显示文本
        val weekDates = TimeUtils.getWeekDatePairs("yyyy-MM-dd")
        val matchedPair = weekDates.firstOrNull { it.first == dateStr }
        // A date that is neither today nor in the current week's pairs falls back to MM.dd.
        return matchedPair?.second ?: formatDateLabel(dateStr)
    }

    // 获取当前选中节点的类型名称
    fun getSelectedTypeName(): String {
        val dateStr = dates.getOrElse(selectedIndex) { "" }
        // Every real date is reported as the 全部 type; only the recommend key differs.
        return if (dateStr == "recommend") "推荐" else "全部"
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimePointViewHolder {
        val binding = ItemHomeGameTestV2TimePointBinding.inflate(layoutInflaterOf(parent), parent, false)
        return TimePointViewHolder(binding)
    }

    public override fun onBindViewHolder(holder: TimePointViewHolder, position: Int) {
        val dateStr = dates.getOrElse(position) { "" }

        holder.binding.root.setOnClickListener {
            // The position is read at click time because the bound position can be stale, but
            // dateStr was captured at bind time.
            val pos = holder.getAdapterPosition()
            if (pos != selectedIndex) {
                selectPosition(pos, isManual = true)
                mViewModel.scrollToTimeType(dateStr)
            }
        }

        val isSelected = position == selectedIndex

        holder.bind(
            data = if (isSelected) formatDateLabel(dateStr) else getDisplayLabel(dateStr),
            isFirst = position == 0,
            isLast = position == itemCount - 1,
            isSelected = isSelected
        )
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    fun selectPosition(index: Int, isManual: Boolean = false) {
        val oldIndex = selectedIndex
        selectedIndex = index
        // Both rows are redrawn so that the old one loses the selected style and the new one gains
        // it.
        notifyItemChanged(oldIndex)  // 更新旧的选中状态
        notifyItemChanged(index)   // 更新新的选中状态

        // 埋点：切换时间轴时触发
        val subtabName = if (isManual) "手动点击" else "自动定位"
        // This runs after selectedIndex changes, so the type name, timestamp and index all
        // describe the newly selected node.
        EventLogUtils.INSTANCE.logActionTypeEvent(
            subtabName,
            getSelectedTypeName(),
            getSelectedTimestamp(),
            selectedIndex
        )
    }
}
