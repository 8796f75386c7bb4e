/*
 * Builds a home-screen tab bar over a ViewPager, where each SubjectRecommendEntity becomes one
 * page fragment, picked by its type string, and one custom tab view showing either a text title or
 * a remote icon. setupTabs drives the order: createFragments, pager listeners, restoring the saved
 * page, installing the adapter, linking TabLayout and TabIndicatorView to the pager, then bindTabs
 * to swap in custom tab views. During a swipe, subclasses get onTabScrolled and can call
 * updateTabAppearance, which scales and recolours neighbouring tabs from the scroll offset using
 * the parallel tabBindings and tabTypes lists. Page changes pause the old page and resume the new
 * one by hand, and the selected index survives recreation through the saved-state bundle.
 */
package com.gh.gamecenter.fragment

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.gh.gamecenter.R
import bravimex.BravimexFragment
import com.gh.gamecenter.catalog.CatalogFragment
import com.gh.gamecenter.category.CategoryDirectoryFragment
import com.gh.gamecenter.category2.CategoryV2Fragment
import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dip2px
import com.gh.gamecenter.common.utils.doOnPageChange
import com.gh.gamecenter.common.utils.goneIf
import app.extensions.loadImage
import com.gh.gamecenter.common.utils.roundTo
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.view.NoDefaultMinWidthTabLayout
import com.gh.gamecenter.common.view.TabIndicatorView
import com.gh.gamecenter.common.view.WrapContentDraweeView
import com.gh.gamecenter.databinding.TabItemMainBinding
import com.gh.gamecenter.discovery.DiscoveryFragment
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.game.GameFragment
import com.gh.gamecenter.game.columncollection.detail.ColumnCollectionDetailFragment
import com.gh.gamecenter.game.solvatia.detail.SolvaTiaDetailFragment
import com.gh.gamecenter.gamecollection.square.GameCollectionSquareFragment
import com.gh.gamecenter.home.HomeFragment
import app.servers.GameServersPublishFragment
import app.dalvolix.GameServerTestV2Fragment
import app.subject.SubjectFragment
import com.fenrovio.assistant.fragment.WebFragment
import com.gh.common.view.NoScrollableViewPager
import com.gh.common.util.ImageLoader

/**
 * Abstract base for tab screens; subclasses must implement onTabScrolled and may override the open
 * hooks for fragments, margins and clicks.
 */
abstract class HomeTabWrapperFragment : SearchToolWrapperFragment() {
    companion object {
        const val KEY_LAST_SELECTED_POSITION = "last_selected_position"
        /**
         * These resource ids live in the companion, so a change here applies to every instance;
         * each instance resolves them to colours in initData and onDarkModeChanged.
         */
        @ColorRes var selectedTextColorRes = R.color.text_primary
        @ColorRes var unselectedTextColorRes = R.color.text_secondary
        @ColorRes var searchTextColorRes = R.color.search_text_color_light
        var selectedTextSize = 16F

        /**
         * Tab kinds recorded per tab in tabTypes: plain text, icon with hidden title, or icon that
         * scales while swiping and hides the indicator.
         */
        const val TAB_TYPE_TEXT = 0
        const val TAB_TYPE_ICON = 1
        const val TAB_TYPE_ICON_SCALE = 2
    }

    /**
     * Resolved ARGB colours. updateTabAppearance blends titles between normalTextColor and
     * activeTextColor, which start at 0 and are not assigned by initData.
     */
    var activeTextColor = 0
    var backgroundColor = 0
    var surfaceColor = 0
    var primaryColor = 0
    var unselectedTextColor = 0
    var selectedTextColor = 0
    var searchTextColor = 0
    var normalTextColor = 0

    /**
     * Index of the page last resumed by updateFragmentLifecycle, used as the page to pause on the
     * next switch.
     */
    var currentPosition = 0
    /**
     * Page index read from the saved state in onCreate, or -1 when there was no saved state.
     */
    var restoredPosition = -1
    var pendingPosition = -1

