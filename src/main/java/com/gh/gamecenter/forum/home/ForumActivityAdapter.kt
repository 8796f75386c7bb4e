/*
 * Shows forum activities as cards followed by a single footer row, and opens an activity when its
 * card is tapped. getItemCount and getItemViewType reserve the last position for the footer,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder fills each card from
 * mEntityList. A card's status badge and date line are chosen by comparing the current time with
 * the item's activity and reward windows. The view model supplies the search keyword for analytics
 * and navigation and is the footer's retry target, while headerPadded, set from outside, controls
 * the first card's top margin.
 */
package com.gh.gamecenter.forum.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import bb.TimeHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ForumActivityItemBinding
import com.gh.gamecenter.entity.ForumActivityEntity
import app.analytics.GameRouter
import app.utils.TimeUtils
import toast.ToastUtils
import y9.LayoutModeHelper
import helper.AnalyticsTracker

/**
 * mEntrance is forwarded unchanged to both navigation paths in the click listener as the entry
 * source.
 */
class ForumActivityAdapter(context: Context, val mViewModel: ForumActivityViewModel, val mEntrance: String) : com.gh.gamecenter.common.baselist.ListAdapter<ForumActivityEntity>(context) {

    /**
     * The two view type values only need to differ; getItemViewType returns 101 for the footer and
     * 100 for every card.
     */
    private val FOOTER_VIEW_TYPE = 101
    private val ITEM_VIEW_TYPE = 100
    /**
     * Read during binding, so a change only affects cards bound afterwards. When false, the card
     * at position 0 gets an 8dp top margin; when true, it gets none.
     */
    var headerPadded = false

    /**
     * One extra slot holds the footer, but only when there is data, so an empty list shows no
     * footer either. For example, 5 entities give 6 rows.
     */
    override fun getItemCount() = if (mEntityList.isNotEmpty()) {
        mEntityList.size + 1
    } else {
        0
    }

