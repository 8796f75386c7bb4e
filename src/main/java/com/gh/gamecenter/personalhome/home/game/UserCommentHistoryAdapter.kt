/*
 * Shows a user's game-rating history as a list of rating rows followed by one footer row that
 * reports loading, network-error or end-of-list state. Each bound row fills in game info, star
 * rating, reply and vote counts and an expandable comment. Its clicks like or unlike through the
 * view model, open game detail, open the reply page for a result, or copy the comment on long
 * click. Expanded comments are remembered by adapter position so a rebind restores them. A flag
 * shared by the long-click and container-click handlers stops the reply page from opening right
 * after a copy.
 */
package com.gh.gamecenter.personalhome.home.game

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.view.ExpandTextView
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemUserCommentHistoryBinding
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.personalhome.rating.MyRating
import app.analytics.ActivityResultHelper
import helper.AnalyticsTracker
import app.analytics.GameRouter
import app.analytics.CommentUtils
import kotlin.jvm.internal.Ref
import java.util.regex.Pattern
import app.utils.NumberFormatter
import json.GsonHelper

/**
 * mEntityList, mContext and the footer flags are read from ListAdapter; mEntrance picks the extra
 * analytics event and is passed to openEntrance and the link handling in comments.
 */
class UserCommentHistoryAdapter(context: Context , private val mEntrance : String , private val mFragment : Fragment , private val mListViewModel : UserCommentHistoryViewModel) : ListAdapter<MyRating>(context) {

    inner class UserCommentHistoryItemViewHolder(val binding: ItemUserCommentHistoryBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    /**
     * Record the position of the items,that are expanded.
     */
    private var expandedPositions: SparseBooleanArray = SparseBooleanArray()

    override fun getItemViewType(position: Int): Int {
        // 101: footer, 100: item
        return when (position) {
            // The last index is always the footer: with 3 ratings itemCount is 4, so position 3
            // gets 101 and positions 0 to 2 get 100.
            itemCount - 1 -> 101
            else -> 100
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list gives no rows at all, not even the footer, so footer state only
        // shows once there is data.
        return if (mEntityList.isNullOrEmpty()) 0 else mEntityList.size + 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is UserCommentHistoryItemViewHolder) {
            // The margin is set on every bind, so a recycled view never keeps the other row's
            // value: row 0 gets 8dp and every later row gets 16dp.
            val paddingTop = if (position == 0) dpToPx(8f) else dpToPx(16f)
            holder.binding.gameInfo.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply { setMargins(0, paddingTop, 0, 0) }
            }
            // Prevent the click on the content container from running right after a long click on the comment text.
            val isChildLongClick = Ref.BooleanRef()
            // The footer sits at index size, so any item position reaching here is a valid list
            // index.
            val ratingEntity = mEntityList[position]

            holder.binding.gameNameTv.text = ratingEntity.game.name
            // A game star of zero or below shows the fallback text in gray instead of a score.
            holder.binding.bravimexScoreNumberTv.text = if (ratingEntity.game.star > 0f) ratingEntity.game.star.toString() else "评分过少"
            val textColor = if (ratingEntity.game.star > 0f) R.color.theme_font else R.color.gray_B5B5B5
            holder.binding.bravimexScoreNumberTv.setTextColor(getColorByIdWithContext(textColor, holder.itemView.context))
            holder.binding.ratingStart.rating = ratingEntity.star.toFloat()
            holder.binding.commentTv.apply {
                // A zero count shows empty text rather than "0"; the vote count below follows the
                // same rule.
                text = if (ratingEntity.reply > 0) NumberFormatter.formatCount(ratingEntity.reply, "#") else ""
            }
            holder.binding.vote.isChecked = ratingEntity.me.isVoted
            holder.binding.vote.text = if (ratingEntity.vote > 0) NumberFormatter.formatCount(ratingEntity.vote, "#") else ""
            CommentUtils.setCommentTime(holder.binding.timeTv, ratingEntity.time)
            holder.binding.divider.isGone = position == 0
            // Rows not marked expanded get three lines; the lookup uses adapterPosition, the same
            // key markItemExpanded stores.
            val maxLines = if (expandedPositions.get(holder.adapterPosition)) Int.MAX_VALUE else 3

            holder.binding.tvComment.apply {
                setExpandMaxLines(maxLines)
                setIsExpanded(maxLines == Int.MAX_VALUE)
            }

            holder.binding.gameIcon.displayGameIcon(ratingEntity.game.icon, ratingEntity.game.iconSubscript, ratingEntity.game.iconFloat)

            // The pattern needs a tag element with non-space content followed by at least one more
            // character; only then are tags colorized.
            if (Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(ratingEntity.content).find()) {  // 有tag标签高亮显示
                holder.binding.tvComment.setExpandTexts(TextHelper.colorizeTags(ratingEntity.content, R.color.theme_font), action = TextHelper.LinkAction(mContext, mEntrance))
            } else {
                holder.binding.tvComment.setExpandTexts(ratingEntity.content, action = TextHelper.LinkAction(mContext, mEntrance))
            }
            // Record the item position on this callback.
            holder.binding.tvComment.setExpandCallback { markItemExpanded(holder) }

            // Listeners are set again on every bind so they capture this row's entity, position
            // and fresh long-click flag.
            holder.binding.vote.setOnClickListener { onVoteClick(holder, ratingEntity, it) }
            holder.binding.gameInfo.setOnClickListener { openGameDetail(ratingEntity, it) }
            holder.binding.commentInfo.setOnClickListener { openReplyPage(isChildLongClick, ratingEntity, position, it) }
            holder.binding.tvComment.setOnLongClickListener { onCommentLongClick(isChildLongClick, ratingEntity, it) }
        } else {
            if (holder is FooterViewHolder) {
                holder.resetPadding()
                holder.showState(mIsLoading, mIsNetworkError, mIsOver)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 100 builds an item row; any other type, in practice 101, builds the footer.
        return if (viewType == 100) {
            return UserCommentHistoryItemViewHolder(ItemUserCommentHistoryBinding.inflate(parent.getLayoutInflater(), parent, false))
        } else {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.loading, parent, false))
        }
    }

