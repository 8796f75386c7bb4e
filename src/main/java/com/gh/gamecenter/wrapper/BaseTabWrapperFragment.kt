/*
 * Hosts a set of top tabs, each backed by a child fragment in a ViewPager, for one multi-tab
 * navigation page. The tab list comes from the abstract viewModel; each emission rebuilds the
 * child fragments, the pager adapter, the TabLayout custom views and the indicator, and loading,
 * no-data or no-connection placeholders are swapped in around it. Paging events drive the style
 * blending in updateTabStyles (through subclasses' onPageScrolled), the manual pause/resume of
 * child fragments, page-level updates and analytics. The selected position is carried across
 * recreation through the saved state, restoredPosition and a reflective write into the ViewPager
 * before its adapter is set.
 */
package com.gh.gamecenter.wrapper

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.common.base.adapter.FragmentStateAdapter
import com.gh.gamecenter.common.base.fragment.BaseLazyFragment
import com.gh.gamecenter.common.base.fragment.ToolbarFragment
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.pagelevel.IPageLevelProvider
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.utils.doOnPageChange
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.inflateViewStub
import app.extensions.loadImage
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.toArrayList
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.view.TabIndicatorView
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.TabItemMainBinding
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.entity.MultiTabNav
import com.gh.gamecenter.fragment.ReloadFragment
import app.discover.CustomPageFragment
import com.google.android.material.tabs.TabLayout
import listener.TabBindListener
import callback.FollowManager
import callback.InstalledGameRepository
import callback.TabPageInterface
import app.analytics.GameRouter
import app.analytics.LinkFragmentFactory
import helper.AnalyticsTracker
import json.JsonBuilder
import com.gh.gamecenter.R
import kotlin.math.absoluteValue

/**
 * Subclasses supply the view model and the single-tab, scroll, guide and listener callbacks; the
 * pager, tab layout and indicator are looked up by id and can be swapped by overriding the find
 * methods.
 */
abstract class BaseTabWrapperFragment : BaseLazyFragment(), TabPageInterface {

    /**
     * These three views are assigned on every initViewPager call, so they stay null until the
     * first tab list arrives.
     */
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var indicatorView: TabIndicatorView? = null

    /**
     * Resolved in onFirstVisible; each stub is inflated at most once, the first time its
     * placeholder is shown.
     */
    var noDataStub: ViewStub? = null
    var noConnectionStub: ViewStub? = null
    var loadingStub: ViewStub? = null

    /**
     * Set from the stub's inflate listener, so non-null here means the placeholder has already
     * been inflated and only its visibility needs toggling.
     */
    var noDataBinding: ReuseNoneDataBinding? = null
    var noConnectionBinding: ReuseNoConnectionBinding? = null
    var loadingBinding: ReuseLoadingBinding? = null

    /**
     * Read from the fragment arguments in onCreate; an empty multiTabNavId stops onFirstVisible
     * from observing the tab list at all.
     */
    var multiTabNavId = ""
    var multiTabNavName = ""
    var bottomTabName = ""
    var bottomTabId = ""

    /**
     * Passed with the page position to the activity's page-level manager; -1 when the argument is
     * absent.
     */
    var bottomTabIndex = -1
    /**
     * Position to reopen on, or -1 for none; taken from saved state in onCreate, otherwise from
     * the view model's selected index on the first tab list.
     */
    var restoredPosition = -1
    /**
     * Page whose fragment was last resumed by onSwitchFragmentLifecycle, also seeded from
     * restoredPosition by restoreCurrentItem.
     */
    var currentPosition = 0
    abstract val viewModel: TabWrapperViewModel
    /**
     * Indexed like the tabs: setupTabItems fills tabBindings and tabTypes together, one entry per
     * tab the TabLayout returned, and updateTabStyles reads both by position.
     */
    var tabBindings = ArrayList<TabItemMainBinding>()
    var tabTypes = ArrayList<Int>()
    /**
     * Replaced wholesale by initViewPager; the same list is handed to the pager adapter, so
     * indexes here match pager positions.
     */
    var fragments = ArrayList<Fragment>()

    /**
     * All six colors are resolved again in onDarkModeChanged so they follow the current theme;
     * selectedTextColor is the initial title color of new tab views.
     */
    var primaryTextColor = 0
    var secondaryTextColor = 0
    var indicatorColor = 0
    var selectedTextColor = 0
    var unselectedTextColor = 0
    var defaultTextColor = 0

