/*
 * Shows a grid of addon function links and routes each tap. setFunctions replaces the list and
 * clears red dots for ids already in the read-id preference set. onBindViewHolder draws each row
 * and wires its click to analytics and then handleLinkClick. handleLinkClick first records the id
 * as read, marks addons read in MessageRepository and refreshes every row. It then dispatches on
 * the link type, gates many destinations behind login, and hands unknown types to
 * GameRouter.openLink. The companion's preference key links the red-dot clearing step to the
 * read-marking step.
 */
package com.gh.gamecenter.personal

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.CleanApkActivity
import com.gh.gamecenter.InfoActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getLayoutInflater
import com.gh.gamecenter.databinding.ItemHaloPersonalFuncBinding
import com.gh.gamecenter.entity.AddonLinkEntity
import com.gh.gamecenter.game.upload.GameSubmissionActivity
import com.gh.gamecenter.savegame.GameArchiveListActivity
import com.gh.gamecenter.simulatorgame.SimulatorGameActivity
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import com.gh.gamecenter.toolbox.ToolBoxActivity
import com.gh.gamecenter.video.videomanager.VideoManagerActivity
import com.fenvifen.adapter.BaseRecyclerAdapter
import account.AccountSecurityHelper
import utils.PreferenceHelper
import helper.AnalyticsTracker
import helper.DialogHelper2
import com.gh.common.util.DialogUtils
import message.MessageRepository
import user.UserManager
import app.analytics.DialogHelper
import app.analytics.EventTracker
import app.analytics.GameRouter

