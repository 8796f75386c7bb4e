/*
 * Hosts the home screen's bottom tab bar and its ViewPager2, rebuilding both whenever the
 * activity-scoped view model emits a new tab list, with a skeleton placeholder shown until the
 * first list arrives. The bottomTabs list is the index-aligned source shared by tab views, pager
 * pages, click handling, styling and analytics. Selection runs through selectTab2 or handleClick
 * into onPageSelected, updateTabSelection and reportTabSelect, while isTabHighlighted remembers
 * which pager constraint is applied. A guide popup is bound to the first tab carrying a guide, and
 * separate banners report a denied installed-list permission and a cached real-name certification
 * status.
 */
package com.gh.gamecenter.wrapper

import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.setAnimationEndListener
import com.gh.gamecenter.common.utils.setTouchAreaDefault
import com.gh.gamecenter.databinding.FragmentMainBinding
import com.gh.gamecenter.databinding.PieceBottomTabBinding
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.fenrovio.assistant.HaloApp
import d8.GuideChain
import d8.GuideChainManager
import d8.GuideHelper
import h8.UpdateManager
import j9.TabTouchListener
import app.utils.DensityUtils
import json.GsonHelper
import utils.PreferenceHelper
import com.google.gson.reflect.TypeToken
import json.json
import app.event.Event
import t9.IPageLevelProvider
import w9.PageVisibilityHelper
import helper.AnalyticsTracker
import zc0.EventBus
import a8.InstalledGameRepository
import x9.PageParamsProvider
import vs.TabListener

class MainWrapperFragment : BaseBottomTabFragment<PieceBottomTabBinding>(), TabListener, InstalledGameRepository, PageParamsProvider {

    /**
     * Inflated on first access. initSkeleton reaches it during onCreate, before any view exists,
     * and createCustomView later returns the same root, so one inflation serves both.
     */
    private val bindingLazy = lazy { FragmentMainBinding.inflate(layoutInflater) }

    /**
     * Replaced wholesale on every tab emission; indices here must match tab view order and pager
     * positions.
     */
    private val bottomTabs = ArrayList<BottomTab>()
    private val pagerAdapterLazy = lazy { MainFragmentStateAdapter(this) }

    private var viewModel: MainWrapperViewModel? = null
    /**
     * True while the pager is constrained to the parent's bottom, under a transparent bar; lets
     * updateTabSelection rewrite constraints only when this state changes.
     */
    private var isTabHighlighted = false
    private var popupWindow: PopupWindow? = null

    /**
     * Delegates to the currently shown child page when it implements PageParamsProvider; otherwise
     * yields a pair of empty strings.
     */
    override val pageParams: Pair<String, String>
        get() {
            val currentFragment = getCurrentFragment()
            if (currentFragment is PageParamsProvider) {
                return currentFragment.pageParams
            }
            return Pair("", "")
        }

    private var skeleton: SkeletonScreen? = null

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Tab colours and tints depend on nightMode, so the current selection is restyled.
        updateTabSelection(binding.viewPager.currentItem)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Scoped to the activity, so every component using the same activity shares one tab state.
        viewModel = ViewModelProviders.of(requireActivity(), MainWrapperViewModel.Factory(HaloApp.getInstance())).get(MainWrapperViewModel::class.java)
        super.onCreate(savedInstanceState)

