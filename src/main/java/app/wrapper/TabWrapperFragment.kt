/*
 * A tab-and-pager page that relays pull-down push calls between its parent and its current child
 * page, and queues bottom-tab guide bubbles through a PriorityChain. Requests that go up (show,
 * hide, collapse) are sent to parentFragment as PullDownHost, while refresh and state changes go
 * down to currentFragment as PullDownContent. A guide bubble either joins chainManager's queue or
 * shows at once through the shared helper, depending on whether the current page is custom and
 * whether the queue is empty. The lambda given to chainManager dispatches whichever outer chain
 * the host attached through attachChain.
 */
package app.wrapper

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import app.floating.BottomTabGuideStep
import app.floating.DialogHandler
import app.floating.PriorityChain
import app.fragment.tabs.BaseListFragment
import app.pulldown.ChainListener
import app.pulldown.PullDownContent
import app.pulldown.PullDownHost
import app.tracker.BusinessProvider
import app.tracking.dpToPxFloat
import com.gh.gamecenter.R
import com.gh.gamecenter.common.view.TabIndicatorView
import com.gh.gamecenter.databinding.FragmentTabWrapperBinding
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.entity.PullDownPush
import com.google.android.material.tabs.TabLayout
import gamehelper.AnalyticsHelper
import kotlin.math.roundToInt

class TabWrapperFragment: BaseTabWrapperFragment(), PullDownHost, PullDownContent, ChainListener, BusinessProvider {

    /**
     * Inflated on first access; createContentView and the find* methods all return views of this
     * one binding.
     */
    private val binding by lazy {
        FragmentTabWrapperBinding.inflate(layoutInflater)
    }

    /**
     * The factory gives the view model this page's id and name.
     */
    override val viewModel: TabWrapperViewModel by lazy {
        ViewModelProviders.of(this, TabWrapperViewModel.Factory(getSeveralTabPageId(), getSeveralTabPageName())).get(TabWrapperViewModel::class.java)
    }

    /**
     * Dispatches the chain the host attached; it does nothing once detachChain has cleared it.
     */
    private val chainManager by lazy { PriorityChain { pendingChain?.dispatch() } }

    private val guideHelper by lazy { BottomTabGuideStep(24) }

