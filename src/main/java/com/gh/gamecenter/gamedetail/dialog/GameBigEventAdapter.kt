/*
 * Lists a game's big events in a dialog, each showing a formatted time and content text, followed
 * by one footer row with an empty-content hint. getItemCount adds the footer slot, getItemViewType
 * marks the last slot as the footer, and onCreateViewHolder and onBindViewHolder branch on that
 * type. An event with a link gets its link text appended as a themed, underlined clickable span.
 * Tapping the span opens the link through GameRouter and logs two analytics events built from the
 * game entity and the top and previous pages in GlobalActivityState.
 */
package com.gh.gamecenter.gamedetail.dialog

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemGameDetailBigEventBinding
import com.gh.gamecenter.feature.entity.BigEvent
import com.gh.gamecenter.feature.entity.GameEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.crash.GlobalActivityState
import app.utils.TimeUtils

class GameBigEventAdapter(
    context: Context, private val gameEntity: GameEntity?, private val bigEvents: List<BigEvent>
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    companion object {
        const val TYPE_ITEM = 0
        const val TYPE_FOOTER = 1
    }

    /**
     * One extra slot is added for the footer only when events exist: 4 events give 5 items with
     * the footer at position 4, while an empty list gives 0 items and no footer.
     */
    override fun getItemCount(): Int {
        return if (bigEvents.isNotEmpty()) {
            bigEvents.size + 1
        } else {
            0
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) TYPE_FOOTER else TYPE_ITEM
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GameBigEventViewHolder) {
            // getOrNull guards the lookup, so a missing event formats time 0 and shows null
            // content.
            val bigEvent = bigEvents.getOrNull(position)
            holder.binding.timeTv.text = TimeUtils.formatTime(bigEvent?.time ?: 0L)

            // Events without a link show plain content and need no span.
            if (bigEvent?.link == null) {
                holder.binding.contentTv.text = bigEvent?.content
            } else {
                // The link is captured at bind time, so the click handler uses this row's link
                // even after the holder is reused.
                val bigEventLink = bigEvent.link!!

                // A space separates content from link text. For content "abc" and link text "go",
                // fullText is "abc go", and the span runs from 4 to 6, covering only "go".
                val fullText = "${bigEvent.content} ${bigEvent.link?.text}"
                val ss = SpannableStringBuilder(fullText)
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        GameRouter.openLink(mContext, bigEventLink, "游戏详情页", "游戏大事件弹窗", "游戏详情页-大事件")

                        // 埋点
                        AnalyticsTracker.trackBigEventClick(gameEntity?.name ?: "", gameEntity?.id ?: "", bigEventLink.link ?: "", bigEventLink.type ?: "", bigEventLink.name ?: "")

                        // 埋点
                        AnalyticsTracker.logBigEventLinkClick(
                            gameEntity?.id ?: "",
                            gameEntity?.name ?: "",
                            GlobalActivityState.getTopPage().pageId,
                            GlobalActivityState.getTopPage().pageName,
                            GlobalActivityState.getTopPage().pageBusinessId,
                            GlobalActivityState.getPreviousPage().pageId,
                            GlobalActivityState.getPreviousPage().pageName,
                            GlobalActivityState.getPreviousPage().pageBusinessId,
                            gameEntity?.category ?: "",
                            gameEntity?.gameType ?: "",
                            "跳转链接",
                            bigEventLink.type ?: "",
                            bigEventLink.link ?: "",
                            bigEventLink.name ?: ""
                        )
                    }

                    // Span text is drawn in the theme color and underlined so the link stands out
                    // from the content.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.color = getColorByIdWithContext(R.color.theme, mContext)
                        ds.isUnderlineText = true
                    }
                }
                ss.setSpan(clickableSpan, bigEvent.content.length + 1, fullText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // Without LinkMovementMethod the TextView would not pass touches to the
                // ClickableSpan.
                holder.binding.contentTv.movementMethod = LinkMovementMethod()
                holder.binding.contentTv.text = ss
            }
        }
        // The footer never loads here: its progress bar is hidden, the row is not clickable, and
        // it shows the empty-content string.
        if (holder is FooterViewHolder) {
            holder.loadingBar.visibility = View.GONE
            holder.itemView.isClickable = false
            holder.hintView.setText(R.string.notifycation_empty_content)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_ITEM) {
            GameBigEventViewHolder(ItemGameDetailBigEventBinding.inflate(getLayoutInflater(parent), parent, false))
        } else {
            // Any view type other than TYPE_ITEM, in practice TYPE_FOOTER, inflates the shared
            // loading footer layout.
            FooterViewHolder(mLayoutInflater.inflate(R.layout.footer_loading, parent, false))
        }
    }

    class GameBigEventViewHolder(var binding: ItemGameDetailBigEventBinding) : RecyclerView.ViewHolder(binding.root)
}
