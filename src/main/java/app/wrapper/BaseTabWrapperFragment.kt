/*
 * Hosts a row of top tabs over a ViewPager, one child fragment per tab entity that the view model
 * publishes. onFirstVisible finds the state stubs, resolves colours and observes the tab list.
 * Each emission runs initViewPager: it builds fragments, sets the adapter, links the TabLayout and
 * the indicator, and replaces each tab's view with a custom binding. Page scrolls call back into
 * subclasses, which use updateTabScrollStyles to blend scale and colour between neighbouring tabs.
 * Tab changes pause the old child, resume the new one, record the position in the activity's page
 * level and send tracking events.
 */
package app.wrapper

import app.fragments.TitledFragmentStatePagerAdapter
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewStub
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.databinding.ReuseLoadingBinding
import com.gh.gamecenter.common.databinding.ReuseNoConnectionBinding
import com.gh.gamecenter.common.databinding.ReuseNoneDataBinding
import com.gh.gamecenter.common.exposure.ExposureSource
import pagelevel.PageLevelProvider
import com.gh.gamecenter.common.utils.ImageUtils
import com.gh.gamecenter.common.view.TabIndicatorView
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.TabItemMainBinding
import com.gh.gamecenter.entity.BottomTab
import com.gh.gamecenter.entity.MultiTabNav
import com.google.android.material.tabs.TabLayout
import app.discover.CustomPageFragment
import app.floating.PriorityChain
import app.fragment.tabs.LazyLoadFragment
import app.fragment.tabs.ToolbarHostFragment
import app.pulldown.ChainListener
import host.SmartRefreshContent
import host.TabWrapperHost
import json.json
import kotlin.math.abs
import app.analytics.LinkFragmentFactory
import app.reload.ReloadFragment
import app.tracking.SensorsBridge
import app.extensions.addPageChangeListener
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.toArrayList
import androidx.core.graphics.ColorUtils

/**
 * Subclasses supply the view model, the tab hiding, the guide display, content binding and the
 * scroll callback; the find*, provide* and margin members are open so a layout can use other view
 * ids or sizes.
 */
