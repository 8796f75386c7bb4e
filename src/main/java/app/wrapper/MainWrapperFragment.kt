/*
 * Hosts the main screen's bottom tab bar and its ViewPager2 of pages, both built from the tab list
 * published by an activity-scoped BottomTabViewModel. In onCreate a skeleton is shown, then each
 * tab list emission hides it, rebuilds the tabs, positions the guide bubble, hands the list to the
 * pager adapter and, after the pager's next layout, switches to the view model's remembered tab.
 * Tab clicks and switchTab both refresh icons, tints, text colours and the pager's bottom
 * constraint, then report a tracking event. The fragment also shows a real-name error banner built
 * from cached JSON and an install-list permission banner driven by a LiveData. Its PriorityChain
 * is attached to the global helper in onResume and detached in onPause.
 */
package app.wrapper

import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Message
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import backpress.BackHandler
import app.tracker.BusinessProvider
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.gamecenter.R
import com.gh.gamecenter.ShellActivity
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.databinding.FragmentMainBinding
import com.gh.gamecenter.databinding.PieceBottomTabBinding
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.google.gson.reflect.TypeToken
import com.fenrovio.assistant.HaloApp
import app.tracking.SensorsBridge
import app.tracking.PermissionHelper
import helper.AnalyticsTracker
import com.gh.gamecenter.common.utils.dpToPx
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.utils.enlargeTouchArea
import com.gh.gamecenter.common.utils.toColor
import com.gh.common.util.PackageHelper
import json.json
import app.pulldown.ChainListener
import org.greenrobot.eventbus.EventBus
import pagelevel.PageLevelProvider
import app.floating.BottomTabGuideHandler
import app.floating.GlobalPriorityChainHelper
import app.floating.PriorityChain
import sync.SyncManager
import app.fragment.tabs.ToolbarHostFragment
import ui.events.GestureTouchListener
import com.gh.common.util.DisplayUtils
import app.utils.JsonUtils
import app.utils.SharedPrefsHelper

/**
 * The layout comes from createContentView, not getLayoutRes. Tab order in bottomTabs is the order
 * given to addTabs and to the adapter.
 */
