/*
 * Rows come from forumList, which setForumList replaces whole and getForumList returns as held.
 * Each bind fills one row from its ForumEntity and attaches both click listeners there, so each
 * listener acts on the forum that row showed when it was last bound. The adapter keeps no follow
 * state of its own: the button's label and color come from forum.isFollow at bind time, and a
 * click only asks the view model to change it.
 */
package com.gh.gamecenter.forum.select

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.ForumItemBinding
import com.gh.gamecenter.entity.CommunityEntity
import com.gh.gamecenter.entity.ForumEntity
import com.gh.gamecenter.eventbus.EBForumFollowChange
import com.gh.gamecenter.forum.detail.ForumDetailActivity
import org.greenrobot.eventbus.EventBus

/**
 * The forums of the chosen category. In select mode a click hands the forum on as a community;
 * otherwise it opens the forum's page. The follow button follows or unfollows through the view
 * model and, once the server agrees, tells the other forum lists (EBForumFollowChange).
 */
class ForumAdapter(
    context: Context,
    private val viewModel: ForumSelectViewModel?,
    private val isSelect: Boolean,
    private val onCommunitySelected: ((CommunityEntity) -> Unit)?
) : BaseRecyclerAdapter<ForumAdapter.ForumViewHolder>(context) {

    /**
     * Empty until setForumList is called, so the list shows no rows before then.
     */
    private var forumList: List<ForumEntity> = ArrayList()

    class ForumViewHolder(val binding: ForumItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the given list itself and redraws every row, since any of them may have changed.
     */
    fun setForumList(list: List<ForumEntity>) {
        forumList = list
        notifyDataSetChanged()
    }

    fun getForumList(): List<ForumEntity> = forumList

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ForumViewHolder =
        ForumViewHolder(ForumItemBinding.inflate(mLayoutInflater, parent, false))

    override fun onBindViewHolder(holder: ForumViewHolder, position: Int) {
        val forum = forumList[position]
        val binding = holder.binding
        binding.forumNameTv.text = forum.name
        // The forum's own icon wins; when it is the empty string the game's icon is used instead,
        // and the game's icon subscript is passed in both cases.
        binding.forumIcon.setIcon(forum.icon.ifEmpty { forum.game.icon }, forum.game.iconSubscript)
        binding.hotTv.text = forum.followerCount.toString()
        binding.followTv.text = if (forum.isFollow) "已关注" else "关注"
        binding.followTv.setTextColor(ContextCompat.getColor(mContext, if (forum.isFollow) R.color.text_tertiary else R.color.primary_theme))
        binding.followTv.setOnClickListener {
            // The new state is the opposite of what the entity holds now: a followed forum gets
            // unfollowed and an unfollowed one gets followed.
            val follow = !forum.isFollow
            val onSuccess = { EventBus.getDefault().post(EBForumFollowChange(forum, follow)) }
            // With no view model the click does nothing; otherwise the view model gets the forum
            // id and decides when onSuccess runs, and the change is posted only at that point.
            if (follow) viewModel?.followForum(forum.id, onSuccess) else viewModel?.unFollowForum(forum.id, onSuccess)
        }
        holder.itemView.setOnClickListener {
            // Select mode never opens the forum page, and if no onCommunitySelected was given the
            // click does nothing at all.
            if (isSelect) {
                onCommunitySelected?.invoke(CommunityEntity(forum.id, forum.name))
            } else {
                mContext.startActivity(ForumDetailActivity.createIntent(mContext, forum.id, "选择论坛"))
            }
        }
    }

    override fun getItemCount(): Int = forumList.size
}
