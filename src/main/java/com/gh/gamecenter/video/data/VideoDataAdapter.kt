/*
 * Shows a list of video statistics in a RecyclerView, one row per VideoDataItem, drawn either as a
 * summary panel of totals and increases or as a line chart. getItemViewType picks the row kind
 * from which field of the item is non-null. onCreateViewHolder inflates the matching binding, and
 * onBindViewHolder fills it. Chart rows turn their LinkedHashMap into parallel key and value
 * lists. setupLineChart then rebuilds the MPAndroidChart LineChart, using the keys as x labels and
 * the first value to scale the left axis. The row list mData comes from the ListAdapter base
 * class.
 */
package com.gh.gamecenter.video.data

import android.content.Context
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.view.CustomMarkerView
import com.gh.gamecenter.databinding.ItemVideoDataChartBinding
import com.gh.gamecenter.databinding.ItemVideoDataOverviewBinding
import com.gh.gamecenter.entity.VideoDataItem
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.fenrovio.assistant.HaloApp

import app.utils.NumberFormatter
import utils.SpanTextBuilder

import pj.c_2
import pj.i_2

import qj.n_2
import qj.o_2

import tj.l_2

import wj.f_2

import kotlin.math.ceil

/**
 * Keeps no state of its own beyond what ListAdapter holds; the view type alone decides which of
 * three holder classes a row gets.
 */
class VideoDataAdapter(context: Context): ListAdapter<VideoDataItem>(context) {

    /**
     * View type ids returned by getItemViewType and mapped back in onCreateViewHolder, where any
     * id other than 0 or 1 falls through to the play-count holder.
     */
    companion object {
        const val TYPE_OVERVIEW = 0
        const val TYPE_FANS_CHART = 1
        const val TYPE_PLAY_COUNT_CHART = 2
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Checks overview first, then fansChart, so an item carrying both is shown as an overview. An
     * item with neither is typed as a play-count chart, and its playCountChart must then be
     * non-null or the !! in binding throws.
     */
    override fun getItemViewType(position: Int): Int {
        val item = mData[position]
        return when {
            item.overview != null -> {
                TYPE_OVERVIEW
            }
            item.fansChart != null -> {
                TYPE_FANS_CHART
            }
            else -> {
                TYPE_PLAY_COUNT_CHART
            }
        }
    }

    /**
     * Dispatches on the holder class rather than the view type, because the fans and play-count
     * holders share one layout and only their class tells them apart.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        when (holder) {
            is VideoDataOverviewViewHolder -> {
                bindOverview(item!!, holder)
            }
            is VideoDataFansChartViewHolder -> {
                holder.binding.titleTv.text = "粉丝量"
                val fansChart = item.fansChart!!
                // Keys and values come out in the map's insertion order, so index i of each list
                // refers to the same date.
                val (keys, values) = fansChart.splitMapToLists()
                holder.binding.lineChart.setupLineChart(keys, values)
            }
            is VideoDataPlayCountChartViewHolder -> {
                holder.binding.titleTv.text = "日播放量"
                val playCountChart = item.playCountChart!!
                val (keys, values) = playCountChart.splitMapToLists()
                holder.binding.lineChart.setupLineChart(keys, values)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_OVERVIEW -> {
                VideoDataOverviewViewHolder(ItemVideoDataOverviewBinding.inflate(
                    parent.getLayoutInflater(), parent, false
                ))
            }
            TYPE_FANS_CHART -> {
                VideoDataFansChartViewHolder(ItemVideoDataChartBinding.inflate(
                    parent.getLayoutInflater(), parent, false
                ))
            }
            else -> {
                VideoDataPlayCountChartViewHolder(ItemVideoDataChartBinding.inflate(
                    parent.getLayoutInflater(), parent, false
                ))
            }
        }
    }

    /**
     * Adds nothing to ListAdapter's own setData behaviour.
     */
    override fun setData(list: MutableList<VideoDataItem>?) {
        super.setData(list)
    }

    /**
     * If overview is null, nothing is written and a recycled holder keeps its old text. Totals go
     * through NumberFormatter, while the increases are shown as raw numbers via toString.
     */
    private fun bindOverview(item: VideoDataItem, holder: VideoDataOverviewViewHolder) {
        item.overview?.run {
            holder.binding.run {
                // The colored span from 3 to 8 starts at the "1" of "10:00", after "每天 ", and
                // covers the update time.
                updateTimeTv.text = SpanTextBuilder(
                    "每天 10:00 更新昨日数据"
                ).setSpanColor(
                    HaloApp.getInstance().getApplication(),3, 8, R.color.text_FEDD26
                ).build()

                fansCountTv.text = NumberFormatter.format(fansCount)
                fansIncreaseTv.text = fansIncrease.toString()

                playCountTv.text = NumberFormatter.format(playCount)
                playIncreaseTv.text = playIncrease.toString()

                likeCountTv.text = NumberFormatter.format(likeCount)
                likeIncreaseTv.text = likeIncrease.toString()

                commentCountTv.text = NumberFormatter.format(commentCount)
                commentIncreaseTv.text = commentIncrease.toString()

                shareCountTv.text = NumberFormatter.format(shareCount)
                shareIncreaseTv.text = shareIncrease.toString()

                coinCountTv.text = NumberFormatter.format(coinCount)
                coinIncreaseTv.text = coinIncrease.toString()
            }
        }
    }

    /**
     * @param keys 示例: ["8/17", "8/18", "8/19"]
     * @param values 示例: [400, 500, 700]
     */
    private fun LineChart.setupLineChart(keys: ArrayList<String>, values: ArrayList<Int>) {
        // 清空已有数据
        clear()

        // Each value becomes an Entry whose x is its list index, so x 0 matches the first key; for
        // example, [400, 500, 700] gives (0,400), (1,500) and (2,700).
        val yVals = ArrayList<Entry>()
        values.forEachIndexed { index, value ->
            yVals.add(Entry(index.toFloat(), value.toFloat()))
        }

        val xAsix = xAxis
        xAsix.run {
            setPosition(i_2.a_2.BOTTOM)
            l0(1f)
            q0(keys.size)
            h0(false)

            setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.text_9a9a9a))
            i(10f)

            l(14f)
            a0(2f)
            Y(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.line_ededed))

