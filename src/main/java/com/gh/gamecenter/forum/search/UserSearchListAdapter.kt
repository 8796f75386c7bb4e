/*
 * Shows user search results in a RecyclerView list, with one footer row after the users. The item
 * count, view type and holder creation all treat the last position as the footer (type 101) and
 * every earlier position as a user row (type 100). A user row shows the avatar, badge, signature
 * and fan count, plus a follow button that calls the view model to follow or unfollow. The
 * callback passed to the view model flips the entity's follow flag and rebinds the row. setData
 * replaces the list and picks a full refresh or a range insert.
 */
package com.gh.gamecenter.forum.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getDrawableByIdWithContext
import com.gh.gamecenter.common.utils.layoutInflater
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.viewholder.FooterViewHolder
import com.gh.gamecenter.databinding.UserSearchListItemBinding
import com.gh.gamecenter.entity.FollowersOrFansEntity
import app.analytics.DialogHelper
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import listener.RealNameConfirmListener
import account.UserSession as UserManager
import app.analytics.EventTracker
import helper.AnalyticsTracker

class UserSearchListAdapter(context: Context,
                            val mEntrance: String,
                            val mViewModel: UserSearchListViewModel,
                            private val clickTracker: (String, String, Int) -> Unit) : ListAdapter<FollowersOrFansEntity>(context) {

    /**
     * Adds one slot for the footer only when there are users, so an empty result shows no rows at
     * all. For example, 20 users give 21 rows.
     */
    override fun getItemCount(): Int {
        return if (mEntityList.isNotEmpty()) {
            mEntityList.size + 1
        } else 0
    }

    override fun getItemViewType(position: Int): Int {
        // With 20 users, itemCount is 21, so position 20 is the footer and positions 0 to 19 are
        // users.
        return if (position == itemCount - 1) 101 else 100
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101) {
            val view = mInflater.inflate(R.layout.footer_layout, parent, false)
            FooterViewHolder(view)
        } else {
            // Looks up the binding's static inflate(LayoutInflater, ViewGroup, Boolean) method and
            // invokes it with a null receiver. Passing false leaves attaching the view to the
            // RecyclerView.
            val binding = UserSearchListItemBinding::class.java.getMethod("inflate",
                    LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                    .invoke(null, parent.layoutInflater, parent, false) as UserSearchListItemBinding
            UserSearchListViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            101 -> {
                (holder as FooterViewHolder).apply {
                    resetPadding()
                    // The footer takes its loading, has-more and error state from fields the base
                    // adapter keeps.
                    showState(isLoading, hasMore, hasError)
                    hintView.textSize = 12f
                    hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
                }
            }
            100 -> {
                val binding = (holder as UserSearchListViewHolder).binding

                // Indexing by position is in range here because the footer, the only extra
                // position, is handled in the other branch.
                val entity = mEntityList[position]
                entity.let {
                    // 头像
                    ImageUtils.loadImage(binding.avatar, it.avatar)

                    binding.userBadge.setVisibilityWithCallback(it.info.background.isEmpty()) {
                        ImageUtils.loadImage(binding.userBadge, it.info.background)
                    }

                    // 用户名
                    binding.userName.text = it.name

                    // 认证徽章
                    ImageUtils.loadImage(binding.userBadgeIcon, entity.badge?.icon)
                    // Both badge views use the same null check, so the icon and the name are
                    // toggled together.
                    binding.userBadgeIcon.setViewGoneOrVisible(entity.badge == null)
                    binding.userBadgeName.setViewGoneOrVisible(entity.badge == null)
                    binding.userBadgeName.text = it.badge?.name

                    // 签名
                    binding.signature.text = if (it.signature.isNullOrEmpty()) "这是一个很神秘的岽~" else entity.signature

                    // 粉丝数
                    binding.fansCount.text = "${entity.fansInfo.count} 粉丝"

                    // 关注按钮
                    val drawable = if (entity.relation.isFollowing) getDrawableByIdWithContext(R.drawable.bg_forum_following, mContext) else getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_forum_follow, mContext)
                    binding.followButton.background = drawable
                    binding.followButton.text = if (entity.relation.isFollowing) "已关注" else "关注"
                    val textColor = if (entity.relation.isFollowing) getColorByIdWithContext(R.color.text_primary, mContext) else getColorByIdWithContext(R.color.text_white, mContext)
                    binding.followButton.setTextColor(textColor)
                    // Holders are reused, so the button is re-enabled here first. Otherwise a row
                    // last bound for the signed-in user would stay disabled when bound for someone
                    // else.
                    binding.followButton.isEnabled = true

                    // The signed-in user's own row overrides the default follow styling that was
                    // just set.
                    if (it.id == UserManager.getInstance().userId) {
                        binding.followButton.text = "自己"
                        binding.followButton.setTextColor(ContextCompat.getColor(mContext, R.color.text_primary))
                        binding.followButton.background = ContextCompat.getDrawable(mContext, R.drawable.bg_forum_following)
                        binding.followButton.isEnabled = false
                    }

                    holder.itemView.setOnClickListener {
                        // position + 1 sends a 1-based rank, taken from the position at bind time,
                        // with the current search key.
                        AnalyticsTracker.trackUserTab("用户tab", "", "", "", "", entity.id, mViewModel.searchKey, position + 1)
                        GameRouter.openUserHome(mContext, entity.id, mEntrance, "用户搜索")

                        clickTracker(entity.id, entity.name, position)
                    }

                    binding.userBadgeName.setOnClickListener {
                        // Forwards the tap so the badge name and the badge icon open the same
                        // badge dialog.
                        binding.userBadgeIcon.performClick()
                    }

                    binding.userBadgeIcon.setOnClickListener {
                        DialogUtils.showBadgeConfirm(binding.root.context, entity.badge, object : RealNameConfirmListener {
                            override fun onConfirm() {
                                val nameWithId = StringBuilder()
                                nameWithId.append(entity.name).append("（").append(entity.id).append("）")
                                GameRouter.openUserHome(binding.root.context, entity.id)
                            }
                        })
                    }

                    binding.followButton.setOnClickListener {
                        EventTracker
                                .trackUserSearchFollow(entity.id, entity.name, binding.followButton.text.toString())
                        DialogHelper.checkLoginThen(mContext, "用户搜索") {
                            if (entity.relation.isFollowing) {
                                // The lambda updates the same entity object held in the list.
                                // notifyItemChanged then rebinds this row, which redraws the
                                // button's background, text and colour from the new flag.
                                mViewModel.unfollow(entity.id) {
                                    entity.relation.isFollowing = false
                                    notifyItemChanged(position)
                                }
                            } else {
                                AnalyticsTracker.logFollowClick("关注用户", "", "", entity.id)
                                mViewModel.follow(entity.id) {
                                    entity.relation.isFollowing = true
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Exposes the generated binding so onBindViewHolder can reach the row's views directly.
     */
    class UserSearchListViewHolder(val binding: UserSearchListItemBinding) : BaseRecyclerViewHolder<Any>(binding.root)

    override fun setData(updateData: MutableList<FollowersOrFansEntity>) {
        var oldSize = 0
        /**
         * Stays 0 when the current list is empty, so the first load always takes the full-refresh
         * branch.
         */
        if (mEntityList != null && mEntityList.size > 0) {
            oldSize = mEntityList.size
        }

        /**
         * Copies into a new ArrayList, so later changes to the caller's list do not change the
         * adapter's list.
         */
        mEntityList = ArrayList(updateData)
        /**
         * A full refresh is used on the first load, when the list shrinks, or when the view
         * model's pageSize is 2. Otherwise the new items are assumed to be appended at the end.
         */
        if (oldSize == 0 || oldSize > updateData.size || mViewModel.pageSize == 2) {
            notifyDataSetChanged()
        } else {
            // For example, going from 20 to 40 users inserts 20 rows starting at index 20. The
            // footer, which was at 20, moves to 40.
            notifyItemRangeInserted(oldSize, updateData.size - oldSize)
        }
    }

}