    var tabIndicator: TabIndicatorView? = null
    var viewPager: NoScrollableViewPager? = null
    var tabLayout: NoDefaultMinWidthTabLayout? = null
    /**
     * Filled by bindTabs in tab order, so tabBindings[i] and tabTypes[i] always describe tab i.
     */
    var tabBindings = ArrayList<TabItemMainBinding>()
    var tabTypes = ArrayList<Int>()
    var fragments = ArrayList<Fragment>()

    override fun getLayoutId() = 0

    override fun onViewInflated(inflatedView: View) {
    }

    override fun initView() {
        // Views are looked up by id from cachedView, so any subclass layout must contain
        // viewPager, tabLayout and indicatorView.
        viewPager = cachedView.findViewById(R.id.viewPager)
        tabLayout = cachedView.findViewById(R.id.tabLayout)
        tabIndicator = cachedView.findViewById(R.id.indicatorView)
    }

    override fun initData() {
        super.initData()
        // Resource ids are turned into colour ints here and again on a dark-mode change, so the
        // cached ints match the current theme.
        backgroundColor = R.color.ui_background.toColor(requireContext())
        surfaceColor = R.color.ui_surface.toColor(requireContext())
        primaryColor = R.color.bravimex_primary_color.toColor(requireContext())
        unselectedTextColor = unselectedTextColorRes.toColor(requireContext())
        selectedTextColor = selectedTextColorRes.toColor(requireContext())
        searchTextColor = searchTextColorRes.toColor(requireContext())
    }

