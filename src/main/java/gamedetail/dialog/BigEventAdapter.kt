/*
 * Renders a list of big events as text rows followed by one closing footer row. getItemCount adds
 * the footer only when the list is non-empty, and getItemViewType marks the last position as the
 * footer. onCreateViewHolder uses that type to choose between the event binding and the refresh
 * footer layout. When an event carries a link, onBindViewHolder appends the link's value after the
 * content as a tappable, underlined span. Tapping it opens the link and then reports the click to
 * two analytics calls, filling in game fields from the optional game entity.
 */
package gamedetail.dialog

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.crash.GlobalActivityState
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ItemGameDetailBigEventBinding
import com.gh.gamecenter.feature.entity.BigEvent
import com.gh.gamecenter.feature.entity.GameEntity
import app.utils.TimeUtils
import ui.progress.ProgressStateView
import com.fenvifen.adapter.BaseRecyclerAdapter

/**
 * The game entity is read only inside the click handler; when it is null, every id, name, category
 * and type sent to analytics becomes an empty string.
 */
class BigEventAdapter(context: Context,
                      private val gameEntity: GameEntity?,
                      private val bigEvents: List<BigEvent>) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            val binding = ItemGameDetailBigEventBinding.inflate(parent.layoutInflaterOf(), parent, false)
            viewHolder = BigEventViewHolder(binding)
        } else {
            val itemView = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            viewHolder = ProgressStateView(itemView)
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BigEventViewHolder) {
            // getOrNull keeps an out-of-range position from throwing; the footer position never
            // gets here because it is bound as a ProgressStateView.
            val bigEvent = bigEvents.getOrNull(position)
            // A missing event or time is formatted as 0.
            holder.binding.timeTv.text = TimeUtils.formatTime(bigEvent?.time ?: 0)
            // With no link the content is shown as plain text, and a null event leaves the text
            // view empty.
            if (bigEvent?.link == null) {
                holder.binding.contentTv.text = bigEvent?.content
            } else {
                val link = bigEvent.link!!
                // The content and link value are joined by one space, e.g. content "Update" and
                // value "Open" give "Update Open".
                val text = "${bigEvent.content} ${bigEvent.link?.value}"
                val spanString = SpannableStringBuilder(text)

                // Opens the link with fixed source labels, then logs the click twice: once with
                // the game and link fields, and once with the same fields plus the top and
                // previous page names, ids and business ids from GlobalActivityState.
                val clickabelSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        GameRouter.openLink(mContext,
                            link,
                            "游戏详情页",
                            "游戏大事件弹窗",
                            "游戏详情页-大事件")
                        EventLogUtils.logMajorEventDetailClick(gameEntity?.id.orEmpty(),
                            gameEntity?.name.orEmpty(),
                            link.link.orEmpty(),
                            link.type.orEmpty(),
                            link.text.orEmpty())
                        SensorsBridge.trackGameDetailDialogClick(gameEntity?.name.orEmpty(),
                            gameEntity?.id.orEmpty(),
                            GlobalActivityState.getTopPage().pageName,
                            GlobalActivityState.getTopPage().pageId,
                            GlobalActivityState.getTopPage().pageBusinessId,
                            GlobalActivityState.getPreviousPage().pageName,
                            GlobalActivityState.getPreviousPage().pageId,
                            GlobalActivityState.getPreviousPage().pageBusinessId,
                            gameEntity?.category.orEmpty(),
                            gameEntity?.gameType.orEmpty(),
                            "跳转链接",
                            link.type.orEmpty(),
                            link.link.orEmpty(),
                            link.text.orEmpty())
                    }

                    // Colours the link text with the theme colour and underlines it, so it stands
                    // apart from the plain content.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = R.color.text_theme.getColorWithContext(mContext)
                        ds.isUnderlineText = true
                    }
                }
                // The span starts after the content and its joining space and runs to the end, so
                // it covers only the link value: in "Update Open" it spans 7 to 11.
                spanString.setSpan(clickabelSpan,
                    bigEvent.content.length + 1,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the TextView does not pass touches to the
                // ClickableSpan and the link cannot be tapped.
                holder.binding.contentTv.movementMethod = LinkMovementMethod()
                holder.binding.contentTv.text = spanString
            }
        }

        // The footer only shows the load-over hint: the spinner is hidden and the row cannot be
        // clicked.
        if (holder is ProgressStateView) {
            holder.progressBar.visibility = View.GONE
            holder.itemView.isClickable = false
            holder.messageView.setText(R.string.load_over_hint)
        }
    }

    override fun getItemCount(): Int {
        // An empty list gives 0 items, so no footer shows on its own; 3 events give 4 items.
        return if (bigEvents.isNotEmpty()) {
            bigEvents.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is always the footer: with 3 events, itemCount is 4 and position 3 is
        // the footer.
        return if (position == itemCount - 1) {
            TYPE_FOOTER
        } else {
            TYPE_ITEM
        }
    }

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    class BigEventViewHolder(var binding: ItemGameDetailBigEventBinding) : RecyclerView.ViewHolder(binding.root)
}
