/*
 * Binds the user's game ratings into a RecyclerView, followed by one footer row that shows the
 * loading, error or end state. onBindViewHolder fills each rating card and wires its clicks.
 * Voting goes through the view model's likeComment or cancelLike, and the row and its MyRating
 * change only inside the callback passed to them. Tapping the comment area opens
 * RatingReplyActivity for a result, which MyRatingFragment handles. Expanded comment state is kept
 * per adapter position in expandedPositions, so a rebind restores it.
 */
package com.gh.gamecenter.gamedetail.myrating

import android.content.Context
import android.util.SparseBooleanArray
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.copyTextAndToast
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.setDisplayText
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemMyGameRatingBinding
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import com.gh.gamecenter.personalhome.rating.MyRating
import helper.ActivityResultLauncher
import app.analytics.GameRouter
import helper.GameTagHelper
import richtext.TagSpanUtils
import com.gh.common.util.NumberUtils
import java.util.regex.Pattern

class MyRatingAdapter(context: Context, val mEntrance: String, val mListViewModel: MyRatingViewModel) : ListAdapter<MyRating>(context) {
    /**
     * Positions whose comment the user expanded; a missing key reads as false, so rows start
     * collapsed at three lines.
     */
    private var expandedPositions = SparseBooleanArray()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // 101 is the footer type and 100 a rating row, matching getItemViewType; any other type
        // throws.
        return when (viewType) {
            101 -> FooterViewHolder(mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false))
            100 -> MyRatingViewHolder(ItemMyGameRatingBinding.bind(
                    mLayoutInflater.inflate(R.layout.item_my_game_rating, parent, false)))
            else -> throw NullPointerException()
        }
    }

    override fun getItemCount(): Int {
        // An empty or null list shows no rows, not even the footer; otherwise one slot is added,
        // e.g. 5 ratings give 6 items with the footer at position 5.
        return if (mData.isNullOrEmpty()) 0 else mData.size + 1
    }

    // The last position holds the footer
    override fun getItemViewType(position: Int): Int {
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MyRatingViewHolder) {
            // Set by a long press on the comment so that the following click is ignored
            var isChildLongClick = false
            val myRating = mData[position]
            holder.binding.gameName.text = myRating.game.name
            // A game star of 0 or below shows placeholder text in an 8sp font instead of the 18sp
            // score.
            holder.binding.scoreTv.text = if (myRating.game.star > 0) myRating.game.star.toString() else "评分过少"
            holder.binding.scoreTv.textSize = if (myRating.game.star > 0) 18F else 8F
            holder.binding.ratingBar.rating = myRating.star.toFloat()
            // Zero reply or vote counts leave the label empty rather than showing 0.
            holder.binding.comment.text = if (myRating.reply > 0) NumberUtils.formatCount(myRating.reply) else ""
            holder.binding.vote.isChecked = myRating.me.isVoted
            holder.binding.vote.text = if (myRating.vote > 0) NumberUtils.formatCount(myRating.vote) else ""
            // Expanded rows get unlimited lines and the comparison on the next line is true only
            // for them; other rows are capped at 3 lines.
            holder.binding.tvComment.setExpandMaxLines(if (expandedPositions[holder.adapterPosition]) Int.MAX_VALUE else 3)
            holder.binding.tvComment.setIsExpanded(Int.MAX_VALUE == if (expandedPositions[holder.adapterPosition]) Int.MAX_VALUE else 3)
            holder.binding.gameIcon.displayGameIcon(myRating.game.icon, myRating.game.iconSubscript, myRating.game.iconFloat)

            // When the content holds a <tag>…</tag> followed by at least one more character, it is
            // shown with a themed tag span; otherwise the raw text is shown.
            val matcher = Pattern.compile("<tag>(\\S+)</tag>([\\S\\s\n]+)").matcher(myRating.content)
            if (matcher.find()) {
                val content = TagSpanUtils.buildTagSpan(myRating.content, R.color.text_theme)
                holder.binding.tvComment.setDisplayText(content, isShowTruncate = true)
            } else {
                holder.binding.tvComment.setDisplayText(myRating.content, isShowTruncate = true)
            }

            // Records the holder's current position when the text is expanded, so a later bind at
            // that position keeps it open.
            holder.binding.tvComment.setExpandCallback { markExpanded(holder) }

            GameTagHelper.addGameTags(mContext, holder.binding.labelList, myRating.game.tagStyle as List<TagStyleEntity>)
            // The label row is hidden when addGameTags added no child views.
            holder.binding.labelList.goneIf(holder.binding.labelList.childCount == 0)

            holder.binding.vote.setOnClickListener {
                onVoteClick(holder, myRating, it)
            }

            holder.binding.gameInfo.setOnClickListener {
                onGameInfoClick(myRating, it)
            }

            holder.binding.commentInfo.setOnClickListener {
                if (isChildLongClick) {
                    isChildLongClick = false
                    return@setOnClickListener
                }
                val intent = RatingReplyActivity.getIntent(
                    mContext,
                    myRating.game.id,
                    commentId = myRating.id,
                    scrollToReply = false,
                    entrance = "我的游戏评论",
                    mediaEntrance = ""
                )
                // Request code 100 is what MyRatingFragment.onActivityResult checks before
                // updating the row from the returned data.
                ActivityResultLauncher.startActivityForResult(mContext, intent, 100, position)
            }

            holder.binding.tvComment.setOnLongClickListener {
                isChildLongClick = true
                // Every <tag …>…</tag> block is stripped so only the plain comment is copied;
                // returning true consumes the long press.
                myRating.content.replace("<tag[^>]*?>[\\s\\S]*?<\\/tag>".toRegex(), "").copyTextAndToast()
                return@setOnLongClickListener true
            }
        } else if (holder is FooterViewHolder) {
            // The footer reflects the base adapter's loading, network-error and finished flags.
            holder.initItemPadding()
            holder.initFooterViewHolder(mIsLoading, mIsNetworkError, mIsOver)
        }
    }


    /**
     * Only valid for a MyRatingViewHolder; the cast throws for any other holder.
     */
    private fun markExpanded(holder: RecyclerView.ViewHolder) {
        val position = (holder as MyRatingViewHolder).adapterPosition
        expandedPositions.put(position, true)
    }

    private fun onVoteClick(holder: RecyclerView.ViewHolder, myRating: MyRating, view: View) {
        mContext.ifLogin(mEntrance) {
            // The checkbox state decides whether this click cancels or adds the like.
            if ((holder as MyRatingViewHolder).binding.vote.isChecked) {
                mListViewModel.cancelLike(myRating.game.id, myRating.id) {
                    // The count drops by one locally, e.g. 5 becomes 4, and 1 becomes an empty
                    // label rather than 0.
                    val myVote = myRating.vote - 1
                    holder.binding.vote.text = if (myVote == 0) "" else myVote.toString()
                    holder.binding.vote.isChecked = false
                    myRating.vote = myVote
                    myRating.me.isVoted = false
                }
            } else {
                mListViewModel.likeComment(myRating.game.id, myRating.id) {
                    // The count rises by one locally and is always shown, since it is at least 1.
                    val myVote = myRating.vote + 1
                    holder.binding.vote.text = myVote.toString()
                    holder.binding.vote.isChecked = true
                    myRating.vote = myVote
                    myRating.me.isVoted = true
                }
            }
        }
    }

    private fun onGameInfoClick(item: MyRating, view: View) {
        GameRouter.openGameDetail(mContext, item.game.id, entrance = "我的游戏评论")
    }

}