    /**
     * 获取 ViewPager 指定 position 下已添加的滑动列表控件
     */
    fun getValidSmartRefreshContent(position: Int? = viewPager?.currentItem): FollowManager? {
        // With no explicit position the current pager item is used; a null pager gives null. The
        // fragment is returned only when it is attached and implements FollowManager.
        if (position == null) return null
        val fragment = getFragmentAt(position)
        return if (fragment != null && fragment.isAdded && fragment is FollowManager) fragment else null
    }

    /**
     * The explicit size check guarantees null for positions past the end before the safe getter is
     * used.
     */
    fun getFragmentAt(position: Int): Fragment? {
        return if (position < fragments.size) fragments.getListItemSafely(position) else null
    }

    /**
     * Falls back to index 0 when there is no pager yet; getOrNull gives null for an empty list.
     */
    fun getCurrentFragment(): Fragment? {
        return fragments.getOrNull(viewPager?.currentItem ?: 0)
    }

    /**
     * Every lookup goes through mCachedView, the fragment's cached root view.
     */
    open fun findIndicatorView(): TabIndicatorView? {
        return mCachedView.findViewById(R.id.indicatorView)
    }

    open fun findTabLayout(): TabLayout? {
        return mCachedView.findViewById(R.id.tabLayout)
    }

    open fun findViewPager(): ViewPager? {
        return mCachedView.findViewById(R.id.viewPager)
    }

    override fun getTabPosition(): Int {
        return currentPosition
    }

    /**
     * The defaults come from mutable companion values shared by every instance; subclasses
     * override these getters to change one page only.
     */
    open fun getDefaultIndicatorWidth(): Int = defaultIndicatorWidth

    open fun getDefaultSelectedColorRes(): Int = defaultSelectedColorRes

    open fun getDefaultUnselectedColorRes(): Int = defaultUnselectedColorRes

    open fun getTabTextSize(): Float = defaultTabTextSize

    /**
     * Margin added before the first tab and after the last one in setupTabItems.
     */
    open fun getTabStartMargin(): Int = 10F.dpToPx()

    open fun getTabEndMargin(): Int = 10F.dpToPx()

    override fun getTabNavId(): String = multiTabNavId

    override fun getTabNavName(): String = multiTabNavName

    override fun getSelectedTabNav(): MultiTabNav.LinkMultiTabNav? = getCurrentTabNav()

    /**
     * Builds one child fragment per tab entry, in order, so the list index is the pager position.
     */
    open fun createFragments(tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>): ArrayList<Fragment> {
        val fragments = ArrayList<Fragment>()
        tabEntityList.forEachIndexed { index, linkMultiTabNav ->
            val fragmentArguments = Bundle().apply {
                putAll(arguments)
                putBoolean("is_from_main_wrapper", false)
                putBoolean("is_from_tab_wrapper", true)
                putBoolean("default_tab", linkMultiTabNav.defaultTab)
                putInt("tab_count", tabEntityList.size)
                putInt("tab_index", index)
                putString("tab_name", linkMultiTabNav.name)
                putInt("position", index)

                // The incoming exposure chain is extended, not replaced: with an existing list [A]
                // the child gets [A, nav page entry, top tab entry], and with none it gets just
                // the two new entries.
                val existingExposureList: ArrayList<ExposureSource>? =
                    arguments?.getParcelableArrayList("exposure_source_list")

                // The value joins the nav name and id with "+", each falling back to an empty
                // string when missing from the arguments.
                val multiTabNav = ExposureSource("多tab导航页", (arguments?.getString("multi_tab_nav_name", "") ?: "") + "+" + (arguments?.getString("multi_tab_nav_id", "") ?: ""))
                val topTab = ExposureSource("顶部tab", linkMultiTabNav.name)
                putParcelableArrayList("exposure_source_list", (existingExposureList?.plusElement(multiTabNav)?.plusElement(topTab) ?: listOf(multiTabNav, topTab)).toArrayList())
            }
            // A custom_page link opens a CustomPageFragment with the link's id and text added to
            // its arguments; the page listener is set only if this fragment implements
            // InstalledGameRepository.
            val subFragment = if (linkMultiTabNav.link?.type == "custom_page") {
                CustomPageFragment().setPageListener(this as? InstalledGameRepository)
                    .withArguments(fragmentArguments.apply {
                        putString("custom_page_id", linkMultiTabNav.link?.id)
                        putString(
                            "custom_page_name",
                            linkMultiTabNav.link?.text
                        )
                    })
            } else {
                // Any other link goes through LinkFragmentFactory; an entry with no link gets a
                // ReloadFragment, so every tab still has a page.
                linkMultiTabNav.link?.let {
                    LinkFragmentFactory.createFragment(
                        this,
                        fragmentArguments,
                        it,
                        true
                    )
                } ?: ReloadFragment()
            }
            fragments.add(subFragment)
        }
        return fragments
    }

