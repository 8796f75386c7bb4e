/*
 * Binds a list of avatar border items, marking each as usable or not, showing its price or
 * remaining validity, and tracking which one the user has picked. The picked id is kept in
 * PreferenceHelper under choose_avatar_id rather than in the adapter, so every bind and click
 * reads it from there. A click toggles that id, tells mFragment whether the touched item is
 * usable, and reports the item with a selected flag through mClickCallback. updateData replaces
 * borderList and redraws every row.
 */
package com.gh.gamecenter.personalhome.border

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.visibleIf
import com.gh.gamecenter.databinding.AvatarItemBinding
import com.gh.gamecenter.feature.entity.AvatarBorderEntity
import com.fenvifen.adapter.BaseRecyclerAdapter
import date.DateUtils
import helper.AnalyticsTracker
import account.UserSession as UserManager
import utils.PreferenceHelper
import toast.ToastUtils

class ChooseAvatarBorderAdapter(context: Context,
                                private val mFragment: ChooseAvatarBorderFragment,
                                private val isOwned: Boolean,
                                private val mCategoryId: String,
                                private val mClickCallback: (AvatarBorderEntity, Boolean) -> Unit
) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {
    var borderList = ArrayList<AvatarBorderEntity>()

    // 是否需要回调初始选中的挂件
    private var isInitSelectAvatar = true

    override fun getItemCount(): Int {
        return borderList.size
    }

    /**
     * Clears and refills the same list instance and copies the passed items into it, so the
     * caller's list is not kept.
     */
    fun updateData(updateData: List<AvatarBorderEntity>) {
        borderList.clear()
        borderList.addAll(updateData)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PendantBackgroundViewHolder) {
            val data = borderList[position]
            holder.binding.run {
                ImageUtils.display(ivAvatarPendant, data.url)
                var enable = false
                if (isOwned) {// 已拥有头像皆可用
                    enable = true
                    tvAvatarPendantAvailable.visibility = View.GONE
                } else {
                    // When the border is not owned, expire decides the state. Null means not
                    // owned, 0 means permanent, and any other value is compared with the server
                    // clock. An expire equal to the current server time matches neither branch, so
                    // enable stays false.
                    val expire = data.expire
                    when {
                        expire == null || (expire != 0L && expire < (DateUtils.getServerCurrentDate())) -> { // 未拥有或已过期
                            enable = false

                            tvAvatarPendantAvailable.visibility = View.VISIBLE
                            tvAvatarPendantAvailable.setTextColor(getColorByIdWithContext(R.color.red, mContext))
                            tvAvatarPendantAvailable.text = "${data.price}光能"
                        }

                        expire == 0L || expire > (DateUtils.getServerCurrentDate()) -> { // 有效期内
                            enable = true
                            tvAvatarPendantAvailable.visibility = View.VISIBLE
                            tvAvatarPendantAvailable.setTextColor(getColorByIdWithContext(R.color.text_f2a007, mContext))
                            // The day count divides seconds by 86400 and truncates. For example,
                            // an expire 200000 seconds after the server time gives 2 days.
                            tvAvatarPendantAvailable.text = if (expire == 0L) { // 永久(至少9999天)
                                "有效期9999天"
                            } else {
                                "有效期${(expire - DateUtils.getServerCurrentDate()) / 86400}天"
                            }
                        }
                    }
                }
                tvAvatarPendantName.text = data.name
                // wearIv marks the border the signed-in user currently wears. Without user info,
                // the empty-string fallback is compared with data.id.
                wearIv.visibleIf(UserManager.getInstance().userInfo?.avatarBorder?.id ?: "" == data.id)
                checkIv.visibleIf(PreferenceHelper.getString("choose_avatar_id") == data.id)
                checkBorderView.visibleIf(PreferenceHelper.getString("choose_avatar_id") == data.id)
                // On every bind, the preselected item reports its usability to the fragment. It
                // fires mClickCallback only on the first such bind, after which isInitSelectAvatar
                // blocks the callback on rebinds.
                if (PreferenceHelper.getString("choose_avatar_id") == data.id) {
                    mFragment.notifyParentFragment(enable)

                    if (isInitSelectAvatar) {
                        mClickCallback(data ,true)
                        isInitSelectAvatar = false
                    }
                }
                holder.itemView.setOnClickListener {
                    AnalyticsTracker.trackAvatarBorderClick("click_pendant", "头像挂件页", data.id, mCategoryId)

                    // Usability is reported for unusable items too, before the toast is shown.
                    mFragment.notifyParentFragment(enable)
                    if (enable) {
                        // Tapping the selected item stores an empty id and reports false. Tapping
                        // any other item stores its id and reports true, so only one id is stored
                        // at a time.
                        if (PreferenceHelper.getString("choose_avatar_id") == data.id) {
                            PreferenceHelper.putString("choose_avatar_id", "")
                            mClickCallback(data,false)
                        } else {
                            PreferenceHelper.putString("choose_avatar_id", data.id)
                            mClickCallback(data,true)
                        }
                        // The tapped row's check marks follow the new stored id at once.
                        // notifyDataSetChanged then rebinds all rows so the previously selected
                        // one loses its mark.
                        holder.binding.checkIv.setViewGoneOrVisible(PreferenceHelper.getString("choose_avatar_id") != data.id)
                        holder.binding.checkBorderView.setViewGoneOrVisible(PreferenceHelper.getString("choose_avatar_id") != data.id)
                        notifyDataSetChanged()
                    } else {
                        ToastUtils.showToast("此头像暂未上线，敬请期待")
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = AvatarItemBinding.inflate(parent.getLayoutInflater(), parent, false)
        return PendantBackgroundViewHolder(binding)
    }

    /**
     * The holder only exposes the inflated binding. onBindViewHolder skips holders of any other
     * type.
     */
    class PendantBackgroundViewHolder(val binding: AvatarItemBinding) : BaseRecyclerViewHolder<String>(binding.root)
}
