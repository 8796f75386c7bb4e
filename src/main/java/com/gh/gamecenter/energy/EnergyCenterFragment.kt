/*
 * Builds a two-page energy center screen, with a task page and an exchange page in a ViewPager
 * under a tab layout, all inside a bottom sheet whose peek height comes from the screen height.
 * The view models are created in onCreate and observed in onViewCreated, so onCreate must run
 * first. Each emission of task categories rebuilds the pages through setupViewPager. A user info
 * result re-targets the personal home model, which then feeds the energy amount and sign status.
 * refreshTaskFragment and updateFragmentVisibility index pageFragments directly, so they depend on
 * setupViewPager having filled it. During a swipe, tab text size follows the swipe progress, and
 * bold type marks the settled page.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import butterknife.OnClick
import com.gh.gamecenter.common.base.adapter.FragmentAdapter
import com.gh.base.fragment.BaseFragment as BaseFragment2
import com.gh.common.util.CheckLoginUtils
import com.gh.common.util.ClickUtils
import com.gh.common.util.CommonDialogUtils
import app.analytics.GameRouter
import helper.AnalyticsTracker
import com.gh.common.util.NetworkUtils
import app.extensions.addPageSelectedListener
import app.extensions.addPageChangeListener
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.formatFloatDecimal
import com.gh.gamecenter.common.utils.ifLogin
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.R
import com.gh.gamecenter.energy.entity.CommodityCategoryEntity
import com.gh.gamecenter.energy.entity.SignStatusEntity
import com.gh.gamecenter.login.entity.UserInfoEntity
import com.gh.gamecenter.databinding.FragmentEnergyCenterBinding
import com.gh.gamecenter.databinding.TabItemMainBinding
import account.UserSession as UserManager
import com.gh.gamecenter.personalhome.PersonalHomeViewModel
import account.UserInfoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.fenrovio.assistant.HaloApp

/**
 * Holds UI state shared between the observers, the click handler and the bottom sheet callback;
 * most fields stay null or empty until onCreate, getInflatedLayout or setupViewPager fills them.
 */
class EnergyCenterFragment : BaseFragment2<Any>() {

    /**
     * Set in getInflatedLayout; every later use goes through a safe call.
     */
    var binding: FragmentEnergyCenterBinding? = null
    private var taskViewModel: TaskViewModel? = null

    var personalHomeViewModel: PersonalHomeViewModel? = null
    private var energyViewModel: UserInfoViewModel? = null

    var userInfo: UserInfoEntity? = null
    /**
     * Latest value from the energy LiveData; stays 0 until the first emission.
     */
    var userEnergy: Long = 0
    var signStatus: SignStatusEntity? = null

    /**
     * Read from the "tab_index" argument in onCreate and clamped to 0..1; it picks the page shown
     * when the pager is built.
     */
    private var initialTabIndex = 0

    /**
     * Assigned in onViewCreated, so runWhenSheetExpanded called earlier only stores its callback.
     */
    var bottomSheetBehavior: BottomSheetBehavior<RelativeLayout>? = null
    /**
     * Holds at most one callback; a second runWhenSheetExpanded call before expansion replaces the
     * first.
     */
    var pendingCallback: (() -> Unit)? = null

    /**
     * Order must match pageFragments: index 0 is the task page, index 1 the exchange page.
     */
    private val tabTitles = listOf("赚光能", "兑换区")

    /**
     * Filled in tab order by setupViewPager, so an index here equals a pager position in the
     * scroll and typeface code.
     */
    val tabTextViews = ArrayList<TextView>()

    /**
     * Both title views get the same text and default size; only the visible title is given the
     * selected color.
     */
    private fun createTabView(title: String): TabItemMainBinding {
        val view = TabItemMainBinding.inflate(LayoutInflater.from(requireContext()))
        view.title.text = title
        view.title.textSize = getDefaultTextSize()
        view.title.setTextColor(selectedTabTextColor)

        view.invisibleTitle.text = title
        view.invisibleTitle.textSize = getDefaultTextSize()
        return view
    }

    private val pageFragments = ArrayList<Fragment>()

    val categories = ArrayList<CommodityCategoryEntity>()


    /**
     * Supplies the root view through binding inflation, which is why getLayoutId returns 0.
     */
    override fun getInflatedLayout(): CoordinatorLayout {
        binding = FragmentEnergyCenterBinding.inflate(layoutInflater)
        return binding!!.root
    }

