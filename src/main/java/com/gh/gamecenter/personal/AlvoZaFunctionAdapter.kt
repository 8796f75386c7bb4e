/*
 * Shows a personal page's function entries in at most two list items. Position 0 is a horizontal
 * container that is filled by hand with one inflated view per first-page entry. Position 1 exists
 * only when the second list is non-empty and is a four-column grid driven by a nested ListAdapter.
 * setPages replaces both lists and refreshes the adapter, and onBindViewHolder then either rebinds
 * the existing views or rebuilds them. Both items render entries through the shared bind. Its
 * click handler clears the entry's reminder dot, records it as read and routes by link type to a
 * page, a login prompt, a permission request or a generic link.
 */
package com.gh.gamecenter.personal

import android.content.Context
import android.os.Build
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.MainIntents
import app.analytics.EventTracker
import app.analytics.GameRouter
import app.analytics.LoginChecker
import message.MessageUnreadRepository
import app.tracking.DialogHelper
import app.tracking.PermissionHelper
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.layoutInflaterOf
import app.utils.SharedPrefsHelper
import account.UserSession
import com.fenvifen.adapter.BaseRecyclerAdapter
import com.gh.gamecenter.CleanApkActivity
import com.gh.gamecenter.InfoActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.UserInfoActivity
import com.gh.gamecenter.WebActivity
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.ItemAlvoZaFunctionBinding
import com.gh.gamecenter.databinding.ItemAlvoZaFunctionFirstBinding
import com.gh.gamecenter.databinding.ItemAlvoZaFunctionSecondBinding
import com.gh.gamecenter.entity.AlvoZaContentCard.Function.FunctionData
import com.gh.gamecenter.game.upload.GameSubmissionActivity
import com.gh.gamecenter.savegame.GameArchiveListActivity
import com.gh.gamecenter.simulatorgame.SimulatorGameActivity
import com.gh.gamecenter.teenagermode.TeenagerModeActivity
import com.gh.gamecenter.toolbox.ToolBoxActivity
import com.gh.gamecenter.video.videomanager.VideoManagerActivity

/**
 * Outer adapter with a fixed shape: item 0 always holds the first page, and item 1 holds the
 * second page only while secondPageList has entries.
 */
class AlvoZaFunctionAdapter(context: Context) : BaseRecyclerAdapter<RecyclerView.ViewHolder>(context) {

    /**
     * The adapter owns copies of the caller's lists. setPages refills them, and bind reads them,
     * so nothing else should change them.
     */
    private val firstPageList = mutableListOf<FunctionData>()
    private val secondPageList = mutableListOf<FunctionData>()

    /**
     * Width of one first-page cell when there is no second page: the screen width minus 40dp,
     * split four ways. For example, on a 1080px screen where 40dp converts to 120px, this is (1080
     * - 120) / 4 = 240px.
     */
    private val firstPageItemWidth: Float = (context.resources.displayMetrics.widthPixels - 40F.dpToPxFloat()) / 4F
    /**
     * Fixed cell height. It is used for first-page views and to size the second-page grid by row
     * count.
     */
    private val itemHeight: Int = 64F.dpToPxFloat()

