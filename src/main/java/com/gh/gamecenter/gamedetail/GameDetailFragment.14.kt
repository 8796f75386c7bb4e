/*
 * Drives a game detail screen: it fills the content-card row, the install-mode hint, the score
 * text and a detail dialog from the loaded `gameEntity` and `detailEntity`, and reacts to EventBus
 * events delivered on the main thread. Those events switch tabs, expand or collapse the app bar,
 * toggle the kaifu hint and refresh download and status views. The bindings are `lateinit`, so
 * every render method and event handler assumes they were set before it runs. A main-looper
 * `Handler` subclass reaches the fragment only through a weak reference and forwards each
 * message's `what` to it.
 */
package com.gh.gamecenter.gamedetail

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.databinding.DetailDownloadItemBinding
import com.gh.gamecenter.databinding.FragmentGamedetailBinding
import com.gh.gamecenter.databinding.GamedetailBodyBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.eventbus.EBStar
import com.gh.gamecenter.eventbus.EBTypeChange
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.entity.TagStyleEntity
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity
import com.gh.gamecenter.gamedetail.entity.NewGameDetailEntity
import com.gh.gamecenter.login.user.UserViewModel
import com.gh.gamecenter.packagehelper.PackageViewModel
import utils.PreferenceHelper
import download.DownloadViewUpdater
import event.GameStatusChangedEvent
import game.GameStatusUpdater
import install.InstallHintConfig
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.support.Refreshable

class GameDetailFragment : BaseLazyFragment(), Refreshable {
    private var hasLoaded = false
    private var currentPosition = 0
    private var isAppBarExpanded = false

    private lateinit var mBinding: FragmentGamedetailBinding  // 整体容器 binding
    private lateinit var mBodyBinding: GamedetailBodyBinding     // 主体内容 binding
    private lateinit var mDownloadBinding: DetailDownloadItemBinding     // 下载区域 binding
    private var titleView: TextView? = null
    private lateinit var userViewModel: UserViewModel
    private lateinit var mPackageViewModel: PackageViewModel
    private var skeletonScreen: SkeletonScreen? = null
    private var gameEntity: GameEntity? = null
    private var detailEntity: NewGameDetailEntity? = null
    /**
     * While false, the open/close app bar events may expand or collapse the app bar; once true
     * they are ignored.
     */
    private var isDetailLoaded = false
    /**
     * Set by the "showKaifuHint" event and cleared by "hideKaifuHint".
     */
    private var isCommentLoaded = false


    companion object {
        private const val TAB_COMMENT = "评价"
        const val SKIP_FULI = "skipFuli" // 跳转到详情中“专区”标签的动作

        private const val KEY_OPEN_APPBAR = "openappbar"
        private const val CLOSE_APPBAR = "closeappbar"

        private const val EB_SCROLLING = "EB_SCROLLING"

        /**
         * Joined with the game id to form the preference key that stores the day of month on which
         * the detail dialog was last shown.
         */
        private const val OPENED_DIALOG_TIME_PREFIX = "opened_dialog_time_prefix_"
        const val LAST_SELECTED_POSITION = "last_selected_position"
    }