    /**
     * Runs again on every categories emission, so it clears both lists before rebuilding the
     * adapter and tab views.
     */
    fun setupViewPager() {
        binding?.let { binding ->
            pageFragments.clear()
            tabTextViews.clear()

            // Reuse existing child fragments from FragmentManager if available
            val viewPager = binding.viewpager
            // Matches the tag pattern FragmentPagerAdapter gives its pages
            // ("android:switcher:<pager id>:<position>"), so fragments already held by the child
            // FragmentManager are reused instead of duplicated.
            val tag = "android:switcher:${viewPager.id}:"

            val taskFragment = childFragmentManager.findFragmentByTag("${tag}0")
                ?: TaskFragment()

            // Arguments are set only when a new instance is created; a reused fragment keeps the
            // arguments it already has.
            val commodityFragment = childFragmentManager.findFragmentByTag("${tag}1")
                ?: CommodityFragment().apply {
                    val args = Bundle()
                    args.putString("entrance", "光能中心")
                    // With no categories, only the entrance string is passed.
                    if (categories.isNotEmpty()) {
                        args.putParcelable("category", categories[0])
                        args.putParcelableArrayList("categoty_list", categories)
                    }
                    arguments = args
                }

            pageFragments.add(taskFragment)
            pageFragments.add(commodityFragment)

            // With two pages, a limit of 2 keeps both fragments alive off screen.
            viewPager.offscreenPageLimit = pageFragments.size
            viewPager.adapter = FragmentAdapter(
                childFragmentManager, pageFragments, tabTitles
            )

            // Moves 4 sp of size from the current tab to the next as offset goes from 0 to 1; at
            // offset 0.25 the current tab is 16+0.75*4 = 19.0 and the next is 16+0.25*4 = 17.0. On
            // the last page there is no next tab, so only the typeface update runs.
            viewPager.addPageChangeListener(onScrolled = { position, offset, _ ->
                if (position + 1 != tabTextViews.size) {
                    val current = tabTextViews[position]
                    val defaultSize = getDefaultTextSize()
                    current.textSize = formatFloatDecimal(defaultSize + (1 - offset) * 4f, 1)

                    val next = tabTextViews[position + 1]
                    val nextSize = getDefaultTextSize()
                    next.textSize = formatFloatDecimal(nextSize + 4f * offset, 1)

                    tabTextViews.forEachIndexed { index, textView ->
                        if (index > position + 1 || index < position - 1) {
                            if (textView.textSize != getDefaultTextSize()) {
                                textView.textSize = getDefaultTextSize()
                            }
                        }
                    }
                }
                updateTabTypeface(position, offset)
            }, onSelected = { position: Int ->
                updateTabTypeface(position, 0f)
            })

            // Creates the tabs from the adapter's titles; their custom views are attached in the
            // loop below.
            binding.tabLayout.setupWithViewPager(viewPager)

            val indicator = binding.tabIndicator
            indicator.setupWithTabLayout(binding.tabLayout)
            indicator.setupWithViewPager(viewPager)
            indicator.setIndicatorWidth(18)

            (0 until binding.tabLayout.tabCount).forEach { position ->
                binding.tabLayout.getTabAt(position)?.let { tab ->
                    val tabView = createTabView(tab.text?.toString() ?: "")
                    // Appended in tab order, keeping the index-to-position mapping that the scroll
                    // listener relies on.
                    tabTextViews.add(tabView.title)
                    tab.customView = tabView.root
                    // Cleared so the custom view fills the tab.
                    tab.view.setPadding(0, 0, 0, 0)
                }
            }

            // Selecting the page here happens before the page-selected listener below is
            // registered, so that listener does not see this initial selection.
            viewPager.currentItem = initialTabIndex
            binding.tabLayout.getTabAt(initialTabIndex)?.let {
                updateTabTypeface(initialTabIndex, 0f)
            }

            // Ensure fragment visibility is updated
            if (initialTabIndex == 1) {
                // Applied directly for the exchange page because the listener registered below has
                // not seen the initial selection.
                updateFragmentVisibility(initialTabIndex)
            }

            // On each selection, logs which tab was chosen and moves nested scrolling to that
            // page.
            viewPager.addPageSelectedListener { index: Int ->
                if (index == 0) {
                    AnalyticsTracker.trackLocationEvent("click_tab_energy_mission", "光能中心")
                } else {
                    AnalyticsTracker.trackLocationEvent("click_tab_exchange", "光能中心")
                }
                updateFragmentVisibility(index)
            }
        }
    }

