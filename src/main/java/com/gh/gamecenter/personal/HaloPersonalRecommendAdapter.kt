/*
 * Shows a list of recommended entries, each with a name, a description, an icon and a "new" dot,
 * and opens a screen chosen by the entry's target name when one is tapped. setRecommendList
 * filters the "new" flags against a set of read ids kept in PreferenceHelper under
 * "addons_recommend_have_read", then replaces the backing list. onBindViewHolder fills each row,
 * shows or hides dividers by position and sets a click listener. The listener logs the tap, adds
 * the id to that read set on the first tap, then dispatches on target.name. The read set is the
 * state shared by loading and clicking, so an entry tapped once stays without its flag on later
 * loads.
 */
package com.gh.gamecenter.personal

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.CleanApkActivity
import com.gh.gamecenter.InfoActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.ItemPersonalRecommendBinding
import com.gh.gamecenter.entity.AddonLinkEntity
import com.gh.gamecenter.game.upload.GameSubmissionActivity
import com.gh.gamecenter.savegame.GameArchiveListActivity
import com.gh.gamecenter.simulatorgame.SimulatorGameActivity
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import com.gh.gamecenter.toolbox.ToolBoxActivity
import com.gh.gamecenter.video.videomanager.VideoManagerActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import app.analytics.DialogHelper
import helper.AnalyticsTracker
import app.analytics.EventTracker
import app.analytics.GameRouter
import security.SecurityHelper
import utils.PreferenceHelper
import account.UserManager
import message.MessageRepository
import support.DialogHelper2
import app.dialog3.DialogUtils
import support.EventLogger
import java.util.HashSet

/**
 * Has one view type and one holder class. Colors, layout inflation and every activity start use
 * mContext from BaseRecyclerAdapter, not the constructor argument.
 */
