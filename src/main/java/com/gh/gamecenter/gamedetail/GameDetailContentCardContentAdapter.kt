/*
 * Feeds a looping carousel of server calendar lines for a content card. getItemCount reports
 * Int.MAX_VALUE so the list never ends, and each bind maps its position back onto the card's
 * calendar list. Rows only get text when the card type is func_server and its calendar is
 * non-empty.
 */
package com.gh.gamecenter.gamedetail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.databinding.ItemGameDetailContentCardContentBinding
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.utils.TimeUtils

class GameDetailContentCardContentAdapter(context: Context, private val linkEntity: ContentCardEntity, private val isHighlightBg: Boolean = false) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    class GameDetailContentCardContentItemViewHolder(var binding: ItemGameDetailContentCardContentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GameDetailContentCardContentItemViewHolder(ItemGameDetailContentCardContentBinding.inflate(parent.layoutInflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameDetailContentCardContentItemViewHolder) {
            // Text color is set on every bind: secondary on a highlighted background, tertiary
            // otherwise.
            holder.binding.root.setTextColor((if (isHighlightBg) R.color.text_secondary else R.color.text_tertiary).toColor(mContext))
            // The isNotEmpty check keeps the modulo below from dividing by zero.
            if (linkEntity.type == "func_server" && linkEntity.server?.calendar?.isNotEmpty() == true) {
                // the list is shown endlessly, so positions wrap around the calendar entries
                val serverCalendarEntity = linkEntity.server!!.calendar.safelyGet(position % linkEntity.server!!.calendar.size)
                serverCalendarEntity?.let {
                    // Today and tomorrow get a word prefix with hour and minute only, while any
                    // other day also shows month and day.
                    val timeText = when {
                        TimeUtils.isToday(it.time) -> {
                            it.formatTime("今天 HH:mm")
                        }
                        TimeUtils.isTomorrow(it.time) -> {
                            it.formatTime("明天 HH:mm")
                        }
                        else -> {
                            it.formatTime("MM-dd HH:mm")
                        }
                    }
                    // The row reads as the formatted time, a space, then the entry's type.
                    holder.binding.root.text = "$timeText ${it.type}"
                }
            }
        }
    }

    override fun getItemCount(): Int = Int.MAX_VALUE
}