    companion object {
        private const val TYPE_FIRST = 0
        private const val TYPE_SECOND = 1
        // Column count of the second-page grid, and also the divisor when counting its rows.
        private const val SPAN_COUNT = 4

        // Fills one entry view and wires its click. It lives in the companion so the nested
        // SecondFunctionAdapter can call it without an outer instance. Text color and the dot
        // background are read from the view's context on every bind.
        fun bind(binding: ItemAlvoZaFunctionBinding, entity: FunctionData) {
            binding.run {
                nameTv.setTextColor(getColorWithContext(R.color.text_secondary, root.context))
                redDotIv.background = getDrawableWithContext(R.drawable.oval_hint_red_bg, root.context)
                // SVG icons are tinted with the primary text color. Other icons get a null filter,
                // which also clears any tint left on a reused view from an earlier SVG entry.
                iconIv.hierarchy.setActualImageColorFilter(
                    if (entity.icon.contains(".svg")) PorterDuffColorFilter(
                        getColorWithContext(R.color.text_primary, root.context),
                        PorterDuff.Mode.SRC_ATOP
                    )
                    else null
                )
                ImageUtils.display(iconIv, entity.icon)
                nameTv.text = entity.name
                // The dot follows remindSwitch, and the click handler sets that flag to false. A
                // later rebind of the same entry therefore keeps the dot hidden.
                redDotIv.isVisible = entity.remindSwitch

                // The click handler runs the routing first, then hides the dot on this view at
                // once, then sends the tracking event. Missing link fields are sent as empty
                // strings.
                root.setOnClickListener {
                    // 处理点击事件
                    entity.handleFunctionClick(root.context)
                    // 隐藏红点
                    redDotIv.isVisible = false
                    SensorsBridge.trackHaloSelfClick("功能服务", entity.name, entity.link?.type ?: "", entity.link?.link ?: "", entity.link?.text ?: "")
                }
            }
        }

        // Routes a click by link?.type. Known types open a fixed page, and some of them first
        // require login or a storage permission. Any other type, or a null type, goes to the else
        // branch.
        private fun FunctionData.handleFunctionClick(context: Context) {
            // Runs only for entries still showing a reminder. The entry id is added to the stored
            // read set, unread counts are refreshed, and the flag is cleared, so a second click
            // skips this block.
            if (remindSwitch) {
                // 记录已读，不再显示红点
                val haveRead = SharedPrefsHelper.getStringSet2("addons_funcs_have_read") as HashSet<String>
                // The stored set is copied into a fresh HashSet, and only that copy gets the new
                // id before it is written back under the same key.
                val newHaveRead = HashSet<String>()
                newHaveRead.addAll(haveRead)
                newHaveRead.add(id)
                SharedPrefsHelper.putStringSet2("addons_funcs_have_read", newHaveRead)
                MessageUnreadRepository.refreshAllCounts(true)
                remindSwitch = false
            }
            when (link?.type) {
                "工具箱" -> {
                    EventTracker.trackClickItem(context, "工具箱", "发现")
                    context.startActivity(ToolBoxActivity.createIntent(context, "(发现:工具箱)"))
                }
                "礼包中心" -> {
                    EventTracker.trackClickItem(context, "礼包中心", "发现")
                    GameRouter.openGiftCenter(context, "(发现:礼包)")
                }
                "游戏存档" -> context.startActivity(GameArchiveListActivity.createIntent(context))
                "资讯中心" -> {
                    EventTracker.trackClickItem(context, "资讯中心", "发现")
                    context.startActivity(InfoActivity.newIntent(context))
                }
                "青少年模式" -> context.startActivity(TeenagerModeActivity.createIntent(context))
                "个人中心" -> {
                    // Login-gated entries open their page at once when logged in; otherwise after
                    // the login that the prompt starts.
                    if (UserSession.getInstance().isLoggedIn()) {
                        personalCenterLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-个人中心") {
                            personalCenterLoginCallback(context)
                        }
                    }
                }
                "收货信息" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        deliveryInfoLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-收货信息") {
                            deliveryInfoLoginCallback(context)
                        }
                    }
                }
                "微信提醒" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        wechatRemindLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-微信提醒") {
                            wechatRemindLoginCallback(context)
                        }
                    }
                }
                "实名认证" -> {
                    context.startActivity(
                        ShellActivity.getIntent(
                            context,
                            ShellActivity.Type.REAL_NAME_INFO,
                            null
                        )
                    )
                }
                "视频数据" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        videoDataLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-视频数据") {
                            videoDataLoginCallback(context)
                        }
                    }
                }
                "视频投稿" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        videoSubmitLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-视频投稿") {
                            videoSubmitLoginCallback(context)
                        }
                    }
                }
                "模拟器游戏" -> context.startActivity(SimulatorGameActivity.createIntent(context))
                "开服管理" -> {
                    GameRouter.openServerManagement("我的光环-常用功能")
                }
                "游戏动态" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        gameDynamicLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-游戏动态") {
                            gameDynamicLoginCallback(context)
                        }
                    }
                }
                "游戏投稿" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        gameSubmissionLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-游戏投稿") {
                            gameSubmissionLoginCallback(context)
                        }
                    }
                }
                "安装包清理" -> {
                    EventTracker.trackClickItem(context, "安装包清理", "发现")
                    PermissionHelper.requestStorageOrAllFilesAccess(context) { openCleanApk(context) }
                }
                "账号安全" -> {
                    if (UserSession.getInstance().isLoggedIn()) {
                        accountSecurityLoginCallback(context)
                    } else {
                        LoginChecker.requireLogin(context, null, true, "我的光环-账号安全") {
                            accountSecurityLoginCallback(context)
                        }
                    }
                }
                else -> {
                    // A null link ends here and does nothing. A non-null link with an unrecognised
                    // type is handed to the generic link opener.
                    link?.let {
                        GameRouter.openLink(context, it, "我的光环", "常用功能")
                    }
                }
            }
        }

        private fun personalCenterLoginCallback(context: Context) {
            context.startActivity(UserInfoActivity.createIntent(context))
        }

        // The page is started first, and then a page-show event is sent with this entry as its
        // source.
        private fun wechatRemindLoginCallback(context: Context) {
            context.startActivity(WebActivity.buildWechatBindIntent(context))
            SensorsBridge.trackEventArgs(
                "AppointmenWechatRemindConfigPageShow",
                "source_entrance",
                "我的光环-微信提醒"
            )
        }

        private fun deliveryInfoLoginCallback(context: Context) {
            context.startActivity(DeliveryInfoActivity.createIntent(context))
        }

        private fun gameDynamicLoginCallback(context: Context) {
            EventTracker.trackClickItem(context, "游戏动态", "发现")
            GameRouter.openGameDynamics(context, "我的光环-常用功能")
        }

        private fun videoDataLoginCallback(context: Context) {
            GameRouter.openVideoData(context, "我的光环-视频数据")
        }

        private fun videoSubmitLoginCallback(context: Context) {
            // The video manager needs API 20 (KITKAT_WATCH) or newer; older systems
            // get a notice dialog instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                context.startActivity(VideoManagerActivity.createEntranceIntent(context, "", "我的光环-视频投稿"))
            } else DialogHelper.buildAlertDialog(
                context,
                "提示",
                "抱歉，您当前系统版本过低，暂不支持视频功能",
                "我知道了",
                ""
            )
        }

        private fun gameSubmissionLoginCallback(context: Context) {
            // Submission opens only through the storage-permission callback. If that callback
            // never runs, no page opens.
            PermissionHelper.requestStoragePermission(context) { openGameSubmission(context) }
        }

        private fun accountSecurityLoginCallback(context: Context) {
            context.startActivity(MainIntents.INSTANCE.createEntranceIntent(context, "我的光环-账号安全", false))
        }

        private fun openCleanApk(context: Context) {
            context.startActivity(CleanApkActivity.createIntent(context))
        }

        private fun openGameSubmission(context: Context) {
            context.startActivity(GameSubmissionActivity.newIntent(context, "(我的光环)", ""))
        }
    }

    /**
     * Holds the first-page container plus the state that onBindViewHolder uses to decide between
     * rebinding and rebuilding.
     */
    class FirstViewHolder(val binding: ItemAlvoZaFunctionFirstBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * A snapshot of the list these views were built from. It is a copy, so later changes to
         * firstPageList do not change it, and a plain equality check can detect new data.
         */
        var functionDataList: List<FunctionData>? = null
        /**
         * One binding per first-page entry, in the same order as the list. The rebind path matches
         * them to firstPageList by index.
         */
        var itemBindings = arrayListOf<ItemAlvoZaFunctionBinding>()
        /**
         * The adapter's item count when the views were built. Cell width depends on whether a
         * second page exists, so a change here forces a rebuild.
         */
        var pageCount = 0
    }

    /**
     * Item 0 is rebuilt or rebound by hand. Item 1 sizes its grid and then reuses or creates the
     * nested adapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FirstViewHolder) {
            val llContainer = holder.binding.root
            // The fast path applies only when the data, the built views and the page count all
            // still match. It rebinds in place, for example to show dot or tint changes, without
            // inflating anything.
            if (this.firstPageList == holder.functionDataList && holder.itemBindings.isNotEmpty() && holder.pageCount == itemCount) {
                holder.itemBindings.forEachIndexed { index, itemBinding ->
                    firstPageList.getOrNull(index)?.let {
                        bind(itemBinding, it)
                    }
                }
            } else {
                // 清除 addView 添加的子视图
                holder.itemBindings.clear()
                llContainer.removeAllViews()
                // With one page, every cell is firstPageItemWidth with 4dp padding on all sides.
                // With two pages the right padding is 0 and cells shrink. On the 1080px example
                // where 36dp is 108px: (1080 - 108 - 240 / 2) / 4 = 213px. Four cells then leave
                // room about half a one-page cell wide.
                val itemWidth = if (itemCount == 1) {
                    val padding = 4F.dpToPxFloat()
                    llContainer.setPadding(padding, padding, padding, padding)
                    firstPageItemWidth
                } else {
                    llContainer.setPadding(4F.dpToPxFloat(), 4F.dpToPxFloat(), 0, 4F.dpToPxFloat())
                    // 有第二页时缩小第一页 item 的宽度
                    (llContainer.context.resources.displayMetrics.widthPixels - 36F.dpToPxFloat() - firstPageItemWidth / 2) / 4f
                }
                // One view is inflated and added per entry, so the row holds exactly
                // firstPageList.size cells of the chosen width.
                firstPageList.forEachIndexed { index, _ ->
                    val itemBinding = ItemAlvoZaFunctionBinding.inflate(llContainer.layoutInflaterOf())
                    bind(itemBinding, firstPageList[index])
                    holder.itemBindings.add(itemBinding)
                    llContainer.addView(itemBinding.root, itemWidth.toInt(), 64F.dpToPxFloat())
                }
                // The snapshot and count are stored only after the build succeeds, so the next
                // bind can take the fast path.
                holder.functionDataList = firstPageList.toList()
                holder.pageCount = itemCount
            }
        }

        if (holder is SecondViewHolder) {
            val recyclerView = holder.binding.root
            
            // 计算行数
            val rowCount = (secondPageList.size + SPAN_COUNT - 1) / SPAN_COUNT
            
            // 设置高度
            val layoutParams = recyclerView.layoutParams
            // The grid height is the row count times the cell height, plus 8dp. The row count is
            // the entry count divided by SPAN_COUNT, rounded up. For example, 5 entries give 2
            // rows, so the height is 2 × 64dp + 8dp.
            layoutParams.height = rowCount * itemHeight + 8F.dpToPxFloat()
            recyclerView.layoutParams = layoutParams
            
            // The nested adapter survives on the recycled view, so it is created only on the first
            // bind of this holder.
            val adapter = recyclerView.adapter as? SecondFunctionAdapter
            
            if (adapter != null) {
                if (adapter.currentList == secondPageList) {
                    // 列表未变化，刷新全部 item
                    adapter.notifyItemRangeChanged(0, adapter.itemCount)
                } else {
                    // 列表有变化，使用 submitList 让 DiffUtil 计算差异
                    adapter.submitList(secondPageList.toList())
                }
            } else {
                // 首次绑定，设置 adapter
                recyclerView.layoutManager = GridLayoutManager(mContext, SPAN_COUNT)
                val newAdapter = SecondFunctionAdapter()
                // A copy is submitted because ListAdapter keeps the list it is given. A later
                // setPages would otherwise change it in place and leave the diff with nothing to
                // compare.
                newAdapter.submitList(secondPageList.toList())
                recyclerView.adapter = newAdapter
            }
        }
    }

    /**
     * Only position 0 is the first page. getItemCount never exceeds 2, so position 1 is the only
     * second-page position.
     */
    override fun getItemViewType(position: Int) = if (position == 0) TYPE_FIRST else TYPE_SECOND

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_FIRST) {
            val binding =
                ItemAlvoZaFunctionFirstBinding.inflate(parent.layoutInflaterOf(), parent, false)
            FirstViewHolder(binding)
        } else {
            val binding =
                ItemAlvoZaFunctionSecondBinding.inflate(parent.layoutInflaterOf(), parent, false)
            SecondViewHolder(binding)
        }
    }


    /**
     * 设置分页的功能列表数据
     */
    fun setPages(firstPageDataList: List<FunctionData>,
                 secondPageDataList: List<FunctionData>?) {
        // Equal contents on both sides skip the refresh entirely. A null second list is equal only
        // if the stored second list is also null, which never happens.
        if (firstPageDataList == this.firstPageList && secondPageDataList == this.secondPageList) return
        this.firstPageList.clear()
        this.secondPageList.clear()
        this.firstPageList.addAll(firstPageDataList)
        // A null or empty second list leaves secondPageList empty, so getItemCount drops to 1 and
        // the first page uses full-width cells.
        secondPageDataList?.let { this.secondPageList.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // Returns 1 when there is only a first page and 2 when a second page exists. The first
        // item is present even when the first list is empty.
        return if (secondPageList.isEmpty()) 1 else 2
    }

    class SecondViewHolder(val binding: ItemAlvoZaFunctionSecondBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Grid adapter for the second page. Each cell is bound with the same bind as the first page,
     * so clicks, dots and tinting behave the same.
     */
    class SecondFunctionAdapter : ListAdapter<FunctionData, SecondFunctionAdapter.FunctionViewHolder>(
        createDiffCallback()
    ) {

        companion object {
            /**
             * Items are matched by FunctionData equality. Items that match are never reported as
             * having changed contents.
             */
            fun createDiffCallback(): DiffUtil.ItemCallback<FunctionData> = object : DiffUtil.ItemCallback<FunctionData>() {
                override fun areItemsTheSame(oldItem: FunctionData, newItem: FunctionData): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: FunctionData, newItem: FunctionData): Boolean {
                    return true
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder {
            val binding = ItemAlvoZaFunctionBinding.inflate(parent.layoutInflaterOf(), parent, false)
            return FunctionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
            // getItem reads from the list last submitted to this adapter, not from the outer
            // adapter's secondPageList.
            AlvoZaFunctionAdapter.bind(holder.binding, getItem(position))
        }

        class FunctionViewHolder(val binding: ItemAlvoZaFunctionBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