class MainWrapperFragment : BaseBottomTabFragment<PieceBottomTabBinding>(),
    BackHandler,
    ChainListener,
    BusinessProvider {

    /**
     * Inflated once per fragment instance on first access and reused after that.
     */
    private val binding by lazy {
        FragmentMainBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Subtracted, after dp-to-px conversion, from a tab's centre x when placing the guide
         * arrow.
         */
        const val GUIDE_OFFSET_DP = 5f
    }

    /**
     * Replaced in place on each tab list emission, so an index means the same tab in the bar, the
     * pager and this list.
     */
    private val bottomTabs = ArrayList<BottomTab>()
    /**
     * True while the pager's bottom is constrained to the parent instead of the tab bar. It lets
     * updateTabSelection rebuild the ConstraintSet only when the style flips.
     */
    private var hasTransparentTabBar = false
    private val mainPagerAdapter by lazy {
        MainPagerAdapter(this)
    }
    /**
     * Set in onCreate before super.onCreate. It is scoped to the activity, so other fragments of
     * that activity share the same instance.
     */
    private var viewModel: BottomTabViewModel? = null
    /**
     * The lambda forwards to whichever chain attachChain last stored, so PriorityChain's callback
     * dispatches that outer chain when there is one.
     */
    private val chain by lazy {
        PriorityChain {
            currentChain?.dispatch()
        }
    }
    /**
     * Cleared by detachChain only when the chain being detached is this one.
     */
    private var currentChain: PriorityChain? = null
    /**
     * Created in setupChain and registered as a handler on chain.
     */
    private var guideHelper: BottomTabGuideHandler? = null
    private var popupWindow: PopupWindow? = null

    /**
     * Returns 0 because the content view comes from the binding root instead.
     */
    override fun getLayoutRes(): Int {
        return 0
    }

    override fun createContentView(): View {
        return binding.root
    }

    override fun createAdapter(): FragmentStateAdapter {
        return mainPagerAdapter
    }

    /**
     * Persists the ignore flag, so checkRealNameStatus returns without changes from then on, even
     * after restarts.
     */
    private val onRealNameIgnoreClick = { _: View ->
        SharedPrefsHelper.putBoolean2("realname_error_hint_ignored", true)
        binding.realNameErrorContainer.visibility = View.GONE
    }
    private val onRealNameInfoClick = {
        val intent = ShellActivity.getIntent(requireActivity(), ShellActivity.Type.REAL_NAME_INFO, null)
        startActivity(intent)
    }
    /**
     * Consumes clicks on the banner container. Setting a listener makes the container clickable,
     * so touches stop at it.
     */
    private val onNoOpClick = { _: View -> }
    /**
     * The banner is hidden only when the permission callback reports true. A denial leaves it
     * visible.
     */
    private val onOpenPermissionClick = { _: View ->
        AnalyticsTracker.trackInstallPermissionClick("去开启", null, null, null)
        PermissionHelper.requestInstalledAppsPermission(requireActivity(), false) {
            if (it) {
                binding.installApiContainer.visibility = View.GONE
            }
        }
    }
    /**
     * Hides the banner for now only. The next true value from the permission LiveData shows it
     * again.
     */
    private val onApiCloseClick = { _: View ->
        binding.installApiContainer.visibility = View.GONE
        AnalyticsTracker.trackInstallPermissionClick("关闭", null, null, null)
    }

    /**
     * Wraps the base tab view with a gesture listener, so double-tapping a tab posts that tab to
     * the view model's selectedTab.
     */
    override fun createTabView(index: Int, bottomTab: BottomTab): View {
        val view = super.createTabView(index, bottomTab)
        view.setOnTouchListener(object : GestureTouchListener(requireContext()) {
            override fun onDoubleTap2() {
                // postValue delivers the value asynchronously on the main thread.
                viewModel?.selectedTab?.postValue(bottomTab)
            }
        })
        return view
    }

    // Positions the guide bubble above the first tab that carries a guide
    fun showBottomTabGuide() {
        // Only the first tab with a guide gets the bubble. If no tab has one, the handler is told
        // to hide it.
        val guideIndex = bottomTabs.indexOfFirst { it.guide != null }
        if (guideIndex != -1) {
            val tab = bottomTabs[guideIndex]
            val guide = tab.guide!!
            guide.bottomTabId = tab.id
            val screenWidth = DisplayUtils.getScreenWidth(requireActivity())
            // Integer division, so any leftover pixels of the screen width fall outside the tab
            // columns.
            val tabWidth = screenWidth / bottomTabs.size
            // Doubling the index and adding 1 compares the tab's centre with the bar's midpoint
            // without fractions. With 5 tabs, index 2 gives 5 (centre) and index 3 gives 7 (right
            // half).
            val doubledPosition = guideIndex * 2 + 1
            val isRightHalf = doubledPosition > bottomTabs.size
            val isCenter = doubledPosition == bottomTabs.size
            val arrowX = guideIndex * tabWidth + tabWidth / 2f - GUIDE_OFFSET_DP.dpToPx()
            // Example, with 1000px width, 5 tabs and 1dp equal to 1px: index 0 gives arrowX 95,
            // offsetX 83, maxWidth 917. Index 3 gives arrowX 695, offsetX -283, maxWidth 717.
            val offsetX = if (isCenter) {
                0f
            } else if (isRightHalf) {
                -(screenWidth - arrowX - 22f.dpToPx())
            } else {
                arrowX - 12f.dpToPx()
            }
            val maxWidth = if (isCenter) {
                screenWidth.toFloat()
            } else if (isRightHalf) {
                screenWidth + offsetX
            } else {
                screenWidth - offsetX
            }
            guideHelper?.updateGuide(
                true,
                requireActivity(),
                uiHandler,
                viewPager,
                guide,
                arrowX,
                offsetX,
                maxWidth,
                isCenter,
                isRightHalf
            )
        } else {
            guideHelper?.updateGuide(false)
        }
    }

    fun reportTabSelect(tabIndex: Int) {
        SensorsBridge.trackJsonEvent("HomeBottomTabSelect", json {
            // Every link field is looked up separately. position is sent as the raw index.
            put("tab_content", bottomTabs.safeGet(tabIndex)?.name)
            put("link_type", bottomTabs.safeGet(tabIndex)?.link?.type)
            put("link_id", bottomTabs.safeGet(tabIndex)?.link?.link)
            put("link_text", bottomTabs.safeGet(tabIndex)?.link?.text)
            put("position", tabIndex)
        })
    }

    fun checkRealNameStatus() {
        // The cache key is suffixed with the app's push id, so each id reads its own cached
        // certification.
        val prefSuffix = HaloApp.getInstance().pushId
        val cachedCertification = SharedPrefsHelper.getString2("device_certification_prefix$prefSuffix")
        val isIgnored = SharedPrefsHelper.getBoolean2("realname_error_hint_ignored")

        // When the hint has been ignored or nothing is cached, the banner's visibility is left
        // untouched.
        if (!isIgnored && !TextUtils.isEmpty(cachedCertification)) {
            // A parse failure is logged and treated like missing data, which hides the banner
            // below.
            val userInfoEntity = try {
                JsonUtils.getParser().fromJson<UserInfoEntity?>(cachedCertification,
                    object : TypeToken<UserInfoEntity>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val idCard = userInfoEntity?.idCard
            // Only id card status 2 shows the banner. The early return skips the GONE line after
            // it.
            if (idCard != null && idCard.status == 2) {
                binding.realNameErrorContainer.visibility = View.VISIBLE
                binding.realNameErrorCloseIv.enlargeTouchArea(100)
                binding.realNameErrorCloseIv.setOnClickListener(onRealNameIgnoreClick)
                binding.realNameErrorContainer.setOnClickListener { onRealNameInfoClick() }
                return
            }
            binding.realNameErrorContainer.visibility = View.GONE
        }
    }

    /**
     * Each call creates a new handler and adds it to chain. onCreate calls it once.
     */
    fun setupChain() {
        guideHelper = BottomTabGuideHandler(20)
        chain.addHandler(guideHelper!!)
    }

    private var skeletonScreen: SkeletonScreen? = null

    /**
     * The view model must exist before super.onCreate and before the observer is registered below.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = BottomTabViewModel.Factory(HaloApp.getInstance())
        viewModel = ViewModelProvider(requireActivity(), factory)[BottomTabViewModel::class.java]
        super.onCreate(savedInstanceState)
        initSkeletonScreen()
        binding.viewShadow.visibility = if (isNightMode) View.GONE else View.VISIBLE
        setupChain()

        // Observed with the fragment's own lifecycle, not the view's, so it lives from onCreate
        // until the fragment is destroyed.
        viewModel?.bottomTabs?.observe(this) { tabs ->
            skeletonScreen?.hide()

            bottomTabs.clear()
            bottomTabs.addAll(tabs)

            // Setting the limit to the tab count keeps every page alive off-screen.
            viewPager?.offscreenPageLimit = tabs.size

            addTabs(bottomTabs)
            showBottomTabGuide()

            mainPagerAdapter.setTabs(bottomTabs)
            // A remembered index with no matching tab ends this emission before any switch is
            // scheduled.
            val targetIndex = viewModel!!.currentTabIndex
            val targetTab = bottomTabs.getOrNull(targetIndex) ?: return@observe
            // The switch is deferred until the pager lays out, so the pages exist for
            // setCurrentItem and onTabChanged's tag lookup.
            viewPager?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int,
                ) {
                    // Removing the listener first makes the switch happen once, on the first
                    // layout only.
                    v.removeOnLayoutChangeListener(this)
                    viewModel?.markTabShown(targetTab)
                    switchTab(targetIndex)
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()
        // Sync data is flushed before the chain is detached, each time the fragment pauses.
        SyncManager.flush()
        GlobalPriorityChainHelper.INSTANCE.detachChain(chain)
    }

    /**
     * Paired with onPause, so the chain is attached only while the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        GlobalPriorityChainHelper.INSTANCE.attachChain(chain)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // getContentIfNotHandled yields each request once. A mainTabIndex of -1 means no tab
        // switch.
        viewModel?.pageSelectEvent?.observe(viewLifecycleOwner) { e ->
            val request = e.getContentIfNotHandled()
            if (request != null && request.mainTabIndex != -1) {
                switchTab(request.mainTabIndex)
            }
        }
        // Any emission triggers a re-read of the cached certification. The emitted value itself is
        // not used.
        viewModel?.realNameStatus?.observe(viewLifecycleOwner) {
            checkRealNameStatus()
        }
        // A true value shows the permission banner and logs an impression. False hides it.
        PackageHelper.getPermissionLiveData().observe(viewLifecycleOwner) { value ->
            if (value) {
                showApiPermissionBanner(binding)
                AnalyticsTracker.trackShow(null, null, null)
            } else {
                binding.installApiContainer.visibility = View.GONE
            }
        }
    }

    fun showApiPermissionBanner(binding: FragmentMainBinding) {
        val spannedBuilder = SpannableStringBuilder()
        val colorSpan =
            ForegroundColorSpan(R.color.text_theme.toColor(requireContext()))
        // The builder is fresh, so start is 0 and the span covers the whole message.
        val start = spannedBuilder.length
        spannedBuilder.append("您未授予已安装列表权限，可能导致无法安装及更新建议开启权限！")
        spannedBuilder.setSpan(colorSpan, start, spannedBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.installApiContainer.visibility = View.VISIBLE
        binding.installApiContainer.setOnClickListener(onNoOpClick)
        binding.installApiCloseIv.enlargeTouchArea()
        binding.installApiContentTv.text = spannedBuilder
        binding.installApiCloseIv.setOnClickListener(onApiCloseClick)
        binding.installApiBtn.setOnClickListener(onOpenPermissionClick)
    }

    /**
     * Back is claimed only when the current page is a ToolbarHostFragment reporting a toolbar.
     * Before the fragment is added it is always false.
     */
    override fun canGoBack(): Boolean {
        if (!isAdded) return false
        val fragment = getCurrentFragment()
        return if (fragment is ToolbarHostFragment) {
            fragment.hasToolbar()
        } else {
            false
        }
    }

    /**
     * Delegates to the current page. A page that isn't a BusinessProvider gives a pair of empty
     * strings.
     */
    override fun getBusinessIds(): Pair<String, String> {
        return (getCurrentFragment() as? BusinessProvider)?.getBusinessIds() ?: Pair("", "")
    }

    /**
     * Reapplies the tint, shadow and background for the current page, because these depend on
     * isNightMode.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        updateTabSelection(binding.viewPager.currentItem)
    }

    override fun onHandleMessage(msg: Message?) {
        super.onHandleMessage(msg)
        msg ?: return
        // Message 100 dismisses the guide. All other codes go only to the base handler.
        when (msg.what) {
            100 -> {
                dismissGuide()
            }
        }
    }

    override fun onViewClick(v: View?): Boolean {
        // Without a tab container the click is consumed and super is skipped. A view that isn't a
        // child gives index -1, which no tab matches.
        val index = tabContainer?.indexOfChild(v) ?: return true
        val tab = bottomTabs.getOrNull(index)
        if (tab?.guide != null) {
            dismissGuide()
        }
        tab?.let {
            viewModel?.markTabShown(it)
        }
        updateTabIcons(index)
        updateTabSelection(index)
        // Posted on every tab click, including a repeat click on the already selected tab.
        EventBus.getDefault().post(EBReuse("finish_pull_down_push"))
        reportTabSelect(index)
        return super.onViewClick(v)
    }

    /**
     * Applies the selected tab's style to the whole bar: the pager's bottom constraint, shadow,
     * background, icon tint and text colours.
     */
    fun updateTabSelection(selectedIndex: Int) {
        val tab = bottomTabs.safeGet(selectedIndex)
        val isTransparent = tab?.isTransparentStyle == true

        if (isTransparent) {
            // A transparent tab lets the pager extend to the parent bottom, beneath the tab bar.
            if (!hasTransparentTabBar) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    binding.viewPager.id,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                )
                constraintSet.applyTo(binding.root)
            }
            hasTransparentTabBar = true

            binding.viewShadow.visibility = View.GONE
            tabContainer?.setBackgroundColor(R.color.transparent.toColor(requireContext()))
            setTabIconTint(R.color.text_A1A5B7, PorterDuff.Mode.SRC_ATOP, selectedIndex)
        } else {
            // Switching back re-anchors the pager's bottom to the top of the tab bar.
            if (hasTransparentTabBar) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(binding.root)
                constraintSet.clear(binding.viewPager.id, ConstraintSet.BOTTOM)
                constraintSet.connect(
                    binding.viewPager.id,
                    ConstraintSet.BOTTOM,
                    binding.bottomTabContainer.id,
                    ConstraintSet.TOP,
                )
                constraintSet.applyTo(binding.root)
            }
            hasTransparentTabBar = false

            binding.viewShadow.visibility = if (isNightMode) View.GONE else View.VISIBLE
            tabContainer?.setBackgroundColor(R.color.ui_surface.toColor(requireContext()))

            val iconTintRes = if (isNightMode) R.color.text_A1A5B7 else R.color.text_50556B
            // DST keeps only the destination, so in day mode unselected icons keep their own
            // colours. SRC_ATOP recolours the icon's pixels.
            val tintMode = if (isNightMode) PorterDuff.Mode.SRC_ATOP else PorterDuff.Mode.DST

            setTabIconTint(iconTintRes, tintMode, selectedIndex)
        }
        updateTabTextColors(selectedIndex)
    }

    /**
     * The selected icon's filter is cleared, so it shows its own colours while the other tabs get
     * the given tint.
     */
    fun setTabIconTint(@ColorRes colorRes: Int, mode: PorterDuff.Mode, selectedIndex: Int) {
        tabViews.forEachIndexed { index, tabBinding ->
            if (index != selectedIndex) {
                tabBinding.tabIcon.setColorFilter(
                    colorRes.toColor(requireContext()), mode
                )
            } else {
                tabBinding.tabIcon.colorFilter = null
            }
        }
    }

    fun updateTabTextColors(selectedIndex: Int) {
        tabViews.forEachIndexed { index, tabBinding ->
            val isCurrentSelected = index == selectedIndex
            // Reads the selected tab, not the tab at index, so every unselected label follows the
            // selected tab's style.
            val tab = bottomTabs.safeGet(selectedIndex)
            val textColorRes = if (tab?.isTransparentStyle == true) {
                R.color.text_A1A5B7
            } else {
                R.color.tab_text_unselect
            }

            // A separate runnable is posted for each tab, and the colour is applied when uiHandler
            // runs it.
            uiHandler.post {
                val colorRes = if (isCurrentSelected) R.color.text_theme else textColorRes
                tabBinding.tabText.setTextColor(colorRes.toColor(requireContext()))
            }
        }
    }

    fun getCurrentPosition(): Int {
        return viewPager?.currentItem ?: 0
    }

    fun getCurrentTab(): BottomTab? {
        return bottomTabs.safeGet(getCurrentPosition())
    }

    /**
     * Pages are found by the adapter's tag in childFragmentManager. Any exception during the
     * lookup gives null.
     */
    fun getCurrentFragment(): Fragment? {
        return try {
            childFragmentManager.findFragmentByTag(mainPagerAdapter.getTag(binding.viewPager.currentItem))
        } catch (e: Exception) {
            null
        }
    }

    override fun detachChain(chain: PriorityChain) {
        if (currentChain == chain) {
            currentChain = null
        }
    }

    /**
     * Stores the outer chain and, when this fragment's own queue is empty, lets it try to dispatch
     * at once.
     */
    override fun attachChain(chain: PriorityChain) {
        currentChain = chain
        if (this.chain.isQueueEmpty()) {
            currentChain?.tryDispatch()
        }
    }

    /**
     * Bound to the skeleton view in onCreate. The first tab list emission hides it.
     */
    fun initSkeletonScreen() {
        skeletonScreen = Skeleton.bind(binding.skeleton)
            .shimmer(true)
            .angle(18)
            .color(R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_main_skeleton)
            .show()
    }

    override fun selectTab(position: Int) {
        // Runs before super.selectTab, so selectedIndex is still the previous tab. Only tabs with
        // no icon selector and no jsCode get URL icons: iconUnselect for the old tab and
        // iconSelect for the new one.
        if (position != selectedIndex) {
            val unselected = tabViews.getOrNull(selectedIndex)
            val unselectedTab = bottomTabs.getOrNull(selectedIndex)
            if (unselected != null && unselectedTab != null &&
                unselectedTab.iconSelector == 0 && unselectedTab.jsCode.isEmpty()
            ) {
                ImageUtils.getImageClient()
                    .load(unselectedTab.iconUnselect.toUri())
                    .placeholder(R.drawable.occupy)
                    .into(unselected.tabIcon)
            }

            val selected = tabViews.getOrNull(position)
            val selectedTab = bottomTabs.getOrNull(position)
            if (selected != null && selectedTab != null &&
                selectedTab.iconSelector == 0 && selectedTab.jsCode.isEmpty()
            ) {
                ImageUtils.getImageClient()
                    .load(selectedTab.iconSelect.toUri())
                    .placeholder(R.drawable.occupy)
                    .into(selected.tabIcon)
            }
        }
        super.selectTab(position)
    }

    /**
     * Records the position with the activity's page level. Pages that aren't
     * BaseTabWrapperFragment also get -1 stored as their inner tab position.
     */
    override fun onTabChanged(position: Int) {
        super.onTabChanged(position)
        if (activity is PageLevelProvider) {
            (activity as PageLevelProvider).getPageLevel().setTabPosition(position)
            if (childFragmentManager.findFragmentByTag(mainPagerAdapter.getTag(
                    position
                )) !is BaseTabWrapperFragment
            ) {
                (activity as PageLevelProvider).getPageLevel().putTabPosition(
                    position,
                    -1
                )
            }
        }
    }

    /**
     * Only the upper bound is checked. The pager jumps without smooth scrolling, then the same
     * updates as a click run.
     */
    fun switchTab(index: Int) {
        if (index < bottomTabs.size) {
            viewPager?.setCurrentItem(index, false)
            onTabChanged(index)
            // Passing false jumps an animated icon to its last frame instead of playing it.
            updateTabIcons(index, false)
            updateTabSelection(index)
            reportTabSelect(index)
        }
    }

    /**
     * Switches to the first tab whose link type matches. No match leaves the selection unchanged.
     */
    fun selectTabByType(type: String) {
        val targetIndex = bottomTabs.indexOfFirst { it.link?.type == type }
        if (targetIndex != -1) {
            switchTab(targetIndex)
        }
    }

    /**
     * Only the selected tab, and only when its jsCode is non-empty, shows the animation view.
     * Every other tab shows its static icon.
     */
    fun updateTabIcons(selectedIndex: Int, isPlayAnimation: Boolean = true) {
        tabViews.forEachIndexed { index, tabBinding ->
            if (index == selectedIndex) {
                when (bottomTabs.getOrNull(selectedIndex)?.jsCode.isNullOrEmpty()) {
                    true -> {
                        showStaticTabIcon(tabBinding)
                    }

                    else -> {
                        playTabAnimation(tabBinding, isPlayAnimation)
                    }
                }
            } else {
                showStaticTabIcon(tabBinding)
            }
        }
    }

    fun playTabAnimation(binding: PieceBottomTabBinding, isClick: Boolean) {
        binding.tabIcon.visibility = View.INVISIBLE
        binding.tabAnimation.visibility = View.VISIBLE

        if (isClick) {
            binding.tabAnimation.playAnimation()
        } else {
            // Progress 1 shows the animation's final frame without playing it.
            binding.tabAnimation.progress = 1f
        }
    }

    /**
     * Reverses playTabAnimation by showing the icon and removing the animation view from layout.
     */
    fun showStaticTabIcon(binding: PieceBottomTabBinding) {
        binding.tabIcon.visibility = View.VISIBLE
        binding.tabAnimation.visibility = View.GONE
    }

    fun dismissGuide() {
        // Posted to uiHandler, so the dismissal runs after messages already queued there.
        uiHandler.post {
            guideHelper?.dismissGuide()
            if (popupWindow?.isShowing == true) {
                popupWindow?.dismiss()
            }
        }
    }

}