    /**
     * Title and hidden title receive the same text and size; the title starts in selectedTextColor
     * until updateTabStyles recolors it.
     */
    open fun createTabItemBinding(title: String): TabItemMainBinding {
        val binding = TabItemMainBinding.inflate(LayoutInflater.from(requireContext())).apply {
            titleTv.text = title
            titleTv.textSize = getTabTextSize()
            titleTv.setTextColor(selectedTextColor)

            hiddenTitleTv.text = title
            hiddenTitleTv.textSize = getTabTextSize()
        }
        return binding
    }

    /**
     * Re-resolves the same colors as onFirstVisible so they follow the new theme.
     */
    override fun onDarkModeChanged() {
        super.onDarkModeChanged()

        primaryTextColor = 2131100675.toColor(requireContext())
        secondaryTextColor = 2131100687.toColor(requireContext())

        indicatorColor =
            com.gh.gamecenter.common.R.color.bravimex_primary_color.toColor(requireContext())

        selectedTextColor =
            getDefaultSelectedColorRes().toColor(requireContext())

        unselectedTextColor =
            getDefaultUnselectedColorRes().toColor(requireContext())

        defaultTextColor =
            defaultTextColorRes.toColor(requireContext())
    }

    /**
     * Runs once when the page first becomes visible: it finds the placeholder stubs, shows
     * loading, resolves the colors and starts observing the view model.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()

        // The stubs must be found before setLoadingVisible, otherwise the loading placeholder has
        // nothing to inflate.
        noDataStub = mCachedView.findViewById(R.id.reuse_no_data_stub)
        noConnectionStub = mCachedView.findViewById(R.id.reuse_no_connection_stub)
        loadingStub = mCachedView.findViewById(R.id.reuse_loading_stub)

        setLoadingVisible(true)

        primaryTextColor = 2131100675.toColor(requireContext())
        secondaryTextColor = 2131100687.toColor(requireContext())

        indicatorColor =
            com.gh.gamecenter.common.R.color.bravimex_primary_color.toColor(requireContext())

        selectedTextColor =
            getDefaultSelectedColorRes().toColor(requireContext())

        unselectedTextColor =
            getDefaultUnselectedColorRes().toColor(requireContext())

        defaultTextColor =
            defaultTextColorRes.toColor(requireContext())

        // Without a nav id nothing is observed and no analytics event is sent, so the loading
        // placeholder stays up.
        if (multiTabNavId.isNotEmpty()) {
            viewModel.tabListLiveData.observe(viewLifecycleOwner) { tabList ->
                if (restoredPosition == -1) {
                    restoredPosition = viewModel.getSelectedIndex()
                }
                // Each emission rebuilds the pager, fragments and tab views from scratch.
                initViewPager(ArrayList(tabList))
                if (tabList.size <= 1) {
                    onSingleTab()
                }
                setNoConnectionVisible(false)
                setLoadingVisible(false)
                // An empty list shows the no-data placeholder; one tab or none also triggers
                // onSingleTab.
                setNoDataVisible(tabList.isEmpty())
            }

            // A load error replaces the other two placeholders with the no-connection view, whose
            // refresh button retries.
            viewModel.errorLiveData.observe(viewLifecycleOwner) {
                setLoadingVisible(false)
                setNoDataVisible(false)
                setNoConnectionVisible(true)
            }

            AnalyticsTracker.trackEvent(
                "ViewSeveralTabPage",
                "bottom_tab",
                bottomTabName,
                "several_tab_page_name",
                multiTabNavName,
                "several_tab_page_id",
                multiTabNavId,
                "source_entrance",
                mEntrance
            )
        }
    }

    abstract fun onSingleTab()

    /**
     * Order matters: fragments are created before the pager is configured, the restore position is
     * written before the adapter is set, and tab views are customized only after
     * setupWithViewPager has created the tabs.
     */
    open fun initViewPager(tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        viewPager = findViewPager()
        tabLayout = findTabLayout()
        indicatorView = findIndicatorView()

        fragments = createFragments(tabEntityList)
        val titles = ArrayList<String>().apply {
            tabEntityList.forEach { add(it.name) }
        }

        // Apart from the legacy case the limit equals the tab count, so every page stays alive
        // once created.
        viewPager?.run {
            // 老机（<Android O）禁止多页预加载
            offscreenPageLimit = if (isLegacyDevice) 1 else fragments.size
            doOnPageChange(onPageScrolled = { position, positionOffset, positionOffsetPixels ->
                this@BaseTabWrapperFragment.onPageScrolled(position, positionOffset, tabEntityList)
            }, onPageSelected = { position ->
                this@BaseTabWrapperFragment.onPageSelected(position)

                tabEntityList.getListItemSafely(position)?.let {
                    onTabSelected(
                        tabEntity = it,
                        position = position
                    )
                }
            })
            // Must precede the adapter assignment, because ViewPager consults the restored item
            // when an adapter is set.
            restoreCurrentItem(this)

            adapter = FragmentStateAdapter(childFragmentManager, fragments, titles)
        }
        // setupWithViewPager creates the tabs from the adapter's titles, which setupTabItems then
        // replaces with custom views.
        tabLayout?.setupWithViewPager(viewPager)

        indicatorView?.setupWithTabLayout(tabLayout)
        indicatorView?.setupWithViewPager(viewPager)
        // The indicator follows both the tab layout and the pager, with a width subclasses can
        // override.
        indicatorView?.setIndicatorWidth(getDefaultIndicatorWidth())

        setupTabItems(tabEntityList)
        showFirstTabGuide(tabEntityList)
    }