    /**
     * The last position is always the footer; with 5 entities, position 5 is the footer and
     * positions 0 to 4 are cards.
     */
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) {
        FOOTER_VIEW_TYPE
    } else {
        ITEM_VIEW_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ForumActivityViewHolder -> {
                val binding = holder.binding
                // Compact mode gives a 16dp bottom padding, and the normal mode gives 26dp.
                val isSmallPadding = LayoutModeHelper.isCompactMode(mContext)
                binding.root.background = getDrawableByIdWithContext(R.drawable.bg_forum_activity_card, mContext)
                binding.root.setPadding(0, 0, 0, if (isSmallPadding)dpToPx(16.0f) else dpToPx(26.0f))
                // The cast requires the item root's layout params to be MarginLayoutParams. Side
                // margins are 16dp and the bottom margin is 0.
                binding.root.layoutParams = (binding.root.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    setMargins(dpToPx(16.0f), if (position == 0 && !headerPadded) {
                        dpToPx(8.0f)
                    } else {
                        0
                    },dpToPx(16.0f), 0)
                }
                // Safe to index because the footer takes the last slot, so position is always
                // below mEntityList.size here.
                val item = mEntityList[position]
                ImageUtils.display(binding.introPic, item.cover.url)
                binding.title.text = item.title
                binding.title.setTextColor(getColorByIdWithContext(R.color.text_222222, mContext))
                binding.startTimeTv.setTextColor(getColorByIdWithContext(R.color.text_999999, mContext))
                binding.endTimeTv.setTextColor(getColorByIdWithContext(R.color.text_999999, mContext))
                // Holds the label of the branch that matched, so the click listener can pick its
                // toast later. It stays empty if no branch below matches.
                var activityState = ""
                // Each comparison is strict and the branches are tried in order. Example: activity
                // 100 to 200 and reward 300 to 400, so at time 250 the judging branch runs and at
                // 350 the reward branch runs.
                val currentTime = TimeHelper.currentTime()
                // The status follows the activity period first, then the judging and reward periods
                if (currentTime < item.activityTime.start) {
                    activityState = "未开始"
                    binding.statusContainer.setCardBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, mContext))
                    binding.statusIv.setImageResource(R.drawable.ic_activity_waiting)
                    binding.statusTv.text = "未开始"
                    binding.statusTv.setTextColor(getColorByIdWithContext(R.color.text_999999, mContext))
                    val startText = TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                    val endText = TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                    binding.timeDivider.visibility = View.VISIBLE
                    binding.endTimeTv.visibility = View.VISIBLE
                    binding.startTimeTv.text = startText
                    binding.endTimeTv.text = endText
                } else if (currentTime > item.activityTime.start && (currentTime < item.activityTime.end || item.activityTime.end == 0L)) {
                    activityState = "进行中"
                    binding.statusContainer.setCardBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.bg_1AFA8850, mContext))
                    binding.statusIv.setImageResource(R.drawable.ic_activity_ongoing)
                    binding.statusTv.text = "进行中"
                    binding.statusTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_FA8850, mContext))
                    // Only the start text view stays visible, and it carries the long-term label
                    // in place of a date range.
                    if (item.activityTime.end == 0L) {
                        binding.timeDivider.visibility = View.GONE
                        binding.endTimeTv.visibility = View.GONE
                        binding.startTimeTv.text = "长期有效"
                    } else {
                        val startText = TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                        val endText = TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                        // Visibility is set again in every dated branch because holders are
                        // reused, and a previous open-ended item may have hidden the divider and
                        // end time.
                        binding.timeDivider.visibility = View.VISIBLE
                        binding.endTimeTv.visibility = View.VISIBLE
                        binding.startTimeTv.text = startText
                        binding.endTimeTv.text = endText
                    }
                } else if (currentTime > item.activityTime.end && currentTime < item.rewardTime.start) {
                    activityState = "正在评奖"
                    binding.statusContainer.setCardBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.bg_1AFA8850, mContext))
                    binding.statusIv.setImageResource(R.drawable.ic_activity_selection)
                    binding.statusTv.text = "正在评奖"
                    binding.statusTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_FA8850, mContext))
                    val startText = TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                    val endText = TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                    binding.timeDivider.visibility = View.VISIBLE
                    binding.endTimeTv.visibility = View.VISIBLE
                    binding.startTimeTv.text = startText
                    binding.endTimeTv.text = endText
                } else if (currentTime > item.rewardTime.start && currentTime < item.rewardTime.end) {
                    activityState = "奖励发放中"
                    binding.statusContainer.setCardBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.bg_1AFA8850, mContext))
                    binding.statusIv.setImageResource(R.drawable.ic_activity_award)
                    binding.statusTv.text = "奖励发放中"
                    binding.statusTv.setTextColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.text_FA8850, mContext))
                    val startText = TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                    val endText = TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                    binding.timeDivider.visibility = View.VISIBLE
                    binding.endTimeTv.visibility = View.VISIBLE
                    binding.startTimeTv.text = startText
                    binding.endTimeTv.text = endText
                } else if (currentTime > item.rewardTime.end) {
                    activityState = "已结束"
                    binding.statusContainer.setCardBackgroundColor(getColorByIdWithContext(com.gh.gamecenter.common.R.color.ui_container_1, mContext))
                    binding.statusIv.setImageResource(R.drawable.ic_activity_end)
                    binding.statusTv.text = "已结束"
                    binding.statusTv.setTextColor(getColorByIdWithContext(2131100632, mContext))
                    val startText = TimeUtils.formatTime(item.activityTime.start, "yyyy.MM.dd")
                    val endText = TimeUtils.formatTime(item.activityTime.end, "yyyy.MM.dd")
                    binding.timeDivider.visibility = View.VISIBLE
                    binding.endTimeTv.visibility = View.VISIBLE
                    binding.startTimeTv.text = startText
                    binding.endTimeTv.text = endText
                }
                // The listener captures the activityState and position computed in this bind.
                binding.root.setOnClickListener {
                    // An empty keyword is logged as "all" so the analytics event always has a
                    // content value.
                    val content = if (mViewModel.keyword.isEmpty()) "all" else mViewModel.keyword
                    // A missing link is logged with empty strings for its type and text.
                    AnalyticsTracker.logForumActivityClick(content, item.id, position, item.link?.type ?: "", item.link?.text ?: "")
                    // The state toasts do not return early, so navigation below still happens
                    // after a toast.
                    if (activityState == "未开始") {
                        ToastUtils.showToast("活动还未开始~")
                    }
                    if (activityState == "正在评奖") {
                        ToastUtils.showToast("活动正在评奖中，请耐心等待评奖结果~")
                    }
                    if (activityState == "奖励发放中") {
                        ToastUtils.showToast("活动奖励发放中~")
                    }
                    if (activityState == "已结束") {
                        ToastUtils.showToast("活动已结束~")
                    }
                    // Without a link, the detail screen opens by item id with the current keyword;
                    // otherwise the item's own link is opened.
                    if (item.link == null) {
                        LinkRouter.startForumActivityDetail(mContext, item.id, mViewModel.keyword, mEntrance)
                    } else {
                        val link = item.link
                        GameRouter.openLink(mContext, link, mEntrance,"", "社区-活动Tab")
                    }
                }
            }

            is FooterViewHolder -> {
                // The footer shows its state from the adapter's hasMore, isLoading and hasError
                // flags, and uses the view model as its retry target.
                holder.bindWithRetry(mViewModel, hasMore, isLoading, hasError)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the footer type gets the footer layout; any other view type gets an activity card.
        return if (viewType == FOOTER_VIEW_TYPE) {
            FooterViewHolder(mInflater.inflate(R.layout.footer_more, parent, false))
        } else {
            ForumActivityViewHolder(ForumActivityItemBinding.inflate(getLayoutInflater(parent), parent, false))
        }
    }

    /**
     * A thin holder that only keeps the card binding so onBindViewHolder can reach the card's
     * views directly.
     */
    inner class ForumActivityViewHolder(val binding: ForumActivityItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)
}
