/*
 * Renders a paged list of forum activity cards followed by one footer row, and picks each card's
 * status label, colors and date range by comparing the server clock with the activity and reward
 * time windows. getItemCount and getItemViewType reserve the last position for the footer,
 * onCreateViewHolder picks the holder by that type, and onBindViewHolder fills either an activity
 * card or the footer's load state. The status chosen during bind is captured by the card's click
 * listener, which logs a tracking event, may show a toast for that status, and then opens the
 * activity's link or its detail page.
 */
package app.community

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.DarkModeManager
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.utils.ToastUtils2
import app.utils.TimeUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ForumActivityItemBinding
import com.gh.gamecenter.entity.ForumActivityEntity
import server.time.ServerTime
import com.gh.gamecenter.common.viewholder.FooterViewHolder

/**
 * Holds the view model, which supplies the selected category and the footer's state, and an
 * entrance string passed on to every navigation call.
 */
class ForumActivityAdapter(
    context: Context,
    val mViewModel: ForumActivityViewModel,
    val mEntrance: String,
) : BaseListAdapter<ForumActivityEntity>(context) {

    /**
     * When true, no card gets a top margin; when false, only the card at position 0 gets 8dp above
     * it.
     */
    var topMarginEnabled = false

    /**
     * Keeps the generated binding so onBindViewHolder can reach the card's views directly.
     */
    inner class ActivityViewHolder(val binding: ForumActivityItemBinding) : ItemViewHolder<Any>(binding.root)

    /**
     * View type 101 is the footer and gets a FooterViewHolder; every other type inflates an
     * activity card.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 101) {
            val binding = ForumActivityItemBinding.inflate(parent.layoutInflaterOf(), parent, false)
            ActivityViewHolder(binding)
        } else {
            // The footer is inflated with the adapter's own inflater and wrapped in
            // FooterViewHolder, whose state is refreshed on every bind.
            val inflate = inflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(inflate)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ActivityViewHolder -> {
                // Dark mode is read on every bind, so a recycled card takes the bottom padding for
                // the current mode: 16dp in dark mode, 26dp otherwise.
                val isDarkMode = DarkModeManager.isSystemDarkMode(mContext)

                holder.binding.apply {
                    root.background = R.drawable.bg_forum_activity_card.getDrawableWithContext(mContext)
                    root.setPadding(0, 0, 0, if (isDarkMode) 16f.dpToPxFloat() else 26f.dpToPxFloat())
                    // With topMarginEnabled false, position 0 gets 8dp and position 5 gets 0; with
                    // it true, every card gets 0. Both sides get 16dp and the bottom gets 0.
                    val topMargin = if (topMarginEnabled) 0 else if (position == 0) 8f.dpToPxFloat() else 0
                    // The cast works because RecyclerView.LayoutParams extends MarginLayoutParams;
                    // assigning the object back makes the view request a layout with the new
                    // margins.
                    root.layoutParams = (root.layoutParams as ViewGroup.MarginLayoutParams)
                        .also { it.setMargins(16f.dpToPxFloat(), topMargin, 16f.dpToPxFloat(), 0) }
                }

                // Every position except the last maps directly to an item; the last position is
                // the footer and never reaches this branch.
                val item = items[position]
                holder.binding.apply {
                    ImageUtils.display(introPic, item.cover.url)
                    title.text = item.title
                    // Colors are set again on every bind so a recycled card does not keep values
                    // from an earlier item.
                    title.setTextColor(R.color.text_primary.getColorWithContext(mContext))
                    startTimeTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))
                    endTimeTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))

                    // Holds the label of the branch that matched; the click listener compares
                    // against it, so each branch sets it before the listener is created.
                    var statusTip = ""

                    // Server time is read once per bind
                    val currentTime = ServerTime.currentSeconds()

                    // The branches are tried in order and the first true one wins; every
                    // comparison is strict and uses the same currentTime. Example: start 100, end
                    // 200, reward window 250 to 300. At 150 the card is ongoing, at 220 it is
                    // being judged, at 260 rewards are being given out, and at 310 it has ended.
                    when {
                        // Before the start time: grey container, waiting icon and tertiary text
                        // color.
                        currentTime < item.activityTime.start -> {
                            statusTip = "未开始"
                            statusContainer.setCardBackgroundColor(R.color.ui_container_1.getColorWithContext(mContext))
                            statusIv.setImageResource(R.drawable.ic_activity_waiting)
                            statusTv.text = statusTip
                            statusTv.setTextColor(R.color.text_tertiary.getColorWithContext(mContext))

                            val startNewTime =
                                TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                            val endNewTime =
                                TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                            // Visibility is set back to VISIBLE because the no-end-date case may
                            // have hidden these views on a recycled holder.
                            timeIv.visibility = View.VISIBLE
                            endTimeTv.visibility = View.VISIBLE
                            startTimeTv.text = startNewTime
                            endTimeTv.text = endNewTime
                        }

                        // An end of 0 marks an activity with no end date, so once it has started
                        // it stays in this branch whatever the reward window says.
                        currentTime > item.activityTime
                            .start && (currentTime < item.activityTime.end
                        || item.activityTime.end == 0L) -> {
                            statusTip = "进行中"
                            statusContainer.setCardBackgroundColor(R.color.bg_1AFA8850.getColorWithContext(mContext))
                            statusIv.setImageResource(R.drawable.ic_activity_ongoing)
                            statusTv.text = statusTip
                            statusTv.setTextColor(R.color.text_FA8850.getColorWithContext(mContext))

                            // 长期有效处理
                            if (item.activityTime.end != 0L) {
                                val startNewTime =
                                    TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                                val endNewTime =
                                    TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                                timeIv.visibility = View.VISIBLE
                                endTimeTv.visibility = View.VISIBLE
                                startTimeTv.text = startNewTime
                                endTimeTv.text = endNewTime
                            } else {
                                // With no end date, the date icon and end text are hidden and the
                                // start text shows a fixed label instead of a date.
                                timeIv.visibility = View.GONE
                                endTimeTv.visibility = View.GONE
                                startTimeTv.text = "长期有效"
                            }
                        }

                        // After the activity ends and before the reward window opens.
                        currentTime > item.activityTime
                            .end && currentTime < item.rewardTime.start -> {
                            statusTip = "正在评奖"
                            statusContainer.setCardBackgroundColor(R.color.bg_1AFA8850.getColorWithContext(mContext))
                            statusIv.setImageResource(R.drawable.ic_activity_selection)
                            statusTv.text = statusTip
                            statusTv.setTextColor(R.color.text_FA8850.getColorWithContext(mContext))

                            val startNewTime =
                                TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                            val endNewTime =
                                TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                            timeIv.visibility = View.VISIBLE
                            endTimeTv.visibility = View.VISIBLE
                            startTimeTv.text = startNewTime
                            endTimeTv.text = endNewTime
                        }

                        // Inside the reward window; the dates shown remain the activity's start
                        // and end, not the reward dates.
                        currentTime > item.rewardTime
                            .start && currentTime < item.rewardTime.end -> {
                            statusTip = "奖励发放中"
                            statusContainer.setCardBackgroundColor(R.color.bg_1AFA8850.getColorWithContext(mContext))
                            statusIv.setImageResource(R.drawable.ic_activity_award)
                            statusTv.text = statusTip
                            statusTv.setTextColor(R.color.text_FA8850.getColorWithContext(mContext))

                            val startNewTime =
                                TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                            val endNewTime =
                                TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                            timeIv.visibility = View.VISIBLE
                            endTimeTv.visibility = View.VISIBLE
                            startTimeTv.text = startNewTime
                            endTimeTv.text = endNewTime
                        }

                        // After the reward window closes; the label color differs from the other
                        // finished states.
                        currentTime > item.rewardTime.end -> {
                            statusTip = "已结束"
                            statusContainer.setCardBackgroundColor(R.color.ui_container_1.getColorWithContext(mContext))
                            statusIv.setImageResource(R.drawable.ic_activity_end)
                            statusTv.text = statusTip
                            statusTv.setTextColor(R.color.text_instance.getColorWithContext(mContext))

                            val startNewTime =
                                TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                            val endNewTime =
                                TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                            timeIv.visibility = View.VISIBLE
                            endTimeTv.visibility = View.VISIBLE
                            startTimeTv.text = startNewTime
                            endTimeTv.text = endNewTime
                        }
                    }

                    // The listener captures item, position and statusTip from this bind, and
                    // rebinding a recycled card replaces it.
                    root.setOnClickListener {
                        // 埋点行为
                        val mCurrentPageNameTemp =
                            if (mViewModel.selectedCategory.isEmpty()) "all" else mViewModel.selectedCategory
                        // An empty selectedCategory is reported as "all", and a missing link type
                        // or URL is reported as an empty string.
                        GameBbsTracker.INSTANCE.trackActivityContentEvent(
                            mCurrentPageNameTemp,
                            item.id,
                            position, item.link?.type ?: "",
                            item.link?.link ?: ""
                        )

                        // The toasts only inform and none of them returns, so navigation below
                        // still runs for every status; the ongoing status shows no toast.
                        if (statusTip == "未开始") {
                            ToastUtils2.showToast("活动还未开始~")
                        }
                        if (statusTip == "正在评奖") {
                            ToastUtils2.showToast("活动正在评奖中，请耐心等待评奖结果~")
                        }
                        if (statusTip == "奖励发放中") {
                            ToastUtils2.showToast("活动奖励发放中~")
                        }
                        if (statusTip == "已结束") {
                            ToastUtils2.showToast("活动已结束~")
                        }
                        // With no link, the detail screen is opened by item id with the selected
                        // category; otherwise the link itself is routed with a fixed source label.
                        if (item.link == null) {
                            GameRouter.openGameDetail(
                                mContext,
                                item.id, this@ForumActivityAdapter.mViewModel.selectedCategory,
                                this@ForumActivityAdapter.mEntrance
                            )
                        } else {
                            GameRouter.openLink(mContext, item.link, this@ForumActivityAdapter.mEntrance, "", "社区-活动Tab")
                        }
                    }
                }
            }
            is FooterViewHolder -> {
                // The footer mirrors the base adapter's loading, network-error and end-of-list
                // flags.
                holder.updateState(mViewModel, isLoading, isNetworkError, isOver)
            }
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no rows at all, not even the footer; otherwise one extra row is
        // added. Example: 3 items give 4 rows, with position 3 as the footer.
        return if (items.isNotEmpty()) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // Relies on the extra row from getItemCount: the last position is type 101 and every other
        // position is 100.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

}