        initSkeleton()
        // The bar shadow shows only in day mode; updateTabSelection applies the same rule for
        // inactive tabs.
        binding.bottomShadow.visibility = if (nightMode) {
            View.GONE
        } else {
            View.VISIBLE
        }
        initGuideChain()
        // Each emission hides the skeleton, replaces the tabs, rebuilds tab views and guide, then
        // hands the list to the adapter.
        viewModel?.tabsLiveData()?.observe(this, Observer {
            skeleton?.hide()
            bottomTabs.clear()
            bottomTabs.addAll(it)
            // Setting the limit to the tab count keeps every page within the offscreen range, so
            // pages are not destroyed when switching tabs.
            viewPager?.offscreenPageLimit = it.size
            populateTabs(bottomTabs)
            showFirstGuide()

            pagerAdapter.submitList(bottomTabs)

            // If the saved index is out of range, for example 5 with four tabs, getOrNull yields
            // null and the observer returns, leaving the pager on its default page.
            val index = viewModel!!.savedTabIndex()
            val targetTab = bottomTabs.getOrNull(index) ?: return@Observer
            // Select the saved tab once the pager has been laid out
            viewPager?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // Removed on the first layout pass, so the saved tab is applied once per
                    // emission rather than on every relayout.
                    v.removeOnLayoutChangeListener(this)
                    viewModel?.saveTab(targetTab)
                    selectTab2(index)
                }
            })
        })
    }

    override fun onPause() {
        super.onPause()
        PageVisibilityHelper.onPagePaused()
        // Paired with onResume: the chain is registered with the manager only while this fragment
        // is resumed.
        GuideChainManager.instance.remove(getChain())
    }

    override fun onResume() {
        super.onResume()
        GuideChainManager.instance.add(getChain())
    }

    override fun getLayoutId2(): Int {
        // Reports 0 as the layout id; content is the binding root exposed through
        // createCustomView.
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel?.jumpLiveData()?.observe(viewLifecycleOwner, Observer<Event<TabSwitcher.JumpPayload>> {
            val payload = it.data
            // A position of -1 means no target; selectTab2 additionally ignores positions at or
            // past the tab count.
            if (payload != null && payload.position != -1) {
                selectTab2(payload.position)
            }
        })
        viewModel?.realNameLiveData()?.observe(viewLifecycleOwner, Observer {
            checkRealNameHint()
        })

        UpdateManager.permissionDeniedLiveData().observe(viewLifecycleOwner, Observer {
            // True shows the permission banner and logs its display; false hides it again.
            if (it) {
                showInstallPermissionPrompt(binding)
                AnalyticsTracker.logInstallPermissionShow()
            } else {
                binding.installApiContainer.visibility = View.GONE
            }
        })
    }

    override val createCustomView: View
        get() = binding.root

    override fun onChainAttached(chain: GuideChain) {
        this.chain = chain
        // The attached chain starts only when the lazily built chain from getChain reports
        // pending.
        if (getChain().isPending()) {
            this.chain?.start()
        }
    }

    override fun onMessage(msg: Message?) {
        super.onMessage(msg)
        // Message 100 requests guide dismissal, posted to the handler rather than run inline.
        if (msg?.what == 100) {
            dismissGuideDeferred()
        }
    }

    override fun onChainDetached(chain: GuideChain) {
        // Cleared only when the detaching chain is the one stored, so a newer attachment is kept.
        if (this.chain == chain) this.chain = null
    }

    override fun handleClick(v: View?): Boolean {
        // Without a container the click counts as handled and the base handler is skipped.
        val container = tabContainer ?: return true
        // The tapped view's position among the container's children is used directly as the
        // bottomTabs index; an unknown view gives -1 and a null tab.
        val index = container.indexOfChild(v)
        val tab = bottomTabs.getOrNull(index)
        if (tab?.guide != null) {
            dismissGuideDeferred()
        }
        if (tab != null) {
            viewModel?.saveTab(tab)
        }
        // Plays the Lottie animation on the tapped tab, then restyles colours before the base
        // handler runs.
        updateTabVisuals(index)
        updateTabSelection(index)
        EventBus.getDefault().post(EBReuse("finish_pull_down_push"))
        reportTabSelect(index)
        return super.handleClick(v)
    }

    override fun createTabView(index: Int, bottomTab: BottomTab): View {
        val view = super.createTabView(index, bottomTab)
        view.setOnTouchListener(object : TabTouchListener(requireContext()) {
            override fun onSingleTap() {
                // postValue queues delivery to observers on the main thread instead of setting the
                // value synchronously.
                viewModel?.touchLiveData()?.postValue(bottomTab)
            }
        })
        return view
    }

    override fun createAdapter(): FragmentStateAdapter {
        return pagerAdapter
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Only type 0 tabs load icons from URLs: the selected icon for the new position, the
        // normal icon elsewhere. The size check skips tabs with no view yet.
        bottomTabs.forEachIndexed { i, tab ->
            if (i < tabViews.size && tab.type == 0) {
                if (position == i) ImageUtils.getImageClient().load(Uri.parse(tab.selectedIcon)).placeholder(R.drawable.ic_bottom_tab).into(tabViews[i].tabIcon)
                else ImageUtils.getImageClient().load(Uri.parse(tab.normalIcon)).placeholder(R.drawable.ic_bottom_tab).into(tabViews[i].tabIcon)
            }
        }

        if (activity is IPageLevelProvider) {
            (activity as IPageLevelProvider).getPageLevelHelper().updateTopPosition(position)

            val fragment = childFragmentManager.findFragmentByTag(pagerAdapter.getFragmentTag(position))
            // Pages that are not BaseTabWrapperFragment report a sub position of -1.
            if (fragment !is BaseTabWrapperFragment) {
                (activity as IPageLevelProvider).getPageLevelHelper().updateSubPosition(position, -1)
            }
        }
    }

    fun checkRealNameHint() {
        // The cache key combines a fixed prefix with the device id, so each device reads its own
        // cached user info.
        val prefix = "device_certification_prefix" + HaloApp.getInstance().deviceId
        val cache = PreferenceHelper.getString(prefix)
        // When the hint was dismissed or nothing is cached, the container's visibility is left
        // untouched.
        if (!PreferenceHelper.getBoolean("realname_error_hint_ignored") && !TextUtils.isEmpty(cache)) {
            var userInfo: UserInfoEntity? = null
            try {
                // A parse failure is printed and leaves userInfo null, which falls through to
                // hiding the hint.
                userInfo = GsonHelper.getGson().fromJson(cache, object : TypeToken<UserInfoEntity>() {}.type)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            // The hint appears only when the cached id card status is 2; any other status, or no
            // id card, hides it.
            if (userInfo?.idCard != null && userInfo.idCard!!.status == 2) {
                binding.realNameErrorContainer.visibility = View.VISIBLE
                enlargeTouchArea(binding.realNameErrorCloseIv, 100)
                binding.realNameErrorCloseIv.setOnClickListener { onRealNameHintClose(it) }
                binding.realNameErrorContainer.setOnClickListener { onRealNameHintClick(it) }
                return
            }
            binding.realNameErrorContainer.visibility = View.GONE
        }
    }


    private val pagerAdapter by pagerAdapterLazy

    private fun getCurrentFragment(): Fragment? {
        // Looks the page up by the adapter's tag for the current pager item; any exception during
        // lookup yields null.
        return try {
            childFragmentManager.findFragmentByTag(
                pagerAdapter.getFragmentTag(binding.viewPager.currentItem)
            )
        } catch (exception: Exception) {
            null
        }
    }

    private var guideHelper: GuideHelper? = null

    fun initGuideChain() {
        val guideHelper = GuideHelper(20)
        this.guideHelper = guideHelper
        getChain().addGuide(guideHelper)
    }

    private fun dismissGuideDeferred() {
        // Posting defers the reset until the current call, such as a click, has finished.
        handler.post { dismissGuideAndPopup(this@MainWrapperFragment) }
    }

    /**
     * Resets the guide helper and closes the popup only if it is showing.
     */
    private fun dismissGuideAndPopup(fragment: MainWrapperFragment) {
        fragment.guideHelper?.reset()
        if (fragment.popupWindow?.isShowing == true) {
            fragment.popupWindow?.dismiss()
        }
    }

    fun getChain(): GuideChain {
        return chainLazy.value
    }

    private val chainLazy = lazy {
        // Stopping this chain stops whichever chain is currently attached through onChainAttached.
        return@lazy GuideChain {
            chain?.stop()
        }
    }

    fun showTabLottie(binding: PieceBottomTabBinding) {
        // INVISIBLE keeps the icon's layout space while the animation plays; the end listener
        // swaps the views back.
        binding.tabIcon.visibility = View.INVISIBLE
        binding.tabLottie.visibility = View.VISIBLE
        binding.tabLottie.z()
        binding.tabLottie.setAnimationEndListener {
            binding.tabLottie.visibility = View.GONE
            binding.tabIcon.visibility = View.VISIBLE
        }
    }

    fun hideTabLottie(binding: PieceBottomTabBinding) {
        binding.tabIcon.visibility = View.VISIBLE
        binding.tabLottie.visibility = View.GONE
    }

    fun updateTabSelection(position: Int) {
        val tab = getListItemSafely(bottomTabs, position)
        // An active tab lets the pager extend under a transparent bar without a shadow and tints
        // the other icons; otherwise the pager ends above the bar, which turns white.
        if (tab != null && tab.isActive) {
            if (!isTabHighlighted) {
                val set = ConstraintSet()
                set.clone(binding.root)
                // The old bottom constraint is cleared before the new one is connected, so exactly
                // one bottom anchor remains.
                set.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
                set.connect(binding.viewPager.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                set.applyTo(binding.root)
            }
            isTabHighlighted = true
            binding.bottomShadow.visibility = View.GONE
            tabContainer?.setBackgroundColor(com.tencent.qqmini.union.ad.R.color.transparent.getColorByIdWithContext(requireContext()))
            tintTabIcons(com.gh.gamecenter.common.R.color.text_A1A5B7, PorterDuff.Mode.SRC_ATOP, position)
        } else {
            if (isTabHighlighted) {
                val set = ConstraintSet()
                set.clone(binding.root)
                set.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
                set.connect(binding.viewPager.id, ConstraintSet.BOTTOM, binding.bottomTabBar.id, ConstraintSet.TOP)
                set.applyTo(binding.root)
            }
            isTabHighlighted = false
            binding.bottomShadow.visibility = if (nightMode) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tabContainer?.setBackgroundColor(R.color.white.getColorByIdWithContext(requireContext()))
            tintTabIcons(
                if (!nightMode) com.gh.gamecenter.common.R.color.text_50556B else com.gh.gamecenter.common.R.color.text_A1A5B7,
                if (nightMode) PorterDuff.Mode.SRC_ATOP else PorterDuff.Mode.DST,
                position
            )
        }
        updateTabTextColors(position)
    }

    /**
     * Every icon except the one at exceptIndex gets the filter; that one has its filter removed so
     * it shows its own colours.
     */
    private fun tintTabIcons(@ColorRes color: Int, mode: PorterDuff.Mode, exceptIndex: Int) {
        tabViews.forEachIndexed { index, view ->
            if (index != exceptIndex) {
                view.tabIcon.setColorFilter(color.getColorByIdWithContext(requireContext()), mode)
            } else {
                view.tabIcon.setColorFilter(null)
            }
        }
    }

    /**
     * The selected title uses theme_font. Others use text_A1A5B7 when the selected tab is active,
     * else tab_text_unselect.
     */
    private fun updateTabTextColors(exceptIndex: Int) {
        tabViews.forEachIndexed { index, view ->
            val tab = getListItemSafely(bottomTabs, exceptIndex)
            @ColorRes val color = if (tab != null && tab.isActive) {
                com.gh.gamecenter.common.R.color.text_A1A5B7
            } else {
                com.gh.gamecenter.common.R.color.tab_text_unselect
            }
            @ColorRes val exceptColor = if (index == exceptIndex) {
                R.color.theme_font
            } else {
                color
            }
            view.tabTitle.setTextColor(exceptColor.getColorByIdWithContext(requireContext()))
        }
    }

    fun updateTabVisuals(index: Int) {
        tabViews.forEachIndexed { tabIndex, tabBinding ->
            if (tabIndex == index) {
                showTabLottie(tabBinding)
            } else {
                hideTabLottie(tabBinding)
            }
        }
    }

    /**
     * Jumps without animation and calls onPageSelected directly instead of waiting for a pager
     * callback, then restyles and reports.
     */
    fun selectTab2(index: Int) {
        if (index < bottomTabs.size) {
            viewPager?.setCurrentItem(index, false)
            onPageSelected(index)
            updateTabSelection(index)
            reportTabSelect(index)
        }
    }

    fun selectTabByType(type: String) {
        // Matches on the link type; with no match nothing changes.
        val index = bottomTabs.indexOfFirst { type == it.linkEntity?.linkType }
        if (index != -1) selectTab2(index)
    }

    fun showFirstGuide() {
        // Only the first tab with a guide gets one; with none, the helper is told not to show.
        val tabIndex = bottomTabs.indexOfFirst { it.guide != null }
        if (tabIndex != -1) {
            val tab = bottomTabs[tabIndex]
            val guide = tab.guide!!
            guide.bind(tab.guideTag)
            val screenHeight =
                DensityUtils.getScreenHeight(requireActivity())
            // Example with screen height 2000 and 5 tabs: tabHeight is 400. Tab 3 gives 7 > 5, so
            // the arrow points up, and arrowYOffset is 1400 minus 5 dp in pixels. Tab 2 gives 5 ==
            // 5, the centred case with popupOffset 0. Tab 0 points down, with popupOffset equal to
            // arrowYOffset minus 12 dp.
            val tabHeight = screenHeight / bottomTabs.size
            val isArrowUp = tabIndex * 2 + 1 > bottomTabs.size
            val isArrowCenter = tabIndex * 2 + 1 == bottomTabs.size
            val arrowYOffset = tabHeight * tabIndex + tabHeight / 2f - ARROW_OFFSET_DP.dpToPx()
            val popupOffset = if (isArrowCenter) 0f else if (isArrowUp) -(screenHeight - arrowYOffset - 22f.dpToPx()) else arrowYOffset - 12f.dpToPx()
            // arrowBottom is the screen height moved by popupOffset, which is negative in the
            // upward case, so both branches move it the same way.
            val arrowBottom = if (isArrowCenter) screenHeight.toFloat() else if (isArrowUp) screenHeight + popupOffset else screenHeight - popupOffset
            guideHelper?.show(true, requireActivity(), handler, viewPager, guide, arrowYOffset, popupOffset, arrowBottom, isArrowCenter, isArrowUp)
        } else {
            guideHelper?.show(false)
        }
    }

    private fun reportTabSelect(toIndex: Int) {
        // An out-of-range index reports null tab fields but still records the position.
        AnalyticsTracker.trackEvent("HomeBottomTabSelect", json {
            put("tab_content", getListItemSafely(bottomTabs, toIndex)?.content)
            put("link_type", getListItemSafely(bottomTabs, toIndex)?.linkEntity?.linkType)
            put("link_id", getListItemSafely(bottomTabs, toIndex)?.linkEntity?.linkId)
            put("link_text", getListItemSafely(bottomTabs, toIndex)?.linkEntity?.linkText)
            put("position", toIndex)
        })
    }

    fun initSkeleton() {
        // Shimmers over the content container until the first tab emission hides it.
        skeleton = Skeleton.bind(binding.contentContainer)
            .shimmer(true)
            .angle(18)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_main_skeleton)
            .show()
    }

    fun getCurrentPageIndex(): Int {
        // Falls back to 0 when the pager is unavailable.
        return viewPager?.currentItem ?: 0
    }

    fun getCurrentTab(): BottomTab? {
        return getListItemSafely(bottomTabs, getCurrentPageIndex())
    }

    private var chain: GuideChain? = null

    private val binding: FragmentMainBinding
        get() = bindingLazy.value

    private fun onEmptyClick(view: View) {

    }

    private fun onInstallBannerClose(binding: FragmentMainBinding, view: View) {
        // Hides the banner for the current view only; no preference is stored, so a later denied
        // signal shows it again.
        binding.installApiContainer.visibility = View.GONE
        AnalyticsTracker.logInstallPermissionClick("关闭")
    }

    private fun onInstallBannerConfirm(binding: FragmentMainBinding, view: View) {
        AnalyticsTracker.logInstallPermissionClick("去开启")
        // The banner closes only when the request callback reports true.
        UpdateManager.requestInstalledListPermission(requireActivity(), false) {
            if (it) {
                binding.installApiContainer.visibility = View.GONE
            }
        }
    }

    private fun showInstallPermissionPrompt(binding: FragmentMainBinding) {
        SpannableStringBuilder().apply {
            val span = ForegroundColorSpan(R.color.theme_font.getColorByIdWithContext(requireContext()))
            // start is 0 on the new builder, so the colour span covers the whole appended text.
            val start = length
            append("您未授予已安装列表权限，可能导致无法安装及更新建议开启权限！")
            setSpan(span, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            binding.installApiContainer.visibility = View.VISIBLE
            // A no-op listener makes the container clickable, so taps on it are consumed.
            binding.installApiContainer.setOnClickListener(::onEmptyClick)

            setTouchAreaDefault(binding.installApiCloseIv)
            binding.installApiHintTv.text = this
            binding.installApiCloseIv.setOnClickListener { onInstallBannerClose(binding, it) }
            binding.installApiOpenBtn.setOnClickListener { onInstallBannerConfirm(binding, it) }
        }
    }


    private fun onRealNameHintClose(view: View) {
        // The stored flag makes checkRealNameHint skip the hint from then on.
        PreferenceHelper.putBoolean("realname_error_hint_ignored", true)
        binding.realNameErrorContainer.visibility = View.GONE
    }

    private fun onRealNameHintClick(view: View) {
        startActivity(ShellActivity.getIntent(requireActivity(), ShellActivity.Type.REAL_NAME_INFO, null))
    }

    companion object {
        const val ARROW_OFFSET_DP = 5f
    }

    override fun onBackPressed(): Boolean {
        // A fragment no longer added leaves back handling to the caller; only a current
        // ToolbarFragment page can consume it.
        if (!isAdded) return false
        val fragment = getCurrentFragment()
        if (fragment is ToolbarFragment<*>) {
            return fragment.onBackPressed()
        }
        return false
    }

}