    /**
     * Runs callback immediately if the sheet is already expanded. Otherwise it stores callback and
     * requests expansion; onStateChanged invokes it when STATE_EXPANDED is reached.
     */
    fun runWhenSheetExpanded(callback: () -> Unit) {
        if (bottomSheetBehavior?.state == STATE_EXPANDED) {
            callback()
        } else {
            pendingCallback = callback
            bottomSheetBehavior?.state = STATE_EXPANDED
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            initialTabIndex = it.getInt("tab_index", 0)
        }

        // Any out-of-range value, e.g. 5 or -1, falls back to the task page.
        if (initialTabIndex !in 0..1) {
            initialTabIndex = 0
        }

        // A null factory makes ViewModelProviders use its default factory.
        taskViewModel = ViewModelProviders.of(this, null).get(TaskViewModel::class.java)

        val app = HaloApp.getInstance().application
        val userInfoFactory = UserInfoViewModel.ViewModelFactory(app)
        energyViewModel = ViewModelProviders.of(this, userInfoFactory)[UserInfoViewModel::class.java]

        // Built with the user id current at creation; onViewCreated calls setUserId again when
        // user info arrives.
        val personalHomeFactory = PersonalHomeViewModel.Factory(
            HaloApp.getInstance().application, UserManager.getInstance().userId
        )
        personalHomeViewModel =
            ViewModelProviders.of(this, personalHomeFactory)[PersonalHomeViewModel::class.java]
    }

    /**
     * Refreshes only when the device is connected and a user is logged in.
     */
    override fun onFragmentResume() {
        super.onFragmentResume()
        if (NetworkUtils.isNetworkConnected(requireContext()) && CheckLoginUtils.isLogin()) {
            personalHomeViewModel?.refreshData()
            refreshTaskFragment()
        }
    }

    /**
     * A no-op before the first setupViewPager, because pageFragments is still empty then.
     */
    fun refreshTaskFragment() {
        if (pageFragments.isNotEmpty()) {
            (pageFragments[0] as TaskFragment).refreshTasks()
        }
    }

    /**
     * Enables nested scrolling only on the page at position and disables it on the other, then
     * asks the bottom sheet to lay out again. It must not run before setupViewPager has filled
     * both entries.
     */
    fun updateFragmentVisibility(position: Int) {
        (pageFragments[0] as TaskFragment).setListNestedScrollingEnabled(position == 0)
        (pageFragments[1] as CommodityFragment).setNestedScrollEnabled(position == 1)
        binding?.bottomSheet?.requestLayout()

    }

    /**
     * Acts only when positionOffset is 0, i.e. on a settled page; mid-swipe calls leave typefaces
     * unchanged. The tab at position becomes bold and every other tab becomes normal.
     */
    fun updateTabTypeface(position: Int, positionOffset: Float) {
        tabTextViews.forEachIndexed { index, textView ->
            if (index == position) {
                if (positionOffset == 0f) {
                    // Resets to a plain typeface first, so BOLD is applied to the normal family
                    // rather than stacked on a previous style.
                    textView.setTypeface(null, Typeface.NORMAL)
                    textView.setTypeface(textView.typeface, Typeface.BOLD)
                }
            } else {
                if (positionOffset == 0f) {
                    textView.setTypeface(null, Typeface.NORMAL)
                }
            }
        }
    }

    /**
     * Dispatches header clicks by view id; sign-in, invite and energy record actions run only
     * after the login check in ifLogin.
     */
    @OnClick
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.energyRuleTv -> {
                AnalyticsTracker.trackLocationEvent("click_energy_rule", "光能中心")
                AnalyticsTracker.trackLocationEvent("view_energy_rule", "光能规则")
                GameRouter.openEnergyRules(requireContext())
            }

            R.id.backIv -> {
                requireActivity().finish()
            }


            R.id.signIv -> {
                ifLogin("光能中心-每日签到") {
                    // Shows nothing while sign status has not loaded yet.
                    signStatus?.let {
                        CommonDialogUtils.showSevenDaySerialSignDialog(requireContext(), it.sevenDaySerialSign)
                    }
                }
            }

            R.id.inviteIv -> {
                AnalyticsTracker.trackLocationEvent("click_invite_friend", "光能中心")
                AnalyticsTracker.trackLocationEvent("view_invite_friend", "邀请好友页")
                ifLogin("光能中心-邀请好友") {
                    GameRouter.openInviteFriends(requireContext())
                }
            }

