/*
 * Shows one pager page of simulator games for each simulator entry, plus first-use guide overlays.
 * The view model is shared with the activity and reloads its list on every resume. The simulators
 * observer rebuilds the parallel title and fragment lists. It then builds the pager once through
 * setupViewPager, or notifies the existing adapter, and shows an empty-state view with an optional
 * ad link when the list is empty. The emptyState observer schedules the guides, and each guide
 * saves a preference flag that later checks read.
 */
package com.gh.gamecenter.simulatorgame

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProviders
import app.fragment.tabs.TabPagerFragment
import app.fragment.tabs.ToolbarHostFragment
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogSimulaorGameGuideBinding
import com.gh.gamecenter.databinding.FragmentSimulatorGameBinding
import com.gh.gamecenter.databinding.PopupSimulatorGuideBinding
import com.gh.gamecenter.feature.entity.SimulatorEntity
import core.AppExecutors
import app.extensions.addPageChangeListener
import com.gh.gamecenter.common.utils.captureViewBitmapRaw as captureBitmap
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getOrNull
import com.gh.gamecenter.common.utils.goneIf
import com.gh.common.util.AdHelper
import app.analytics.EventLogUtils
import app.analytics.GameRouter
import app.simulator.SimulatorGameListFragment
import app.simulator.SimulatorGameViewModel
import app.utils.DensityUtils
import app.utils.SharedPrefsHelper
import app.ui.widget.DrawablePopupWindow

class SimulatorGameFragment : ToolbarHostFragment() {

    /**
     * Fetched in onCreate, so it is set before the observers in onViewCreated and the load in
     * onResume use it.
     */
    private lateinit var viewModel: SimulatorGameViewModel
    /**
     * Index of the page last treated as current. The page-change listener uses it to find the page
     * being left, and the guide dialog uses it to pick which header to snapshot.
     */
    private var selectedIndex = 0

    private val binding by lazy { FragmentSimulatorGameBinding.inflate(layoutInflater) }

    /**
     * tabTitles and tabFragments are filled together, so the same index refers to the same
     * simulator entry. The adapter reads both lists live.
     */
    private val tabTitles = arrayListOf<String>()
    private val tabFragments = arrayListOf<Fragment>()

    override fun createContentView() = binding.root

    override fun getLayoutRes(): Int = 0

    @SuppressLint("NotifyDataSetChanged")
    private fun setupViewPager() {
        binding.fragmentViewPager.apply {

            // Taken from the page count at setup time, so every page that exists then stays alive
            // off-screen.
            offscreenPageLimit = tabFragments.size
            adapter = object : FragmentPagerAdapter(
                childFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getPageTitle(position: Int): CharSequence? {
                    // Positions without a stored title fall back to the default title.
                    return if (tabTitles.size > position) tabTitles[position] else super.getPageTitle(position)
                }

                override fun getItem(position: Int): Fragment {
                    return tabFragments[position]
                }

                override fun getCount(): Int {
                    return tabFragments.size
                }

                // POSITION_NONE makes notifyDataSetChanged re-check every page, so the rebuilt
                // fragment list in onGameListChanged takes effect.
                override fun getItemPosition(`object`: Any): Int {
                    return POSITION_NONE
                }
            }

            addPageChangeListener { position ->
                EventLogUtils.logSimulatorTagShow(tabTitles[position])
                // Refreshes the page being left, then records the new one. Example: moving from
                // page 0 to page 2 calls refreshAdapter on page 0 and sets selectedIndex to 2. The
                // size check skips pages that no longer exist after the list shrank.
                if (selectedIndex != position && selectedIndex < tabFragments.size) {
                    val fragment = tabFragments.getOrNull(selectedIndex) as? SimulatorGameListFragment
                    fragment?.refreshAdapter()
                    selectedIndex = position
                }
            }
        }

        // The tab layout is bound to the pager first, because the indicator is then bound to both
        // the tab layout and the pager.
        binding.fragmentTabLayout.setupWithViewPager(binding.fragmentViewPager)
        binding.fragmentTabIndicator.setupWithTabLayout(binding.fragmentTabLayout)
        binding.fragmentTabIndicator.setupWithViewPager(binding.fragmentViewPager)

        // Runs after setupWithViewPager, which creates the tabs from the page titles that these
        // custom views reuse.
        setupTabCustomViews()
        TabPagerFragment.bindTabSelection(binding.fragmentTabLayout, binding.fragmentViewPager.currentItem)
    }

