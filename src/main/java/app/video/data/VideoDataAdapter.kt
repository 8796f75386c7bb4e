/*
 * Shows video statistics in a RecyclerView as three kinds of rows: an overview of counts, a fans
 * line chart and a daily-play line chart. getItemViewType picks the row kind from which field of a
 * VideoDataItem is set, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * fills it from the item at that position. Chart rows split an ordered date-to-count map into two
 * parallel lists and hand them to setupChart. setupChart builds an MPAndroidChart line with the
 * dates as x-axis labels and a left y-axis scaled from the largest count.
 */
package app.video.data

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.paging.BaseListAdapter
import app.tracking.layoutInflaterOf
import app.utils.ColoredSpanBuilder
import app.utils.NumberFormatter
import com.gh.gamecenter.R
import com.gh.gamecenter.common.view.CustomMarkerView
import com.gh.gamecenter.databinding.ItemVideoDataChartBinding
import com.gh.gamecenter.databinding.ItemVideoDataOverviewBinding
import com.gh.gamecenter.entity.VideoDataItem
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.fenrovio.assistant.HaloApp
import kotlin.math.ceil

class VideoDataAdapter(context: Context) : BaseListAdapter<VideoDataItem>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both chart kinds inflate the same chart layout, so only the holder class tells
        // onBindViewHolder which map to draw.
        return if (viewType == TYPE_OVERVIEW) {
            val binding = ItemVideoDataOverviewBinding.inflate(parent.layoutInflaterOf(), parent, false)
            OverviewViewHolder(binding)
        } else if (viewType == TYPE_FANS_CHART) {
            val binding = ItemVideoDataChartBinding.inflate(parent.layoutInflaterOf(), parent, false)
            FansChartViewHolder(binding)
        } else {
            val binding = ItemVideoDataChartBinding.inflate(parent.layoutInflaterOf(), parent, false)
            PlayChartViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Dispatch is by holder class, so it must agree with the binding choice made in
        // onCreateViewHolder for the same view type.
        if (holder is OverviewViewHolder) {
            bindOverview(item, holder)
        } else if (holder is FansChartViewHolder) {
            holder.binding.chartTitleTv.text = "粉丝量"
            // The map's insertion order becomes the x order, so the first entry is drawn at x = 0.
            val split = splitMapToLists(item.videoFans!!)
            setupChart(holder.binding.lineChart, split.first, split.second)
        } else if (holder is PlayChartViewHolder) {
            holder.binding.chartTitleTv.text = "日播放量"
            val split = splitMapToLists(item.videoPlay!!)
            setupChart(holder.binding.lineChart, split.first, split.second)
        }
    }

    override fun submitList(list: List<VideoDataItem>?) {
        super.submitList(list)
    }

    /**
     * Fills nothing when videoDataOverView is null. Totals go through
     * NumberFormatter.formatCountW, while the matching yesterday* values are shown as plain
     * integers.
     */
    fun bindOverview(item: VideoDataItem, holder: OverviewViewHolder) {
        item.videoDataOverView?.let {
            // The span colors a fixed character range of the update notice, so changing the text
            // means rechecking those indices.
            holder.binding.updateTimeText.text = ColoredSpanBuilder("每天 10:00 更新昨日数据")
                    .withColor(HaloApp.getInstance().application, 3, 8, R.color.text_FEDD26)
                    .build()
            holder.binding.fansCountText.text = NumberFormatter.formatCountW(it.fan)
            holder.binding.increaseFansCountText.text = it.yesterdayFan.toString()
            holder.binding.videoPlayCountText.text = NumberFormatter.formatCountW(it.play)
            holder.binding.increaseVideoPlayCountText.text = it.yesterdayPlay.toString()
            holder.binding.voteText.text = NumberFormatter.formatCountW(it.vote)
            holder.binding.increaseVoteText.text = it.yesterdayVote.toString()
            holder.binding.commentCountText.text = NumberFormatter.formatCountW(it.comment)
            holder.binding.increaseCommentCountText.text = it.yesterdayComment.toString()
            holder.binding.shareCountText.text = NumberFormatter.formatCountW(it.share)
            holder.binding.increaseShareCountText.text = it.yesterdayShare.toString()
            holder.binding.collectText.text = NumberFormatter.formatCountW(it.favorite)
            holder.binding.increaseCollectText.text = it.yesterdayFavorite.toString()
        }
    }

    fun setupChart(chart: LineChart, days: ArrayList<String>, counts: ArrayList<Int>) {
        // Clearing first drops the data left by a recycled holder before the new set is built.
        chart.clear()
        val values = ArrayList<Entry>()
        // Each count's list index becomes its x value. SlashLabelFormatter later uses that same
        // index to find the date label.
        for ((index, count) in counts.withIndex()) {
            values.add(Entry(index.toFloat(), count.toFloat()))
        }
        val set = LineDataSet(values, "")
        set.x1(ContextCompat.getColor(mContext, R.color.text_2E96FF))
        set.f2(2f) // the thickness of line
        set.w2(true)
        set.v2(true) // Draw circle
        set.r2(1.5f) // circle radius
        set.s2(4f) // inner circle radius
        set.m2(ContextCompat.getColor(mContext, R.color.text_FFB84F)) // inner circle fill color
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER) // 水平贝兹线
        set.Y1(false) // hide value
        set.V1(20f, 10f, 0f)
        set.S1(ContextCompat.getColor(mContext, R.color.text_FFEACC))
        set.a2(1f)
        set.Q0(true) // Filling enabled
        set.setFillDrawable(ContextCompat.getDrawable(mContext, R.drawable.bg_chart_fill)) // Set filling gradient
        val xAxis = chart.getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // Set x-axis display position
        xAxis.l0(1f) // Set the minimum space between two adjacent points
        xAxis.q0(days.size) // Set the number of points
        xAxis.h0(false) // Visibility of x-axis target scale mark
        xAxis.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary)) // Set the text color of X-axis graduations
        xAxis.i(10f)
        xAxis.l(14f)
        xAxis.a0(2f) // Set the space between the X-axis labels and the chart
        xAxis.Y(ContextCompat.getColor(mContext, R.color.ui_background))
        xAxis.setValueFormatter(SlashLabelFormatter(days))
        val yAxisLeft = chart.getAxisLeft()
        val yAxisRight = chart.getAxisRight()
        yAxisRight.setEnabled(false)  // 隐藏右侧Y轴
        yAxisLeft.g0(false)  // 隐藏y轴上的线
        yAxisLeft.h0(true)  // 显示每一条y轴参考线
        yAxisLeft.n0(ContextCompat.getColor(mContext, R.color.ui_background)) // y轴参考线的颜色
        yAxisLeft.p0(1f)  // y轴参考线的线宽
        // An empty map gives no maximum, so 0 is used and the axis falls back to the values for
        // leadingDigit 0.
        val max = counts.maxOrNull() ?: 0
        // Worked example: counts with a maximum of 3471 give leadingDigit 3000, so l0 receives
        // 3000 and c0 receives 6000. A maximum of 0 gives 1 and 2 instead.
        val leadingDigit = keepLeadingDigit(max)
        yAxisLeft.l0(if (leadingDigit == 0) 1f else leadingDigit.toFloat())  // 刻度间隔
        yAxisLeft.setLabelCount(3, true) // y轴上显示多少条参考线
        // With CeilValueFormatter, a value of -0.01 rounds up to 0, so the bottom label reads 0.
        yAxisLeft.e0(-0.01f) // 从min 为起点开始绘制y轴线
        yAxisLeft.c0(if (leadingDigit == 0) 2f else leadingDigit.toFloat() * 2)
        yAxisLeft.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary))
        yAxisLeft.i(11f)
        yAxisLeft.k(8f)
        yAxisLeft.setValueFormatter(CeilValueFormatter())
        val data = LineData(set)
        data.J(false)
        val legend = chart.getLegend()
        legend.setEnabled(false)
        val desc = Description()
        desc.setEnabled(false)
        chart.setDescription(desc)
        // The marker is attached to this chart instance, so each bind creates a new marker for the
        // chart being set up.
        val mv = CustomMarkerView(mContext)
        mv.setChartView(chart)
        chart.setMarker(mv)
        chart.setDrawBorders(false)
        chart.setScaleEnabled(false)
        chart.setNoDataText("暂无数据")
        chart.setExtraBottomOffset(1f)
        // Data is set only after all axis and dataset settings are in place, and the 500 ms
        // animation then runs on the new data.
        chart.setData(data)
        chart.animateXY(500, 500)
    }

    /**
     * Because LinkedHashMap iterates in insertion order, days[i] and counts[i] always come from
     * the same entry. For example, {"05/01"=3, "05/02"=7} gives (["05/01","05/02"], [3,7]).
     */
    fun splitMapToLists(counts: LinkedHashMap<String, Int>): Pair<ArrayList<String>, ArrayList<Int>> {
        val days = ArrayList<String>()
        val countList = ArrayList<Int>()
        counts.entries.forEach {
            days.add(it.key)
            countList.add(it.value)
        }
        return Pair(days, countList)
    }

    // Keeps the first digit and replaces every following digit with 0
    fun keepLeadingDigit(number: Int): Int {
        // Worked example: 3471 becomes "3471", the loop keeps '3' and appends three '0's, and the
        // result is 3000. A single-digit number such as 7 comes back unchanged, and 0 stays 0.
        val numberString = number.toString()
        val sb = StringBuffer()
        var i = 0
        for (c in numberString.toCharArray()) {
            if (i == 0) {
                sb.append(c)
            } else {
                sb.append("0")
            }
            i++
        }
        // The rebuilt string has as many characters as the input, so the result stays on the same
        // order of magnitude as number.
        return sb.toString().toInt()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The checks run in order, so an item with an overview is an overview row even if
        // videoFans is also set. An item with neither field set becomes a play-chart row.
        return if (item.videoDataOverView != null) {
            TYPE_OVERVIEW
        } else if (item.videoFans != null) {
            TYPE_FANS_CHART
        } else {
            TYPE_PLAY_CHART
        }
    }

    class OverviewViewHolder(var binding: ItemVideoDataOverviewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * This holder has the same binding as PlayChartViewHolder. It exists only so onBindViewHolder
     * can choose the fans map and title.
     */
    class FansChartViewHolder(var binding: ItemVideoDataChartBinding) : RecyclerView.ViewHolder(binding.root)

    class PlayChartViewHolder(var binding: ItemVideoDataChartBinding) : RecyclerView.ViewHolder(binding.root)

    class SlashLabelFormatter(private val labels : ArrayList<String>) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // The x value is reduced modulo the label count and truncated. With two labels, 1.0
            // picks index 1 and 2.0 wraps back to index 0.
            val index = (value % labels.size).toInt()
            val label = labels[index]
            val dates = label.split("/")
            // Each label must contain a slash with numeric parts on both sides. Parsing them as
            // Int drops leading zeros, so "05/01" is shown as "5/1".
            return "${dates[0].toInt()}/${dates[1].toInt()}"
        }
    }

    class CeilValueFormatter : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            // Rounds up before truncating, so 2.3 shows as 3 and -0.01 shows as 0.
            return ceil(value.toDouble()).toInt().toString()
        }
    }

    companion object {
        /**
         * These values are only compared against each other by this adapter, so they just need to
         * be distinct.
         */
        const val TYPE_OVERVIEW = 0
        const val TYPE_FANS_CHART = 1
        const val TYPE_PLAY_CHART = 2
    }
}