            R.id.userEnergyContainer -> {
                AnalyticsTracker.trackLocationEvent("click_energy_record", "光能中心", "光能中心-光能值")
                AnalyticsTracker.trackLocationEvent("view_energy_record", "光能明细")
                ifLogin("光能中心-光能值") {
                    GameRouter.openEnergyMission(requireContext())
                }
            }

        }
    }

    /**
     * Unused for layout here; getInflatedLayout provides the root view.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each categories emission replaces the stored list and rebuilds the pager, so exchange
        // arguments reflect the latest categories whenever a new CommodityFragment is created.
        taskViewModel?.categories?.let {
            it.observeNonNull(viewLifecycleOwner) { categories ->
                this@EnergyCenterFragment.categories.clear()
                this@EnergyCenterFragment.categories.addAll(categories)
                setupViewPager()
            }
        }

        // Only a result with non-null data re-points the personal home model to the current user
        // and reloads sign status, energy and tasks.
        energyViewModel?.userInfoResult?.observeNonNull(viewLifecycleOwner) {
            if (it.data != null) {
                userInfo = it.data
                personalHomeViewModel?.setUserId(UserManager.getInstance().userId)
                personalHomeViewModel?.loadSignStatus()
                personalHomeViewModel?.refreshData()
                refreshTaskFragment()
            }
        }

        personalHomeViewModel?.energy?.observeNonNull(viewLifecycleOwner) {
            userEnergy = it
            binding?.energyAmount?.text = it.toString()
        }

        personalHomeViewModel?.signStatus?.observeNonNull(viewLifecycleOwner) {
            signStatus = it
            // After a sign-in success, this listener refreshes the energy and the task list; it is
            // registered again on every sign status emission.
            CommonDialogUtils.registerOnSignInSuccess(requireContext(), object : CommonDialogUtils.ConfirmListener {
                override fun onConfirm() {
                    personalHomeViewModel?.refreshData()
                    refreshTaskFragment()
                }
            })
        }

        personalHomeViewModel?.signStatusUpdates?.observeNonNull(viewLifecycleOwner) {
            signStatus = it
            // Signs in automatically only when todaySignIn is explicitly false, so a null value
            // does not trigger it, and not if ClickUtils.isFastDoubleClick(990) reports a recent
            // call.
            if (it.todaySignIn == false && !ClickUtils.isFastDoubleClick(990)) {
                personalHomeViewModel?.signIn()
            }
        }


        binding?.let { binding ->
            val displayHeight = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                resources.displayMetrics.heightPixels
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val outMetrics = DisplayMetrics()
                requireActivity().display?.getRealMetrics(outMetrics)
                outMetrics.heightPixels
            } else {
                val metrics = DisplayMetrics()
                requireActivity().windowManager.defaultDisplay.getRealMetrics(metrics)
                metrics.heightPixels
            }


            bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
            // Leaves 320 dp above the collapsed sheet; for example, a 2400 px screen at density 3
            // gives 2400 - 960 = 1440 px of peek.
            bottomSheetBehavior?.peekHeight = (displayHeight - 320f.dpToPx())
            bottomSheetBehavior?.addBottomSheetCallback(object :
                BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    this@EnergyCenterFragment.binding?.let { binding ->
                        if (slideOffset > 0.95) {
                            binding.collapsedBg.visibility = View.GONE
                            binding.expandedBg.visibility = View.VISIBLE
                        } else {
                            binding.collapsedBg.visibility = View.VISIBLE
                            binding.expandedBg.visibility = View.GONE
                        }
                    }
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // The action container shows only while collapsed; INVISIBLE keeps its space
                    // in the layout.
                    if (newState == STATE_COLLAPSED) {
                        this@EnergyCenterFragment.binding?.actionContainer?.visibility = View.VISIBLE
                    } else {
                        this@EnergyCenterFragment.binding?.actionContainer?.visibility = View.INVISIBLE
                    }

                    // A hidden sheet is forced back to collapsed, so the sheet never stays hidden.
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        bottomSheetBehavior?.state = STATE_COLLAPSED
                    }

                    // The pending callback runs once, on the first expansion, and is then cleared.
                    pendingCallback?.let {
                        if (newState == STATE_EXPANDED) {
                            it.invoke()
                            pendingCallback = null
                        }
                    }

                }

            })
        }


    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Resolved once from the application context when the companion object is first used;
         * getDefaultTextSize is 16, used as sp by the TextView textSize setter.
         */
        val selectedTabTextColor = R.color.text_00DBA4.toColor(HaloApp.getInstance().application)
        fun getDefaultTextSize() = 16f
    }
}