    fun refreshViewModel() {
        viewModel.loadSimulators()
    }

    @SuppressLint("InflateParams")
    private fun showSimulatorGuideDialog() {
        // Returns quietly when there are no pages or the current page has no header. The non-null
        // cast throws if the page is another fragment type, and onGuideStateChanged swallows that.
        if (tabFragments.isEmpty()) return
        val headerView = (tabFragments[selectedIndex] as SimulatorGameListFragment).getHeaderView() ?: return

        val topLocation = IntArray(2)
        // Element 1 of the window location is the header's y coordinate.
        headerView.getLocationInWindow(topLocation)

        val dialog = Dialog(requireContext(), R.style.DialogWindowTransparent)
        val dialogBinding = DialogSimulaorGameGuideBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        dialog.setContentView(dialogBinding.root)
        val snapshotBitmap = headerView.captureBitmap()
        dialogBinding.simulatorGameSnapshot.setImageBitmap(snapshotBitmap)
        val layoutParams = dialogBinding.snapshotContainer.layoutParams as RelativeLayout.LayoutParams
        // Offsets the snapshot so it lines up with the live header. Example: a header at y=300
        // with a 72px status bar gives a top margin of 228.
        layoutParams.topMargin = topLocation[1] - DensityUtils.getStatusBarHeight(requireContext().resources)
        dialogBinding.snapshotContainer.layoutParams = layoutParams

        dialog.show()

        // Window attributes are set after show(), making the dialog full screen width and pinned
        // to the top.
        dialog.window?.let {
            val attributes = it.attributes
            attributes.width = requireContext().resources.displayMetrics.widthPixels
            it.attributes = attributes
            it.setGravity(Gravity.TOP)
        }

        dialogBinding.root.setOnClickListener {
            dialog.dismiss()
        }

        // The flag is saved on any dismissal, including a tap on the root or the back key.
        dialog.setOnDismissListener {
            SharedPrefsHelper.putBoolean2("simulator_game_guide", true)
        }
    }

