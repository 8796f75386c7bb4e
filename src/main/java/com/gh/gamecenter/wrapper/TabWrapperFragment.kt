/*
 * Hosts a tabbed view pager inside a parent fragment. It gives the base wrapper its views,
 * colours, sizes and title from a lazily inflated binding and a view model created with the
 * navigation id. Tab guides share one GuideHelper between tabChain and the chains attached by
 * child pages. Refresh and follow calls go to findFollowManager(), and pull-down and
 * refresh-enable calls go up to a parent implementing ParentCallback.
 */
package com.gh.gamecenter.wrapper

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.TabIndicatorView
import com.gh.gamecenter.databinding.FragmentTabWrapperBinding
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import com.google.android.material.tabs.TabLayout
import callback.FollowManager
import callback.InstalledGameRepository
import callback.ParentCallback
import guide.ChainHelper
import guide.GuideHelper
import guide.PullDownCallback
import logging.LogHelper
import provider.PageInfoProvider
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import kotlin.math.roundToInt

class TabWrapperFragment : BaseTabWrapperFragment(),
    ParentCallback, FollowManager, InstalledGameRepository, PageInfoProvider {
    /**
     * Holds the chain most recently attached by a child, and only this chain is started here or
     * cleared through tabChain.
     */
    private var currentChain: ChainHelper? = null

    private val binding by lazy { FragmentTabWrapperBinding.inflate(layoutInflater) }
    private val viewModel by lazy {
        ViewModelProviders.of(this, TabWrapperViewModel.Factory(getNavId()))
            .get(TabWrapperViewModel::class.java)
    }
    private val tabChain by lazy {
        // Whenever the tab chain invokes this lambda, it clears whichever child chain is current
        // at that moment, or does nothing if none is attached.
        ChainHelper {
            currentChain?.clear()
        }
    }
    /**
     * TabChainInitializer is a () -> GuideHelper, so it serves as the lazy initializer and builds
     * one GuideHelper per fragment instance on first use.
     */
    private val guideHelper by lazy(TabChainInitializer)

    override fun onSingleTab() {
        binding.tabContainer.visibility = View.GONE
    }

    override fun createCustomView(): View {
        return binding.root
    }

    override fun findIndicatorView(): TabIndicatorView {
        return binding.indicatorView
    }

    override fun attachChainListener(chain: ChainHelper) {
        // A chain attached while the tab chain is already active starts right away instead of
        // waiting.
        currentChain = chain
        if (tabChain.isActive()) {
            currentChain?.start()
        }
    }

    override fun removeChain(chain: ChainHelper) {
        // Compares with the current chain, so removing an older chain after a newer one was
        // attached leaves the newer one in place.
        if (currentChain == chain) {
            currentChain = null
        }
    }

    override fun provideGuideHelper(chain: ChainHelper) {
        // The shared guide helper goes to child chains only while the custom page is selected;
        // otherwise showTabGuide binds it to tabChain.
        if (isCustomPageSelected()) {
            chain.bindGuideHelper(guideHelper)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        val double = position + positionOffset
        val truePosition = try {
            // roundToInt throws IllegalArgumentException on NaN, so that case is logged and falls
            // back to the integer position.
            double.roundToInt()
        } catch (e: IllegalArgumentException) {
            LogHelper.logEvent("HOME_NAN_POSITION", "value", "$position+$positionOffset=($double)")
            position
        }
        // Makes the offset relative to the rounded position: position 2 with offset 0.7 gives
        // truePosition 3 and offset -0.3, while offset 0.3 keeps position 2 with offset 0.3.
        val offset = if (positionOffset >= 0.5f) positionOffset - 1 else positionOffset
        updateTabStyles(truePosition, offset, getSelectedTextColor(), getUnselectedTextColor())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.title.observe(viewLifecycleOwner) {
            setToolbarTitle(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarTitle(arguments?.getString("navigationTitle", "") ?: "")
    }

    override fun onDarkModeChanged() {
        super.onDarkModeChanged()
        // Recolours the tabs with offset 0, so the current tab gets the plain selected style in
        // the new theme's colours.
        updateTabStyles(getCurrentPosition(), 0f, getSelectedTextColor(), getUnselectedTextColor())
    }

    override fun findViewPager(): ViewPager {
        return binding.viewPager
    }

    override fun getLayoutId2(): Int {
        return 0
    }

    override fun getViewModel(): TabWrapperViewModel {
        return viewModel
    }

    override fun findTabLayout(): TabLayout {
        return binding.tabLayout
    }

    override fun getFirstTabMarginStart(): Int {
        return 4F.dpToPx()
    }

    override fun getLastTabMarginEnd(): Int {
        return 4F.dpToPx()
    }

    override fun getSelectedColorRes(): Int {
        return R.color.theme_font
    }

    override fun getUnselectedColorRes(): Int {
        return R.color.text_tertiary
    }

    override fun getTabTextSize(): Float {
        return 14f
    }

    override fun getIndicatorWidth(): Int {
        return 20
    }

    override fun onRefresh() {
        findFollowManager()?.onRefresh()
    }

    override fun onRefreshStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        findFollowManager()?.onRefreshStateChanged(refreshLayout, oldState, newState)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // Refresh availability follows the newly selected tab's own setting, and any open
        // pull-down push is then closed with a fixed action label.
        findCurrentTabNav()?.let { setRefreshEnabled(it.isRefreshEnabled()) }
        closePullDownPush("跳转收起")
    }

    override fun onFollowChanged(enabled: Boolean) {
        findFollowManager()?.onFollowChanged(enabled)
        // Refresh is turned off while following is enabled and turned back on when it is disabled.
        findCurrentTabNav()?.setRefreshEnabled(!enabled)
    }

    override fun shouldScaleSelectedTab(): Boolean {
        return false
    }

    override fun getPageInfo(): Pair<String, String> {
        // Reports the current child page's info when that page provides it, and otherwise returns
        // a pair of empty strings.
        return (getCurrentFragment() as? PageInfoProvider)?.getPageInfo() ?: Pair("", "")
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        inflateToolbarMenu(R.menu.menu_download)
    }

    override fun showTabGuide(open: Boolean, guide: BottomTab.Guide?, pos: Int) {
        // Outside the custom page, the shared helper is rebound to the tab chain and the chain is
        // cleared before any guide is shown.
        if (!isCustomPageSelected()) {
            tabChain.bindGuideHelper(guideHelper)
            tabChain.clear()
        }
        if (open && guide != null && pos != -1) {
            // The tab view is only available after layout, so the guide is shown on the next frame
            getTabLayout()?.post {
                val tabLayout = getTabLayout()
                val targetTab = tabLayout?.getTabAt(pos)
                val anchorView = targetTab?.view
                if (anchorView != null) {
                    // The selected page is checked again when the post runs. A non-custom page
                    // with an active tab chain uses the static showForTab, which needs the base
                    // handler type and a non-null tab layout.
                    if (isCustomPageSelected()) {
                        guideHelper.show(true, requireActivity(), handler, guide, getTabLayout(), anchorView, false)
                    } else {
                        if (tabChain.isActive()) {
                            GuideHelper.showForTab(
                                true, requireActivity(), handler as BaseFragment.BaseHandler, guide, getTabLayout()!!, anchorView, false)
                        } else {
                            guideHelper.show(true, requireActivity(), handler, guide, getTabLayout(), anchorView, false)
                        }
                    }
                } else {
                    // If no tab view exists at pos, the guide is hidden.
                    guideHelper.show(false)
                }
            }
        } else {
            guideHelper.show(false)
        }
    }

    /**
     * This method and the ParentCallback methods below only forward to a parent fragment that
     * implements ParentCallback, and do nothing otherwise.
     */
    override fun enableRefresh() {
        (parentFragment as? ParentCallback)?.enableRefresh()
    }

    override fun setRefreshEnabled(enabled: Boolean) {
        (parentFragment as? ParentCallback)?.setRefreshEnabled(enabled)
    }

    override fun bindPullDownPush(push: PullDownPush?, callback: PullDownCallback?) {
        (parentFragment as? ParentCallback)?.bindPullDownPush(push, callback)
    }

    override fun dismissPullDownPush(finishCallback: () -> Unit) {
        (parentFragment as? ParentCallback)?.dismissPullDownPush(finishCallback)
    }

    override fun closePullDownPush(action: String) {
        (parentFragment as? ParentCallback)?.closePullDownPush(action)
    }
}