class HaloPersonalRecommendAdapter(context: Context) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Backing data, replaced as a whole by setRecommendList. Click handling changes its items in
     * place, by clearing isShowNew.
     */
    private val addonLinks: ArrayList<AddonLinkEntity> = arrayListOf()
    val context2: Context = context

    fun setRecommendList(recommendList: List<AddonLinkEntity>) {
        // The stored value must be a HashSet<String>. The non-null cast throws if the preference
        // holds nothing or holds another type.
        val addonsRecommendHaveReadList = PreferenceHelper.getData("addons_recommend_have_read") as HashSet<String>
        // The check can only turn isShowNew from true to false. For example, with read set {"7"},
        // an item with id "7" and isShowNew true ends up false. An item that is not in the set
        // keeps its value.
        recommendList.forEach {
            if (it.isShowNew && addonsRecommendHaveReadList.contains(it.id)) {
                it.isShowNew = false
            }
        }
        // Clears the list before refilling it, so items from an earlier call never remain.
        // notifyDataSetChanged then rebinds every row.
        addonLinks.clear()
        addonLinks.addAll(recommendList)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return addonLinks.size
    }

    /**
     * The second parameter is really the view type. It is ignored, because every row uses the same
     * binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, position: Int): RecyclerView.ViewHolder {
        val binding = ItemPersonalRecommendBinding.inflate(parent.getLayoutInflater(), parent, false)
        return PersonalRecommendItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // If the list is empty, nothing is bound.
        if (holder is PersonalRecommendItemViewHolder && addonLinks.isNotEmpty()) {
            val item = addonLinks[position]
            // The divider and text colors are set again on every bind, so a recycled holder always
            // gets these values no matter what it showed before.
            holder.binding.topDivider.setBackgroundColor(R.color.item_recommend_divider.getColorByIdWithContext(mContext))
            holder.binding.leftDivider.setBackgroundColor(R.color.item_recommend_divider.getColorByIdWithContext(mContext))
            holder.binding.nameTv.setTextColor(R.color.primary_100.getColorByIdWithContext(mContext))
            holder.binding.desTv.setTextColor(R.color.primary_500.getColorByIdWithContext(mContext))
            // Divider layout by position: 0 has neither divider, 1 has only the left one, 2 has
            // only the top one, and 3 has both. Positions 4 and above match no branch, so their
            // holder keeps the divider visibility and margins from its last bind.
            when(position){
                0 -> {
                    holder.binding.leftDivider.visibility = View.GONE
                    holder.binding.topDivider.visibility = View.GONE
                }
                1 -> {
                    holder.binding.leftDivider.visibility = View.VISIBLE
                    holder.binding.topDivider.visibility = View.GONE
                }
                2 -> {
                    holder.binding.leftDivider.visibility = View.GONE
                    holder.binding.topDivider.visibility = View.VISIBLE
                    // setMargins takes left, top, right and bottom in that order. Position 2 gets
                    // a 12dp left margin on its top divider, and position 3 gets a 12dp right
                    // margin instead. All four values are written each time, so a margin left over
                    // from the other case is reset.
                    val params = (holder.binding.topDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                        setMargins(12F.dpToPx(),0,0,0)
                    }
                    holder.binding.topDivider.layoutParams = params
                }
                3 -> {
                    holder.binding.leftDivider.visibility = View.VISIBLE
                    holder.binding.topDivider.visibility = View.VISIBLE
                    val params = (holder.binding.topDivider.layoutParams as ConstraintLayout.LayoutParams).apply {
                        setMargins(0,0,12F.dpToPx(),0)
                    }
                    holder.binding.topDivider.layoutParams = params
                }

            }

            holder.binding.nameTv.text = item.name
            holder.binding.desTv.text = item.description
            ImageUtils.display(holder.binding.iconIv, item.icon)
            // The dot's visibility is driven by the negation of isShowNew. Clearing that flag on
            // click changes the dot on the next rebind.
            holder.binding.redDot.setViewGoneOrVisible(!item.isShowNew)
            // A new listener is set on every bind. It captures this position's item, so clicks act
            // on the entry currently shown in the row.
            holder.binding.root.setOnClickListener {
                AnalyticsTracker.logRecommendClick("推荐位", item.name)
                // When target is null, empty strings are logged for its name, link and authority.
                EventLogger.trackRecommendClick("推荐位", item.name, item.target?.name ?: "", item.target?.link ?: "",
                        item.target?.authority ?: "")
                // Only the first tap on a flagged entry updates the read state. Later taps skip
                // this block because isShowNew is already false.
                if (item.isShowNew) {
                    val addonsRecommendHaveRead = PreferenceHelper.getData("addons_recommend_have_read") as HashSet<String>
                    // Builds a new set from the stored ids plus this id and saves it. The stored
                    // set therefore only grows, and a repeated id leaves it unchanged.
                    val newList = HashSet<String>()
                    newList.addAll(addonsRecommendHaveRead)
                    newList.add(item.id)
                    PreferenceHelper.saveData("addons_recommend_have_read", newList)
                    MessageRepository.setAddonsRecommendRead(true)
                    // The in-memory flag is cleared too, so rebinding hides the dot without
                    // calling setRecommendList again. notifyItemRangeChanged(0, itemCount) rebinds
                    // every row.
                    item.isShowNew = false
                    notifyItemRangeChanged(0, itemCount)
                }
                // With no target, a tap only logs and marks the entry read. A name that no branch
                // matches is passed to GameRouter.openLink along with the whole target.
                item.target?.let { target ->
                    when (target.name) {
                        "个人中心" -> {
                            // In the login-gated branches, a logged-out user gets
                            // DialogHelper.checkLogin with an empty callback. Logging in from
                            // there opens nothing, so the user has to tap again.
                            if (UserManager.getInstance().isLogin) {
                                mContext.startActivity(UserInfoActivity.getIntent(mContext))
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-个人中心") {
                                    // nothing
                                }
                            }
                        }

                        "账号安全" -> {
                            if (UserManager.getInstance().isLogin) {
                                mContext.startActivity(SecurityHelper.getAccountSecurityIntent(mContext, "我的光环-账号安全"))
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-账号安全") {
                                    // nothing
                                }
                            }
                        }

                        "游戏动态" -> {
                            if (UserManager.getInstance().isLogin) {
                                EventTracker.trackClickItem(mContext, "游戏动态", "发现")
                                GameRouter.openGameDynamics(mContext, "我的光环-推荐位")
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-游戏动态") {
                                    // nothing
                                }
                            }
                        }

                        "视频投稿" -> {
                            if (UserManager.getInstance().isLogin) {
                                // KITKAT_WATCH is API level 20. On older systems a notice dialog
                                // is shown instead of the video manager.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                                    mContext.startActivity(VideoManagerActivity.getIntent(mContext, "", "我的光环-视频投稿"))
                                } else {
                                    DialogUtils.showDialog(mContext, "提示", "抱歉，您当前系统版本过低，暂不支持视频功能", "我知道了", "")
                                }
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-视频投稿") {
                                    // nothing
                                }
                            }
                        }

                        "视频数据" -> {
                            if (UserManager.getInstance().isLogin) {
                                GameRouter.openVideoData(mContext, "我的光环-视频数据")
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-视频数据") {
                                    // nothing
                                }
                            }
                        }

                        "游戏存档" -> {
                            // The archive, simulator, gift, server, toolbox, real-name, teenager,
                            // cleanup and info branches open their screens without checking login.
                            mContext.startActivity(GameArchiveListActivity.createIntent(mContext))
                        }

                        "游戏投稿" -> {
                            if (UserManager.getInstance().isLogin) {
                                // GameSubmissionActivity is started only from the dialog's
                                // callback, not directly.
                                DialogHelper2.showGameSubmissionDialog(mContext) {
                                    mContext.startActivity(GameSubmissionActivity.getIntent(mContext, "(我的光环)", ""))
                                }
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-游戏投稿") {
                                    // nothing
                                }
                            }
                        }

                        "模拟器游戏" -> {
                            AnalyticsTracker.logSimulatorGameClick()
                            mContext.startActivity(SimulatorGameActivity.getIntent(mContext))
                        }

                        "礼包中心" -> {
                            EventTracker.trackClickItem(mContext, "礼包中心", "发现")

                            GameRouter.openGiftCenter(mContext, "(发现:礼包)")
                        }

                        "开服管理" -> {
                            GameRouter.openServerManagement("我的光环-推荐位")
                        }

                        "工具箱" -> {
                            EventTracker.trackClickItem(mContext, "工具箱", "发现")

                            mContext.startActivity(ToolBoxActivity.getIntent(mContext, "(发现:工具箱)"))
                        }

                        "实名认证" -> {
                            mContext.startActivity(ShellActivity.getIntent(mContext, ShellActivity.Type.REAL_NAME_INFO, null))
                        }

                        "微信提醒" -> {
                            if (UserManager.getInstance().isLogin) {
                                // The page-show event is logged after startActivity is called, and
                                // only for a logged-in user.
                                mContext.startActivity(WebActivity.getWechatRemindIntent(mContext))
                                EventLogger.logEvent("AppointmenWechatRemindConfigPageShow", "source_entrance", "我的光环-微信提醒")
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-微信提醒") {
                                    // nothing
                                }
                            }
                        }

                        "收货信息" -> {
                            if (UserManager.getInstance().isLogin) {
                                mContext.startActivity(DeliveryInfoActivity.getIntent(mContext))
                            } else {
                                DialogHelper.checkLogin(mContext, "我的光环-收货信息") {
                                    // nothing
                                }
                            }
                        }

                        "青少年模式" -> {
                            mContext.startActivity(TeenagerModeActivity.getIntent(mContext))
                        }

                        "安装包清理" -> {
                            EventTracker.trackClickItem(mContext, "安装包清理", "发现")

                            // CleanApkActivity is started only from the dialog's callback.
                            DialogHelper2.showCleanApkDialog(mContext) {
                                mContext.startActivity(CleanApkActivity.getIntent(mContext))
                            }
                        }

                        "资讯中心" -> {
                            EventTracker.trackClickItem(mContext, "资讯中心", "发现")
                            mContext.startActivity(InfoActivity.getIntent(mContext))
                        }

                        else -> GameRouter.openLink(mContext, target, "我的光环", "推荐位")
                    }
                }
            }
        }
    }

    /**
     * Wraps the binding, giving onBindViewHolder direct access to the row's views.
     */
    class PersonalRecommendItemViewHolder(val binding: ItemPersonalRecommendBinding) : RecyclerView.ViewHolder(binding.root)
}
