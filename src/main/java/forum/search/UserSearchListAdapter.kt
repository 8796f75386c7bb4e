/*
 * A RecyclerView adapter for user search results that shows one row per FollowersOrFansEntity and,
 * when the list is not empty, one trailing footer for loading, error or end state. setData copies
 * each new list and notifies either an appended range or a full refresh. Row clicks report
 * tracking data, open the user's home and call clickTracker. The follow button calls followUser or
 * unfollowUser on mViewModel; when the call succeeds, the entity's isFollowed flag is flipped and
 * that row is rebound.
 */
package forum.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import account.UserSession
import app.analytics.DialogHelper
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import app.analytics.LoginChecker
import app.crash.ItemViewHolder
import app.paging.BaseListAdapter
import app.tracking.SensorsBridge
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.tracking.setVisibleOrHide
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.UserSearchListItemBinding
import com.gh.gamecenter.entity.FollowersOrFansEntity
import ui.events.SimpleCallback
import com.gh.gamecenter.common.viewholder.FooterViewHolder as ProgressStateView

class UserSearchListAdapter(context: Context, val mEntrance: String, val mViewModel: FollowersViewModel, private val clickTracker: (userId: String, userName: String, index: Int) -> Unit) : BaseListAdapter<FollowersOrFansEntity>(context) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View type 100 is a user row and 101 is the footer, as assigned by getItemViewType.
        when (getItemViewType(position)) {
            100 -> {
                val binding = (holder as ViewHolder).binding
                val userInfo = items[position]

                ImageUtils.display(binding.userAvatar, userInfo.iconText)

                binding.userBadge.setVisibleOrHide(userInfo.authValue.icon.isEmpty()) {
                    // 渲染身份标志
                    ImageUtils.display(binding.userBadge, userInfo.authValue.icon)
                }

                binding.userNameTv.text = userInfo.nameText
                ImageUtils.display(binding.userBadgeIcon, userInfo.badgeValue?.displayIcon)
                binding.userBadgeIcon.setVisibleOrHide(userInfo.badgeValue == null)
                binding.userBadgeName.setVisibleOrHide(userInfo.badgeValue == null)
                binding.userBadgeName.text = userInfo.badgeValue?.name
                // A null or empty introduction falls back to a fixed placeholder text.
                binding.userSignatureTv.text = if (userInfo.introduceText.isNullOrEmpty()) "这是一个很神秘的岽~" else userInfo.introduceText
                binding.userFansCountTv.text = "${userInfo.countValue.fans} 粉丝"
                binding.attentionTv.background = if (userInfo.meValue.isFollowed) getDrawableWithContext(R.drawable.button_round_gray_light, mContext) else getDrawableWithContext(R.drawable.bg_forum_follow, mContext)
                binding.attentionTv.text = if (userInfo.meValue.isFollowed) "已关注" else "关注"
                binding.attentionTv.setTextColor(if (userInfo.meValue.isFollowed) getColorWithContext(R.color.text_tertiary, mContext) else getColorWithContext(R.color.text_theme, mContext))
                // Reset on every bind because holders are recycled; a holder last bound to the
                // signed-in user's own row would otherwise stay disabled.
                binding.attentionTv.isEnabled = true
                // The signed-in user's own row replaces the follow styling set above with a
                // disabled "自己" button.
                if (userInfo.idText == UserSession.getInstance().userId) {
                    binding.attentionTv.text = "自己"
                    binding.attentionTv.setTextColor(ContextCompat.getColor(mContext, R.color.text_tertiary))
                    binding.attentionTv.background = ContextCompat.getDrawable(mContext, R.drawable.button_round_gray_light)
                    binding.attentionTv.isEnabled = false
                }

                // The tracker gets a 1-based rank and clickTracker the 0-based position, so the
                // first row reports 1 and 0.
                holder.itemView.setOnClickListener {
                    GameBbsTracker.INSTANCE.trackSearchTabEvent("用户tab", "", "", "", "", userInfo.idText, mViewModel.searchKey, position + 1)
                    GameRouter.openUserHome(mContext, userInfo.idText, mEntrance, "用户搜索")
                    clickTracker.invoke(userInfo.idText, userInfo.nameText, position)
                }

                // Tapping the badge name forwards to the icon, so both open the same badge dialog.
                binding.userBadgeName.setOnClickListener {
                    binding.userBadgeIcon.performClick()
                }

                binding.userBadgeIcon.setOnClickListener {
                    // Confirming the dialog opens the badge wall for this row's user id, name and
                    // icon.
                    DialogHelper.showViewBadgeDialog(binding.root.context, userInfo.badgeValue, object : SimpleCallback {
                        override fun onDone() {
                            "${userInfo.nameText}（${userInfo.idText}）"
                            GameRouter.openBadgeWall(binding.root.context, userInfo.idText, userInfo.nameText, userInfo.iconText)
                        }
                    })
                }

                binding.attentionTv.setOnClickListener {
                    // The label is read at click time, so the report carries whatever the button
                    // currently shows, such as 关注 or 已关注.
                    SensorsBridge.reportUserFollowClick(userInfo.idText, userInfo.nameText, (holder as ViewHolder).binding.attentionTv.text.toString())
                    // The follow change runs only after the login check passes, and the branch
                    // depends on the row's current isFollowed value.
                    LoginChecker.requireLoginWithoutCallback(mContext, "用户搜索") {
                        userInfo.let {
                            if (it.meValue.isFollowed) {
                                // After a successful unfollow, the local flag is cleared and only
                                // this position is rebound, so the button switches to 关注 without
                                // reloading the list.
                                mViewModel.unfollowUser(it.idText) {
                                    userInfo.meValue.isFollowed = false
                                    notifyItemChanged(position)
                                }
                            } else {
                                GameBbsTracker.INSTANCE.trackFollowEvent("关注用户", "", "", userInfo.idText)
                                // After a successful follow, the flag is set and this row rebinds
                                // to the 已关注 styling.
                                mViewModel.followUser(it.idText) {
                                    userInfo.meValue.isFollowed = true
                                    notifyItemChanged(position)
                                }
                            }
                        }
                    }
                }
            }
            101 -> {
                (holder as ProgressStateView).apply {
                    resetPadding()
                    showState(isLoading, isNetworkError, isOver)
                    hintView.setTextSize(12f)
                    hintView.setTextColor(ContextCompat.getColor(mContext, R.color.aaaaaa))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 101) {
            ProgressStateView(inflater.inflate(R.layout.refresh_footerview, parent, false))
        } else {
            // The row binding is built by calling its static inflate(LayoutInflater, ViewGroup,
            // boolean) through reflection, with a null receiver because the method is static and
            // attachToParent set to false.
            ViewHolder(UserSearchListItemBinding::class.java.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java).invoke(null, parent.layoutInflaterOf(), parent, false) as UserSearchListItemBinding)
        }
    }

    class ViewHolder(val binding: UserSearchListItemBinding) : ItemViewHolder<Any>(binding.root)

    override fun setData(updateData: List<FollowersOrFansEntity>) {
        var oldSize = 0
        /**
         * oldSize stays 0 when there were no items before, which forces a full refresh below.
         */
        if (items != null && items.isNotEmpty()) {
            oldSize = items.size
        }

        /**
         * The incoming list is copied, so later changes to updateData do not alter the adapter's
         * items.
         */
        items = java.util.ArrayList(updateData)
        /**
         * A range insert is used only when rows were appended: with 20 old and 40 new items it
         * inserts 20 rows at index 20. A first load, a shorter list or a pageSize of 2 falls
         * through to notifyDataSetChanged.
         */
        if (oldSize != 0 && oldSize <= updateData.size && mViewModel.pageSize != 2) {
            notifyItemRangeInserted(oldSize, updateData.size - oldSize)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows nothing, not even the footer; 20 items give a count of 21.
        return if (items.isNotEmpty()) items.size + 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        // 最后一项为底部加载视图
        return if (position == itemCount - 1) {
            101
        } else {
            100
        }
    }
}
