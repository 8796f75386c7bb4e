/*
 * Renders one month of server-opening dates as a grid in which each cell is either a weekday
 * header or a day. getItemViewType makes the first seven positions header cells, built in code as
 * centred TextViews labelled from the weekdays array, and later positions inflate a day cell.
 * Binding a day compares it with viewModel.currentDay and monthType to choose the "今天" label, a
 * dimmed number or a normal number. It then shows a badge for servers opening that day. Taps go to
 * onCalendarItemClick, which either starts AddKaiFuActivity for a part-time user on an empty day
 * or posts the day to viewModel.todayEntity.
 */
package com.gh.gamecenter.gamedetail.fuli.kaifu

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import servers.calendar.CalendarMonth as MonthType
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.GameDetailCalenderViewHolder
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.databinding.GamedetailCalendarItemBinding
import com.gh.gamecenter.entity.CalendarEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.servers.add.AddKaiFuActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.ui.widget.DrawableFactory
import java.util.ArrayList

class ServersCalendarAdapter(context: Context, val viewModel: ServersCalendarViewModel, val calendarList: List<CalendarEntity>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Read once at construction, so a later change to viewModel.game is not seen through this
     * field.
     */
    private val game: GameEntity = viewModel.game
    /**
     * Header cells index this by position 0 to 6, so the array needs at least seven entries.
     */
    private val weekdays: Array<String> = context.resources.getStringArray(R.array.weekdays)

    override fun getItemCount(): Int {
        return calendarList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeekViewHolder) {
            holder.week.text = weekdays[position]
        } else if (holder is GameDetailCalenderViewHolder) {
            val calendarEntity = calendarList[position - 6]

            // Day -1 marks a padding cell. Disabling the view is what keeps taps on a recycled
            // holder from firing a listener left from earlier, because this branch returns before
            // a new one is set.
            if (calendarEntity.day == -1) {
                holder.itemView.isEnabled = false
                holder.binding.calendarDay.text = ""
                holder.binding.calendarKaifu.visibility = View.INVISIBLE
                return
            }

            val day = calendarEntity.day
            // Today exists only in the current month. With currentDay 15 in CUR_MONTH, day 15
            // reads "今天", days 1 to 14 are dimmed and days 16 on use text_primary. In
            // PREVIOUS_MONTH every day is dimmed, and any other month type uses text_primary
            // throughout.
            if (day == viewModel.currentDay && viewModel.monthType == MonthType.CUR_MONTH) {
                holder.binding.calendarDay.text = "今天"
                holder.binding.calendarDay.setTextColor(getColorByIdWithContext(R.color.white, mContext))
                holder.binding.calendarKaifu.setBackgroundResource(R.drawable.textview_blue_style)
            } else {
                holder.binding.calendarDay.text = day.toString()
                if ((day < viewModel.currentDay && viewModel.monthType == MonthType.CUR_MONTH) || viewModel.monthType == MonthType.PREVIOUS_MONTH) {
                    holder.binding.calendarDay.setTextColor(ContextCompat.getColor(mContext, R.color.text_b51111111))
                } else {
                    holder.binding.calendarDay.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
                }
            }

            val serverCalendarEntityList = calendarEntity.servers
            if (serverCalendarEntityList.isNotEmpty()) {
                holder.binding.calendarKaifu.visibility = View.VISIBLE

                // The first server with a non-empty remark supplies the badge text, and later
                // remarks are ignored.
                var remark: String? = null
                for (entity in serverCalendarEntityList) {
                    if (!TextUtils.isEmpty(entity.remark)) {
                        remark = entity.remark
                        break
                    }
                }

                // Without a remark the badge counts servers: three servers give "新服×3" and one
                // gives "新服".
                holder.binding.calendarKaifu.text = if (TextUtils.isEmpty(remark)) {
                    if (serverCalendarEntityList.size > 1) "新服×" + serverCalendarEntityList.size else "新服"
                } else {
                    remark
                }
                // This replaces the blue background set for today whenever the day has servers.
                // Past days get primary_default, and current or future days get tag_yellow without
                // a remark or theme_blue with one.
                if ((day < viewModel.currentDay && viewModel.monthType == MonthType.CUR_MONTH) || viewModel.monthType == MonthType.PREVIOUS_MONTH) {
                    holder.binding.calendarKaifu.background = DrawableFactory.createSolidColorResDrawable(R.color.primary_default, 6f)
                } else {
                    holder.binding.calendarKaifu.background = DrawableFactory.createSolidColorResDrawable(if (TextUtils.isEmpty(remark)) com.gh.gamecenter.common.R.color.tag_yellow else R.color.theme_blue, 6f)
                }
            } else {
                holder.binding.calendarKaifu.visibility = View.INVISIBLE
            }

            // Re-enabled because a recycled holder may have been disabled as a padding cell.
            holder.itemView.isEnabled = true
            holder.itemView.setOnClickListener { view: View? -> onCalendarItemClick(calendarEntity, this, holder, view) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_WEEK) {
            val textView = TextView(mContext)
            textView.setPadding(0, dpToPx(16f), 0, dpToPx(21f))
            textView.gravity = Gravity.CENTER
            textView.setTextColor(getColorByIdWithContext(R.color.text_b51111111, mContext))
            textView.textSize = 12f
            WeekViewHolder(textView)
        } else {
            GameDetailCalenderViewHolder(GamedetailCalendarItemBinding.inflate(parent.layoutInflater, parent, false))
        }
    }

    /**
     * Positions 0 to 6 form the header row, one per weekday.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < 7) {
            TYPE_WEEK
        } else {
            TYPE_DAY
        }
    }

    /**
     * mContext must be an Activity, or the cast for startActivityForResult throws. The new-entry
     * screen gets the last known server calendar as a template, or an empty ServerCalendarEntity
     * when there is none, plus the whole list, the game id and the tapped day in millis from
     * viewModel.toMillis. The result returns to that Activity under request code 50.
     */
    private fun onCalendarItemClick(calendarEntity: CalendarEntity, adapter: ServersCalendarAdapter, holder: RecyclerView.ViewHolder, view: View?) {
        if (calendarEntity.servers.size == 0) {
            val me = adapter.viewModel.me
            if (me != null && me.isPartTime) {
                (adapter.mContext as Activity).startActivityForResult(
                        AddKaiFuActivity.factory.createIntent(adapter.mContext, if (adapter.viewModel.serverCalendars.value.isNullOrEmpty()) ServerCalendarEntity() else adapter.viewModel.serverCalendars.value!!.last(), (adapter.viewModel.serverCalendars.value ?: ArrayList<ServerCalendarEntity>()) as ArrayList<ServerCalendarEntity>, adapter.game.id, adapter.viewModel.toMillis(calendarEntity.day, calendarEntity.month, calendarEntity.year)), 50
                )
            } else {
                // Non-part-time users and days with servers both only publish the tapped entry,
                // and observers of todayEntity receive it later on the main thread.
                adapter.viewModel.todayEntity.postValue(calendarEntity)
            }
        } else {
            val oldPageName: String = "${adapter.viewModel.game.name}+${(holder as GameDetailCalenderViewHolder).binding.calendarKaifu.text}"
            adapter.viewModel.todayEntity.postValue(calendarEntity)
        }
    }

    /**
     * Header cell, whose TextView is the whole item view.
     */
    class WeekViewHolder(val week: TextView) : RecyclerView.ViewHolder(week)

    companion object {
        const val TYPE_WEEK = 1
        const val TYPE_DAY = 2
    }
}
