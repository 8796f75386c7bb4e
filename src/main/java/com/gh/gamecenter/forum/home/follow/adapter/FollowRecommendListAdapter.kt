/*
 * Shows a list of recommended users, each row with an icon, capped fan and creation counts, an
 * introduction with a fallback, and a follow button. Rows come from a ListDiffHelper that is fed
 * through submitList and keyed by user id. Taps are not handled here but passed to
 * OnRecommendActionListener. The on-screen follow state changes only when onUserFollowChanged
 * receives an EBUserFollow event, which sets the flag on the matching entity and redraws that row.
 */
package com.gh.gamecenter.forum.home.follow.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.invokeIfNotThrottled
import com.gh.gamecenter.databinding.RecyclerFollowRecommendBinding
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.UserEntity
import listdiff.ListDiffHelper

class FollowRecommendListAdapter(
    context: Context,
    private val listener: OnRecommendActionListener
) : RecyclerView.Adapter<FollowRecommendListAdapter.RecommendViewHolder>() {

    companion object {
        /**
         * Counts above this show the fixed max string instead of the number: 99 fans prints the
         * number, while 100 switches to the max text.
         */
        const val MAX_DISPLAY_COUNT = 99
    }

    private val differ = ListDiffHelper<UserEntity>(context, this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendViewHolder {
        val binding = RecyclerFollowRecommendBinding.inflate(parent.getLayoutInflater(), parent, false)
        return RecommendViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecommendViewHolder, position: Int) {
        val item = differ.currentList()[position]
        val context = holder.itemView.context

        holder.binding.run {
            ivIcon.displayGameIcon(item.icon, null)
            tvFansCount.text = if (item.count.fansCount > MAX_DISPLAY_COUNT)
                context.getString(R.string.fans_with_number_max)
            else
                context.getString(R.string.fans_with_number, item.count.fansCount)

            // Creations are articles plus answers plus videos, e.g. 40 + 30 + 30 = 100, which
            // exceeds the cap and shows the max string.
            val creationCount = item.count.articleCount + item.count.answerCount + item.count.videoCount
            tvCreationsCount.text = if (creationCount > MAX_DISPLAY_COUNT)
                context.getString(R.string.creations_with_number_max)
            else
                context.getString(R.string.creations_with_number, creationCount)

            tvIntroduce.text = if (item.introduce.isBlank())
                context.getString(R.string.user_default_introduce)
            else
                item.introduce

            tvFollow.text = if (item.isFollowed)
                context.getString(R.string.concerned)
            else
                context.getString(R.string.menu_concern)

            holder.itemView.background = R.drawable.bg_shape_recycler_follow_recommend.getDrawableByIdWithContext(context)

            // Both listeners capture the position and item from this bind, so a click reports the
            // row as it was when it was last bound.
            holder.itemView.setOnClickListener { view ->
                handleItemClick(position, item, view)
            }
            tvFollow.setOnClickListener { view ->
                handleFollowClick(position, item, view)
            }
        }
    }

    override fun getItemCount() = differ.currentList().size

    /**
     * Only the first entry with a matching id is updated. The entity is changed in place rather
     * than resubmitted, so notifyItemChanged alone makes the row redraw; an unknown id changes
     * nothing.
     */
    fun onUserFollowChanged(data: EBUserFollow) {
        val index = differ.currentList().indexOfFirst {
            it.id == data.userId
        }

        if (index != -1) {
            differ.currentList()[index].isFollowed = data.isFollow
            notifyItemChanged(index)
        }
    }

    fun submitList(data: List<UserEntity>) {
        // Items are keyed by id, and a null id becomes an empty key.
        differ.submitList(data) {
            it.id ?: ""
        }
    }

    private fun handleItemClick(position: Int, item: UserEntity, view: View?) {
        listener.onItemClick(position, item.id ?: "")
    }

    private fun handleFollowClick(position: Int, item: UserEntity, view: View) {
        // Sends the opposite of the current flag as the requested state and leaves isFollowed
        // untouched; the call is gated by invokeIfNotThrottled, keyed on the view id with 1000L.
        invokeIfNotThrottled(view.id, 1000L) {
            listener.onFollowClick(position, item.id ?: "", !item.isFollowed)
        }
    }

    class RecommendViewHolder(val binding: RecyclerFollowRecommendBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnRecommendActionListener {
        fun onItemClick(position: Int, userId: String)
        fun onFollowClick(position: Int, userId: String, follow: Boolean)
    }
}