            // The formatter turns each x index back into its key label.
            setValueFormatter(SlashDateValueFormatter(keys))
        }

        var topOffset = 2f
        val leftAxis = getAxisLeft()
        leftAxis.run {
            g0(false)
            h0(true)
            n0(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.line_ededed))
            p0(1f)

            // Scaling uses the first value in the list, not the largest. keepLeadingDigit rounds
            // it down to its leading digit: 400 stays 400, and 4567 gives 4000, which is passed to
            // l0 while topOffset becomes 8000. A first value of 0, or an empty list, gives 0; l0
            // then gets 1f and topOffset stays 2f.
            val topVal = values.firstOrNull() ?: 0
            val hava = topVal.keepLeadingDigit()
            l0(if (hava == 0) 1f else hava.toFloat())
            setLabelCount(3, true)
            e0(-0.01f)
            topOffset = if (hava != 0) hava * 2f else topOffset
            c0(topOffset)

            setTextColor(ContextCompat.getColor(mContext, com.gh.gamecenter.common.R.color.text_9a9a9a))
            i(11f)
            k(8f)

            setValueFormatter(IntegerValueFormatter())
        }

        getAxisRight().run {
            setEnabled(false)
        }

        val set1 = o_2(yVals, "")
        set1.run {
            x1(ContextCompat.getColor(mContext, R.color.text_2E96FF))
            f2(2f)
            w2(true)
            v2(true)

            r2(1.5f)
            s2(4f)
            m2(ContextCompat.getColor(mContext, R.color.text_FFB84F))

            y2(o_2.a_2.HORIZONTAL_BEZIER)

            Y1(false)
            V1(20f, 10f, 0f)
            // 辅助线颜色
            S1(ContextCompat.getColor(mContext, R.color.text_FFEACC))
            a2(1f)

            P0(true)
            e2(ContextCompat.getDrawable(mContext, com.gh.gamecenter.R.drawable.bg_chart_fill))
        }

        // The chart data holds exactly this one data set.
        val dataSets = arrayListOf<f_2>()
        dataSets.add(set1)

        val data = n_2(*dataSets.toTypedArray())
        data.J(false)

        // 右下角说明文字
        getLegend().setEnabled(false)

        // 设置描述
        val desc = c_2()
        desc.g(false)
        setDescription(desc)

        // 自定义标记信息
        val customMarkerView = CustomMarkerView(mContext)

        customMarkerView.setChartView(this)
        setMarker(customMarkerView)

        // 表格边框
        setDrawBorders(false)

        // 禁止缩放
        setScaleEnabled(false)

        // 当没有数据集时所显示的文字
        setNoDataText("暂无数据")

        // 设置折点超过图形边框时的偏移量
        setExtraBottomOffset(1f)

        // setData runs after all axis and data-set styling. The clear() at the top drops the
        // entries of whichever row this recycled view showed before.
        setData(data)

        // 添加动画
        animateXY(500, 500)
    }

    /**
     * 将map分割成两个list
     */
    private fun LinkedHashMap<String, Int>.splitMapToLists(): Pair<ArrayList<String>, ArrayList<Int>> {
        // Iterates in the LinkedHashMap's insertion order so both lists line up index by index; an
        // empty map yields two empty lists.
        val keys = ArrayList<String>()
        val values = ArrayList<Int>()
        for ((key, value) in this) {
            keys.add(key)
            values.add(value)
        }

        return Pair(keys, values)
    }

    /**
     * X轴数值格式化
     */
    private class SlashDateValueFormatter(private val keys: ArrayList<String>) : l_2() {
        override fun h(value: Float): String {
            // value % keys.size wraps an x value beyond the last index back into range; with 3
            // keys, 4f becomes 1f. Each key must contain "/" with numeric parts on both sides, or
            // split and toInt throw. The toInt calls turn "08/07" into "8/7".
            val fixPoition = value % keys.size
            val splitResult = keys[fixPoition.toInt()].split("/")
            return "${splitResult[0].toInt()}/${splitResult[1].toInt()}" // 通过 toInt 实现去掉前面的0
        }
    }

    /**
     * Y轴数值格式化
     */
    private class IntegerValueFormatter : l_2() {
        override fun h(value: Float): String {
            // Rounds up so axis labels are whole numbers: 266.7 gives "267", and -0.01 ceils to
            // -0.0, which prints as "0".
            return ceil(value).toInt().toString()
        }
    }

    /**
     * 保留首位
     */
    private fun Int.keepLeadingDigit() : Int{
        // Keeps the first character and writes '0' for every other one, so 567 gives "500" and
        // then 500. For a negative number the first character is '-', so -45 gives "-00", which
        // parses to 0.
        val chars = toString().toCharArray()
        val sb = StringBuffer()
        chars.forEachIndexed { equals, char ->
            if (equals == 0) {
                sb.append(char)
            } else {
                sb.append("0")
            }
        }

        return sb.toString().toInt()
    }

    class VideoDataOverviewViewHolder(var binding: ItemVideoDataOverviewBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * The fans and play-count holders wrap the same chart binding; separate classes let
     * onBindViewHolder choose the title and the map field.
     */
    class VideoDataFansChartViewHolder(var binding: ItemVideoDataChartBinding) :
        RecyclerView.ViewHolder(binding.root)

    class VideoDataPlayCountChartViewHolder(var binding: ItemVideoDataChartBinding) :
        RecyclerView.ViewHolder(binding.root)
}
