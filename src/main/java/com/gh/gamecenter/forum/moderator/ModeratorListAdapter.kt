/*
 * Shows forum members in a RecyclerView. Each row has an avatar, a nickname, an optional signature
 * and a follow button whose look depends on me.isFollower. replaceData swaps in a whole new list
 * and redraws it. Taps on the avatar or nickname log an event and then forward to the row's root
 * click, so all three open the member's profile the same way. Follow taps log an event, pass
 * through openEntrance and debounceClick, and then ask the view model to change follow state; the
 * local flag and the row redraw happen only in that request's callback.
 */
package com.gh.gamecenter.forum.moderator

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.debounceClick
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.openEntrance
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ModeratorListItemBinding
import com.gh.gamecenter.feature.entity.PersonalEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.GameRouter
import helper.AnalyticsTracker
import account.UserSession as UserManager

/**
 * viewModel may be null; the safe calls then skip the follow request, so the button never changes
 * state.
 */
class ModeratorListAdapter(context: Context, val viewModel: ModeratorListViewModel?) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * The list that binding reads and the follow callback changes in place; any change made
     * outside replaceData must be followed by a notify call.
     */
    val items = arrayListOf<PersonalEntity>()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder always returns a ModeratorItemViewHolder, so this check only guards
        // against other holder types.
        if (holder !is ModeratorItemViewHolder) return
        val item = items[position]
        // Both a null and an empty signature count as missing, so the row hides the line instead
        // of leaving a blank gap.
        val hasSignature = item.signature?.isNotEmpty() == true
        holder.apply {
            binding.apply {
                ImageUtils.display(avatarIv, item.icon)
                nicknameTv.text = item.name
                signatureTv.text = item.signature
                signatureTv.visibility = if (hasSignature) View.VISIBLE else View.GONE
                // The background, the label and the text colour all come from the same flag;
                // changing one branch means changing all three to keep the button consistent.
                followTv.background =
                    if (item.me.isFollower) getDrawableByIdWithContext(R.drawable.bg_moderator_followed, mContext)
                    else getDrawableByIdWithContext(R.drawable.bg_forum_follow, mContext)
                followTv.text = if (item.me.isFollower) "已关注" else "关注"
                followTv.setTextColor(
                    if (item.me.isFollower) getColorByIdWithContext(R.color.text_select_6f6f6f, mContext)
                    else getColorByIdWithContext(R.color.generalActionbarBackgroundColor, mContext)
                )
                // The follow button is hidden on the current user's own entry
                followTv.setViewGoneOrVisible(item.id == UserManager.getInstance().userId)
                avatarIv.setOnClickListener { onAvatarClick(item, holder.binding, it) }
                nicknameTv.setOnClickListener { onNicknameClick(item, holder.binding, it) }
                // The follow callback finds the row by id, not by this bound position, so it still
                // finds the right row after the list changes.
                followTv.setOnClickListener { onFollowClick(item, holder.binding, this@ModeratorListAdapter, position, it) }
                root.setOnClickListener { openMemberProfile(this@ModeratorListAdapter, item, it) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ModeratorListItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return ModeratorItemViewHolder(binding)
    }

    /**
     * The entries are copied into items rather than keeping the caller's list, and every row is
     * redrawn.
     */
    fun replaceData(datas: ArrayList<PersonalEntity>) {
        items.clear()
        items.addAll(datas)
        notifyDataSetChanged()
    }

    private fun onAvatarClick(personalEntity: PersonalEntity, binding: ModeratorListItemBinding, v: View) {
        AnalyticsTracker.trackUserEvent("click_forum_member_profile_photo", personalEntity.id)
        // performClick runs the root listener, so a single avatar tap logs this event and also
        // opens the profile.
        binding.root.performClick()
    }

    private fun onNicknameClick(personalEntity: PersonalEntity, binding: ModeratorListItemBinding, v: View) {
        AnalyticsTracker.trackUserEvent("click_forum_member_nickname", personalEntity.id)
        binding.root.performClick()
    }

    private fun onFollowClick(
        personalEntity: PersonalEntity,
        binding: ModeratorListItemBinding,
        adapter: ModeratorListAdapter,
        position: Int,
        v: View
    ) {
        // The label shown at tap time ("已关注" or "关注") is logged as the state before the click.
        AnalyticsTracker.trackForumMemberFollowClick(personalEntity.id, personalEntity.name, binding.followTv.text.toString())
        adapter.mContext.openEntrance("板块成员") {
            // The user's own entry returns here without sending a follow request.
            if (personalEntity.id == UserManager.getInstance().userId) return@openEntrance
            debounceClick(v.id) {
                // The flag at click time picks the request: for example, true sends setFollow(id,
                // false) to unfollow.
                if (personalEntity.me.isFollower){
                    AnalyticsTracker.trackUserEvent("click_forum_member_followed", personalEntity.id)
                    adapter.viewModel?.setFollow(personalEntity.id, false) {
                        // Local state flips only inside the setFollow callback. The row that
                        // now holds this member is then rebound to redraw the button.
                        personalEntity.me.isFollower = false
                        // The lookup by id updates the entry now in items even if replaceData has
                        // swapped in new objects; if the member is gone, index is -1 and nothing
                        // is redrawn.
                        val index = adapter.items.indexOfFirst { it.id == personalEntity.id }
                        if (index >= 0) {
                            adapter.items[index].me.isFollower = false
                            adapter.notifyItemChanged(index)
                        }
                    }
                } else {
                    AnalyticsTracker.trackUserEvent("click_forum_member_follow", personalEntity.id)
                    // This mirrors the unfollow branch: the flag becomes true only after the view
                    // model calls back.
                    adapter.viewModel?.setFollow(personalEntity.id, true) {
                        personalEntity.me.isFollower = true
                        val index = adapter.items.indexOfFirst { it.id == personalEntity.id }
                        if (index >= 0) {
                            adapter.items[index].me.isFollower = true
                            adapter.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    private fun openMemberProfile(adapter: ModeratorListAdapter, personalEntity: PersonalEntity, v: View) {
        // Opens the member's home page with the member id and fixed values for the other
        // arguments.
        GameRouter.openUserHome(adapter.mContext, personalEntity.id, 1, "板块成员", "")
    }

    /**
     * Keeps the view binding so onBindViewHolder can reach the row's views directly.
     */
    class ModeratorItemViewHolder(val binding: ModeratorListItemBinding) : BaseRecyclerViewHolder<PersonalEntity>(binding.root)

}
