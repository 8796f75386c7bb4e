/*
 * Builds a store screen with a user header, a scrolling notice bar and a bottom sheet that holds a
 * tabbed pager of commodity pages and a row of size filters. onCreate obtains three view models,
 * and onViewCreated observes their LiveData and sizes the bottom sheet. When a non-empty category
 * list arrives, initViewPager rebuilds the fragments, tabTitles and tabTextViews lists in index
 * order, then attaches the adapter, the custom tab views and the size filters. PagerAdapter and
 * SizeClickListener read those lists and the selected-size fields through the host fragment.
 * Scrolling the pager grows the font of the tabs on either side of the pager offset, and a page
 * that comes to rest gets bold text and nested scrolling.
 */
package com.gh.gamecenter.energy

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import com.gh.base.fragment.BaseFragment as BaseFragment2
import com.gh.common.util.CheckLoginUtils
import app.analytics.GameRouter
import helper.AnalyticsTracker
import com.gh.common.util.NetworkUtils
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.formatFloatDecimal
import com.gh.gamecenter.common.utils.getColorById
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import app.extensions.addPageChangeListener
import app.extensions.addPageSelectedListener
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.FragmentEnergyHouseBinding
import com.gh.gamecenter.databinding.TabItemCommodityBinding
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.gh.gamecenter.entity.SubjectSettingEntity
import com.gh.gamecenter.login.entity.UserInfoEntity
import account.UserSession as UserManager
import com.gh.gamecenter.personalhome.PersonalHomeViewModel
import account.UserInfoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.fenrovio.assistant.HaloApp
import kotlin.math.abs

/**
 * getLayoutId returns 0 and getInflatedLayout supplies the view instead, so binding stays null
 * until inflation; every view access below goes through binding?.run.
 */
class EnergyHouseFragment : BaseFragment2<Any>() {
    private var userInfoViewModel: UserInfoViewModel? = null
    private var energyHouseViewModel: EnergyHouseViewModel? = null
    /**
     * Supplies the energy LiveData; it is refreshed on resume and again after user info loads.
     */
    var personalHomeViewModel: PersonalHomeViewModel? = null

    var binding: FragmentEnergyHouseBinding? = null
    var categories: List<CommodityCategoryEntity>? = null

    var userInfo: UserInfoEntity? = null
    /**
     * Written together with selectedSize by SizeClickListener; index 0 is the "全部" entry of
     * createSizeList.
     */
    var selectedSizeIndex = 0
    var userEnergy = 0L
    /**
     * Read from the "category_id" argument; a blank value leaves currentTabIndex at 0, and any
     * other value is matched against category ids in initViewPager.
     */
    private var categoryId = ""
    private var currentTabIndex = 0

    var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null

    /**
     * tabTitles, tabTextViews and fragments are cleared and refilled on each initViewPager call,
     * and entry i of each belongs to categories[i].
     */
    val tabTitles = arrayListOf<String>()
    var tabTextViews = arrayListOf<TextView>()
    val fragments = arrayListOf<Fragment>()
    val rollNotices = arrayListOf<String>()
    var selectedSize = SubjectSettingEntity.Size()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        categoryId = arguments?.getString("category_id") ?: ""

        // Passing a null factory makes ViewModelProviders use its default factory for
        // EnergyHouseViewModel.
        energyHouseViewModel = ViewModelProviders.of(this, null).get(EnergyHouseViewModel::class.java)

        userInfoViewModel = ViewModelProviders.of(this, UserInfoViewModel.ViewModelFactory(HaloApp.getInstance().application))
            .get(UserInfoViewModel::class.java)

