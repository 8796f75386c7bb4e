/*
 * Shows a user's rating history in a RecyclerView, with one card per MyRating in mEntityList and a
 * trailing footer that shows load state. getItemCount, getItemViewType and onCreateViewHolder must
 * agree on this layout: every position but the last is view type 100, a comment card, and the last
 * is the footer. Each card's click handlers close over its rating and holder. The like and cancel
 * callbacks update the rating in place, so a later rebind shows the new count. Which long comments
 * are expanded is kept in expandMap, outside the views.
 */
package personalhome.game

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ActivityResultHelper
import app.analytics.CommentReporter
import app.analytics.bindTime
import app.analytics.logSelfPublishContent
import app.analytics.startGameDetail
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.DialogHelper
import app.tracking.TextHelper
import app.extensions.copyToClipboard
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.inflate
import app.tracking.launchEntranceAction
import app.tracking.setLinkText
import app.utils.formatCountWan
import com.lg.common.extensions.toJson
import account.UserSession
import com.gh.gamecenter.R
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.ItemUserCommentHistoryBinding
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.personalhome.rating.MyRating
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView
import java.util.regex.Pattern

class UserCommentHistoryAdapter(
    context: Context,
    private val mEntrance: String,
    private val mFragment: Fragment,
    private val mListViewModel: UserCommentHistoryViewModel,
    private val userGameViewModel: UserGameViewModel
) : BaseListAdapter<MyRating>(context) {
    /**
     * Keyed by the value holder.u() returns; a missing key reads as false, so cards start
     * collapsed.
     */
    private var expandMap = SparseBooleanArray()
    /**
     * Computed once at construction by comparing the listed user with the logged-in user; it
     * decides whether delete icons appear.
     */
    private val mIsSelfProfile: Boolean = mListViewModel.userId == UserSession.getInstance().userId

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CommentViewHolder) {
            // The first card gets an 8dp top margin and later cards 16dp, with 16dp at both sides.
            val topOffset = if (position == 0) { dpToPxFloat(8f) } else { dpToPxFloat(16f) }
            val params = holder.binding.gameInfo.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(dpToPxFloat(16f), topOffset, dpToPxFloat(16f), 0)
            holder.binding.gameInfo.layoutParams = params
            // Set by a long press so that the click which follows it does not open the reply page
            var isChildLongClick = false
            val rating = mEntityList[position]
            holder.binding.gameNameTv.text = rating.game.name
            // A score of zero or less shows fixed placeholder text, in the primary theme color,
            // instead of the number.
            holder.binding.bravimexScoreNumberTv.text = if (rating.game.score > 0) { rating.game.score.toString() } else { "评分过少" }
            val colorId = if (rating.game.score > 0) { R.color.text_theme } else { R.color.primary_theme }
            holder.binding.bravimexScoreNumberTv.setTextColor(getColorWithContext(colorId, holder.itemView.context))
            holder.binding.ratingStart.rating = rating.star
            // A count of zero shows empty text rather than 0; larger counts go through
            // formatCountWan.
            holder.binding.commentTv.text = if (rating.reply > 0) { rating.reply.formatCountWan() } else { "" }
            holder.binding.vote.isChecked = rating.me.isVoted
            holder.binding.vote.text = if (rating.vote > 0) { rating.vote.formatCountWan() } else { "" }
            holder.binding.timeTv.bindTime(rating.time)
            holder.binding.divider.visibility = if (position == 0) View.GONE else View.VISIBLE
            // An expanded card gets unlimited lines, otherwise 3. The expanded flag is derived
            // from that same value, so the two cannot disagree.
            val lines = if (expandMap[holder.u()]) { Integer.MAX_VALUE } else { 3 }
            holder.binding.tvComment.setExpandMaxLines(lines)
            holder.binding.tvComment.setIsExpanded(Integer.MAX_VALUE == lines)
            holder.binding.gameIcon.displayGameIcon(rating.game.icon, rating.game.iconSubscript, rating.game.iconFloat)
            // Only content holding a tag element followed by more text goes through colorizeTags;
            // other content is linked as it is.
            if (Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(rating.content).find()) {
                holder.binding.tvComment.setLinkText(TextHelper.colorizeTags(rating.content, R.color.text_theme), actionListener = TextHelper.LinkAction(mContext, mEntrance))
            } else {
                holder.binding.tvComment.setLinkText(rating.content, actionListener = TextHelper.LinkAction(mContext, mEntrance))
            }
            // When the text view expands, the card is marked in expandMap so the next bind keeps
            // it open.
            holder.binding.tvComment.setExpandCallback { expandMap.put(holder.u(), true) }
            holder.binding.vote.setOnClickListener {
                if (mEntrance == "我的发布") {
                    logSelfPublishContent("评论", "卡片内容")
                }
                // The checked state picks the action: unchecked likes and checked cancels. The
                // view and the rating change only inside the callback passed to the view model.
                launchEntranceAction(mContext, mEntrance) {
                    if (!holder.binding.vote.isChecked) {
                        mListViewModel.likeComment(rating.game.id, rating.id) {
                            // For example, a rating with 4 votes shows 5 and is marked voted;
                            // writing back to rating keeps a later rebind consistent.
                            val vote = rating.vote + 1
                            holder.binding.vote.text = vote.toString()
                            holder.binding.vote.isChecked = true
                            rating.vote = vote
                            rating.me.isVoted = true
                        }
                    } else {
                        mListViewModel.cancelLike(rating.game.id, rating.id) {
                            val vote = rating.vote - 1
                            // Going from 1 to 0 clears the text, matching how a zero count is
                            // shown at bind.
                            holder.binding.vote.text = if (vote == 0) { "" } else { vote.toString() }
                            holder.binding.vote.isChecked = false
                            rating.vote = vote
                            rating.me.isVoted = false
                        }
                    }
                }
            }
            holder.binding.gameInfo.setOnClickListener {
                if (mEntrance == "我的发布") {
                    logSelfPublishContent("评论", "卡片内容")
                }
                startGameDetail(mContext, rating.game.id, entrance = "我的游戏评论")
            }
            holder.binding.commentInfo.setOnClickListener {
                if (mEntrance == "我的发布") {
                    logSelfPublishContent("评论", "卡片内容")
                }
                // A tap right after a long press on the comment text only clears the flag and
                // opens nothing.
                if (isChildLongClick) {
                    isChildLongClick = false
                    return@setOnClickListener
                }
                val entranceSource = listOf(ExposureSource("个人主页"), ExposureSource("我的发布"))
                // Opens the reply page without the keyboard and tags the visit with two exposure
                // sources serialized to JSON.
                val intent = RatingReplyActivity.getIntent(mContext, rating.game.id, ratingId = rating.id, showSoftKeyboard = false, source = entranceSource.toJson(), entrance = "我的游戏评论", path = "")
                // Request code 100 and the bound position are passed with the intent.
                ActivityResultHelper.startFragmentForResult(mFragment, intent, 100, position)
            }
            holder.binding.tvComment.setOnLongClickListener {
                isChildLongClick = true
                // Tag elements are removed together with the text inside them, so
                // "<tag>x</tag>rest" copies "rest"; returning true consumes the long press.
                val revokeContent = rating.content.replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "")
                revokeContent.copyToClipboard()
                true
            }
            holder.binding.deleteIv.visibility = if (mIsSelfProfile) View.VISIBLE else View.GONE
            holder.binding.deleteIv.setImageResource(R.drawable.ic_user_comment_delete)
            holder.binding.deleteIv.setOnClickListener {
                DialogHelper.showDialog(
                    mContext,
                    "提示",
                    "是否确认删除该评价",
                    "确认",
                    "取消",
                    {
                        CommentReporter.deleteComment(rating.game.id, rating.id) {
                            // The rating is looked up again by id, because the position captured
                            // at bind can be stale once earlier items are removed. A result of -1
                            // means it is already gone, and nothing changes.
                            val pos = mEntityList.indexOfFirst { it.id == rating.id }
                            if (pos != -1) {
                                mEntityList.removeAt(pos)
                                D(pos)
                                if (pos == 0) {
                                    v(0)
                                }
                                userGameViewModel.deleteComment(1)
                            }
                        }
                    },
                    extraConfig = DialogHelper.Config(centerTitle = true, centerContent = true)
                )
            }
        } else if (holder is ProgressStateView) {
            // The footer reflects the adapter's isLoading, isError and isEnd flags.
            holder.resetPadding()
            holder.showStatus(isLoading, isError, isEnd)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 100) {
            CommentViewHolder(parent.inflate())
        } else {
            val view = inflater.inflate(R.layout.refresh_footerview, parent, false)
            ProgressStateView(view)
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list reports zero items, so no footer appears. Otherwise one extra slot
        // holds the footer, so 3 ratings give 4 items.
        return if (mEntityList.isNullOrEmpty()) {
            0
        } else {
            mEntityList.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The last position is the footer
        return if (position == itemCount - 1) {
            // With 3 ratings, position 3 is 101 and positions 0 to 2 are 100, which
            // onCreateViewHolder turns into comment cards.
            101
        } else {
            100
        }
    }

    /**
     * Exposes the generated binding so onBindViewHolder can reach each child view of the card.
     */
    inner class CommentViewHolder(val binding: ItemUserCommentHistoryBinding) : ItemViewHolder<Any>(binding.root)
}