    /**
     * The popup guide comes first while its flag is unset. After it closes, the dialog follows
     * only when autoShowSimulatorGameGuide is true. Once the popup has been seen, the dialog shows
     * whenever its own flag is unset, whatever the argument.
     */
    private fun showGuideIfNeeded(autoShowSimulatorGameGuide: Boolean = false) {
        val showSimulatorGuide = SharedPrefsHelper.getBooleanOrDefault("simulator_guide", false)
        val showSimulatorGameGuide = SharedPrefsHelper.getBooleanOrDefault("simulator_game_guide", false)
        if (!showSimulatorGuide) {
            val popupBinding = PopupSimulatorGuideBinding.inflate(LayoutInflater.from(requireContext()), null, false)
            val popupWindow = DrawablePopupWindow(
                popupBinding.root,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            popupWindow.isTouchable = true
            popupWindow.isFocusable = true

            val layoutParams = popupBinding.simulatorGuideView.layoutParams as RelativeLayout.LayoutParams
            layoutParams.topMargin = dpToPxFloat(50F)
            popupBinding.simulatorGuideView.layoutParams = layoutParams

            // Anchored at the top of the activity's decor view with no offset, and sized to fill
            // the window.
            popupWindow.showAtLocation(requireActivity().window.decorView, Gravity.TOP, 0, 0)
            popupBinding.guideCloseIv.setOnClickListener {
                SharedPrefsHelper.putBoolean2("simulator_guide", true)
                popupWindow.dismiss()
                if (autoShowSimulatorGameGuide) showSimulatorGuideDialog()
            }

            // A tap on the background goes through the close button, so it saves the same flag and
            // applies the same follow-up.
            popupBinding.root.setOnClickListener {
                popupBinding.guideCloseIv.performClick()
            }
        } else {
            if (!showSimulatorGameGuide) {
                showSimulatorGuideDialog()
            }
        }
    }

    /**
     * Replaces each tab's view with a custom view built from its title, using empty text when a
     * tab has no title.
     */
    private fun setupTabCustomViews() {
        for (i in 0 until binding.fragmentTabLayout.tabCount) {
            binding.fragmentTabLayout.getTabAt(i)?.let { tab ->
                val text = tab.text?.toString() ?: ""
                val customView = TabPagerFragment.createTabView(requireContext(), text)
                tab.customView = customView
            }
        }
    }

    private fun onGameListChanged(list: List<SimulatorEntity>) {
        // Pages are rebuilt from scratch. The selection restarts at the first tab and is matched
        // to the pager's current page once pages exist.
        selectedIndex = 0
        tabTitles.clear()
        tabFragments.clear()
        // With no entries, notifying the adapter drops every page, since the fragment list is now
        // empty.
        if (list.isEmpty()) {
            binding.fragmentViewPager.adapter?.notifyDataSetChanged()
            // Only on the first load does it post false to emptyState. That lets the guide
            // observer run once with auto-show off.
            if (viewModel.firstLoad) {
                viewModel.emptyState.postValue(false)
                viewModel.firstLoad = false
            }

            binding.reuseNoneData.root.isVisible = true
            binding.reuseNoneData.root.setBackgroundColor(
                getColorWithContext(R.color.ui_surface, requireContext())
            )
            binding.reuseNoneData.actionTv.text = "下载模拟器游戏"
            val actionLayoutParams = binding.reuseNoneData.actionTv.layoutParams
            actionLayoutParams.width = DensityUtils.dpToPx(180F)
            binding.reuseNoneData.actionTv.layoutParams = actionLayoutParams

            // If no ad is found, the action button keeps its text and gets no click listener here.
            val ad = AdHelper.findAdByLocation("simulator_game")

            ad?.let {
                binding.reuseNoneData.actionTv.apply {
                    visibility = View.VISIBLE
                    text = ad.title
                    paint.isAntiAlias = true
                    setOnClickListener {
                        GameRouter.openLink(requireContext(), ad.link, "(模拟器游戏-广告位)")
                    }
                }
            }

        } else {
            binding.reuseNoneData.root.isGone = true
            list.forEachIndexed { index, applicationEntity ->
                binding.fragmentTabContainer.goneIf(list.size == 1)
                tabTitles.add(applicationEntity.typeAlias)

                // Reuse a page fragment that the pager adapter has already attached
                tabFragments.add(
                    childFragmentManager.findFragmentByTag("android:switcher:" + binding.fragmentViewPager.id + ":" + index)
                        ?: SimulatorGameListFragment().apply {
                            withArguments(bundleOf("simulator" to applicationEntity))
                        }
                )
            }

            // The first non-empty list builds the pager, and later lists only notify it and
            // re-create the tab views.
            if (binding.fragmentViewPager.adapter != null) {
                binding.fragmentViewPager.adapter?.notifyDataSetChanged()
                setupTabCustomViews()
            } else {
                setupViewPager()
            }
            // Resynced to the pager, because a rebuild can leave the pager on a page other than
            // the first.
            selectedIndex = binding.fragmentViewPager.currentItem
        }
    }

    private fun onGuideStateChanged(autoShowSimulatorGameGuide: Boolean?) {
        // Waits 500 ms on the main executor before showing the guide. A null value makes the !!
        // throw, and that error is caught silently along with any other.
        AppExecutors.mainExecutor().postDelayed({
            // Errors while showing the guide are ignored
            try {
                showGuideIfNeeded(autoShowSimulatorGameGuide!!)
            } catch (e: Throwable) {
            }
        }, 500L)
    }

    override fun onMenuItemSelected(menuItem: MenuItem) {
        super.onMenuItemSelected(menuItem)
        // Only the simulator manager item opens the management screen and logs the page view.
        if (menuItem.itemId == R.id.menu_simulator_manager) {
            startActivity(SimulatorManagementActivity.createIntent(requireContext()))
            EventLogUtils.logSimulatorManagerPageShow()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setMenuRes(R.menu.menu_simulator_manager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity share this view model
        // and its LiveData.
        viewModel = ViewModelProviders.of(requireActivity(), null).get(SimulatorGameViewModel::class.java)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, which sends the result through the simulators observer and
        // rebuilds the pages.
        viewModel.loadSimulators()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are attached again on recreation.
        viewModel.simulatorsLiveData.observe(viewLifecycleOwner) { list ->
            onGameListChanged(list)
        }

        viewModel.emptyState.observe(viewLifecycleOwner) { autoShowSimulatorGameGuide ->
            onGuideStateChanged(autoShowSimulatorGameGuide)
        }
    }
}