    /**
     * Edits the caller's list in place when `hideBbsAndServer` is true, then lays cards out in one
     * row using layout weights. With fewer than two cards, the row is cleared and made visible but
     * stays empty; beyond three, extra cards are ignored.
     */
    private fun renderContentCards(contentCards: ArrayList<ContentCardEntity>) {

        if (gameEntity?.hideBbsAndServer == true) {

            val bbsCard = contentCards.firstOrNull { it.type == "func_bbs" }
            val serverCard = contentCards.firstOrNull { it.type == "func_server" }
            if (bbsCard != null) {
                contentCards.remove(bbsCard)
            }
            if (serverCard != null) {
                // 只保留不为空的数据
                val servers = serverCard.server?.servers
                // A server card survives only if it carries at least one server; a null server
                // block counts as empty.
                if (servers.isNullOrEmpty()) {
                    contentCards.remove(serverCard)
                }
            }
        }
        mBodyBinding.contentCardPlaceholder.visibility = View.GONE
        // Clears earlier cards so that rendering again does not append a second set.
        mBodyBinding.contentCardContainer.removeAllViews()
        mBodyBinding.contentCardContainer.visibility = View.VISIBLE

        when {
            // Weights 2, 1, 1 give the first card half the row: on a 360dp row, that is 180dp,
            // then 90dp and 90dp.
            contentCards.size >= 3 -> {
                safelyGet(contentCards, 0)?.let {
                    // Only this first card uses `buildContentCard`, with its boolean flag set; the
                    // other two use `createContentCard`.
                    mBodyBinding.contentCardContainer.addView(buildContentCard(it, true, position = 1), LinearLayout.LayoutParams(0, dpToPx(56f), 2f))
                }

                safelyGet(contentCards, 1)?.let {
                    mBodyBinding.contentCardContainer.addView(createContentCard(it, position = 2), LinearLayout.LayoutParams(0, dpToPx(56f), 1f))
                }

                safelyGet(contentCards, 2)?.let {
                    mBodyBinding.contentCardContainer.addView(createContentCard(it, true, 3), LinearLayout.LayoutParams(0, dpToPx(56f), 1f))
                }

            }
            // Two cards split the row evenly at weight 1 each, and the second is marked as the
            // last view.
            contentCards.size == 2 -> {
                safelyGet(contentCards, 0)?.let {
                    mBodyBinding.contentCardContainer.addView(buildContentCard(it, position = 1), LinearLayout.LayoutParams(0, dpToPx(56f), 1f))
                }
                safelyGet(contentCards, 1)?.let {
                    mBodyBinding.contentCardContainer.addView(buildContentCard(it, isLastView = true, position = 2), LinearLayout.LayoutParams(0, dpToPx(56f), 1f))
                }

            }
        }
    }

    private fun applyTagStyleLater(gameTitleTv: TextView, tag: String, style: TagStyleEntity, online: Boolean) {
        // Posting defers the append to a later message on the view's UI thread instead of running
        // it now.
        gameTitleTv.post { appendGameTagToTitle(gameTitleTv, online, tag, style) }
    }

    private fun showDetailDialogIfNeeded(detail: NewGameDetailEntity) {
        // With no dialogs configured there is nothing to match, so the method returns early.
        if (detail.detailDialogs.isEmpty()) { return }
        val targetDialog = findMatchingDialog(detail.detailDialogs)

        targetDialog?.let {
            // Only the day of month is stored, so a saved value of 5 matches the 5th of any month.
            val today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            // Unless the frequency is "EVERY_TIME_OPEN", a dialog already shown today for this
            // game is skipped; with a null game, the key ends in "null".
            if ("EVERY_TIME_OPEN" != targetDialog.frequency && PreferenceHelper.getLong(OPENED_DIALOG_TIME_PREFIX + gameEntity?.id, 0L) == today.toLong()) {
                return
            }
            // The day is saved before showing, so a second call on the same day is suppressed even
            // if the dialog is never displayed.
            PreferenceHelper.setLong(OPENED_DIALOG_TIME_PREFIX + gameEntity?.id, today.toLong())
            showDetailDialog(targetDialog)
        }
    }

