/*
 * Lays out the user's ratings with one extra trailing row for the loading footer, and shows no
 * rows at all while the list is empty. The view type depends only on position: the last position
 * is the footer, and every other position is a rating card bound from mEntityList at the same
 * index. The footer shows the loading, network-error and end-of-list flags that it reads from the
 * base adapter.
 */
package com.gh.gamecenter.personalhome.rating

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.ItemUserCommentHistoryBinding
import com.gh.gamecenter.gamedetail.rating.RatingReplyActivity
import app.analytics.CommentUtils
import app.analytics.GameRouter
import app.utils.NumberFormatter

/**
 * The rows of RatingActivity: each rating of the user (the game, its score, the user's stars and
 * comment, the reply and vote counts), then the footer. A tap on the game opens its page, a tap on
 * the comment its reply page.
 */
class RatingAdapter(context: Context, private val mEntrance: String, listViewModel: NormalListViewModel<MyRating>) : ListAdapter<MyRating>(context) {

    class RatingViewHolder(val binding: ItemUserCommentHistoryBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    // 101: footer, 100: item
    override fun getItemViewType(position: Int) = if (position == itemCount - 1) 101 else 100

    /**
     * An empty list yields zero rows, so no footer appears; otherwise three ratings give four
     * rows, with positions 0 to 2 as cards and position 3 as the footer.
     */
    override fun getItemCount() = if (mEntityList.isEmpty()) 0 else mEntityList.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == 100) {
            RatingViewHolder(ItemUserCommentHistoryBinding.inflate(parent.getLayoutInflater(), parent, false))
        } else {
            FooterViewHolder(mLayoutInflater.inflate(R.layout.loading, parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RatingViewHolder) {
            val rating = mEntityList[position]
            holder.binding.gameNameTv.text = rating.game.name
            // A game star of 0 or less shows the fixed text instead of a number.
            holder.binding.bravimexScoreNumberTv.text = if (rating.game.star > 0f) rating.game.star.toString() else "评分过少"
            holder.binding.ratingStart.rating = rating.star.toFloat()
            holder.binding.tvComment.setExpandTexts(rating.content)
            // Zero replies, and likewise zero votes below, leave the count text empty rather than
            // showing 0; non-zero counts go through NumberFormatter with "#".
            holder.binding.commentTv.text = if (rating.reply > 0) NumberFormatter.formatCount(rating.reply, "#") else ""
            holder.binding.vote.isChecked = rating.me.isVoted
            holder.binding.vote.text = if (rating.vote > 0) NumberFormatter.formatCount(rating.vote, "#") else ""
            CommentUtils.setCommentTime(holder.binding.timeTv, rating.time)
            holder.binding.gameIcon.displayGameIcon(rating.game)
            // The listeners are set on every bind, replacing those left from whichever rating the
            // recycled holder showed before, so a tap always uses the rating now bound.
            holder.binding.gameInfo.setOnClickListener { GameRouter.openGameDetail(mContext, rating.game.id, entrance = mEntrance) }
            holder.binding.commentInfo.setOnClickListener {
                // The reply page opens for this rating's id within its game, with an empty path.
                mContext.startActivity(RatingReplyActivity.buildIntent(mContext, rating.game.id, commentId = rating.id, entrance = mEntrance, path = ""))
            }
        } else if (holder is FooterViewHolder) {
            // The footer is redrawn from the adapter's current flags each time it is bound.
            holder.showState(mIsLoading, mIsNetworkError, mIsOver)
        }
    }
}
