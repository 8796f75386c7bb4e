/*
 * Runs the game-library tab of the home screen: view models supply the tab list, load errors and
 * game updates, and the fragment turns them into tabs, an error/retry state and a download badge.
 * onCreateView stores the binding and observeViewModels creates both view models; later callbacks
 * reach them through nullable fields, so calls made before those steps do nothing. Package update
 * emissions and EventBus download events both feed updateUpdateBadge, while tab and page callbacks
 * restyle tabs and log clicks and exposure under the "游戏库" label.
 */
package com.gh.gamecenter.fragment

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import com.gh.gamecenter.DownloadManagerActivity
import com.gh.gamecenter.R
import com.gh.gamecenter.SearchActivity
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.goneIf
import com.gh.gamecenter.databinding.FragmentHomeGameWrapperBinding
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.entity.SubjectRecommendEntity
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.packagehelper.PackageViewModel
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.analytics.GameRouter
import helper.DataLogUtils
import helper.TabEventLogger
import app.utils.DensityUtils
import util.ErrorLogHelper
import manager.EventBusHolder
import kotlin.math.roundToInt

class HomeGameWrapperFragment : HomeTabWrapperFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_home_game_wrapper
    override val tabMarginEnd: Int
        get() = 26F.dpToPx()

    /**
     * The binding is stored before returning so observers and listeners set up later can reach the
     * views.
     */
    override fun onCreateView(): View {
        binding = FragmentHomeGameWrapperBinding.inflate(layoutInflater)

        return binding!!.root
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Status bar mode is changed only while this tab is selected; the icons go dark when not
        // in dark mode.
        if (isTabSelected()) {
            DensityUtils.setStatusBarMode(requireActivity(), !isDarkMode)
        }
        setActiveTextColor(selectedTextColor)
        setNormalTextColor(unselectedTextColor)
        updateTabAppearance(currentPosition, 0f)
    }

    override fun onTabScrolled(position: Int, positionOffset: Float, tabEntityList: ArrayList<SubjectRecommendEntity>) {
        setActiveTextColor(selectedTextColor)
        setNormalTextColor(unselectedTextColor)
        // roundToInt throws IllegalArgumentException on NaN, so a NaN sum is logged and the raw
        // position is used instead.
        val value = position + positionOffset
        val pos= try {
            value.roundToInt()
        } catch (e: IllegalArgumentException) {
            ErrorLogHelper.log("HOME_NAN_POSITION", "value", "$position+$positionOffset=($value)")
            position
        }
        // The offset becomes relative to the rounded tab: position 2, offset 0.7 gives tab 3 and
        // offset -0.3; offset 0.3 gives tab 2 and offset 0.3.
        updateTabAppearance(pos, if (positionOffset < 0.5f) positionOffset else positionOffset - 1)
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // The factory receives the "blockData" parcelable, which is null when there are no
        // arguments.
        viewModel = ViewModelProviders.of(this, HomeGameWrapperViewModel.Factory(arguments?.getParcelable<SubjectRecommendEntity>("blockData")))
            .get(HomeGameWrapperViewModel::class.java)

        packageViewModel = ViewModelProviders.of(this, PackageViewModel.Factory())
            .get(PackageViewModel::class.java)

        viewModel?.recommendList?.observe(viewLifecycleOwner) { subjectList ->
            if (restoredPosition == -1) {
                restoredPosition = viewModel?.currentIndex ?: 0
            }
            pendingPosition = viewModel?.blockPosition ?: 0
            setupTabs(subjectList, "游戏库", "游戏库顶部tab栏")

            binding?.toolbarContainer?.visibility = View.VISIBLE
            binding?.noConnectionContainer?.errorLayout?.visibility = View.GONE
            binding?.loadingContainer?.loading?.visibility = View.GONE
        }

        // Each error shows the retry layout and replaces its click listener; a click reloads and
        // swaps the error view for the loading spinner.
        viewModel?.errorLiveData?.observe(viewLifecycleOwner) {
            binding?.toolbarContainer?.visibility = View.GONE
            binding?.noConnectionContainer?.errorLayout?.visibility = View.VISIBLE
            binding?.loadingContainer?.loading?.visibility = View.GONE

            binding?.noConnectionContainer?.errorLayout?.setOnClickListener {
                viewModel?.loadData()
                binding?.noConnectionContainer?.errorLayout?.visibility = View.GONE
                binding?.loadingContainer?.loading?.visibility = View.VISIBLE
            }
        }

        packageViewModel?.updateList?.observe(this) {
            updateUpdateBadge(it)
        }
    }

    override fun bindListeners() {
        super.bindListeners()
        binding?.run {
            searchIv.setOnClickListener {
                startActivity(SearchActivity.getIntent(requireContext(), false, "", "游戏库", "游戏库"))
            }
            downloadContainer.setOnClickListener {
                DataLogUtils.logEvent(activity, "下载图标", "主页")
                val intent = DownloadManagerActivity.getDownloadManagerIntent(requireContext(), "游戏库")
                startActivity(intent)
            }

            // Uses a digits-only asset font for the badge count.
            binding?.menuDownloadCountHint?.typeface = Typeface.createFromAsset(requireContext().assets,
                "fonts/d_din_bold_only_number.ttf")
        }
    }

    private fun updateUpdateBadge(updateList: List<GameUpdateEntity>) {
        // A null or empty count gives a 6dp dot; otherwise the result is a 14dp-high wrap-content
        // pill with 4dp side padding and a 14dp minimum width.
        val count = EventBusHolder.getInstance().getUpdateCount(updateList)

        val isEmptyCount = count.isNullOrEmpty()
        val layoutParams = binding?.menuDownloadCountHint?.layoutParams
        layoutParams?.width = if (isEmptyCount) 6F.dpToPx() else ConstraintLayout.LayoutParams.WRAP_CONTENT
        layoutParams?.height = if (isEmptyCount) 6F.dpToPx() else 14F.dpToPx()

        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0, if (isEmptyCount) 0 else (-4F).dpToPx(), if (isEmptyCount) (-4F).dpToPx() else (-8F).dpToPx(), 0)

        binding?.menuDownloadCountHint?.let {
            it.setPadding(if (isEmptyCount) 0 else 4F.dpToPx(), 0, if (isEmptyCount) 0 else 4F.dpToPx(), 0)
            it.minWidth = if (isEmptyCount) 0 else 14F.dpToPx()
            it.layoutParams = layoutParams
            // Only a null count hides the badge; an empty string still shows the dot.
            goneIf(it, count == null)
            it.text = "$count"
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus?) {
        // Reuses the last update list; nothing happens before the first emission.
        packageViewModel?.updateList?.value?.let { updateUpdateBadge(it) }
    }

    override fun onTabEntitySelected(tabEntity: SubjectRecommendEntity, position: Int) {
        TabEventLogger.logTabClick(tabEntity.id, tabEntity.title, tabEntity.type, tabEntity.link, position, "游戏库")
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        // bbsTabs pairs a page position with a value passed to the exposure log; on a match the
        // pager is moved back one page after the current callback returns.
        viewModel?.bbsTabs?.forEach {
            if (it.first == position) {
                CommentReportHelper.logTabExposure(requireContext(), it.second, "游戏库")

                viewPager?.post { viewPager?.currentItem = position - 1 }
            }
        }
    }

    /**
     * All three fields stay null until onCreateView and observeViewModels run.
     */
    private var binding: FragmentHomeGameWrapperBinding? = null
    private var viewModel: HomeGameWrapperViewModel? = null
    private var packageViewModel: PackageViewModel? = null

}