    private fun updateInstallModeView() {
        // The hint appears only when the global hint config is on and the game does not opt out; a
        // null game counts as not opting out.
        if (InstallHintConfig.isHintEnabled() && gameEntity?.hideInstallModeHint != true) {
            mDownloadBinding.switchInstallHintContainer.visibility = View.VISIBLE
            mDownloadBinding.switchInstallHintContainer.setOnClickListener { v -> openSwitchInstallGuide(v) }
            // Upper-casing makes the match on "OPPO" and "VIVO" independent of how the device
            // reports its case.
            val manufacturer = Build.MANUFACTURER.uppercase(Locale.CHINA)
            val isOppoOrVivo = manufacturer == "OPPO" || manufacturer == "VIVO"
            val hintTitle = when {
                // The browser-install preference wins over the manufacturer check, so an OPPO
                // device using browser install sees the switch prompt instead.
                PreferenceHelper.getBoolean("use_browser_to_install") -> "当前安装方式为[浏览器安装]，点击切换安装方式"
                isOppoOrVivo -> manufacturer + "手机如何解决安装需要密码"
                else -> "手机如何解决无法安装问题"
            }
            // The body text is computed now and handed to the close dialog only when the close
            // icon is tapped.
            val hintBody = if (isOppoOrVivo) {
                "关闭后“切换安装方式”入口将显示在左下角，您也可以前往“我的光环-设置-切换安装方式”进行设置，或在“ 我的光环-帮助与反馈”查看相关问题"
            } else {
                "关闭后“切换安装方式”入口将显示在左下角，您也可以前往“我的光环-设置-切换安装方式”进行设置"
            }

            mDownloadBinding.switchInstallHintTv.text = hintTitle
            mDownloadBinding.switchInstallHintCloseIv.setOnClickListener { v -> showCloseHintDialog(hintBody, v) }
        } else {
            mDownloadBinding.switchInstallHintContainer.visibility = View.GONE
        }

        // The bottom-left entry and its divider are toggled by their own preference, apart from
        // the hint above.
        if (PreferenceHelper.getBoolean("sp_switch_install_visible", false)) {
            mDownloadBinding.switchInstallEntry.visibility = View.VISIBLE
            mDownloadBinding.switchInstallEntryDivider.visibility = View.VISIBLE
        } else {
            mDownloadBinding.switchInstallEntry.visibility = View.GONE
            mDownloadBinding.switchInstallEntryDivider.visibility = View.GONE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        // Unknown types fall through `when` and do nothing.
        when (reuse.type) {
            "skipDesc" -> selectTab(getTabIndex("详情"))
            KEY_OPEN_APPBAR ->
                if (!isDetailLoaded) {
                    mBodyBinding.appBarLayout.setExpanded(true, true)
                }
            SKIP_FULI ->
                selectTab(getTabIndex("专区"))
            "skipRatting" ->
                selectTab(getTabIndex(TAB_COMMENT))
            "hideKaifuHint" -> {
                isCommentLoaded = false
                mBinding.kaifuHintContainer.visibility = View.GONE
            }
            "showKaifuHint" -> {
                isCommentLoaded = true
                // The hint content is shown only while the current tab is the "专区" tab; otherwise
                // only the flag is kept.
                if (currentPosition == getTabIndex("专区")) {
                    mBinding.kaifuHintContainer.post { showContentView() }
                }
            }
            CLOSE_APPBAR ->
                if (!isDetailLoaded) {
                    mBodyBinding.appBarLayout.setExpanded(false, true)
                }
            "download" ->
                mDownloadBinding.downloadBtn.performClick()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // The local named `detailEntity` shadows the field but holds `gameEntity`; the handler
        // exits when no game is loaded.
        val detailEntity = gameEntity ?: return
        if (detailEntity.apkList.size > 0) {
            for (entity in detailEntity.apkList) {
                // Each APK matching the event's package triggers a refresh, so two entries with
                // the same package name refresh twice.
                if (busFour.packageName == entity.packageName) {
                    GameStatusUpdater.update(gameEntity)
                    DownloadViewUpdater.update(createViewTracker())
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(changed: GameStatusChangedEvent) {
        // Both entities must be loaded, because the status is written into `detailEntity.me`.
        if (detailEntity == null || gameEntity == null) { return }
        if (changed.isSuccess && changed.gameId == gameEntity?.id) {
            detailEntity?.me?.updateStatus(changed.status)
            updateFlagDefault()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(data: EBStar) {
        // A score shows only with more than 3 comments; a star of exactly 10f prints "10" instead
        // of "10.0".
        if (data.commentCount > 3) {
            mBodyBinding.scoreTv.textSize = 18f
            val score = if (data.star == 10f) {
                10.toString()
            } else {
                data.star.toString()
            }

            mBodyBinding.scoreTv.text = score
        } else {
            // The smaller size fits the "too few ratings" text into the score slot.
            mBodyBinding.scoreTv.textSize = 8f
            mBodyBinding.scoreTv.text = "评分过少"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // 监听到了下载事件
        setUpdateList(mPackageViewModel.gameUpdateLiveData.value)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBTypeChange) {
        // Only the scrolling type redraws the download panel; other type changes are ignored.
        if (EB_SCROLLING == status.type) {
            refreshDownloadPanel()
        }
    }

    override fun getLayoutId(): Int {
        return 0
    }

    /**
     * Runs on the main looper and holds the fragment weakly, so a pending message does not keep
     * the fragment alive; messages arriving after it is collected are dropped.
     */
    private class FragmentHandler(fragment: GameDetailFragment) : Handler(Looper.getMainLooper()) {
        private val fragmentRef: WeakReference<GameDetailFragment> = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fragmentRef.get()?.let { fragment ->
                if (msg.what == fragment.installGuideWhat) {
                    fragment.setupViewPagerAdapter(fragment.viewPager)
                }
                fragment.dispatchMessage(msg.what)
            }
        }
    }
}