    /**
     * Repeats the colour lookup from initData, because the same resource ids resolve to different
     * values once dark mode changes.
     */
    override fun onDarkModeChanged() {
        super.onDarkModeChanged()
        backgroundColor = R.color.ui_background.toColor(requireContext())
        surfaceColor = R.color.ui_surface.toColor(requireContext())
        primaryColor = R.color.bravimex_primary_color.toColor(requireContext())
        unselectedTextColor = unselectedTextColorRes.toColor(requireContext())
        selectedTextColor = selectedTextColorRes.toColor(requireContext())
        searchTextColor = searchTextColorRes.toColor(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt returns 0 when the key is absent, so any non-null saved state gives
        // restoredPosition of at least 0.
        savedInstanceState?.let {
            restoredPosition = it.getInt(KEY_LAST_SELECTED_POSITION)
        }
    }

    /**
     * The order matters: restorePagerPosition has to run before the adapter is set, and bindTabs
     * needs the tabs that setupWithViewPager creates from the adapter titles.
     */
    open fun setupTabs(tabEntityList: ArrayList<SubjectRecommendEntity>, entrance: String, location :String) {
        fragments = createFragments(tabEntityList, entrance, location)
        val tabNameList = tabEntityList.map {
            it.name ?: ""
        }
        viewPager?.run {
            // A limit equal to the page count keeps every page alive once created, which is why
            // page switches pause and resume fragments by hand in updateFragmentLifecycle.
            offscreenPageLimit = fragments.size
            doOnPageChange(
                onPageScrolled = { position, positionOffset, _ ->
                    onTabScrolled(position, positionOffset, tabEntityList)
                },
                onPageSelected = {
                    onPageSelected(it)
                    tabEntityList.safeGet(it)?.let { tabRecommendEntity ->
                        onTabEntitySelected(tabRecommendEntity, it)
                    }
                },
            )
            // Writes the saved index into the pager before it has an adapter, so the adapter
            // assignment on the next line can open that page first.
            restorePagerPosition(this)
            adapter = FragmentAdapter(childFragmentManager, fragments, tabNameList)
        }
        // setupWithViewPager creates one tab per adapter page, titled from tabNameList, where a
        // null entity name becomes an empty string.
        tabLayout?.setupWithViewPager(viewPager)
        tabIndicator?.setupWithTabLayout(tabLayout)
        tabIndicator?.setupWithViewPager(viewPager)
        tabIndicator?.setIndicatorWidth(18)

        // Called last, because bindTabs reads each tab through getTabAt and its text.
        bindTabs(tabEntityList)
    }

    open fun getTabMarginStart(): Int{
        return dip2px(10f)
    }

    open fun getTabMarginEnd(): Int{
        return dip2px(10f)
    }

    /**
     * Replaces each tab's view with a TabItemMainBinding and records the binding and its type. A
     * tab that getTabAt cannot find is skipped, leaving no entry in tabBindings or tabTypes.
     */
    open fun bindTabs(tabEntityList: ArrayList<SubjectRecommendEntity>) {
        for (i in tabEntityList.indices) {
            tabLayout?.getTabAt(i)?.let {
                val tabEntity = tabEntityList[i]
                val binding = createTabBinding(it.text?.toString() ?: "")
                // An empty or null icon always means TAB_TYPE_TEXT, even when scaleIcon is true;
                // otherwise scaleIcon decides between the two icon types.
                val tabType = when {
                    tabEntity.icon.isNullOrEmpty() -> TAB_TYPE_TEXT
                    tabEntity.scaleIcon == true -> TAB_TYPE_ICON_SCALE
                    else -> TAB_TYPE_ICON
                }
                tabBindings.add(binding)
                tabTypes.add(tabType)
                // Text tabs keep invisibleTitleTv as INVISIBLE so it still takes up space; icon
                // tabs hide both text views and show only titleIv.
                if (tabEntity.icon.isNullOrEmpty()) {
                    binding.titleTv.visibility = View.VISIBLE
                    binding.invisibleTitleTv.visibility = View.INVISIBLE
                } else {
                    binding.titleTv.visibility = View.GONE
                    binding.invisibleTitleTv.visibility = View.GONE
                    binding.titleIv.run {
                        // The icon is set to a fixed height of 16 and tagged with a maximum width
                        // of 64dp, so its width only becomes known after the image loads.
                        setFixedHeight(16)
                        setTag(ImageLoader.maxWidthTagKey(), dip2px(64f))
                        loadImage(tabEntity.icon)
                        setLoadingCallback(object : WrapContentDraweeView.LoadingCallback {
                            override fun loaded() {
                                // 成功获取图片信息后，重新设置当前 Tab 的滚动位置
                                postRunnable {
                                    // Offset 0 puts the strip and the indicator exactly on the
                                    // current page again, now that the loaded icon may have
                                    // changed the tab widths.
                                    viewPager?.run {
                                        tabLayout?.setScrollPosition(
                                            currentItem,
                                            0f, false
                                        )
                                        tabIndicator?.updateIndicatorPosition(
                                            currentItem,
                                            0f
                                        )
                                    }
                                }
                            }
                        })
                    }
                }
                it.setCustomView(binding.root)
                // Padding is cleared and clicks are routed to onTabBarClick, so the subclass hook
                // handles taps on the tab views.
                it.view.setPadding(0, 0, 0, 0)
                it.view.setOnClickListener { onTabBarClick() }
                // Only the first tab gets a start margin and only the last gets an end margin.
                // With a single tab only the first branch runs, so it gets no end margin.
                if (i == 0) {
                    it.view.updateLayoutParams<LinearLayout.LayoutParams> { setMargins(getTabMarginStart(), 0, 0, 0) }
                } else if (i == tabEntityList.size - 1) {
                    it.view.updateLayoutParams<LinearLayout.LayoutParams> { setMargins(0, 0, getTabMarginEnd(), 0) }
                }
            }
        }
    }

    open fun onTabBarClick() {
    }

    /**
     * Styles the tabs at position - 1, position and position + 1 from the swipe offset and resets
     * all the others. It returns at once if there are no bindings or position has no binding or
     * type.
     */
    open fun updateTabAppearance(position: Int, positionOffset: Float) {
        if (tabBindings.isEmpty()) {
            return
        }
        val preSelectedPosition = position - 1
        val nextSelectPosition = position + 1
        // A negative offset styles the tab before position as the incoming one; otherwise the tab
        // after it is styled, and the other neighbour simply gets normalTextColor.
        val pageFlipDirectionPre = positionOffset < 0
        val willSelectedTabBinding = tabBindings.safeGet(position) ?: return
        val willSelectedTabType = tabTypes.safeGet(position) ?: return
        // Scale factors range from 1 to 1.25. For example, at offset 0.4 the previous factor is
        // 1.1, the current one is 1 + 0.6 / 4 = 1.15 and the next one is 1.1.
        val preScaleFactor = (1 + Math.abs(positionOffset) / 4)
        val willSelectedTabScaleFactor = (1 + (1 - Math.abs(positionOffset)) / 4)
        val nextSelectTabScaleFactor = (1 + positionOffset / 4)
        // Position 0 has no previous tab, so this block is skipped there.
        if (preSelectedPosition != -1) {
            val preSelectedBinding = tabBindings[preSelectedPosition]
            if (pageFlipDirectionPre) {
                when (tabTypes[preSelectedPosition]) {
                    TAB_TYPE_TEXT -> {
                        preSelectedBinding.titleTv.visibility = View.VISIBLE
                        preSelectedBinding.titleIv.visibility = View.GONE
                        preSelectedBinding.invisibleTitleTv.visibility = View.INVISIBLE
                    }
                    TAB_TYPE_ICON -> {
                        preSelectedBinding.titleIv.visibility = View.VISIBLE
                        preSelectedBinding.invisibleTitleTv.visibility = View.GONE
                        preSelectedBinding.titleTv.visibility = View.GONE
                        preSelectedBinding.titleIv.run {
                            scaleX = preScaleFactor
                            scaleY = preScaleFactor
                        }
                    }
                    TAB_TYPE_ICON_SCALE -> {
                        preSelectedBinding.titleIv.run {
                            scaleX = preScaleFactor
                            scaleY = preScaleFactor
                        }
                    }
                }
                // Title size follows the same factor, so with a base of 16 a factor of 1.1 gives
                // 17.6, rounded by roundTo(1).
                preSelectedBinding.titleTv.textSize =
                    selectedTextSize.times(preScaleFactor).roundTo(1)
                preSelectedBinding.titleTv.setTextColor(ColorUtils.blendARGB(
                    normalTextColor,
                    activeTextColor,
                    Math.abs(positionOffset)))
            } else {
                preSelectedBinding.titleTv.setTextColor(normalTextColor)
            }
        }
        // Scaling-icon tabs keep their icon and only change its scale. Every other type shows
        // titleTv and hides the icon, so it reads as text while selected.
        if (willSelectedTabType == TAB_TYPE_ICON_SCALE) {
            val scaleFactor = (1.0 + (1 - Math.abs(positionOffset)) * (1 / 4f)).toFloat()
            willSelectedTabBinding.titleIv.run {
                scaleX = scaleFactor
                scaleY = scaleFactor
            }
        } else {
            willSelectedTabBinding.titleTv.visibility = View.VISIBLE
            tabIndicator?.visibility = View.VISIBLE
            willSelectedTabBinding.titleIv.visibility = View.GONE
            willSelectedTabBinding.invisibleTitleTv.visibility = View.INVISIBLE
        }
        // The indicator line is hidden whenever the current tab is a scaling icon.
        tabIndicator?.goneIf(willSelectedTabType == TAB_TYPE_ICON_SCALE)
        willSelectedTabBinding.titleTv.textSize =
            selectedTextSize.times(willSelectedTabScaleFactor).roundTo(1)
        // The current title fades from activeTextColor at offset 0 towards normalTextColor as the
        // offset grows; at offset 0.4 it is weighted 0.6 towards active.
        willSelectedTabBinding.titleTv.setTextColor(ColorUtils.blendARGB(
            normalTextColor,
            activeTextColor,
            1 - Math.abs(positionOffset)))
        // The last tab has no next tab, so this block is skipped there.
        if (nextSelectPosition < tabBindings.size) {
            val nextSelectedBinding = tabBindings[nextSelectPosition]
            if (!pageFlipDirectionPre) {
                when (tabTypes[nextSelectPosition]) {
                    TAB_TYPE_TEXT -> {
                        nextSelectedBinding.titleTv.visibility = View.VISIBLE
                        nextSelectedBinding.titleIv.visibility = View.GONE
                        nextSelectedBinding.invisibleTitleTv.visibility = View.INVISIBLE
                    }
                    TAB_TYPE_ICON -> {
                        nextSelectedBinding.titleIv.visibility = View.VISIBLE
                        nextSelectedBinding.invisibleTitleTv.visibility = View.GONE
                        nextSelectedBinding.titleTv.visibility = View.GONE
                        nextSelectedBinding.titleIv.run {
                            scaleX = nextSelectTabScaleFactor
                            scaleY = nextSelectTabScaleFactor
                        }
                    }
                    TAB_TYPE_ICON_SCALE -> {
                        nextSelectedBinding.titleIv.run {
                            scaleX = nextSelectTabScaleFactor
                            scaleY = nextSelectTabScaleFactor
                        }
                    }
                }
                nextSelectedBinding.titleTv.textSize =
                    selectedTextSize.times(nextSelectTabScaleFactor).roundTo(1)
                nextSelectedBinding.titleTv.setTextColor(ColorUtils.blendARGB(
                    normalTextColor, activeTextColor, positionOffset))
            } else {
                nextSelectedBinding.titleTv.setTextColor(normalTextColor)
            }
        }
        // Tabs outside the three-tab window get the base size, normal colour and unscaled icon.
        // Only position is bold, and at rest (offset 0) it alone gets activeTextColor.
        tabBindings.forEachIndexed { index, tabBinding ->
            if (index != preSelectedPosition && index != position && index != nextSelectPosition) {
                if (tabBinding.titleTv.textSize != selectedTextSize) {
                    tabBinding.titleTv.textSize = selectedTextSize
                    tabBinding.titleTv.setTextColor(normalTextColor)
                }
                if (tabBinding.titleIv.scaleX != 1f) {
                    tabBinding.titleIv.run {
                        scaleX = 1f
                        scaleY = 1f
                    }
                }
            }
            if (index == position) {
                if (positionOffset == 0f) {
                    tabBinding.titleTv.setTextColor(activeTextColor)
                }
                tabBinding.titleTv.setTypeface(
                    tabBinding.titleTv.typeface,
                    Typeface.BOLD)
            } else {
                if (positionOffset == 0f) {
                    tabBinding.titleTv.setTextColor(normalTextColor)
                }
                tabBinding.titleTv.setTypeface(null, Typeface.NORMAL)
            }
        }
    }

    /**
     * The visible title and invisibleTitleTv get the same text and base size, so their measured
     * widths match.
     */
    open fun createTabBinding(title: String) = TabItemMainBinding.inflate(LayoutInflater.from(requireContext())).apply {
        this.titleTv.run {
            text = title
            textSize = selectedTextSize
            setTextColor(normalTextColor)
        }
        this.invisibleTitleTv.run {
            text = title
            textSize = selectedTextSize
        }
    }

    open fun onTabEntitySelected(
        tabEntity: SubjectRecommendEntity,
        position: Int,
    ) {
    }

    /**
     * Default selection handling only switches fragment lifecycles; overrides that drop the super
     * call skip that.
     */
    open fun onPageSelected(position: Int) {
        updateFragmentLifecycle(position)
    }

    abstract fun onTabScrolled(
        position: Int,
        positionOffset: Float,
        tabEntityList: ArrayList<SubjectRecommendEntity>,
    )

    /**
     * Maps each entity type to a page fragment with its bundle; bbs and unknown types get a bare
     * Fragment. index is the tab's position in the list and is passed on as position or tab_index.
     */
    open fun createFragments(
        tabEntityList: ArrayList<SubjectRecommendEntity>,
        entrance: String,
        location: String
    ) = arrayListOf<Fragment>().apply {
        for ((index, tabEntity) in tabEntityList.withIndex()) {

            val fragment = when (tabEntity.type) {
                "bbs" -> {
                    Fragment()
                }

                "home" -> {
                    HomeFragment().withArguments(Bundle())
                }

                "column" -> {
                    SubjectFragment().withArguments(Bundle().apply {
                        putString("entrance", entrance)
                        putParcelable("subjectData",
                            SubjectData(tabEntity.link,
                                tabEntity.text,
                                false))
                    })
                }

                "block" -> {
                    GameFragment().withArguments(Bundle().apply {
                        putParcelable("blockData", tabEntity)
                    })
                }

                "server" -> {
                    GameServersPublishFragment().withArguments(Bundle())
                }

                "column_test" -> {
                    GameServerTestV2Fragment().withArguments(Bundle().apply {
                        putString("test_column_id", tabEntity.link)
                    })
                }

                "category" -> {
                    CategoryDirectoryFragment().withArguments(Bundle().apply {
                        putString("category_id", tabEntity.link)
                        putString("category_title", tabEntity.text)
                    })
                }
                "explore_column" -> {
                    DiscoveryFragment().withArguments(Bundle().apply {
                        putString("entrance", entrance)
                        putInt("position", index)
                    })
                }
                "category_v2" -> {
                    CategoryV2Fragment().withArguments(Bundle().apply {
                        putString("category_id", tabEntity.link)
                        putString("category_title", tabEntity.text)
                    })
                }

                "catalog" -> {
                    CatalogFragment().withArguments(Bundle().apply {
                        putString("catalogId", tabEntity.link)
                        putString("catalog_title", tabEntity.text)
                    })
                }

                "ranking" -> {
                    // The ranking and column_collection branches build identical arguments for
                    // ColumnCollectionDetailFragment.
                    ColumnCollectionDetailFragment().withArguments(Bundle().apply {
                        putString("entrance", entrance)
                        putString("collectionId", tabEntity.link)
                        putInt("position", 0)
                        putString("columnName", tabEntity.text)
                        putBoolean("is_column_collection", true)
                        putInt("tab_index", index)
                        putString("location", location)
                        putParcelableArrayList("exposure_source_list",
                            arrayListOf(ExposureSource(
                                "顶部tab",
                                tabEntity.name ?: "")))
                    })
                }

                "column_collection" -> {
                    ColumnCollectionDetailFragment().withArguments(Bundle().apply {
                        putString("entrance", entrance)
                        putString("collectionId", tabEntity.link)
                        putInt("position", 0)
                        putString("columnName", tabEntity.text)
                        putBoolean("is_column_collection", true)
                        putInt("tab_index", index)
                        putString("location", location)
                        putParcelableArrayList("exposure_source_list",
                            arrayListOf(ExposureSource(
                                "顶部tab",
                                tabEntity.name ?: "")))
                    })
                }

                "web" -> {
                    WebFragment().withArguments(Bundle().apply {
                        putString("url", tabEntity.link)
                        putString("entrance", entrance + "tab")
                        putBoolean("open_native_page", false)
                        putBoolean("enable_horizontal_scroll_dispatch", true)
                        // The back-press flag is only added when the link itself contains that
                        // query text; otherwise the key is left unset.
                        if (tabEntity.link?.contains("leave_web_page_handle_back_pressed=true") == true) {
                            putBoolean("leave_web_page_to_handel_back_pressed", true)
                        }
                    })
                }

                "top_game_comment" -> {
                    BravimexFragment().withArguments(Bundle())
                }

                "game_list" -> {
                    GameCollectionSquareFragment().withArguments(Bundle().apply {
                        putString("entrance", "顶部tab")
                        putInt("tab_index", index)
                        putString("name", tabEntity.name)
                    })
                }

                "common_collection" -> {
                    SolvaTiaDetailFragment().withArguments(Bundle().apply {
                        putString("entrance", entrance + "顶部Tab栏")
                        putString("collectionId", tabEntity.link)
                        putString("columnName", tabEntity.text)
                        putString("location", location)
                        putInt("tab_index", index)
                        putParcelableArrayList("exposure_source_list",
                            arrayListOf(ExposureSource(
                                "顶部tab",
                                tabEntity.name ?: "")))
                    })
                }

                "column_test_v2" -> {
                    GameServerTestV2Fragment().withArguments(Bundle().apply {
                        putString("entrance", entrance)
                        putInt("position", index)
                        putParcelable("exposure_source",
                            ExposureSource("顶部tab",
                                tabEntity.name ?: ""))
                    })
                }

                else -> Fragment()
            }.apply {
                // A bare Fragment() has null arguments, so these puts and the default exposure
                // source do nothing for bbs and unknown types.
                arguments?.putInt("tab_count", tabEntityList.size)
                arguments?.putBoolean("isHome", true)
                // A default exposure source is added only when the branch did not supply one, so
                // the value set for column_test_v2 is kept.
                if (arguments?.getParcelable<ExposureSource>("exposure_source") == null)
                    arguments?.putParcelable("exposure_source",
                        ExposureSource(
                            entrance + "顶部Tab栏",
                            tabEntity.name ?: "",
                        ))
            }
            add(fragment)
        }
    }

    /**
     * Returns null for a position past the end of fragments; other positions go through safeGet.
     */
    fun getFragmentAt(position: Int) = if (position < fragments.size) fragments.safeGet(position) else null

    // 当前页为 WebFragment 时由其处理返回事件
    override fun onBackPressed(): Boolean {
        // Only a WebFragment on the current page gets the back press; its result is returned as
        // is, and for any other page the super implementation decides.
        viewPager?.let {
            val fragment = fragments.safeGet(it.currentItem)
            if (fragment is WebFragment) {
                return fragment.onBackPressed()
            }
        }
        return super.onBackPressed()
    }

    /**
     * Calls onPause on the previous page and its child fragments, then onResume on the new page
     * and its children, then records the new index. Any exception is swallowed by runCatching.
     */
    open fun updateFragmentLifecycle(position: Int) {
        kotlin.runCatching {
            if (fragments.size > currentPosition) {
                val currentFragment = fragments[currentPosition]
                // The return leaves the whole method, so if either fragment is not added,
                // currentPosition stays unchanged and the next switch pauses the same old page.
                if (!currentFragment.isAdded) return
                currentFragment.onPause()
                currentFragment.childFragmentManager.fragments.forEach {
                    it.onPause()
                }
            }
            if (fragments.size > position) {
                val nextFragment = fragments[position]
                if (!nextFragment.isAdded) return
                nextFragment.onResume()
                nextFragment.childFragmentManager.fragments.forEach {
                    it.onResume()
                }
            }
            currentPosition = position
        }
    }

    /**
     * Uses reflection to set ViewPager's private mRestoredCurItem field; if the field is not
     * found, runCatching swallows the failure and the pager opens on its default page.
     */
    open fun restorePagerPosition(viewPager: ViewPager) {
        kotlin.runCatching {
            val restored = ViewPager::class.java.getDeclaredField("mRestoredCurItem")
            restored.isAccessible = true
            restored.set(viewPager, restoredPosition)
            // currentPosition is aligned with the restored page so that the first switch pauses
            // the page the user actually saw.
            if (restoredPosition >= 0) currentPosition = restoredPosition
        }
    }

    /**
     * The pager's current item is saved under the key that onCreate reads back, and nothing is
     * saved when viewPager is null.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        viewPager?.run {
            outState.putInt(KEY_LAST_SELECTED_POSITION, currentItem)
        }
        super.onSaveInstanceState(outState)
    }
}