    /**
     * 通过反射将 ViewPager 的恢复位置设置为 restoredPosition
     */
    open fun restoreCurrentItem(viewPager: ViewPager) {
        // Writes ViewPager's private restored-item field; if reflection fails, the exception is
        // swallowed and currentPosition keeps its old value.
        try {
            val mRestoredCurItem = ViewPager::class.java.getDeclaredField("mRestoredCurItem")
            mRestoredCurItem.isAccessible = true
            mRestoredCurItem.set(viewPager, restoredPosition)
            currentPosition = restoredPosition
        } catch (e: Throwable) {
            // ignore
        }
    }

    abstract fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>
    )

    /**
     * Clears both lists first, since initViewPager may run again for a new tab list.
     */
    open fun setupTabItems(tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        tabBindings.clear()
        tabTypes.clear()
        for (i in 0 until tabEntityList.size) {
            // Indexes a tab that the TabLayout does not return are skipped, so no binding or type
            // is recorded for them.
            val tab = tabLayout?.getTabAt(i) ?: continue
            val tabEntity = tabEntityList[i]
            val tabBinding = createTabItemBinding(if (tab.text != null) tab.text.toString() else "")
            // Tabs with no image are TAB_TYPE_TEXT; an image tab is TAB_TYPE_SELECTED_IMAGE only
            // when showImageWhenSelected is exactly true, and false or null gives TAB_TYPE_IMAGE.
            val tabType = if (tabEntity.image.isEmpty()) {
                TAB_TYPE_TEXT
            } else if (tabEntity.showImageWhenSelected == true) {
                TAB_TYPE_SELECTED_IMAGE
            } else {
                TAB_TYPE_IMAGE
            }
            tabBindings.add(tabBinding)
            tabTypes.add(tabType)

            // Image tabs hide both titles and show only the image; text tabs show the title and
            // keep the invisible copy in the layout.
            if (tabEntity.image.isNotEmpty()) {
                tabBinding.title.visibility = View.GONE
                tabBinding.invisibleTitle.visibility = View.GONE
                // Height is fixed at 16 and a 64dp resize width is attached as a tag before the
                // image load starts.
                tabBinding.titleImage.setFixedHeight(16)
                tabBinding.titleImage.setTag(ImageUtils.getResizeWidthTagKey(), 64F.dpToPx())
                tabBinding.titleImage.loadImage(tabEntity.image)
                tabBinding.titleImage.setOnImageLoadedListener(object : WrapContentDraweeView.OnImageLoadedListener {
                    override fun onImageLoaded() {
                        // 图片加载完成后 tab 宽度变化，重新定位 tab 与指示器
                        postRunnable {
                            viewPager?.let { pager ->
                                tabLayout?.setScrollPosition(pager.currentItem, 0F, false)
                                indicatorView?.updateIndicatorPosition(pager.currentItem, 0F)
                            }
                        }
                    }
                })
            } else {
                tabBinding.title.visibility = View.VISIBLE
                tabBinding.invisibleTitle.visibility = View.INVISIBLE
            }

            // The custom view replaces the default tab content, and the padding is cleared so the
            // custom layout sets the spacing.
            tab.customView = tabBinding.root
            tab.view.setPadding(0, 0, 0, 0)
            // Every tab click, including on the selected tab, reaches onTabClicked.
            tab.view.setOnClickListener {
                onTabClicked()
            }

            // The first tab gets only the start margin and the last only the end margin; with a
            // single tab only the start branch runs, so no end margin is added.
            if (i == 0) {
                tab.view.updateLayoutParams<LinearLayout.LayoutParams> {
                    setMargins(getTabStartMargin(), 0, 0, 0)
                }
            } else if (i == tabEntityList.size - 1) {
                tab.view.updateLayoutParams<LinearLayout.LayoutParams> {
                    setMargins(0, 0, getTabEndMargin(), 0)
                }
            }
        }
    }

    /**
     * Only the first entry carrying a guide is shown; if no entry has one, showTabGuide(false) is
     * called.
     */
    fun showFirstTabGuide(list: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        list.indexOfFirst {
            it.guide != null
        }
            .takeIf { it != -1 }
            ?.let { index ->
                val nav = list[index]
                // The guide object of the tab entry is changed in place, stamped with this page's
                // bottom tab id and the tab's own id before display.
                val guide = nav.guide
                guide?.bottomTabId = bottomTabId
                guide?.tabId = nav.id
                showTabGuide(true, guide, index)
            }
            ?: showTabGuide(false)
    }

    /**
     * Checks the view model's selected index, which can differ from the pager's current item.
     */
    fun isCustomPageSelected() = getFragmentAt(viewModel.getSelectedIndex()) is CustomPageFragment

    abstract fun showTabGuide(
        showGuidePopup: Boolean,
        guide: BottomTab.Guide? = null,
        selectedTabPosition: Int = -1
    )

    /**
     * The first show registers an inflate listener that binds and reveals the view, then inflates
     * the stub; later calls only toggle visibility, and hiding before inflation does nothing.
     */
    fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            if (loadingBinding == null) {
                loadingStub?.setOnInflateListener { _, view ->
                    loadingBinding = ReuseLoadingBinding.bind(view).apply {
                        root.visibility = View.VISIBLE
                    }
                }
                loadingStub?.inflateViewStub()
            } else {
                loadingBinding?.root?.visibility = View.VISIBLE
            }
        } else {
            loadingBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Follows the same lazy-inflate pattern as setLoadingVisible, and also wires the refresh
     * button once, at inflation.
     */
    fun setNoConnectionVisible(isVisible: Boolean) {
        if (isVisible) {
            if (noConnectionBinding == null) {
                noConnectionStub?.setOnInflateListener { _, view ->
                    noConnectionBinding = ReuseNoConnectionBinding.bind(view).apply {
                        root.visibility = View.VISIBLE
                    }
                    // Retry asks the view model to reload and shows loading; the tab list or error
                    // observer then replaces the loading view.
                    noConnectionBinding?.btnRefresh?.setOnClickListener {
                        viewModel.refresh()
                        setNoDataVisible(false)
                        setNoConnectionVisible(false)
                        setLoadingVisible(true)
                    }
                }
                noConnectionStub?.inflateViewStub()
            } else {
                noConnectionBinding?.root?.visibility = View.VISIBLE
            }
        } else {
            noConnectionBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Same lazy-inflate pattern as setLoadingVisible, for the empty-list placeholder.
     */
    fun setNoDataVisible(isVisible: Boolean) {
        if (isVisible) {
            if (noDataBinding == null) {
                noDataStub?.setOnInflateListener { _, view ->
                    noDataBinding = ReuseNoneDataBinding.bind(view).apply {
                        root.visibility = View.VISIBLE
                    }
                }
                noDataStub?.inflateViewStub()
            } else {
                noDataBinding?.root?.visibility = View.VISIBLE
            }
        } else {
            noDataBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Looks up the pager again instead of using the field, and reads the entry from the latest tab
     * list value; null if either is missing or the index is out of range.
     */
    fun getCurrentTabNav(): MultiTabNav.LinkMultiTabNav? {
        return findViewPager()?.currentItem?.let {
            viewModel.tabListLiveData.value?.getListItemSafely(it)
        }
    }

    /**
     * Back is offered to the current child first when it is a ToolbarFragment; otherwise the base
     * class decides.
     */
    override fun onBackPressed(): Boolean {
        val curFragment = getCurrentFragment()
        return if (curFragment is ToolbarFragment) {
            curFragment.onBackPressed()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Runs before onFirstVisible, so restoredPosition and the ids are in place when the tab list
     * observer first fires.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // getInt gives 0 when the key is absent, so any saved state, even one saved with no
            // pager, replaces the -1 and skips the view model's selected index.
            restoredPosition = savedInstanceState.getInt(KEY_LAST_SELECTED_POSITION)
        }

        multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        bottomTabName = arguments?.getString("bottom_tab_name", "") ?: ""
        bottomTabId = arguments?.getString("bottom_tab_id", "") ?: ""

        // -1 when the fragment has no arguments or no bottom tab index.
        bottomTabIndex = arguments?.getInt("bottom_tab_index", -1) ?: -1
    }

    /**
     * Switches the manual child lifecycle first, then reports the new position to the activity's
     * page-level manager if it provides one.
     */
    open fun onPageSelected(position: Int) {
        onSwitchFragmentLifecycle(position)

        if (activity is IPageLevelProvider) {
            (activity as IPageLevelProvider).getPageLevelManager().updatePageLevel(bottomTabIndex, position)
        }
    }

    /**
     * Reports currentPosition again on every resume so the page level matches the visible tab.
     */
    override fun onResume() {
        super.onResume()
        if (activity is IPageLevelProvider) {
            (activity as IPageLevelProvider).getPageLevelManager().updatePageLevel(bottomTabIndex, currentPosition)
        }
    }

    /**
     * The current item is written only while the pager exists; onCreate reads it back into
     * restoredPosition.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewPager?.let {
            outState.putInt(KEY_LAST_SELECTED_POSITION, it.currentItem)
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Sends the selected tab's position, name and link fields plus the page context; it is called
     * only when the position maps to a tab entry.
     */
    open fun onTabSelected(
        tabEntity: MultiTabNav.LinkMultiTabNav,
        position: Int,
    ) {
        AnalyticsTracker.trackEvent(
            "SeveralTabPageTabSelect",
            JsonBuilder.build {
                put("position", position)
                put("tab_content", tabEntity.name)
                put("link_type", tabEntity.link?.type)
                put("link_id", tabEntity.link?.id)
                put("link_text", tabEntity.link?.text)
                put("bottom_tab", bottomTabName)
                put("several_tab_page_name", multiTabNavName)
                put("several_tab_page_id", multiTabNavId)
            }
        )
    }

    abstract fun bindTabListener(listener: TabBindListener)

    /**
     * Tab 被点击时回调
     */
    open fun onTabClicked() {

    }

    /**
     * When false, updateTabStyles still blends colors and visibility but leaves every scale
     * untouched.
     */
    open fun shouldScaleSelectedTab() = true

    /**
     * 当前 position 页面 onPause 和 这个 position 页面 onResume
     */
    open fun onSwitchFragmentLifecycle(position: Int) {
        // Pages are kept alive off screen, so their pause/resume is driven here by hand; any
        // exception is swallowed and currentPosition is then left unchanged.
        try {
            // 当前 page onPause
            if (fragments.size > currentPosition) {
                fragments[currentPosition].apply {
                    // This return leaves the whole method, not just apply: if either fragment is
                    // not attached, the method stops there and currentPosition is not updated.
                    if (!isAdded) return
                    onPause()
                    childFragmentManager.fragments.forEach {
                        it.onPause()
                    }
                }
            }

            // 下一个 page onResume
            if (fragments.size > position) {
                fragments[position].apply {
                    if (!isAdded) return
                    onResume()
                    childFragmentManager.fragments.forEach {
                        it.onResume()
                    }
                }
            }

            // Updated only after both pages were switched, so the next call pauses the page that
            // was just resumed.
            currentPosition = position
        } catch (ignore: Throwable) {
        }
    }

    /**
     * 根据滑动偏移更新左、中、右三个 tab 的缩放、可见性与颜色，并重置其余 tab
     */
    open fun updateTabStyles(
        position: Int,
        positionOffset: Float,
        normalColor: Int,
        selectedColor: Int,
    ) {
        // Nothing to style before setupTabItems has produced bindings.
        if (tabBindings.isEmpty()) return

        val leftPosition = position - 1
        val rightPosition = position + 1

        // sign is -1, 0 or 1; 0 means the pager is settled, and only then does
        // resetOtherUnSelectedTextBold set final colors.
        val sign = if (positionOffset < 0f) -1 else if (positionOffset == 0f) 0 else 1
        val isNegativeOffset = sign < 0

        // Stops when position has no binding or type, so the neighbor updates never run for an
        // invalid position.
        val currentTab = tabBindings.getListItemSafely(position) ?: return
        val currentTabType = tabTypes.getListItemSafely(position) ?: return
        // 缩放范围 [1 ~ 1.25]
        val scaleLeftTab = positionOffset.absoluteValue / 4 + 1
        // With positionOffset 0.4: the left tab scales to 0.4/4+1 = 1.1, the current tab to
        // 1+(1-0.4)/4 = 1.15, and the right tab to 0.4/4+1 = 1.1.
        val scaleSelected = 1 + (1 - positionOffset.absoluteValue) / 4
        val scaleUnSelected = positionOffset / 4 + 1

        // With a non-negative offset the left tab is reset to the normal color; with a negative
        // one it moves toward the selected style, the color blended by the offset's magnitude.
        fun updateLeftTab() {
            if (leftPosition == -1) return
            tabBindings[leftPosition].let {
                if (!isNegativeOffset) {
                    it.title.setTextColor(normalColor)
                } else {
                    val tabType = tabTypes[leftPosition]
                    val newColor = ColorUtils.blendARGB(
                        normalColor,
                        selectedColor,
                        positionOffset.absoluteValue
                    )
                    when (tabType) {
                        TAB_TYPE_IMAGE -> {
                            if (shouldScaleSelectedTab()) {
                                it.titleImage.scaleX = scaleLeftTab
                                it.titleImage.scaleY = scaleLeftTab
                            }
                            it.titleImage.visibility = View.VISIBLE
                            it.title.visibility = View.GONE
                            it.invisibleTitle.visibility = View.GONE
                        }
                        TAB_TYPE_SELECTED_IMAGE -> {
                            if (shouldScaleSelectedTab()) {
                                it.titleImage.scaleX = scaleLeftTab
                                it.titleImage.scaleY = scaleLeftTab
                            }
                        }
                        else -> {
                            it.titleImage.visibility = View.GONE
                            it.title.visibility = View.VISIBLE
                            it.invisibleTitle.visibility = View.INVISIBLE
                        }
                    }
                    if (shouldScaleSelectedTab()) {
                        it.title.scaleX = scaleLeftTab
                        it.title.scaleY = scaleLeftTab
                    }
                    it.title.setTextColor(newColor)
                }
            }
        }

        // TAB_TYPE_SELECTED_IMAGE tabs keep their image and scale it by 1+(1-|offset|)*0.25; other
        // types switch to the text title.
        fun currentTabOnScrolled() {
            if (currentTabType == TAB_TYPE_SELECTED_IMAGE) {
                if (shouldScaleSelectedTab()) {
                    // Same value as scaleSelected: an offset of 0 gives 1.25 and an offset of 1
                    // gives 1.0.
                    val scale = (1 + (1.0f - positionOffset.absoluteValue) * 0.25).toFloat()
                    currentTab.titleImage.scaleX = scale
                    currentTab.titleImage.scaleY = scale
                }
            } else {
                currentTab.titleImage.visibility = View.GONE
                currentTab.title.visibility = View.VISIBLE
                currentTab.invisibleTitle.visibility = View.INVISIBLE
                indicatorView?.visibility = View.VISIBLE
            }
            // Called after the else branch, so the indicator's final visibility depends on whether
            // the current tab keeps its image.
            indicatorView?.setViewGoneOrVisible(currentTabType == TAB_TYPE_SELECTED_IMAGE)
            if (shouldScaleSelectedTab()) {
                currentTab.title.scaleX = scaleSelected
                currentTab.title.scaleY = scaleSelected
            }
            currentTab.title.setTextColor(
                ColorUtils.blendARGB(
                    normalColor,
                    selectedColor,
                    1.0f - positionOffset.absoluteValue
                )
            )
        }

        // Mirrors updateLeftTab for the tab after the current one: with a negative offset it is
        // reset to normal, otherwise it blends toward selected by the raw offset.
        fun rightTabOnScrolled() {
            if (rightPosition >= tabBindings.size) return
            tabBindings[rightPosition].let {
                if (isNegativeOffset) {
                    it.title.setTextColor(normalColor)
                } else {
                    val tabType = tabTypes[rightPosition]

                    when (tabType) {
                        TAB_TYPE_IMAGE -> {
                            if (shouldScaleSelectedTab()) {
                                it.titleImage.scaleX = scaleUnSelected
                                it.titleImage.scaleY = scaleUnSelected
                            }
                            it.titleImage.visibility = View.VISIBLE
                            it.title.visibility = View.GONE
                            it.invisibleTitle.visibility = View.GONE
                        }
                        TAB_TYPE_SELECTED_IMAGE -> {
                            if (shouldScaleSelectedTab()) {
                                it.titleImage.scaleX = scaleUnSelected
                                it.titleImage.scaleY = scaleUnSelected
                            }
                        }
                        else -> {
                            it.titleImage.visibility = View.GONE
                            it.title.visibility = View.VISIBLE
                            it.invisibleTitle.visibility = View.INVISIBLE
                        }
                    }
                    if (shouldScaleSelectedTab()) {
                        it.title.scaleX = scaleUnSelected
                        it.title.scaleY = scaleUnSelected
                    }
                    it.title.setTextColor(
                        ColorUtils.blendARGB(
                            normalColor,
                            selectedColor,
                            positionOffset
                        )
                    )
                }
            }
        }

        // Any tab other than the current one and its two neighbors goes back to scale 1 and the
        // normal color, which clears styles left over from fast jumps across several pages.
        fun resetOtherUnSelectedTab() {
            tabBindings.forEachIndexed { index, binding ->
                if (index == leftPosition || index == position || index == rightPosition) {
                    return@forEachIndexed
                }

                // 强制重置其余 tab 的缩放与颜色
                if (binding.title.scaleX != 1.0f) {
                    binding.title.scaleX = 1.0f
                    binding.title.scaleY = 1.0f
                }
                binding.title.setTextColor(normalColor)

                if (binding.titleImage.scaleX != 1.0f) {
                    binding.titleImage.scaleX = 1.0f
                    binding.titleImage.scaleY = 1.0f
                }
            }
        }

        // The current tab is bold and all others normal on every call; colors are set only when
        // sign is 0, so they don't fight the scroll blending.
        fun resetOtherUnSelectedTextBold() {
            tabBindings.forEachIndexed { index, binding ->
                if (index == position) {
                    if (sign == 0) {
                        binding.title.setTextColor(selectedColor)
                    }
                    binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
                } else {
                    if (sign == 0) {
                        binding.title.setTextColor(normalColor)
                    }
                    binding.title.setTypeface(null, Typeface.NORMAL)
                }
            }
        }

        // The neighbors are styled first and then the rest reset; the resets skip the left,
        // current and right indexes, so they don't undo those styles.
        updateLeftTab()
        currentTabOnScrolled()
        rightTabOnScrolled()
        resetOtherUnSelectedTab()
        resetOtherUnSelectedTextBold()
    }

    /**
     * The tab type constants are the values stored in tabTypes.
     */
    companion object {
        const val KEY_LAST_SELECTED_POSITION = "last_selected_position"

        // 纯文字 tab
        const val TAB_TYPE_TEXT = 0

        // 未选中显示图片、选中显示文字的 tab
        const val TAB_TYPE_IMAGE = 1

        // 选中时仍显示图片的 tab
        const val TAB_TYPE_SELECTED_IMAGE = 2

        /**
         * Mutable and shared by every instance; changing one changes the default for all pages
         * that don't override the matching getter.
         */
        var defaultUnselectedColorRes = 2131100636
        var defaultSelectedColorRes = 2131100638
        var defaultTextColorRes = com.gh.gamecenter.common.R.color.search_text_color_light
        var defaultTabTextSize = 16f
        var defaultIndicatorWidth = 18
        /**
         * Evaluated once from the platform version; true below Android O, where initViewPager
         * keeps the off-screen limit at 1.
         */
        val isLegacyDevice = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }
}