        // The view model is built with whatever user id exists now; onViewCreated sets the id
        // again once user info loads.
        personalHomeViewModel = ViewModelProviders.of(
            this, PersonalHomeViewModel.Factory(HaloApp.getInstance().application, UserManager.getInstance().userId))
            .get(PersonalHomeViewModel::class.java)
    }

    override fun onFragmentResume() {
        super.onFragmentResume()

        // Energy is refreshed only when both the network is connected and a user is logged in.
        if (NetworkUtils.isNetworkConnected(requireContext()) && CheckLoginUtils.isLogin()) {
            personalHomeViewModel?.refreshData()
        }
    }

    override fun getLayoutId() = 0

    override fun getInflatedLayout(): FrameLayout {
        binding = FragmentEnergyHouseBinding.inflate(layoutInflater)
        return binding!!.root
    }

    @OnClick(
        R.id.userEnergyContainer,
        R.id.loginTipTv,
        R.id.userIcon,
        R.id.backIv,
        R.id.earnEnergy,
        R.id.exchangeRuleTv,
        R.id.exchangeCommodity,
        R.id.lotteryParadise,
        R.id.rollNotice
    )
    /**
     * Each branch logs its analytics events before navigating; loginTipTv and userIcon pass null
     * as the action to openEntranceFromFragment, while the others pass a lambda that opens a page.
     */
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.userEnergyContainer -> {
                AnalyticsTracker.trackLocationEvent("click_energy_record", "光能屋", "光能屋-光能值")
                AnalyticsTracker.trackLocationEvent("view_energy_record", "光能明细")
                AnalyticsTracker.trackLocationEvent("click_energy", "光能屋")

                openEntranceFromFragment(this, "光能屋-光能值") {
                    GameRouter.openEnergyRecord(requireContext())
                }
            }
            R.id.loginTipTv -> openEntranceFromFragment(this, "光能屋-登录兑大奖", null)
            R.id.earnEnergy -> {
                AnalyticsTracker.trackLocationEvent("click_energy_center", "光能屋", "光能屋-更多")
                AnalyticsTracker.trackLocationEvent("view_energy_center", "光能中心")
                AnalyticsTracker.trackLocationEvent("click_more", "光能屋")
                startActivity(EnergyCenterActivity.createIntent(requireContext()))
            }
            R.id.backIv -> {
                requireActivity().finish()
            }
            R.id.userIcon -> {
                openEntranceFromFragment(this, "光能屋-头像", null)
            }
            R.id.exchangeRuleTv -> {
                AnalyticsTracker.trackLocationEvent("click_exchange_rule", "光能屋")
                AnalyticsTracker.trackLocationEvent("view_exchange_rule", "兑换规则")
                GameRouter.openExchangeRule(requireContext())
            }
            R.id.exchangeCommodity -> {
                AnalyticsTracker.trackLocationEvent("click_exchange_record", "光能屋")
                AnalyticsTracker.trackLocationEvent("view_exchange_record", "兑换商品")
                openEntranceFromFragment(this, "光能屋-兑换商品") {
                    GameRouter.openExchangeRecord(requireContext())
                }
            }
            R.id.lotteryParadise -> {
                AnalyticsTracker.trackLocationEvent("click_draw_center", "光能屋")
                AnalyticsTracker.trackLocationEvent("view_raffle_center", "抽奖乐园页")
                openEntranceFromFragment(this, "光能屋-抽奖乐园") {
                    GameRouter.openLotteryParadise(requireContext())
                }
            }
            R.id.rollNotice -> {
                AnalyticsTracker.trackLocationEvent("click_store_scroll_bar", "光能屋")
            }
        }
    }

    /**
     * Outer tabs get 16dp on their outer side and 8dp inside; with three tabs the first gets 16/8,
     * the middle 8/8 and the last 8/16, and a single tab gets 16/16.
     */
    private fun createTabView(title: String, isFirst: Boolean, isLast: Boolean): TabItemCommodityBinding {
        val tabBinding = TabItemCommodityBinding.inflate(LayoutInflater.from(requireContext()))
        val tv = tabBinding.titleTv
        tv.setPadding(
            if (isFirst) dpToPx(16f) else dpToPx(8f), 0,
            if (isLast) dpToPx(16f) else dpToPx(8f), 0)
        tv.text = title
        tv.textSize = textSize
        tv.setTextColor(textColor)
        return tabBinding
    }

    /**
     * A new list is built on each call; selectSizeFilter uses it only to count children, so its
     * order must match the views initSizeFilters adds.
     */
    private fun createSizeList(): ArrayList<SubjectSettingEntity.Size> {
        val sizes = arrayListOf<SubjectSettingEntity.Size>()
        sizes.add(SubjectSettingEntity.Size(-1, -1, "全部"))
        sizes.add(SubjectSettingEntity.Size(1, 100, "1-100"))
        sizes.add(SubjectSettingEntity.Size(101, 500, "101-500"))
        sizes.add(SubjectSettingEntity.Size(501, 2000, "501-2000"))
        sizes.add(SubjectSettingEntity.Size(2000, -1, "2000以上"))
        return sizes
    }

    /**
     * Each inflated filter view gets a SizeClickListener carrying its list index and Size, plus
     * this binding for reading the pager position.
     */
    private fun initSizeFilters() {
        binding?.run {
            createSizeList().forEachIndexed { index, size ->
                val filterSize = layoutInflater.inflate(R.layout.item_filter_commodity_size, sizeContainer, false)
                sizeContainer.addView(filterSize)
                val sizeTv = filterSize.findViewById<TextView>(R.id.size_tv)
                sizeTv.text = size.text

                filterSize.setOnClickListener(SizeClickListener(index, size, this, this@EnergyHouseFragment))
            }

            // The highlighted index matches the current selectedSizeIndex.
            selectSizeFilter(selectedSizeIndex)
        }
    }

    /**
     * Child i of sizeContainer is assumed to be the view for list entry i; the chosen one gets
     * white text on the 00dba4 background, and the rest get title-colour text on the ebf9fa
     * background.
     */
    fun selectSizeFilter(selectedIndex: Int) {
        binding?.run {
            createSizeList().forEachIndexed { index, _ ->
                val tv = sizeContainer.getChildAt(index).findViewById<TextView>(R.id.size_tv)

                if (selectedIndex == index) {
                    tv.setTextColor(getColorById(R.color.white, requireContext()))
                    tv.setBackgroundResource(R.drawable.button_round_00dba4)
                } else {
                    tv.setTextColor(getColorById(R.color.text_title, requireContext()))
                    tv.setBackgroundResource(R.drawable.button_round_ebf9fa)
                }
            }
        }
    }

    /**
     * The notices are passed as HTML strings, built by the rollNotices observer.
     */
    fun showRollNotice() {
        binding?.run {
            marqueeView.visibility = View.VISIBLE
            marqueeView.setHtmlNotices(rollNotices)
        }
    }

    fun initViewPager() {
        binding?.run {
            tabTitles.clear()
            tabTextViews.clear()
            fragments.clear()

            // This matches the tag FragmentPagerAdapter gives its pages, which is this prefix plus
            // the position, so pages restored by childFragmentManager are reused rather than
            // created a second time.
            val tag = "android:switcher:${viewpager.id}:"
            categories?.forEachIndexed { index, item ->
                if (categoryId.isNotBlank() && categoryId == item.id) {
                    currentTabIndex = index
                }

                tabTitles.add(item.name)
                val fragment = childFragmentManager.findFragmentByTag(tag + index) ?: CommodityFragment().with(
                        bundleOf("entrance" to "光能屋", "category" to item)
                )
                fragments.add(fragment)
            }

            // Setting the limit to the page count keeps every page alive, so
            // setNestedScrollEnabled in updateFragmentVisibility reaches each of them.
            viewpager.offscreenPageLimit = fragments.size
            // With this behaviour, only the current page reaches RESUMED.
            viewpager.adapter = PagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, host = this@EnergyHouseFragment)

            // Fonts move between sizes during a drag: with textSize 14, position 1 and offset
            // 0.25, tab 1 becomes 14 + 0.75*4 = 17 and tab 2 becomes 14 + 0.25*4 = 15, while tabs
            // two or more away return to 14. On the last page position + 1 equals the size, so the
            // block is skipped.
            viewpager.addPageChangeListener(onScrolled = { position: Int, positionOffset: Float, positionOffsetPixels: Int ->
                if (position + 1 != tabTextViews.size) {
                    tabTextViews[position].let {
                        it.textSize = formatFloatDecimal(textSize + (1 - positionOffset) * 4, 1)
                    }
                    tabTextViews[position + 1].let {
                        it.textSize = formatFloatDecimal(textSize + (positionOffset) * 4, 1)
                    }
                    tabTextViews.forEachIndexed { index, textView ->
                        val diff = abs(index - position)
                        if (diff >= 2) {
                            if (textView.textSize != textSize) {
                                textView.textSize = textSize
                            }
                        }
                    }
                }

                updateTabTextStyle(position, positionOffset)
            }, onSelected = { position ->
                updateTabTextStyle(position, 0f)
            })

            // setupWithViewPager creates the tabs from the adapter's getPageTitle, so the tabs
            // exist before the loop below gives them custom views.
            tabLayout.setupWithViewPager(viewpager)

            // stl is linked to both tabLayout and viewpager, with indicatorWidth set to 18.
            stl.setupWithTabLayout(tabLayout)
            stl.setupWithViewPager(viewpager)
            stl.indicatorWidth = 18

            (0 until tabLayout.tabCount).forEach { index ->
                val tab = tabLayout.getTabAt(index)

                tab?.let {
                    // The tab text comes from tabTitles through getPageTitle; tabTextViews is
                    // filled here in tab order, matching the indices the scroll listener uses.
                    val tabBinding =createTabView(it.text?.toString() ?: "", index == 0, index == tabLayout.tabCount - 1)
                    tabTextViews.add(tabBinding.titleTv)
                    it.customView = tabBinding.root

                    // The padding is cleared because createTabView already pads the title.
                    it.view.setPadding(0, 0, 0, 0)
                }
            }

            // Moving to the tab matched from categoryId happens after the custom views exist, so
            // updateTabTextStyle has TextViews to restyle.
            viewpager.currentItem = currentTabIndex
            if (tabLayout.getTabAt(currentTabIndex) != null) {
                updateTabTextStyle(currentTabIndex, 0f)
            }

            updateFragmentVisibility(currentTabIndex)

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The tab position doubles as the category index, because the tabs are
                        // built from the same list.
                        categories?.get(it.position)?.let { category->
                            AnalyticsTracker.trackEventWithItem("click_tab_goods_catalog", "光能屋", "光能屋-商品分类", category.id, category.name)
                        }
                    }
                }
            })

            // Nested scrolling follows each settled page change.
            viewpager.addPageSelectedListener { position ->
                updateFragmentVisibility(position)
            }
        }

        initSizeFilters()
    }

    /**
     * Only the page at position gets nested scrolling (the list the bottom sheet drags). The bottom
     * sheet is then laid out again so that it re-measures for the visible page's content.
     */
    fun updateFragmentVisibility(position: Int) {
        // The cast holds for every entry because initViewPager only adds CommodityFragment
        // instances, either newly made or found under the adapter's tag.
        fragments.forEachIndexed { index, fragment ->
            (fragment as CommodityFragment).setNestedScrollEnabled(position == index)
        }

        // requestLayout is posted on the sheet after the flags change.
        binding?.bottomSheet?.requestLayout()
    }

    /** The id of the category whose page the pager shows (the one CommodityFragment loads). */
    fun getCurrentCategoryId(): String =
        categories?.getOrNull(binding?.viewpager?.currentItem ?: currentTabIndex)?.id ?: categoryId

    /**
     * Clicking the filter that is already selected does nothing. Otherwise it highlights the new
     * filter, tells only the visible page to re-sort with changeSortSize, and then records the
     * index and size on the host.
     */
    class SizeClickListener(private val position: Int,
        private val size: SubjectSettingEntity.Size,
        private val binding: FragmentEnergyHouseBinding,
        private val host: EnergyHouseFragment) : View.OnClickListener {
        override fun onClick(view: View) {
            if (host.selectedSizeIndex != position) {
                AnalyticsTracker.trackEventWithValue("click_energy_number_filter", "光能屋", size.text ?: "")
                host.selectSizeFilter(position)
                (host.fragments[binding.viewpager.currentItem] as CommodityFragment).changeSortSize(size)
                host.selectedSizeIndex = position
                host.selectedSize = size
            }
        }
    }

    /**
     * setTypeface(null, 0) resets to the default normal face, and the bold face is then derived
     * from it; while positionOffset is non-zero nothing changes, so weight switches only once a
     * page settles.
     */
    fun updateTabTextStyle(position: Int, positionOffset: Float) {
        tabTextViews.forEachIndexed { index, textView ->
            if (index == position) {
                if (positionOffset == 0f) {
                    textView.setTypeface(null, 0)
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                }
            } else {
                if (positionOffset == 0f) {
                    textView.setTypeface(null, 0)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only a non-null data payload updates the avatar, hides the login tip and reloads energy
        // for the current user id.
        userInfoViewModel?.userInfoResult?.let { liveData ->
            observeNonNull(liveData, viewLifecycleOwner) {
                if (it.data != null) {
                    binding?.run {
                        userInfo = it.data
                        userIcon.display(userInfo?.iconBorder?.url, userInfo?.icon ?: "")

                        loginTipTv.visibility = View.GONE

                        personalHomeViewModel?.setUserId(UserManager.getInstance().userId)
                        personalHomeViewModel?.refreshData()
                    }
                }
            }
        }

        // Each emitted value is stored in userEnergy, which makes the amount view visible.
        personalHomeViewModel?.energy?.let { liveData ->
            observeNonNull(liveData, viewLifecycleOwner) {
                // The number is stored in this Long field and then shown in the binding's
                // energyAmount view.
                userEnergy = it

                binding?.run {
                    energyAmount.visibility = View.VISIBLE
                    energyAmount.text = it.toString()
                }
            }
        }

        energyHouseViewModel?.rollNotices?.let { liveData ->
            observeNonNull(liveData, viewLifecycleOwner) {
                // An empty list keeps the notices already shown.
                if (it.isEmpty()) return@observeNonNull

                rollNotices.clear()
                // Each entry wraps the user name and the commodity name in coloured font tags.
                it.forEach { rollNoticeEntity ->
                    rollNotices.add("恭喜<font color=\"#1383EB\">${rollNoticeEntity.user.name}</font>兑换了<font color=\"#1383EB\">${rollNoticeEntity.commodity.name}")
                }

                showRollNotice()
            }
        }

        energyHouseViewModel?.commodityCategories?.let { liveData ->
            observeNonNull(liveData, viewLifecycleOwner) {
                // An empty category list is ignored, so the pager is never rebuilt with zero
                // pages.
                if (it.isEmpty()) return@observeNonNull
                categories = it
                initViewPager()
            }
        }

        binding?.run {
            // Below API 17 the resource display metrics are used; from API 30 the activity's
            // display gives real metrics; in between, the window manager's default display gives
            // them.
            val screenHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                // 选择兼容的获取分辨率方法

                resources.displayMetrics.heightPixels
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val metrics = DisplayMetrics()
                requireActivity().display?.getRealMetrics(metrics)

                metrics.heightPixels
            } else {
                val metrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)

                metrics.heightPixels
            }

            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
            // Example: with a 2000 px screen where dpToPx(288f) gives 864 and dpToPx(40f) gives
            // 120, the peek height is 1136 px and the sheet is 1880 px tall.
            bottomSheetBehavior?.peekHeight = screenHeight - dpToPx(288f)
            val layoutParams = bottomSheet.layoutParams
            layoutParams.height = screenHeight - dpToPx(40f)
            bottomSheet.layoutParams = layoutParams

            bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // A hidden sheet is sent back to collapsed, so it cannot be swiped away.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }
            })
        }
    }

    /**
     * The adapter holds no data of its own and reads the host's lists on each call, so they must
     * be filled before it is attached.
     */
    class PagerAdapter(
        fm: FragmentManager,
        behavior: Int,
        private val host: EnergyHouseFragment,
    ) : FragmentPagerAdapter(fm, behavior) {
        override fun getCount() = host.fragments.size

        override fun getItem(position: Int): Fragment {
            return host.fragments[position]
        }

        override fun getPageTitle(position: Int): CharSequence? {
            // Positions beyond tabTitles fall back to the superclass title.
            return if (host.tabTitles.size > position) host.tabTitles[position] else super.getPageTitle(position)
        }
    }

    /**
     * These values are shared by all instances: textSize is the resting tab size in sp used by
     * createTabView and the scroll interpolation, which reaches at most 18.
     */
    companion object {
        var textColor = R.color.text_00DBA4.getColorById()
        var textSize = 14f
    }
}