    /**
     * Set by attachChain and cleared by detachChain only when the same chain is detached.
     */
    private var pendingChain: PriorityChain? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // A missing argument yields an empty subtitle; titleLiveData replaces it once the view
        // exists.
        setSubtitle(arguments?.getString("navigationTitle", "") ?: "")
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.titleLiveData.observe(viewLifecycleOwner) { setSubtitle(it) }
    }

    override fun provideTabTextSize(): Float
        = 14f

    override fun providePrimaryTextColorRes(): Int
        = R.color.text_theme

    override fun provideSecondaryTextColorRes(): Int
        = R.color.text_secondary

    /**
     * The view comes from createContentView via the binding, not from a layout id.
     */
    override fun getLayoutRes(): Int = 0

    override fun provideIndicatorWidth(): Int = 20

    /**
     * Both tab margins are 4dp, converted to pixels.
     */
    override val tabMarginEnd: Int
        get() = 4f.dpToPxFloat()

    override val tabMarginStart: Int
        get() = 4f.dpToPxFloat()

    override fun onPullRefreshChanged(require: Boolean) {
        (currentFragment as? PullDownContent)?.onPullRefreshChanged(require)
        // Records on the tab entity that the push may show only when no refresh is required;
        // onTabChanged reapplies this flag.
        currentTabEntity?.showPullDownPush = !require
    }

    override fun setPullDownPushVisible(visible: Boolean) {
        (parentFragment as? PullDownHost)?.setPullDownPushVisible(visible)
    }

    override fun finishPullDownPush(finishCallback: () -> Unit) {
        (parentFragment as? PullDownHost)?.finishPullDownPush(finishCallback)
    }

    override fun dismissPullDownPush() {
        (parentFragment as? PullDownHost)?.dismissPullDownPush()
    }

    override fun refreshCurrentPage() {
        (currentFragment as? PullDownContent)?.refreshCurrentPage()
    }

    override fun collapsePullDown(action: String) {
        (parentFragment as? PullDownHost)?.collapsePullDown(action)
    }

    override fun setOnDismissCallback(callback: () -> Unit) {
        (parentFragment as? PullDownHost)?.setOnDismissCallback(callback)
    }

    override fun onTabChanged(i: Int) {
        // On a tab change, the new tab's stored push visibility is applied through the parent,
        // then the pull-down is collapsed.
        super.onTabChanged(i)
        currentTabEntity?.apply {
            setPullDownPushVisible(showPullDownPush)
        }
        collapsePullDown("跳转收起")
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun showPullDownPush(push: PullDownPush?, dialogHandler: DialogHandler?) {
        (parentFragment as? PullDownHost)?.showPullDownPush(push, dialogHandler)
    }

    override fun attachChain(chain: PriorityChain) {
        pendingChain = chain
        // Dispatches at once only when the local queue is empty; otherwise the dispatch is left to
        // chainManager's lambda.
        if (chainManager.isQueueEmpty) pendingChain?.tryDispatch()
    }

    // 当前页为自定义页面时，把引导加入泡泡链
    override fun bindContent(chain: PriorityChain) {
        if (isCurrentCustomPage()) chain.addHandler(guideHelper)
    }

    override fun detachChain(chain: PriorityChain) {
        // Comparing first stops an earlier chain's detach from dropping a newer attachment.
        if (pendingChain == chain) {
            pendingChain = null
        }
    }

    private fun showGuide(i: Int, guide: BottomTab.Guide) {
        // The method returns early when detached from an activity; if the tab view is missing, the
        // bubble is hidden instead.
        val fragmentActivity = activity ?: return

        // getTabAt returns null for an index out of range, so a stale index leads to the hide
        // branch.
        val tabTextView = findTabLayout()?.getTabAt(i)?.run {
            view
        }
        if (tabTextView != null) {
            if (isCurrentCustomPage() || !chainManager.isQueueEmpty) {
                // 如果是当前选中页面 或者 泡泡队列中还有泡泡，那么需要排队展示当前引导
                guideHelper.showGuide(
                        true,
                        fragmentActivity,
                        uiHandler,
                        guide,
                        findTabLayout(),
                        tabTextView,
                        false,
                        null,
                        this
                )
            } else {
                // With nothing queued and a non-custom page, the guide goes straight to the shared
                // helper.
                BottomTabGuideStep.HELPER.showGuideIfNeeded(
                        true,
                        fragmentActivity,
                        uiHandler as BaseListFragment.WeakHandler,
                        guide,
                        findTabLayout()!!,
                        tabTextView,
                        false,
                        null,
                        this,
                        null
                )
            }
        } else {
            // 隐藏引导气泡
            guideHelper.showGuide(false, null, null, null, null, null, false, null, null)
        }
    }

    override fun showTabGuide(require: Boolean, guide: BottomTab.Guide?, index: Int) {
        // For a non-custom page, the guide handler is queued on chainManager and dispatched before
        // the bubble is posted.
        if (!isCurrentCustomPage()) {
            // 将引导加入泡泡队列并分发
            chainManager.addHandler(guideHelper)
            chainManager.dispatch()
        }
        if (require && guide != null && index != -1) {
            // Posting queues the call on the tab layout's message queue, so it runs after the
            // current work finishes.
            findTabLayout()?.post {
                showGuide(index, guide)
            }
        } else {
            // If require is false, the guide is null or the index is -1, the bubble is hidden.
            guideHelper.showGuide(false, null, null, null, null, null, false, null, null)
        }
    }

    override fun getBusinessIds(): Pair<String, String> =
        (currentFragment as? BusinessProvider)?.businessIds ?: Pair("", "")

    override fun findIndicatorView(): TabIndicatorView = binding.indicatorView

    override fun findTabLayout(): TabLayout = binding.tabLayout

    override fun findViewPager(): ViewPager = binding.viewPager

    /**
     * With position 2 and offset 0.7, 2.7 rounds to index 3 and the style offset is 0.7-1=-0.3;
     * with offset 0.3, the index is 2 and the style offset is 0.3.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        val offsetPosition = position + positionOffset

        var index = position

        try {
            // roundToInt throws on NaN; index then keeps the raw position.
            index = offsetPosition.roundToInt()
        } catch (e: IllegalArgumentException) {
            // 位置为 NaN 时无法取整，上报该异常数据
            AnalyticsHelper.INSTANCE.logEvent("HOME_NAN_POSITION", "value", "$position+$positionOffset=($offsetPosition)")
        }

        updateTabScrollStyles(index, positionOffset.takeIf { it < 0.5 } ?: positionOffset - 1, selectedTextColor, unselectedTextColor)
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        setMenuRes(R.menu.menu_download)
    }

    override fun shouldAnimateTabs(): Boolean {
        return false
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // Restyles the tabs at currentPosition with zero offset after a theme switch.
        updateTabScrollStyles(currentPosition, 0f, selectedTextColor, unselectedTextColor)
    }

    override fun hideTabs() {
        // Hides the whole tab row, not only the TabLayout.
        binding.tabContainer.isVisible = false
    }

    /**
     * Passes refresh-layout state changes down to the current child page.
     */
    override fun onStateChanged(refreshLayout: com.scwang.smartrefresh.layout.api.RefreshLayout, oldState: com.scwang.smartrefresh.layout.constant.RefreshState, newState: com.scwang.smartrefresh.layout.constant.RefreshState) {
        (currentFragment as? PullDownContent)?.onStateChanged(refreshLayout, oldState, newState)
    }
}