class HaloPersonalFunctionAdapter(context: Context) :
    BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * Only the list is copied in. The entities are the caller's objects, so clearing showRedDot
     * here also changes them.
     */
    private val functions = ArrayList<AddonLinkEntity>()

    /**
     * For example, with stored ids {a} and items a and b both flagged, only b keeps its dot.
     */
    fun setFunctions(functions: List<AddonLinkEntity>) {

        val functionsHaveRead = PreferenceHelper.getStringSet(PersonalFunctionHaveReadSP) as HashSet<String>

        // Functions that were opened before no longer show the red dot
        for (function in functions) {
            if (function.showRedDot && functionsHaveRead.contains(function.id)) {
                function.showRedDot = false
            }
        }

        // Clearing before adding stops items from piling up across calls. An empty input leaves
        // the grid empty.
        this.functions.clear()
        this.functions.addAll(functions)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = functions.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemPersonalFunctionViewHolder) {

            // Returns early on an empty list and leaves the row unbound.
            if (functions.isEmpty()) return

            val entity = functions[position]
            val binding = holder.binding
            ImageUtils.display(binding.icon, entity.icon)
            binding.title.text = entity.title
            // The colour is set again on each bind, so a recycled row always shows the theme text
            // colour.
            binding.title.setTextColor(R.color.text_theme.getColorByIdWithContext(mContext))

            // Resetting to GONE first matters because holders are recycled. Without it, a row that
            // once showed a dot would keep it for an unflagged entity.
            binding.redDot.visibility = View.GONE
            if (entity.showRedDot) {
                binding.redDot.visibility = View.VISIBLE
            }
            // The listener captures this bind's entity, so a rebind replaces it and a tap acts on
            // the row's current item.
            binding.root.setOnClickListener {

                // Both analytics calls run before navigation. Null link fields are sent as empty
                // strings.
                AnalyticsTracker.logMoreFunctionClick("更多功能", entity.title)
                AnalyticsTracker.trackFunctionClick("更多功能", entity.title, entity.link?.type
                        ?: "", entity.link?.link ?: "", entity.link?.text ?: "")

                handleLinkClick(entity)
            }

        }

    }

    /**
     * Every row uses the same binding, inflated without attaching to the parent because
     * RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val recyclerView = ItemPersonalFunctionViewHolder(
                ItemHaloPersonalFuncBinding.inflate(getLayoutInflater(parent), parent, false))
        return recyclerView
    }


    /**
     * The red-dot step runs before navigation. An entity with a null link still loses its dot but
     * opens nothing.
     */
    fun handleLinkClick(linkEntity: AddonLinkEntity) {

        // Only flagged entities are recorded, and the flag is cleared below, so repeated taps
        // write the preference once.
        if (linkEntity.showRedDot) {
            val functionsHaveRead = PreferenceHelper.getStringSet(PersonalFunctionHaveReadSP) as HashSet<String>
            // Copies the stored ids into a new set before adding, so the set that was returned is
            // never modified.
            val tempSet = hashSetOf<String>()
            tempSet.addAll(functionsHaveRead)
            tempSet.add(linkEntity.id)
            PreferenceHelper.putStringSet(PersonalFunctionHaveReadSP, tempSet)
            // This is the counterpart of the unread flag set when a non-empty addon list loads.
            MessageRepository.updateAddonsReadState(true)
            linkEntity.showRedDot = false
            // Refreshes all rows instead of one, because the tapped entity's position is not known
            // here.
            notifyItemRangeChanged(0, itemCount)
        }

        linkEntity.link?.let { link ->
            when (link.type) {

                "个人中心" -> {
                    // Login-gated types show the login check when logged out. The callback passed
                    // is empty, so this code opens nothing afterwards.
                    if (UserManager.getInstance().isLogin) {
                        mContext.startActivity(UserInfoActivity.getIntent(mContext))
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-个人中心") { }
                    }
                }
                "模拟器游戏" -> {
                    mContext.startActivity(SimulatorGameActivity.getIntent(mContext))
                }
                "青少年模式" -> {
                    mContext.startActivity(TeenagerModeActivity.getIntent(mContext))
                }
                "工具箱" -> {
                    // The tool box, info and gift entries log an item click before opening.
                    EventTracker.trackClickItem(mContext, "工具箱", "发现")
                    mContext.startActivity(ToolBoxActivity.getIntent(mContext, "(发现:工具箱)"))
                }
                "资讯中心" -> {
                    EventTracker.trackClickItem(mContext, "资讯中心", "发现")
                    mContext.startActivity(InfoActivity.getIntent(mContext))
                }
                "礼包中心" -> {
                    EventTracker.trackClickItem(mContext, "礼包中心", "发现")
                    GameRouter.openGiftCenter(mContext, "(发现:礼包)")
                }
                "游戏存档" -> {
                    mContext.startActivity(GameArchiveListActivity.createIntent(mContext))
                }
                "实名认证" -> {
                    mContext.startActivity(ShellActivity.getIntent(mContext, ShellActivity.ShellType.REAL_NAME_INFO, null))
                }
                "开服管理" -> {
                    GameRouter.openServerManagement("我的光环-更多功能")
                }
                "游戏投稿" -> {
                    if (UserManager.getInstance().isLogin) {
                        // The activity start is handed to the dialog as a callback instead of
                        // being started directly.
                        DialogHelper2.showGameSubmissionDialog(mContext) {
                            mContext.startActivity(GameSubmissionActivity.getIntent(mContext, "(我的光环)", ""))
                        }
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-游戏投稿") { }
                    }

                }
                "安装包清理" -> {
                    EventTracker.trackClickItem(mContext, "安装包清理", "发现")
                    DialogHelper2.showCleanApkDialog(mContext) {
                        mContext.startActivity(CleanApkActivity.getIntent(mContext))
                    }
                }
                "收货信息" -> {
                    if (UserManager.getInstance().isLogin) {
                        mContext.startActivity(DeliveryInfoActivity.getIntent(mContext))
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-收货信息") { }
                    }
                }
                "游戏动态" -> {
                    if (UserManager.getInstance().isLogin) {
                        EventTracker.trackClickItem(mContext, "游戏动态", "发现")
                        GameRouter.openGameDynamics(mContext, "我的光环-更多功能")
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-游戏动态") { }
                    }
                }
                "视频数据" -> {
                    if (UserManager.getInstance().isLogin) {
                        GameRouter.openVideoData(mContext, "我的光环-视频数据")
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-视频数据") { }
                    }
                }
                "视频投稿" -> {
                    if (UserManager.getInstance().isLogin) {
                        // Video management needs API level KITKAT_WATCH (20) or later. Older
                        // systems get an alert dialog instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                            mContext.startActivity(VideoManagerActivity.getIntent(mContext, "", "我的光环-视频投稿"))
                        } else {
                            DialogUtils.showAlertDialog(mContext, "提示", "抱歉，您当前系统版本过低，暂不支持视频功能", "我知道了", "")
                        }
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-视频投稿") { }
                    }
                }
                "账号安全" -> {
                    if (UserManager.getInstance().isLogin) {
                        mContext.startActivity(AccountSecurityHelper.getSecurityIntent(mContext, "我的光环-账号安全"))
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-账号安全") { }
                    }
                }
                "微信提醒" -> {
                    if (UserManager.getInstance().isLogin) {
                        mContext.startActivity(WebActivity.getIntent(mContext))
                        // The event is logged after the start call, and only for logged-in users.
                        AnalyticsTracker.trackEvent("AppointmenWechatRemindConfigPageShow", "source_entrance", "我的光环-微信提醒")
                    } else {
                        DialogHelper.checkLogin(mContext, "我的光环-微信提醒") { }
                    }
                }
                else -> {
                    // Any other type is passed to GameRouter.openLink together with the full link
                    // entity and this screen's labels.
                    GameRouter.openLink(mContext, link, "我的光环", "更多功能")
                }
            }
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach the icon, title and red-dot views directly.
     */
    class ItemPersonalFunctionViewHolder(val binding: ItemHaloPersonalFuncBinding) : RecyclerView.ViewHolder(binding.root)

    companion object {

        /**
         * Preference key for the set of function ids already opened. setFunctions reads it, and
         * handleLinkClick extends it.
         */
        const val PersonalFunctionHaveReadSP = "addons_funcs_have_read"
    }
}