    private fun markItemExpanded(holder: RecyclerView.ViewHolder) {
        // Only true is ever stored; a missing key reads as false, meaning collapsed.
        expandedPositions.apply { put((holder as UserCommentHistoryItemViewHolder).adapterPosition, true) }
    }

    private fun onVoteClick(holder: RecyclerView.ViewHolder, ratingEntity: MyRating, view: View) {
        // 点赞
        if (mEntrance == "我的发布") {
            AnalyticsTracker.trackLocationEvent("评论", "卡片内容")
        }
        mContext.openEntrance(mEntrance) {
            // The button's checked state, not ratingEntity.me.isVoted, decides between like and
            // cancel.
            if (!(holder as UserCommentHistoryItemViewHolder).binding.vote.isChecked) {
                mListViewModel.like(ratingEntity.game.id, ratingEntity.id) {
                    (holder as UserCommentHistoryItemViewHolder).binding.vote.text = (ratingEntity.vote + 1).toString()
                    (holder as UserCommentHistoryItemViewHolder).binding.vote.isChecked = true
                    // The entity is updated after the view so a later rebind matches it; for
                    // example, vote 4 becomes text "5" and vote 5.
                    ratingEntity.vote = ratingEntity.vote + 1
                    ratingEntity.me.isVoted = true
                }
            } else {
                mListViewModel.cancelLike(ratingEntity.game.id, ratingEntity.id) {
                    // For example, vote 1 becomes 0 and shows empty text, matching how bind
                    // renders a zero count.
                    val vote = ratingEntity.vote - 1
                    (holder as UserCommentHistoryItemViewHolder).binding.vote.text = if (vote == 0) "" else "$vote"
                    (holder as UserCommentHistoryItemViewHolder).binding.vote.isChecked = false
                    ratingEntity.vote = ratingEntity.vote - 1
                    ratingEntity.me.isVoted = false
                }
            }
        }
    }

    private fun openGameDetail(ratingEntity: MyRating, it: View?) {
        if (mEntrance == "我的发布") {
            AnalyticsTracker.trackLocationEvent("评论", "卡片内容")
        }
        GameRouter.openGameDetail(mContext, ratingEntity.game.id, entrance = "我的游戏评论")
    }

    private fun openReplyPage(isChildLongClick: Ref.BooleanRef, ratingEntity: MyRating, position: Int, it: View?) {
        if (mEntrance == "我的发布") {
            AnalyticsTracker.trackLocationEvent("评论", "卡片内容")
        }
        // The analytics event above still fires. The first click after a long click is swallowed
        // and the flag cleared, so the following click opens the page.
        if (isChildLongClick.element) {
            isChildLongClick.element = false
            return
        }
        val i = RatingReplyActivity.buildIntent(
            mContext,
            ratingEntity.game.id,
            commentId = ratingEntity.id,
            showKeyboardIfNeeded = false,
            exposureSource = GsonHelper.toJson(listOf(ExposureSource("个人主页"), ExposureSource("我的发布"))),
            entrance = "我的游戏评论",
            path = ""
        )
        // Request code 100 is used, and the row position travels with the request.
        ActivityResultHelper.INSTANCE.startFragmentForResult(mFragment, i, 100, position)
    }

    private fun onCommentLongClick(isChildLongClick: Ref.BooleanRef, ratingEntity: MyRating, v: View?): Boolean {
        // The flag is set before copying so the container click that follows the long press is
        // ignored.
        isChildLongClick.element = true
        // 内容
        var content = ratingEntity.content
        // 去掉内容中的 tag 标签
        val p = Pattern.compile("<tag[^>]*?>[\\s\\S]*?<\\/tag>")
        // Each tag element is removed with its inner text, matched lazily; for example,
        // "<tag>a</tag>hi" becomes "hi".
        content = p.matcher(content).replaceAll("")

        content.copyToClipboard()
        // Returning true marks the long click as handled.
        return true
    }

}
