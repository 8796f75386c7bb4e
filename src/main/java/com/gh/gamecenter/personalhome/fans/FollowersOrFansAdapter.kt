/*
 * Binds a list of followers or followed users to rows with a follow button, plus one footer row
 * for the loading state. Each row's button shows one of three states: the current user, already
 * followed, or not followed. Clicking it, after a login check, asks the view model to change the
 * follow state, and unfollowing is confirmed first. The callback result updates both the entity
 * and the button, so the row stays correct when it is bound again.
 */
package com.gh.gamecenter.personalhome.fans

import android.content.Context
import android.graphics.Color
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import android.widget.TextView

import com.gh.common.util.CheckLoginUtils
import com.gh.common.util.DialogUtils
import com.gh.gamecenter.PersonalHomeActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.adapter.viewholder.FooterViewHolder
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.databinding.FollowersOrFansItemBinding
import com.gh.gamecenter.entity.FollowersOrFansEntity
import account.UserSession as UserManager
import com.gh.gamecenter.personalhome.FollowersOrFansViewHolder
import com.gh.gamecenter.personalhome.FollowersOrFansViewModel

class FollowersOrFansAdapter(context: Context, private val mViewModel: FollowersOrFansViewModel) : ListAdapter<FollowersOrFansEntity>(context) {
    override fun areItemsTheSame(oldItem: FollowersOrFansEntity?, newItem: FollowersOrFansEntity?): Boolean {
        // Items are the same when their ids match; two null items also count as the same.
        return oldItem?.id == newItem?.id
    }

    // 最后一项为底部加载栏
    override fun getItemViewType(position: Int): Int {
        // 101 marks the footer, which always takes the last position; 100 marks a user row.
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType != 101) {
            val view = mLayoutInflater.inflate(R.layout.followers_or_fans_item, parent, false)
            val binding: FollowersOrFansItemBinding = FollowersOrFansItemBinding.bind(view)
            FollowersOrFansViewHolder(binding)
        } else {
            val view = mLayoutInflater.inflate(R.layout.refresh_footerview, parent, false)
            FooterViewHolder(view)
        }
    }

    /**
     * The footer row is added only when there is at least one entry, so an empty list shows no
     * rows at all, not even the footer.
     */
    override fun getItemCount(): Int = if (mEntityList != null && mEntityList.isNotEmpty()) {
        mEntityList.size + 1
    } else {
        0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FollowersOrFansViewHolder) {
            val entity = mEntityList[position]
            holder.binding.entity = entity

            val followBtn = holder.binding.followerBtn
            // Checks the logged-in user's id first, so the user's own row shows a gray "myself"
            // label instead of a follow action.
            val regexedBorderBtnSolidColor = if (entity.id == UserManager.getInstance().userId) {
                followBtn.setText(R.string.myself)
                followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.button_gray))
                R.drawable.button_border_gray
            } else {
                // me and isFollower must be non-null here; the !! throws otherwise.
                if (entity?.me?.isFollower!!) {
                    followBtn.setText(R.string.cancel_concern)
                    followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.theme))
                    R.drawable.button_normal_border
                } else {
                    followBtn.setText(R.string.concern)
                    followBtn.setTextColor(Color.WHITE)
                    R.drawable.button_normal_style
                }
            }
            followBtn.setBackgroundResource(regexedBorderBtnSolidColor)

            holder.binding.followerBtn.setOnClickListener {
                CheckLoginUtils.checkLogin(mContext, object : CheckLoginUtils.OnLoginListener {
                    override fun onLogin() {
                        // Clicking one's own row after login does nothing.
                        if (entity.id != UserManager.getInstance().userId) {
                            // Unfollowing needs confirmation in a dialog, while following happens
                            // at once.
                            if (entity?.me?.isFollower!!) {
                                DialogUtils.showAlertDialog(mContext, "取消关注", "确定要取消关注 ${entity.name} 吗？", "确定取消", "暂不取消", object : DialogUtils.ConfirmListener {
                                    override fun onConfirm() {
                                        toggleFollow(entity, holder.binding.followerBtn)
                                    }
                                }, null)
                            } else {
                                toggleFollow(entity, holder.binding.followerBtn)
                            }
                        }
                    }
                })
            }

            holder.itemView.setOnClickListener {
                // Tapping the row opens that user's personal home with a fixed source label.
                PersonalHomeActivity.startTargetActivity(mContext, entity.id, "个人主页-粉丝及关注页面")
            }
        } else if (holder is FooterViewHolder) {
            // The footer shows the loading, network-error and end-of-list flags held by the
            // adapter.
            holder.initFooterViewHolder(mViewModel, mIsLoading, mIsNetworkError, mIsOver)
        }
    }

    private fun toggleFollow(entity: FollowersOrFansEntity, followBtn: TextView) {
        // Requests the opposite of the current state. The callback's boolean sets the displayed
        // state, with true shown as followed, and the entity is updated to match so later binds
        // show the same label.
        mViewModel.updateFollowing(!entity?.me?.isFollower!!, entity.id) {
            if (it) {
                entity.me.isFollower = true
                followBtn.setText(R.string.cancel_concern)
                followBtn.setBackgroundResource(R.drawable.button_normal_border)
                followBtn.setTextColor(ContextCompat.getColor(mContext, R.color.theme))
            } else {
                entity.me.isFollower = false
                followBtn.setText(R.string.concern)
                followBtn.setBackgroundResource(R.drawable.button_normal_style)
                followBtn.setTextColor(Color.WHITE)
            }
        }
    }
}
