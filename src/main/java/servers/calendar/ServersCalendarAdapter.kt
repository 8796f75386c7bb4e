/*
 * Lays out a month calendar grid in a RecyclerView. The first seven positions are weekday header
 * cells built in code, and later positions are day cells bound from calendarList. Each day cell
 * gets its label and colour by comparing its day with the view model's today and monthType. It
 * also shows a tag that sums up that day's servers. Tapping a day either opens AddKaiFuActivity
 * for a result, when the day has no servers and the view model's user is logged in, or emits the
 * day through the view model's clickEvent.
 */
package servers.calendar

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.tracking.dpToPx
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import app.ui.widget.DrawableFactory
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.GamedetailCalendarItemBinding
import com.gh.gamecenter.entity.CalendarEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.ServerCalendarEntity
import com.gh.gamecenter.gamedetail.fuli.kaifu.CalendarViewModel
import com.gh.gamecenter.servers.add.AddKaiFuActivity
import viewholder.GamedetailCalendarViewHolder

class ServersCalendarAdapter(
    context: Context,
    val viewModel: CalendarViewModel,
    val calendarList: List<CalendarEntity>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Weekday names indexed by header positions 0 to 6, so the string array needs at least seven
     * entries or the header bind throws.
     */
    private val weekdays: Array<String> = context.resources.getStringArray(R.array.weekdays)
    /**
     * Read once at construction; the add-server intent takes this game's id.
     */
    private val game: GameEntity = viewModel.game

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WeekViewHolder) {
            holder.week.text = weekdays[position]
        } else if (holder is GamedetailCalendarViewHolder) {
            // Day cells start at position 7 and read calendarList at the position minus 6, so
            // position 7 reads entry 1.
            val data = calendarList[position - 6]

            // A day of -1 marks a filler cell, which is blanked and disabled. It returns before
            // any listener is set, and being disabled keeps a listener left from an earlier bind
            // from firing.
            if (data.day == -1) {
                holder.itemView.isEnabled = false
                holder.binding.calendarDay.text = ""
                holder.binding.calendarKaifu.visibility = View.INVISIBLE
                return
            }

            val day = data.day

            // Today in the current month shows a fixed label instead of its number. Earlier days
            // of the current month and every day of the previous month are greyed as past, and all
            // other days use the primary colour.
            if (day == viewModel.today && viewModel.monthType == CalendarMonth.CUR_MONTH) {
                holder.binding.calendarDay.text = "今天"
                holder.binding.calendarDay.setTextColor(getColorWithContext(R.color.text_theme, mContext))
                holder.binding.calendarKaifu.setBackgroundResource(R.drawable.textview_blue_style)
            } else if ((day < viewModel.today && viewModel.monthType == CalendarMonth.CUR_MONTH)
                || viewModel.monthType == CalendarMonth.PREVIOUS_MONTH
            ) {
                holder.binding.calendarDay.text = day.toString()
                holder.binding.calendarDay.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary))
            } else {
                holder.binding.calendarDay.text = day.toString()
                holder.binding.calendarDay.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
            }

            val list: List<ServerCalendarEntity> = data.servers
            if (list.isNotEmpty()) {
                holder.binding.calendarKaifu.visibility = View.VISIBLE

                // The first server with a non-empty remark supplies the tag text, and any later
                // remarks are ignored.
                var fakeName: String? = null
                for (server in list) {
                    if (!TextUtils.isEmpty(server.remark)) {
                        fakeName = server.remark
                        break
                    }
                }

                // With no remark the tag counts servers: one server gives 新服, and three give 新服×3.
                holder.binding.calendarKaifu.text = if (TextUtils.isEmpty(fakeName)) {
                    if (list.size > 1) {
                        "新服×${list.size}"
                    } else {
                        "新服"
                    }
                } else {
                    fakeName
                }

                // Past days get a neutral tag colour. Upcoming days get yellow for counted tags
                // and orange for remark tags, matching the text chosen above.
                if ((day < viewModel.today && viewModel.monthType == CalendarMonth.CUR_MONTH)
                    || viewModel.monthType == CalendarMonth.PREVIOUS_MONTH
                ) {
                    holder.binding.calendarKaifu.background = DrawableFactory.createSolidColorResDrawable(
                        R.color.text_instance,
                        cornerInPx = 6f
                    )
                } else {
                    val bg = if (TextUtils.isEmpty(fakeName)) R.color.tag_yellow else R.color.tag_orange
                    holder.binding.calendarKaifu.background = DrawableFactory.createSolidColorResDrawable(
                        bg,
                        cornerInPx = 6f
                    )
                }
            } else {
                holder.binding.calendarKaifu.visibility = View.INVISIBLE
            }

            // Re-enabled here because a recycled holder may have been disabled by the filler
            // branch.
            holder.itemView.isEnabled = true
            holder.itemView.setOnClickListener {
                // On an empty day, a logged-in user goes on to add a server for that date.
                // mContext must be an Activity, and serverLiveData's value, when set, must be an
                // ArrayList, or the casts throw. The last loaded server, or an empty entity when
                // none are loaded, is passed with the date key from getCalendarKey under request
                // code 50. Logged-out users and days that have servers both go to clickEvent.
                if (data.servers.size == 0) {
                    val me = viewModel.me
                    if (me != null && me.isLogin) {
                        ((mContext as Activity).startActivityForResult(
                            AddKaiFuActivity.factory.createIntent(
                                mContext,
                                if (viewModel.serverLiveData.value.isNullOrEmpty()) {
                                    ServerCalendarEntity()
                                } else {
                                    viewModel.serverLiveData.value!!.last()
                                },
                                (viewModel.serverLiveData.value ?: ArrayList<ServerCalendarEntity>()) as ArrayList<ServerCalendarEntity>,
                                game.id,
                                viewModel.getCalendarKey(data.day, data.month, data.year)
                            ),
                            50
                        ))
                    } else {
                        viewModel.clickEvent.emit(data)
                    }
                } else {
                    StringBuilder().append(viewModel.game.name).append('+').append(holder.binding.calendarKaifu.text)
                    viewModel.clickEvent.emit(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Header cells are plain TextViews whose height comes from their padding rather than a
        // layout file.
        return if (viewType == VIEW_TYPE_WEEK) {
            val textView = TextView(mContext)
            textView.setPadding(0, 16f.dpToPx(), 0, 21f.dpToPx())
            textView.gravity = Gravity.CENTER
            textView.setTextColor(getColorWithContext(R.color.text_tertiary, mContext))
            textView.textSize = 12f
            WeekViewHolder(textView)
        } else {
            GamedetailCalendarViewHolder(
                GamedetailCalendarItemBinding.inflate(
                    parent.layoutInflaterOf,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        // The count is calendarList's size alone, with no extra positions added for the header
        // row.
        return calendarList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Positions 0 to 6 form the weekday row, and everything from 7 on is a day cell.
        return if (position < 7) VIEW_TYPE_WEEK else VIEW_TYPE_DAY
    }

    /**
     * Holds the weekday header TextView created in onCreateViewHolder.
     */
    class WeekViewHolder(val week: TextView) : RecyclerView.ViewHolder(week)

    companion object {
        /**
         * View type codes returned by getItemViewType and tested in onCreateViewHolder.
         */
        const val VIEW_TYPE_WEEK: Int = 1
        const val VIEW_TYPE_DAY: Int = 2
    }
}