abstract class BaseTabWrapperFragment :
    LazyLoadFragment(),
    TabWrapperHost {

    /**
     * The colour resources and sizes below are mutable companion state shared by every instance,
     * so changing them affects each fragment that reads them afterwards through the provide*
     * defaults.
     */
    companion object {
        /**
         * The same key is read back in onCreate through the literal string
         * "last_selected_position", so the two must stay equal.
         */
        const val SAVED_POSITION_KEY = "last_selected_position"

        /**
         * Tab kinds kept in tabTypes: no image, an image tab that shows text when not selected,
         * and an image tab that keeps its image (see addTabs).
         */
        const val TYPE_NONE = 0
        const val TYPE_TEXT = 1
        const val TYPE_IMAGE = 2

        var primaryTextColorRes: Int = R.color.text_primary
        var secondaryTextColorRes: Int = R.color.text_secondary
        var searchTextColorRes: Int = R.color.search_text_color_light

        var tabTextSize: Float = 16f
        var indicatorWidth: Int = 18

        /**
         * Checked in initViewPager: before Android O only one offscreen page on each side is kept
         * alive; on newer devices every page is kept.
         */
        val isPreOreo = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
    }

    /**
     * Each binding is null until its stub is first inflated, and a ViewStub can be inflated only
     * once, so the set*Visible methods use these fields to choose between inflating and toggling
     * visibility.
     */
    var noneDataBinding: ReuseNoneDataBinding? = null
    var loadingBinding: ReuseLoadingBinding? = null
    var loadingStub: ViewStub? = null
    /**
     * Index of the page whose fragment was last resumed; updateFragmentLifecycle pauses the
     * fragment at this index before moving on, and onResume reports it to the activity.
     */
    var currentPosition: Int = 0

    /**
     * Resolved colour ints, filled in onFirstVisible and again in onNightModeChanged; they stay 0
     * before the first of these runs.
     */
    var backgroundColor = 0
    var surfaceColor = 0
    var primaryColor = 0
    var selectedTextColor = 0
    var unselectedTextColor = 0
    var indicatorColor = 0
    var indicatorView: TabIndicatorView? = null
    var noDataStub: ViewStub? = null
    var viewPager: ViewPager? = null
    var tabLayout: TabLayout? = null
    var noConnectionStub: ViewStub? = null
    var noConnectionBinding: ReuseNoConnectionBinding? = null
    /**
     * tabBindings and tabTypes are parallel lists indexed by tab position and rebuilt together in
     * addTabs; fragments has the same order as the tab entities.
     */
    var tabBindings = arrayListOf<TabItemMainBinding>()
    var tabTypes = arrayListOf<Int>()
    var fragments = arrayListOf<Fragment>()

    var multiTabNavId = ""
    var multiTabNavName = ""
    var bottomTabId = ""
    var bottomTabName = ""
    /**
     * Stays -1 when the host passes no bottom_tab_index; it is the key under which the tab
     * position is stored in the activity's page level.
     */
    var bottomTabIndex = -1
    /**
     * Page to restore: -1 means none yet. It is set from saved state in onCreate, or from
     * viewModel.selectedIndex on the first tab-list emission.
     */
    var lastSelectedPosition = -1

    abstract val viewModel: TabWrapperViewModel
    /**
     * Uses page 0 when the ViewPager has not been found yet, and returns null when the list is
     * shorter than that index.
     */
    val currentFragment: Fragment? get() = fragments.getOrNull(viewPager?.currentItem ?: 0)

    override fun getSeveralTabPageName(): String {
        return multiTabNavName
    }

    override fun getSeveralTabPageId(): String {
        return multiTabNavId
    }

    override fun getCurrentPageIndex(): Int {
        return currentPosition
    }

    override fun getCurrentTabEntity2(): MultiTabNav.LinkMultiTabNav? {
        return currentTabEntity
    }

    /**
     * Start margin of the first tab and end margin of the last tab, applied in addTabs.
     */
    open val tabMarginStart: Int
        get() = 10f.dpToPxFloat()

    open val tabMarginEnd: Int
        get() = 10f.dpToPxFloat()

    open fun provideIndicatorWidth(): Int = indicatorWidth

    open fun provideSecondaryTextColorRes(): Int = secondaryTextColorRes

    open fun providePrimaryTextColorRes(): Int = primaryTextColorRes

    open fun provideTabTextSize(): Float = tabTextSize

    open fun findIndicatorView(): TabIndicatorView? {
        return contentView.findViewById(R.id.indicatorView)
    }

    open fun findTabLayout(): TabLayout? {
        return contentView.findViewById(R.id.tabLayout)
    }

    open fun findViewPager(): ViewPager? {
        return contentView.findViewById(R.id.viewPager)
    }

    /**
     * Returns the page fragment only when it is added and implements SmartRefreshContent. A null
     * index, meaning no ViewPager, returns null at once.
     */
    fun getValidSmartRefreshContent(
        index: Int? = viewPager?.currentItem
    ): SmartRefreshContent? {
        if (index == null){ return null }
        val fragment = getFragmentAt(index)
        return if (fragment?.isAdded == true && fragment is SmartRefreshContent) {
            fragment
        }else {null}
    }

    /**
     * Indices at or past the end give null without touching the list.
     */
    fun getFragmentAt(index: Int): Fragment? {
        return if (index < fragments.size) fragments.safelyGet(index) else null
    }

    /**
     * Runs once, when loadingStub inflates; it keeps the binding so later calls to
     * setLoadingVisible only toggle visibility.
     */
    private fun onLoadingStubInflated(stub: ViewStub, view: View) {
        loadingBinding = ReuseLoadingBinding.bind(view)
        loadingBinding?.root?.visibility = View.VISIBLE
    }

    private fun onNoConnectionStubInflated(stub: ViewStub, view: View) {
        noConnectionBinding = ReuseNoConnectionBinding.bind(view)
        noConnectionBinding?.root?.visibility = View.VISIBLE
        noConnectionBinding?.btnRefresh?.setOnClickListener {
            onNoConnectionRetryClick(it)
        }
    }

    /**
     * Called from the offline view's refresh button; it hides the empty and offline views and
     * shows the loading view.
     */
    private fun onNoConnectionRetryClick(it: View) {
        viewModel.diverterList
        setNoneDataVisible(false)
        setNoConnectionVisible(false)
        setLoadingVisible(true)
    }

    private fun onNoneDataStubInflated(stub: ViewStub, view: View) {
        noneDataBinding = ReuseNoneDataBinding.bind(view)
        noneDataBinding?.root?.visibility = View.VISIBLE
    }

    open fun onTabReselected() {}

    /**
     * Each tab view's click listener in addTabs is routed here, so subclasses hear about a tab tap
     * through onTabReselected.
     */
    private fun onTabClick(view: View) {
        onTabReselected()
    }

    abstract fun hideTabs()

    abstract fun showTabGuide(
        show: Boolean, guide: BottomTab.Guide? = null, position: Int = -1
    )

    abstract fun bindContent(chain: PriorityChain)

    /**
     * Only the first entity that has a guide is used. Its guide is stamped with this page's bottom
     * tab id and its own tab id before the subclass shows it at that position; with no guide the
     * subclass is told to hide it.
     */
    protected fun showGuideForTabs(entities: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        // find the guider index
        val guideItemPosition = entities.indexOfFirst { entity -> entity.guide != null }
        if (guideItemPosition != -1) {
            val item = entities[guideItemPosition]
            item.guide?.bottomTabId = bottomTabId
            item.guide?.multiTabId = item.id
            showTabGuide(true, item.guide, guideItemPosition)
        } else {
            showTabGuide(false)
        }
    }

    /**
     * Looks up the ViewPager again on each read and indexes the latest tab list by the current
     * page. It is null when either is missing or the index is out of range.
     */
    val currentTabEntity: MultiTabNav.LinkMultiTabNav? get() = findViewPager()?.let { viewPager ->
        viewModel.tabListLiveData.value?.safelyGet(viewPager.currentItem)
    }

    /**
     * Checks the fragment at viewModel.selectedIndex, not at the current ViewPager item.
     */
    fun isCurrentCustomPage(): Boolean {
        return getFragmentAt(viewModel.selectedIndex) is CustomPageFragment
    }

    /**
     * Called while a page scrolls. The ratio runs from -1 to 1, its sign gives the direction, and
     * it drives scale and colour of the tab at fromIndex and the neighbour it moves toward.
     * Example with ratio 0.4 toward the next tab: scaleTo = 1 + 0.6/4 = 1.15 for the from tab,
     * whose colour is 60% of the way to selectedColor; the next tab gets scaleNext = 1 + 0.4/4 =
     * 1.1 and a 40% blend.
     */
    open fun updateTabScrollStyles(
        fromIndex: Int, scrollRatioOfTab: Float,
        normalColor: Int, selectedColor: Int,
    ) {
        // Nothing happens before addTabs has built bindings, and also if fromIndex has no binding
        // or type.
        if (tabBindings.isEmpty()) return

        // previousIndex is -1 when fromIndex is 0, and that case is skipped below; nextIndex is
        // bounds-checked before it is used.
        val previousIndex = fromIndex - 1
        val nextIndex = fromIndex + 1

        val scrollingToLeft = scrollRatioOfTab < 0
        val fromTabView = tabBindings.safelyGet(fromIndex) ?: return
        val fromTabViewType = tabTypes.safelyGet(fromIndex) ?: return
        // Example with ratio -0.4: scaleFrom = 1 + 0.4/4 = 1.1 for the previous tab. scaleNext is
        // used only when the ratio is not negative, so it never falls below 1.
        val scaleFrom = 1 + abs(scrollRatioOfTab) / 4f
        val scaleTo = 1 + (1 - abs(scrollRatioOfTab)) / 4f
        val scaleNext = 1 + scrollRatioOfTab / 4f

        // The previous tab animates only when scrolling toward it. Otherwise it gets the plain
        // normal colour.
        if (previousIndex != -1) {
            val tabView = tabBindings[previousIndex]
            if (scrollingToLeft) {
                val tabViewType = tabTypes[previousIndex]
                when (tabViewType) {
                    TYPE_TEXT -> {
                        if (shouldAnimateTabs()) {
                            // gradient scaling of the image
                            tabView.titleImage.scaleX = scaleFrom
                            tabView.titleImage.scaleY = scaleFrom
                        }
                        tabView.titleImage.visibility = View.VISIBLE
                        tabView.title.visibility = View.GONE
                        tabView.invisibleTitle.visibility = View.GONE
                    }
                    TYPE_IMAGE -> {
                        if (shouldAnimateTabs()) {
                            // gradient scaling of the image
                            tabView.titleImage.scaleX = scaleFrom
                            tabView.titleImage.scaleY = scaleFrom
                        }
                    }
                    else -> {
                        tabView.titleImage.visibility = View.GONE
                        tabView.title.visibility = View.VISIBLE
                        tabView.invisibleTitle.visibility = View.INVISIBLE
                    }
                }

                if (shouldAnimateTabs()) {
                    // gradient scaling
                    tabView.title.scaleX = scaleFrom
                    tabView.title.scaleY = scaleFrom
                }

                // 统一的颜色渐变
                tabView.title.setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, abs(scrollRatioOfTab)))
            } else {
                tabView.title.setTextColor(normalColor)
            }
        }

        // TYPE_IMAGE tabs scale their image as 1 + (1 - |ratio|) * 0.25, the same value as
        // scaleTo. The other kinds switch back to showing text and show the indicator.
        when (fromTabViewType) {
            TYPE_IMAGE -> {
                if (shouldAnimateTabs()) {
                    // gradient scaling of the image
                    val scaleImage = (1 + (1 - abs(scrollRatioOfTab)) * 0.25).toFloat()
                    fromTabView.titleImage.scaleX = scaleImage
                    fromTabView.titleImage.scaleY = scaleImage
                }
            }
            TYPE_NONE -> {
                fromTabView.titleImage.visibility = View.GONE
                fromTabView.title.visibility = View.VISIBLE
                fromTabView.invisibleTitle.visibility = View.INVISIBLE
                indicatorView?.visibility = View.VISIBLE
            }
            else -> {
                fromTabView.titleImage.visibility = View.GONE
                fromTabView.title.visibility = View.VISIBLE
                fromTabView.invisibleTitle.visibility = View.INVISIBLE
                indicatorView?.visibility = View.VISIBLE
            }
        }

        // The indicator is hidden under a tab that keeps its image and shown for every other kind.
        indicatorView?.goneIf(fromTabViewType == TYPE_IMAGE)

        if (shouldAnimateTabs()) {
            // gradient scaling
            fromTabView.title.scaleX = scaleTo
            fromTabView.title.scaleY = scaleTo
        }

        // 统一的颜色渐变
        fromTabView.title.setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, 1 - abs(scrollRatioOfTab)))

        // Mirrors the previous-tab branch for the tab after fromIndex, animating only when the
        // ratio is not negative.
        if (nextIndex < tabBindings.size) {
            val toTabView = tabBindings[nextIndex]
            if (!scrollingToLeft) {
                val tabViewType = tabTypes[nextIndex]
                when (tabViewType) {
                    TYPE_TEXT -> {
                        if (shouldAnimateTabs()) {
                            // gradient scaling of the image
                            toTabView.titleImage.scaleX = scaleNext
                            toTabView.titleImage.scaleY = scaleNext
                        }
                        toTabView.titleImage.visibility = View.VISIBLE
                        toTabView.title.visibility = View.GONE
                        toTabView.invisibleTitle.visibility = View.GONE
                    }
                    TYPE_IMAGE -> {
                        if (shouldAnimateTabs()) {
                            // gradient scaling of the image
                            toTabView.titleImage.scaleX = scaleNext
                            toTabView.titleImage.scaleY = scaleNext
                        }
                    }
                    else -> {
                        toTabView.titleImage.visibility = View.GONE
                        toTabView.title.visibility = View.VISIBLE
                        toTabView.invisibleTitle.visibility = View.INVISIBLE
                    }
                }

                if (shouldAnimateTabs()) {
                    // gradient scaling
                    toTabView.title.scaleX = scaleNext
                    toTabView.title.scaleY = scaleNext
                }

                // 统一的颜色渐变
                toTabView.title.setTextColor(ColorUtils.blendARGB(normalColor, selectedColor, scrollRatioOfTab))
            } else {
                toTabView.title.setTextColor(normalColor)
            }
        }

        // 非上述情况下，大小必然是1
        tabBindings.forEachIndexed { index, binding ->
            if (index != previousIndex && index != fromIndex && index != nextIndex) {
                // Every tab outside the three being animated is set back to scale 1 and the normal
                // colour, so leftovers from earlier scrolls are cleared; the scale checks avoid
                // needless writes.
                if (binding.title.scaleX != 1f) {
                    binding.title.scaleX = 1f
                    binding.title.scaleY = 1f
                }
                binding.title.setTextColor(normalColor)
                if (binding.titleImage.scaleX != 1f) {
                    binding.titleImage.scaleX = 1f
                    binding.titleImage.scaleY = 1f
                }
            }

            // Once scrolling settles at ratio 0, the from tab snaps exactly to selectedColor and
            // the others to normalColor. The from tab is always bold and every other tab uses the
            // default typeface.
            if (index == fromIndex) {
                if (scrollRatioOfTab == 0f) {
                    binding.title.setTextColor(selectedColor)
                }
                binding.title.setTypeface(binding.title.typeface, Typeface.BOLD)
            } else {
                if (scrollRatioOfTab == 0f) {
                    binding.title.setTextColor(normalColor)
                }
                binding.title.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * Sends one tracking event per page selection, with the tab's link fields and this page's
     * bottom tab and nav identity; null link fields are passed through as they are.
     */
    open fun onSeveralTabSelected(tabEntity: MultiTabNav.LinkMultiTabNav, index: Int) {
        SensorsBridge.trackJsonEvent("SeveralTabPageTabSelect", json {
            put("position", index)
            put("tab_content", tabEntity.name)
            put("link_type", tabEntity.link?.type)
            put("link_id", tabEntity.link?.link)
            put("link_text", tabEntity.link?.text)
            put("bottom_tab", bottomTabName)
            put("several_tab_page_name", multiTabNavName)
            put("several_tab_page_id", multiTabNavId)
        })
    }

    /**
     * The current page decides when it is a ToolbarHostFragment; otherwise the base implementation
     * answers.
     */
    override fun hasToolbar(): Boolean {
        val currentFragment = currentFragment
        return if (currentFragment is ToolbarHostFragment) {
            currentFragment.hasToolbar()
        } else {
            super.hasToolbar()
        }
    }

    abstract fun onPageScrolled(position: Int, positionOffset: Float, entities: ArrayList<MultiTabNav.LinkMultiTabNav>)

    /**
     * Pauses the fragment at currentPosition and each of its direct children, then resumes the
     * fragment at newPosition and its children. Example from 0 to 2: page 0 pauses, page 2
     * resumes, currentPosition becomes 2. If either fragment is not added, the method returns
     * before currentPosition changes, and any exception is swallowed.
     */
    open fun updateFragmentLifecycle(newPosition: Int) {
        try {
            // The size checks skip positions with no fragment, such as a position left over from
            // an older, longer tab list.
            if (fragments.size > currentPosition) {
                // onPause
                val currentFragment = fragments[currentPosition]
                if (!currentFragment.isAdded) {
                    return
                }
                currentFragment.onPause()
                for (childFragment in currentFragment.childFragmentManager.fragments) {
                    childFragment.onPause()
                }
            }
            if (fragments.size > newPosition) {
                // onResume
                val currentFragment = fragments[newPosition]
                if (!currentFragment.isAdded) {
                    return
                }
                currentFragment.onResume()
                for (childFragment in currentFragment.childFragmentManager.fragments) {
                    childFragment.onResume()
                }
            }
            // Updated only after both pause and resume succeed, so the next call pauses the right
            // page.
            currentPosition = newPosition
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs on each tab-list emission and rebuilds fragments, adapter and tabs from scratch. The
     * order matters: the adapter must be set before setupWithViewPager creates the tabs, and
     * addTabs needs those tabs to attach its custom views.
     */
    open fun initViewPager(tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        viewPager = findViewPager()
        tabLayout = findTabLayout()
        indicatorView = findIndicatorView()

        fragments = createFragments(tabEntityList)
        val titles = arrayListOf<String>()
        tabEntityList.forEach {
            titles.add(it.name)
        }
        // Scroll events go to the subclass with this tab list; page selections update lifecycle
        // and tracking, and also send the selection event when the index has an entity.
        viewPager?.run {
            // viewpager && tablayout
            offscreenPageLimit = if (isPreOreo) 1 else fragments.size
            addPageChangeListener(null, {position, positionOffset, positionOffsetPixels ->
                onPageScrolled(position, positionOffset, tabEntityList)
            }, {
                onTabChanged(it)
                tabEntityList.safelyGet(it)?.let { entity ->
                    onSeveralTabSelected(entity, it)
                }
            })
            // Must come before the adapter is set: ViewPager reads its private restored-item field
            // when an adapter is attached, so the saved page opens without a visible jump.
            restoreViewPagerState(this)
            adapter = TitledFragmentStatePagerAdapter(childFragmentManager, fragments, titles)
        }

        // TabLayout takes its tab titles from the adapter, which is why each entity's name is
        // passed as a title.
        tabLayout?.setupWithViewPager(viewPager)
        indicatorView?.setupWithTabLayout(tabLayout)
        indicatorView?.setupWithViewPager(viewPager)
        indicatorView?.indicatorWidth = provideIndicatorWidth()
        // Run after the tabs exist; the guide uses tab positions, so it is shown last.
        addTabs(tabEntityList)
        showGuideForTabs(tabEntityList)
    }

    /**
     * Builds one fragment per entity, each with its own Bundle. The host's arguments are copied,
     * then the tab flags, count, index, name and position are added.
     */
    open fun createFragments(tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>): ArrayList<Fragment> {
        val fragments = arrayListOf<Fragment>()
        tabEntityList.forEachIndexed { index, tabEntity ->
            val args = Bundle().apply {
                putAll(arguments)
                putBoolean("is_from_main_wrapper", false)
                putBoolean("is_from_tab_wrapper", true)
                putBoolean("default_tab", tabEntity.default)
                putInt("tab_count", tabEntityList.size)
                putInt("tab_index", index)
                putString("tab_name", tabEntity.name)
                putInt("position", index)
            }
            // Each child inherits the host's exposure trail with two entries appended, one for
            // this nav page and one for the tab. With no incoming trail, the two entries alone
            // form the list.
            val exposureSource = arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list")
            val multitabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
            val multitabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
            val multitabNavSource = ExposureSource("多tab导航页", "$multitabNavName+$multitabNavId")
            val tabSource = ExposureSource("顶部tab", tabEntity.name)
            args.putParcelableArrayList("exposure_source_list", (exposureSource?.plus(multitabNavSource)?.plus(tabSource) ?: listOf(multitabNavSource, tabSource) ).toArrayList())
            val deliverId = tabEntity.link
            // A link of type "custom_page" becomes a CustomPageFragment that gets this fragment as
            // callback when it implements ChainListener. Other links go through
            // LinkFragmentFactory, and an entity with no link gets a ReloadFragment.
            val fragment = if (deliverId?.type == "custom_page") {
                val callback = if (this is ChainListener) this else null
                args.putString("custom_page_id", tabEntity.link?.link)
                args.putString("custom_page_name", tabEntity.link?.text)
                CustomPageFragment().setHostCallback(callback).withArguments(args)
            } else {
                deliverId?.let {
                    LinkFragmentFactory.createFragment(this, args, it, true)
                } ?: ReloadFragment()
            }
            fragments.add(fragment)
        }
        return fragments
    }

    /**
     * Replaces each TabLayout tab's view with a custom binding and records its type in step with
     * it. Tabs that TabLayout did not create are skipped, and then the two lists no longer match
     * entity indices.
     */
    open fun addTabs(tabEntityList: ArrayList<MultiTabNav.LinkMultiTabNav>) {
        tabBindings.clear()
        tabTypes.clear()
        for (i in tabEntityList.indices) {
            val tab = tabLayout?.getTabAt(i)
            if (tab != null) {
                val tabEntity = tabEntityList[i]
                val binding = createTabItemBinding(tab.text?.toString() ?: "")

                // Example: an entity with an image and showImgOnSelected true is TYPE_IMAGE; with
                // an image and any other flag it is TYPE_TEXT; with an empty image it is
                // TYPE_NONE.
                val type = when {
                    tabEntity.img.isEmpty() -> TYPE_NONE
                    tabEntity.showImgOnSelected == true -> TYPE_IMAGE
                    else -> TYPE_TEXT
                }

                tabBindings.add(binding)
                tabTypes.add(type)
                // Image tabs hide both text views and load the image at a fixed height with a
                // width tag. Once it loads, the tab strip and indicator are laid out again at the
                // current item, because the tab width changes then.
                if (tabEntity.img.isNotEmpty()) {
                    binding.title.visibility = View.GONE
                    binding.invisibleTitle.visibility = View.GONE
                    binding.titleImage.setFixedHeight(16)
                    binding.titleImage.setTag(ImageUtils.widthTagKey, 64f.dpToPxFloat())
                    binding.titleImage.setImageURI(tabEntity.img)
                    binding.titleImage.setImageLoadListener(object : WrapContentDraweeView.OnLoadFinishedListener {
                        override fun onFinished() {
                            post2 {
                                viewPager?.run {
                                    tabLayout?.setScrollPosition(currentItem, 0f, false)
                                    indicatorView?.updateIndicator(currentItem, 0f)
                                }
                            }
                        }
                    })
                } else {
                    binding.title.visibility = View.VISIBLE
                    binding.invisibleTitle.visibility = View.INVISIBLE
                }
                tab.customView = binding.root
                tab.view.setPadding(0, 0, 0, 0)
                tab.view.setOnClickListener {
                    onTabClick(it)
                }

                // Only the first tab gets the start margin and only the last gets the end margin.
                // When there is a single tab it is the first, so it gets just the start margin.
                if (i == 0) {
                    val view=tab.view
                    (view.layoutParams as LinearLayout.LayoutParams).let{
                            params->
                        params.setMargins(tabMarginStart,0,0,0)
                        view.layoutParams=params
                    }

                } else if (i == tabEntityList.size - 1) {
                    val view=tab.view
                    (view.layoutParams as LinearLayout.LayoutParams).let{
                            params->
                        params.setMargins(0,0,tabMarginEnd,0)
                        view.layoutParams=params
                    }

                }

            }
        }
    }

    /**
     * Called on each page selection: it moves the pause and resume, stores the position under
     * bottomTabIndex in a PageLevelProvider activity and tracks the new current tab.
     */
    open fun onTabChanged(newPosition: Int) {
        // 处理 fragment 变化
        updateFragmentLifecycle(newPosition)
        
        // 更新 PageLevelProvider
        val activity = activity
        if (activity is PageLevelProvider) {
            activity.pageLevel.putTabPosition(bottomTabIndex, newPosition)
        }
        
        // 处理埋点
        viewModel.trackTabClick(currentTabEntity)
    }

    /**
     * Inflates the stub the first time the view is shown; after that only visibility changes.
     * Hiding before the first inflate does nothing.
     */
    private fun setLoadingVisible(visible: Boolean) {
        if (visible) {
            if (loadingBinding == null) {
                loadingStub?.setOnInflateListener(::onLoadingStubInflated)
                loadingStub?.inflate()
            } else {
                loadingBinding?.root?.visibility = View.VISIBLE
            }
        } else {
            loadingBinding?.root?.visibility = View.GONE
        }
    }

    private fun setNoneDataVisible(visible: Boolean) {
        if (visible) {
            if (noneDataBinding == null) {
                noDataStub?.setOnInflateListener(::onNoneDataStubInflated)
                noDataStub?.inflate()
            } else {
                noneDataBinding?.root?.visibility = View.VISIBLE
            }
        } else {
            noneDataBinding?.root?.visibility = View.GONE
        }
    }

    private fun setNoConnectionVisible(visible: Boolean) {
        if (visible) {
            if (noConnectionBinding == null) {
                noConnectionStub?.setOnInflateListener(::onNoConnectionStubInflated)
                noConnectionStub?.inflate()
            } else {
                noConnectionBinding?.root?.visibility = View.VISIBLE
            }
        } else {
            noConnectionBinding?.root?.visibility = View.GONE
        }
    }

    /**
     * Writes lastSelectedPosition into ViewPager's private restored-item field through reflection
     * and keeps currentPosition in step. If the field cannot be reached, the error is swallowed
     * and neither value changes.
     */
    open fun restoreViewPagerState(viewPager: ViewPager) {
        try {
            val field = ViewPager::class.java.getDeclaredField("mRestoredCurItem")
            field.isAccessible = true
            field.set(viewPager, lastSelectedPosition)
            currentPosition = lastSelectedPosition
        } catch (e: Throwable) {
        }
    }

    /**
     * Saved state replaces the -1 default; getInt gives 0 when the key is absent. The nav and
     * bottom tab identifiers fall back to an empty string or -1 when the host did not pass them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            lastSelectedPosition = it.getInt("last_selected_position")
        }
        multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        bottomTabName = arguments?.getString("bottom_tab_name", "") ?: ""
        bottomTabId = arguments?.getString("bottom_tab_id", "") ?: ""
        bottomTabIndex = arguments?.getInt("bottom_tab_index", -1) ?: -1
    }

    /**
     * Reports the last resumed page each time the host resumes, so the activity's page level
     * matches the visible tab.
     */
    override fun onResume() {
        super.onResume()
        val activity = activity
        if (activity is PageLevelProvider) {
            activity.pageLevel.putTabPosition(bottomTabIndex, currentPosition)
        }
    }

    /**
     * Saves the page shown at that moment; onCreate reads it back into lastSelectedPosition.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewPager?.let {
            outState.putInt(SAVED_POSITION_KEY, it.currentItem)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Must recompute the same colours as onFirstVisible. Keep the two lists in sync.
     */
    override fun onNightModeChanged() {
        // Colours are resolved again from resources so they follow the new theme. Tab views
        // already created keep their current colours until they are restyled.
        super.onNightModeChanged()
        backgroundColor = R.color.ui_background.getColorWithContext(requireContext())
        surfaceColor = R.color.ui_surface.getColorWithContext(requireContext())
        primaryColor = R.color.bravimex_primary_color.getColorWithContext(requireContext())
        selectedTextColor = provideSecondaryTextColorRes().getColorWithContext(requireContext())
        unselectedTextColor = providePrimaryTextColorRes().getColorWithContext(requireContext())
        indicatorColor = searchTextColorRes.getColorWithContext(requireContext())
    }

    /**
     * Called once when the fragment first becomes visible. Stubs are found and loading is shown
     * before the colours are resolved, and the colours must be ready before any tab binding is
     * created.
     */
    override fun onFirstVisible() {
        super.onFirstVisible()
        noDataStub = contentView.findViewById(R.id.reuse_no_data_stub)
        noConnectionStub = contentView.findViewById(R.id.reuse_no_connection_stub)
        loadingStub = contentView.findViewById(R.id.reuse_loading_stub)
        setLoadingVisible(true)

        backgroundColor = R.color.ui_background.getColorWithContext(requireContext())
        surfaceColor = R.color.ui_surface.getColorWithContext(requireContext())
        primaryColor = R.color.bravimex_primary_color.getColorWithContext(requireContext())
        selectedTextColor = provideSecondaryTextColorRes().getColorWithContext(requireContext())
        unselectedTextColor = providePrimaryTextColorRes().getColorWithContext(requireContext())
        indicatorColor = searchTextColorRes.getColorWithContext(requireContext())

        // With an empty nav id nothing is observed, so the loading view stays up and no tabs are
        // built.
        if (multiTabNavId.isNotEmpty()) {
            // observe tab list
            viewModel.tabListLiveData.observe(viewLifecycleOwner) { tabEntityList ->
                if (lastSelectedPosition == -1) {
                    // A saved position wins; otherwise the view model's selected index picks the
                    // first page.
                    lastSelectedPosition = viewModel.selectedIndex
                }
                initViewPager(ArrayList(tabEntityList))
                // With one tab or none, the tab row is hidden. An empty list also shows the
                // no-data view.
                if (tabEntityList.size <= 1) {
                    hideTabs()
                }

                setNoConnectionVisible(false)
                setLoadingVisible(false)
                setNoneDataVisible(tabEntityList.isEmpty())
                // The listener removes itself on the first layout, so the current tab is tracked
                // once per emission after the pager has been laid out.
                viewPager?.run {
                    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                        override fun onLayoutChange(
                            v: View,
                            left: Int,
                            top: Int,
                            right: Int,
                            bottom: Int,
                            oldLeft: Int,
                            oldTop: Int,
                            oldRight: Int,
                            oldBottom: Int
                        ) {
                            v.removeOnLayoutChangeListener(this)
                            viewModel.trackTabClick(currentTabEntity)
                        }
                    })
                }
            }

            // Any error replaces the loading and empty views with the offline view, whose button
            // calls onNoConnectionRetryClick.
            viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
                setLoadingVisible(false)
                setNoneDataVisible(false)
                setNoConnectionVisible(true)
            }

            // A page-view event is sent once per first visibility, and only for pages that have a
            // nav id.
            SensorsBridge.trackEventArgs(
                "ViewSeveralTabPage",
                "bottom_tab", bottomTabName,
                "several_tab_page_name", multiTabNavName,
                "several_tab_page_id", multiTabNavId,
                "source_entrance", entrance
            )
        }
    }

    /**
     * When false, the scroll styling skips every scale write except the reset to 1 for tabs
     * outside the animated ones, while colours still blend.
     */
    open fun shouldAnimateTabs(): Boolean {
        return true
    }

    /**
     * The title and a matching invisible copy get the same text and size, so the copy can reserve
     * the tab's width while the visible title is scaled.
     */
    open fun createTabItemBinding(title: String): TabItemMainBinding {
        val binding = TabItemMainBinding.inflate(LayoutInflater.from(requireContext()))
        binding.title.text = title
        binding.title.textSize = provideTabTextSize()
        // Starts in selectedTextColor, which onFirstVisible has already resolved;
        // updateTabScrollStyles then recolours it as pages scroll.
        binding.title.setTextColor(selectedTextColor)
        binding.invisibleTitle.text = title
        binding.invisibleTitle.textSize = provideTabTextSize()
        return binding
    }

}
