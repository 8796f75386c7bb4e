/*
 * Lists recommended users, each with fan and creation counts, a sign text and a follow button. The
 * data lives in a ResetDataChangeHelper, whose items back the adapter. updateData replaces the
 * list keyed by user id, and onUserFollowChanged patches one user's follow flag from an event. Row
 * taps and follow-button taps go to OnItemActionListener with the user's id, or an empty id when
 * it is null.
 */
package follow.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.tracking.getDrawableWithContext
import app.tracking.invokeIfNotRecent
import app.tracking.layoutInflaterOf
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.RecyclerFollowRecommendBinding
import com.gh.gamecenter.eventbus.EBUserFollow
import com.gh.gamecenter.feature.entity.UserEntity
import feed.items.ResetDataChangeHelper

class FollowRecommendListAdapter(
        context: Context,
        private val listener: OnItemActionListener
) : RecyclerView.Adapter<FollowRecommendListAdapter.FollowViewHolder>() {

    class FollowViewHolder(val binding: RecyclerFollowRecommendBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the current users; size and position lookups all read differ.items.
     */
    private val differ: ResetDataChangeHelper<UserEntity> = ResetDataChangeHelper(context, this)

    override fun onBindViewHolder(holder: FollowViewHolder, position: Int) {
        val user = differ.items[position]
        val abc = holder.itemView.context
        holder.binding.apply {
            ivIcon.setIcon(user.icon, null)

            val fansCount = user.count.fans
            // Counts above MAX_DISPLAY_COUNT show the capped string: 100 fans shows
            // fans_with_number_max, while 99 shows the number.
            tvFollowerCount.text = if (fansCount > MAX_DISPLAY_COUNT)
                abc.getString(R.string.fans_with_number_max)
            else
                abc.getString(R.string.fans_with_number, fansCount)

            // Creations are the sum of community articles, videos and answers, capped the same
            // way.
            val total = user.count.communityArticle + user.count.video + user.count.answerTotal
            tvArticleCount.text = if (total > MAX_DISPLAY_COUNT)
                abc.getString(R.string.creations_with_number_max)
            else
                abc.getString(R.string.creations_with_number, total)

            tvSign.text = if (user.introduce.isBlank())
                abc.getString(R.string.user_default_introduce) else user.introduce

            tvFollow.text = if (user.isFollowed)
                abc.getString(R.string.concerned) else abc.getString(R.string.menu_concern)
        }

        holder.itemView.background =
                getDrawableWithContext(R.drawable.bg_shape_recycler_follow_recommend, abc)
        /**
         * Both listeners capture the position and user from this bind.
         */
        holder.itemView.setOnClickListener { onItemClick(position, user, it) }
        holder.binding.tvFollow.setOnClickListener { onFollowClick(position, user, it) }
    }

    private fun onItemClick(position: Int, user: UserEntity, v: View) {
        listener.onItemClick(position, user.id.orEmpty())
    }

    private fun onFollowClick(position: Int, user: UserEntity, view: View) {
        // The call goes through invokeIfNotRecent keyed by the button's view id with 1000L. The
        // listener receives the opposite of the current follow flag as the requested state.
        invokeIfNotRecent(view.id, 1000L) {
            listener.onFollowToggle(position, user.id.orEmpty(), !user.isFollowed)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FollowViewHolder {
        val binding = RecyclerFollowRecommendBinding.inflate(parent.layoutInflaterOf(), parent, false)
        return FollowViewHolder(binding)
    }

    fun updateData(data: List<UserEntity>) {
        differ.reset(data) { it.id.orEmpty() }
    }

    fun onUserFollowChanged(change: EBUserFollow) {
        // Only the first user with a matching id is updated in place and redrawn; if no id
        // matches, the list is left unchanged.
        val modifyPosition = differ.items.indexOfFirst {
            it.id == change.userId
        }
        if (modifyPosition != -1) {
            differ.items[modifyPosition].isFollowed = change.isFollow
            notifyItemChanged(modifyPosition)
        }
    }

    override fun getItemCount() = differ.items.size


    interface OnItemActionListener {

        fun onItemClick(position: Int, userId: String)

        fun onFollowToggle(position: Int, userId: String, isFollow: Boolean)
    }

    companion object {
        const val MAX_DISPLAY_COUNT = 99
    }
}
