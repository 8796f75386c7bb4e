/*
 * Shows a day-grouped list of game server test entries, refreshed live from download progress. The
 * view model is fetched from the host activity. Its items LiveData drives the adapter and the
 * empty, error and content states. A filter layer then sets the view model's filter and
 * selectedDate and scrolls the list to a day's position. There are two filter modes, an inline
 * filter view or two drop-down popups, chosen by column id. A scroll listener keeps the day label
 * and a sticky time header in step with the first visible row, and it defers to a day the user has
 * just picked until that programmatic scroll settles. The download listener is registered only
 * while the fragment is shown.
 */
package com.gh.gamecenter.servers

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckedTextView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.LazyFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.databinding.FragmentGameServersBinding
import com.gh.gamecenter.databinding.FragmentKaifuContentBinding
import com.gh.gamecenter.databinding.PopupServerStatusBinding
import com.gh.gamecenter.databinding.PopupTestTimeBinding
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.fenrovio.assistant.HaloApp
import helper.DownloadHelper
import com.gh.common.util.DialogUtils
import helper.AnalyticsTracker
import cache.LastPageCache
import manager.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import utils.DrawableUtils

class GameServersTestFragment : LazyFragment() {

    private var gameServersBinding: FragmentGameServersBinding? = null
    private var contentBinding: FragmentKaifuContentBinding? = null

    private var adapter: GameServersTestAdapter? = null
    private var viewModel: GameServersTestViewModel? = null
    /**
     * Last day chosen from either filter mode; each non-empty data update scrolls back to it, and
     * a null or empty value keeps the time popup's anchor grey on dismiss.
     */
    private var selectedDate: String? = null
    /**
     * Day picked in the inline filter panel while its programmatic scroll is running; while
     * non-null, onScrolled stops overwriting the day label, and it is cleared on idle or on a user
     * drag.
     */
    private var selectedDay: String? = null
    /**
     * Status currently applied; "全部" is the reset value and shows the placeholder label instead of
     * itself.
     */
    private var selectedStatus: String = "全部"
    /**
     * Ensures the initial jump to the "今天" section happens only on the first non-empty data
     * delivery.
     */
    private var firstLoad2 = true

    private var skeletonScreen: SkeletonScreen? = null
    private var exposureListener: ExposureListener? = null

    private var columnId: String = COLUMN_GENERAL
    /**
     * Toggled by updateRefreshEnabled; while false, download progress callbacks skip all item
     * updates and the unzip-failure dialog.
     */
    private var refreshEnabled: Boolean = true

    /**
     * apkPositions maps a package name to every list position showing that package, so one
     * download event can update several rows.
     */
    val downloadListener: DownloadListener = object : DownloadListener {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            viewModel?.apkPositions?.get(downloadEntity.packageName)?.let { positions ->
                if (!refreshEnabled) return
                for (pos in positions) {
                    val item = viewModel?.items?.value?.getListItemSafely(pos)
                    val game = item?.entity
                    if (game != null) {
                        DownloadHelper.updateItemDownloadStatus(game, downloadEntity, adapter, pos)
                    }
                }
                // At most one dialog is shown per event: the first position whose row is currently
                // laid out triggers it and returns, and rows that are off screen are ignored.
                if ("FAILURE" == downloadEntity.meta["unzip_status"]) {
                    for (pos in positions) {
                        val itemView = contentBinding?.recyclerView?.layoutManager?.findViewByPosition(pos)
                        if (itemView != null) {
                            DialogUtils.showUnzipFailureDialog(requireContext(), downloadEntity)
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onViewInflated(inflatedView: View) {
        gameServersBinding = FragmentGameServersBinding.bind(inflatedView)
    }

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_game_servers
    }

    override fun onFirstVisible() {
        columnId = arguments?.getString(ARG_COLUMN_ID, COLUMN_GENERAL) ?: COLUMN_GENERAL
        // Scoped to the activity, so the factory's columnId only takes effect when the activity
        // first creates this view model; other instances of this fragment in the same activity
        // share it. It must be set before onAfterLazyLoad, which dereferences it with !!.
        viewModel = ViewModelProviders.of(
            requireActivity(),
            GameServersTestViewModel.Factory(HaloApp.getInstance(), columnId)
        ).get(GameServersTestViewModel::class.java)

        super.onFirstVisible()
        val title = arguments?.getString(ARG_TITLE)
        setNavigationTitle(title)
        // fixedTime falls back to "总开测表" when no title argument was passed, and it is sent with
        // every analytics event.
        viewModel?.let { it.fixedTime = title ?: "总开测表" }

        // Observe viewModel data
        viewModel?.items?.observe(this, Observer { data ->
            if (data.isEmpty()) {
                showNoneData()
            } else {
                adapter?.setDataList(data)
                selectedDate?.let { scrollToDay(it) }
                // This runs after the selectedDate scroll, so on the first load the "今天" section
                // wins over any earlier selection.
                if (firstLoad2) {
                    firstLoad2 = false
                    scrollToDay("今天")
                }
                // Posted so that showing the list and hiding the skeleton happen after the
                // adapter's new data is laid out.
                contentBinding?.root?.post {
                    contentBinding?.recyclerView?.visibility = View.VISIBLE
                    showContent()
                }
            }
        })

        // Only a false value changes the screen; true leaves whatever state the items observer
        // set.
        viewModel?.dataReady?.observe(this, Observer { ready ->
            if (!ready) {
                showNoConnection()
            }
        })
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()
        contentBinding = gameServersBinding?.content
        contentBinding?.root?.setBackgroundColor(
            R.color.ui_background.getColorByIdWithContext(requireContext())
        )

        // The skeleton covers the list until showContent, showNoneData or showNoConnection hides
        // it.
        skeletonScreen = Skeleton.bind(contentBinding?.skeletonContainer)
            .shimmer(true)
            .angle(18)
            .color(com.gh.gamecenter.common.R.color.ui_skeleton_highlight)
            .duration(1200)
            .n(0.8f)
            .l(0.1f)
            .load(R.layout.fragment_game_servers_skeleton)
            .show()

        // The data request starts before the adapter exists; results arrive through the items
        // observer set in onFirstVisible.
        viewModel?.requestData()

        // Returns true for every column except COLUMN_GENERAL, so general columns get the popup
        // filters and all others get the inline panel.
        if (isGeneralColumn()) {
            initFilterPanel()
        } else {
            initLegacyFilter()
        }

        // Resolve exposure sources
        val sources: List<ExposureSource>? =
            if (arguments?.getParcelable<ExposureSource>("exposure_source") != null) {
                // A single exposure_source argument takes priority; otherwise requireArguments()
                // is used, which throws if the fragment has no arguments at all.
                listOf(arguments?.getParcelable<ExposureSource>("exposure_source")!!)
            } else {
                requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list")
            }

        // The lambda lets the adapter scroll the list back to the top.
        adapter = GameServersTestAdapter(
            requireContext(),
            viewModel!!,
            { contentBinding?.recyclerView?.scrollToPosition(0) },
            sources,
            mEntrance
        )

        trackPageExposure()

        exposureListener = ExposureListener(this, adapter!!)

        (contentBinding?.recyclerView?.itemAnimator as DefaultItemAnimator?)?.supportsChangeAnimations = false
        // Disabling change animations makes rows rebound by notifyItemChanged, such as download
        // progress updates, redraw in place without a cross-fade.
        contentBinding?.recyclerView?.layoutManager = LinearLayoutManager(requireContext())
        contentBinding?.recyclerView?.addOnScrollListener(exposureListener!!)
        contentBinding?.recyclerView?.adapter = adapter
        contentBinding?.recyclerView?.clipToPadding = false

        // This listener owns the day label and the sticky header; exposureListener was added
        // separately above.
        contentBinding?.recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Once a scroll started by a panel pick settles, the picked day is applied
                // everywhere and then cleared, so onScrolled resumes tracking the first visible
                // row.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !selectedDay.isNullOrEmpty()) {
                    viewModel?.selectedDate = selectedDay!!
                    gameServersBinding?.filterView?.selectDay(selectedDay!!)
                    gameServersBinding?.timeFilterTv?.text = selectedDay
                    gameServersBinding?.timeFilterTv?.setTextColor(
                        R.color.primary.getColorByIdWithContext(requireContext())
                    )
                    selectedDay = null
                }
                // If the user starts dragging during that scroll, the pending pick is dropped at
                // once, so the label follows the finger instead.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    selectedDay = null
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The rest of this method needs a LinearLayoutManager; any other layout manager
                // skips header handling entirely.
                val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstVisible = lm.findFirstVisibleItemPosition()

                val day = viewModel?.getDayLabelAt(firstVisible)
                // This is skipped while a panel pick is pending, so the label does not flicker
                // through the days passed on the way.
                if (selectedDay == null && !day.isNullOrEmpty()) {
                    viewModel?.selectedDate = day
                    gameServersBinding?.filterView?.selectDay(day)
                    gameServersBinding?.timeFilterTv?.text = day
                    gameServersBinding?.timeFilterTv?.setTextColor(
                        R.color.primary.getColorByIdWithContext(requireContext())
                    )
                }

                // Header visibility
                contentBinding?.timeHeader?.headerContainer?.setViewGoneOrVisible(firstVisible == 0)
                // Header visibility depends on whether the first visible row is position 0, and
                // the header text comes from getTitleAt for that same row.
                contentBinding?.timeHeader?.timeTv?.text = viewModel?.getTitleAt(firstVisible)

                // Move header
                val headerLp = contentBinding?.timeHeader?.headerContainer?.layoutParams as RelativeLayout.LayoutParams
                // The header is pushed up only when the next row carries section text. Example:
                // header height 40 px and current row bottom 25 px give topMargin -15, sliding the
                // old header out as the next section arrives; a bottom above 40 px, or row 0,
                // gives 0.
                headerLp.topMargin = if (firstVisible != 0) {
                    val nextItem = viewModel?.getItemAt(firstVisible + 1)
                    if (nextItem?.text != null) {
                        val nextView = lm.findViewByPosition(firstVisible)
                        val curLabelBottom = nextView?.bottom ?: 0
                        if (curLabelBottom <= (contentBinding?.timeHeader?.headerContainer?.height ?: 0)) {
                            curLabelBottom - (contentBinding?.timeHeader?.headerContainer?.height ?: 0)
                        } else {
                            0
                        }
                    } else {
                        0
                    }
                } else {
                    0
                }
                // The params are assigned again so the new margin triggers a layout.
                contentBinding?.timeHeader?.headerContainer?.layoutParams = headerLp
            }
        })
    }

    private fun isGeneralColumn(): Boolean {
        return columnId != COLUMN_GENERAL
    }

    // ── Filter panel for columns other than COLUMN_GENERAL ──

    private fun initFilterPanel() {
        gameServersBinding?.timeFilterTv?.visibility = View.INVISIBLE
        gameServersBinding?.statusFilterTv?.visibility = View.INVISIBLE
        gameServersBinding?.filterBar?.visibility = View.GONE
        gameServersBinding?.filterView?.visibility = View.VISIBLE

        // The default day is dayLabels[2], so at least three day labels are required.
        gameServersBinding?.filterView?.setupFilters(
            viewModel!!.dayLabels,
            viewModel!!.dayLabels[2],
            viewModel!!.filterOptions,
            "测试状态",
            object : (String) -> Unit {
                // Sets both selectedDate and selectedDay, so the scroll listener holds the label
                // on this day until the scroll ends.
                override fun invoke(day: String) {
                    selectedDate = day
                    selectedDay = day
                    scrollToDay(selectedDate ?: viewModel!!.dayLabels.first())
                    hasTrackClickDay(selectedDate ?: viewModel!!.dayLabels.first())
                }
            },
            object : (String) -> Unit {
                // Assigning viewModel.filter is what applies the status; the text and
                // selectedStatus only mirror it.
                override fun invoke(status: String) {
                    gameServersBinding?.statusFilterTv?.text =
                        if (status == "全部") "测试状态" else status
                    selectedStatus = status
                    hasTrackClickStatus(status)
                    viewModel?.filter = status
                }
            },
            true
        )

        // Preselects the first filter option, the same option that resetFilters restores.
        gameServersBinding?.filterView?.selectStatus(viewModel!!.filterOptions.first())
    }

    // ── Popup filters for COLUMN_GENERAL ──

    private fun initLegacyFilter() {
        gameServersBinding?.timeFilterTv?.text = "开测时间"
        gameServersBinding?.statusFilterTv?.text = "测试状态"

        // The popup callbacks are separate classes; unlike the panel, they leave selectedDay null,
        // so onScrolled keeps updating the label during the scroll.
        gameServersBinding?.timeFilterTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showDayPopup(p0 as CheckedTextView, viewModel!!.dayLabels,
                    DayPickCallback(this@GameServersTestFragment))
            }
        })

        gameServersBinding?.statusFilterTv?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                showStatusPopup(p0 as CheckedTextView, viewModel!!.filterOptions,
                    StatusPickCallback(this@GameServersTestFragment))
            }
        })
    }

    // ── State ──

    private fun showContent() {
        contentBinding?.root?.setBackgroundColor(Color.TRANSPARENT)
        skeletonScreen?.hide()
        contentBinding?.reuseNoConnection?.root?.visibility = View.GONE
        contentBinding?.reuseNoneData?.container?.visibility = View.GONE
        contentBinding?.reuseLoading?.root?.visibility = View.GONE
    }

    /**
     * Besides hiding the list, this makes the empty view a retry button that restores the skeleton
     * and resets filters.
     */
    fun showNoneData() {
        contentBinding?.root?.setBackgroundColor(Color.TRANSPARENT)
        skeletonScreen?.hide()
        contentBinding?.recyclerView?.visibility = View.GONE
        contentBinding?.reuseNoneData?.actionTv?.text = "查看全部"
        contentBinding?.reuseNoneData?.actionTv?.visibility = View.VISIBLE
        contentBinding?.reuseNoneData?.container?.visibility = View.VISIBLE
        // The click shows the skeleton again but does not hide the empty container itself;
        // resetFilters does that.
        contentBinding?.reuseNoneData?.container?.setOnClickListener {
            contentBinding?.root?.setBackgroundColor(
                R.color.ui_background.getColorByIdWithContext(requireContext())
            )
            skeletonScreen?.show()
            resetFilters()
        }
        contentBinding?.reuseLoading?.root?.visibility = View.GONE
        contentBinding?.reuseNoConnection?.root?.visibility = View.GONE
    }

    fun showNoConnection() {
        contentBinding?.root?.setBackgroundColor(Color.TRANSPARENT)
        skeletonScreen?.hide()
        contentBinding?.recyclerView?.visibility = View.GONE
        contentBinding?.reuseNoneData?.container?.visibility = View.GONE
        contentBinding?.reuseNoConnection?.root?.visibility = View.VISIBLE
        contentBinding?.reuseNoConnection?.root?.setOnClickListener {
            contentBinding?.root?.setBackgroundColor(
                R.color.ui_background.getColorByIdWithContext(requireContext())
            )
            skeletonScreen?.show()
            resetFilters()
        }
        contentBinding?.reuseLoading?.root?.visibility = View.GONE
    }

    /**
     * selectedDate and the day selection are left as they are; only the status, the label colors
     * and the data are reset.
     */
    private fun resetFilters() {
        selectedStatus = "全部"
        gameServersBinding?.statusFilterTv?.text = "测试状态"
        gameServersBinding?.filterView?.selectStatus(viewModel!!.filterOptions.first())
        gameServersBinding?.timeFilterTv?.setTextColor(
            R.color.font_2.getColorByIdWithContext(requireContext())
        )
        gameServersBinding?.statusFilterTv?.setTextColor(
            R.color.font_2.getColorByIdWithContext(requireContext())
        )
        contentBinding?.reuseNoneData?.container?.visibility = View.GONE
        contentBinding?.reuseNoConnection?.root?.visibility = View.GONE
        contentBinding?.reuseLoading?.root?.visibility = View.VISIBLE
        // Requests data with the "全部" status explicitly, which matches the selectedStatus just
        // restored.
        viewModel?.requestData("全部")
    }

    override fun onShown() {
        super.onShown()
        // The observer is registered only once the adapter exists, and the list is redrawn because
        // download state may have changed while hidden.
        adapter?.let {
            it.notifyDataSetChanged()
            DownloadManager.getInstance().addObserver(downloadListener)
        }
    }

    override fun onHidden() {
        super.onHidden()
        // Unregistered on every hide, so progress updates arrive only while the fragment is
        // visible.
        DownloadManager.getInstance().removeObserver(downloadListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // The platform is removed for every status event, not only for deletes.
        DownloadManager.getInstance().removePlatform(status.name, status.platform)
        // For a delete, the platform's entry is removed from each matching row's game, and each
        // row is rebound so it no longer shows that download.
        if (status.status == "delete") {
            viewModel?.apkPositions?.get(status.packageName)?.let { positions ->
                for (pos in positions) {
                    viewModel?.items?.value?.getListItemSafely(pos)?.entity?.downloadEntryMap
                        ?.remove(status.platform)
                    adapter?.notifyItemChanged(pos)
                }
            }
        }
    }

    /**
     * State 0 re-enables download refreshes and state 1 disables them; any other value, such as 2,
     * leaves the flag unchanged.
     */
    fun updateRefreshEnabled(scrollState: Int) {
        when (scrollState) {
            0 -> refreshEnabled = true
            1 -> refreshEnabled = false
        }
    }

    /**
     * Day popup callback: it records the day and scrolls to it, and it passes an empty string to
     * the view model when the day is null.
     */
    private class DayPickCallback(private val fragment: GameServersTestFragment) :
        (String?) -> Unit {
        override fun invoke(day: String?) {
            fragment.selectedDate = day
            fragment.scrollToDay(fragment.selectedDate ?: fragment.viewModel!!.dayLabels.first())
            fragment.viewModel?.selectedDate =
                fragment.selectedDate ?: ""
        }
    }

    /**
     * Status popup callback: the same steps as the inline panel's status handler, without the
     * click tracking.
     */
    private class StatusPickCallback(private val fragment: GameServersTestFragment) :
        (String) -> Unit {
        override fun invoke(status: String) {
            fragment.gameServersBinding?.statusFilterTv?.text =
                if (status == "全部") "测试状态" else status
            fragment.selectedStatus = status
            fragment.viewModel?.filter = status
        }
    }

    /**
     * The event is logged only when LastPageCache has page data; otherwise the exposure is
     * skipped.
     */
    fun trackPageExposure() {
        LastPageCache.getPageData()?.let {
            AnalyticsTracker.logServerTestPageView(
                it["page_business_type"],
                it["page_business_name"],
                viewModel!!.fixedTime,
                viewModel!!.updateTime
            )
        }
    }

    private fun hasTrackClickDay(day: String) {
        AnalyticsTracker.logServerTestDayClick(
            day,
            viewModel!!.fixedTime,
            viewModel!!.updateTime
        )
    }

    private fun hasTrackClickStatus(status: String) {
        AnalyticsTracker.logServerTestStatusClick(
            status,
            viewModel!!.fixedTime,
            viewModel!!.updateTime
        )
    }

    // ── Scrolling helpers ──

    private fun scrollToDay(day: String) {
        // A negative position means the day has no section in the current list, so nothing
        // scrolls; offset 0 places the section at the top.
        val pos = viewModel!!.getPositionOfDay(day)
        if (pos >= 0) {
            (contentBinding?.recyclerView?.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(pos, 0)
        }
    }

    // ── Popups for COLUMN_GENERAL ──

    private fun showDayPopup(
        anchor: CheckedTextView,
        dayLabels: ArrayList<String>,
        callback: (String) -> Unit
    ) {
        anchor.isChecked = true
        anchor.setTextColor(R.color.primary.getColorByIdWithContext(requireContext()))

        val popBinding = PopupTestTimeBinding.inflate(LayoutInflater.from(anchor.context))
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val popup = PopupWindow(popBinding.root, -1, -2)

        val tvAll = popBinding.allTv
        tvAll.visibility = View.GONE

        val dayViews = arrayOf(
            popBinding.firstDayTv, popBinding.secondDayTv, popBinding.thirdDayTv,
            popBinding.fourthDayTv, popBinding.fifthDayTv
        )

        // Fills exactly five slots from dayLabels in order, so at least five labels are required.
        var idx = 0
        for (tv in dayViews) {
            tv.text = dayLabels[idx++]
            tv.setTextColor(
                DrawableUtils.createCheckedColorStateList(
                    R.color.font_2,
                    R.color.primary,
                    requireContext()
                )
            )
            // The slot whose label equals the anchor's current text starts checked, and the
            // checked color state list paints it in the primary color.
            tv.isChecked = tv.text == anchor.text
            tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    callback(tv.text.toString())
                    anchor.text = tv.text
                    tv.text.toString()
                    popup.dismiss()
                }
            })
        }

        popBinding.root.setOnClickListener { popup.dismiss() }
        popup.isTouchable = true
        popup.isFocusable = true
        // Dismissal always unchecks the anchor, but it keeps the primary color once any date has
        // been selected.
        popup.setOnDismissListener {
            anchor.isChecked = false
            if (selectedDate.isNullOrEmpty()) {
                anchor.setTextColor(R.color.font_2.getColorByIdWithContext(requireContext()))
            }
        }
        popup.showAsDropDown(anchor)
    }

    private fun showStatusPopup(
        anchor: CheckedTextView,
        statuses: ArrayList<String>,
        callback: (String) -> Unit
    ) {
        anchor.isChecked = true
        anchor.setTextColor(R.color.primary.getColorByIdWithContext(requireContext()))

        val popBinding = PopupServerStatusBinding.inflate(LayoutInflater.from(getContext()))
        val popup = PopupWindow(popBinding.root, -1, -2)

        val statusViews = arrayOf(
            popBinding.firstStatusTv, popBinding.secondStatusTv,
            popBinding.thirdStatusTv, popBinding.fourthStatusTv
        )

        // Fills exactly four slots from statuses, so at least four options are required.
        var idx = 0
        for (tv in statusViews) {
            tv.text = statuses[idx++]
            // Only the active status is recolored; the other slots keep the layout's default text
            // color.
            if (tv.text.toString() == selectedStatus) {
                tv.setTextColor(
                    R.color.primary.getColorByIdWithContext(requireContext())
                )
            }
            tv.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    callback(tv.text.toString())
                    popup.dismiss()
                    tv.text.toString()
                }
            })
        }

        popBinding.root.setOnClickListener { popup.dismiss() }
        popup.isTouchable = true
        popup.isFocusable = true
        // The anchor returns to grey only when the active status is "全部".
        popup.setOnDismissListener {
            anchor.isChecked = false
            if (selectedStatus == "全部") {
                anchor.setTextColor(
                    R.color.font_2.getColorByIdWithContext(requireContext())
                )
            }
        }
        popup.showAsDropDown(anchor)
    }

    /**
     * The views are recolored by hand from the current theme colors, because views already drawn
     * keep their old colors.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        gameServersBinding?.let { binding ->
            binding.root.setBackgroundColor(
                R.color.background_new.getColorByIdWithContext(requireContext())
            )
            binding.filterView
                .setRootBackgroundColor(
                    R.color.ui_background.getColorByIdWithContext(requireContext())
                )
            binding.filterView
                .refreshDayViews()
            binding.filterView
                .refreshStatusViews()
        }

        contentBinding?.let { binding ->
            binding.timeHeader.root
                .setBackgroundColor(
                    R.color.ui_background.getColorByIdWithContext(requireContext())
                )
            binding.timeHeader.timeTv.setTextColor(R.color.font_2.getColorByIdWithContext(requireContext()))

            (binding.recyclerView.adapter as RecyclerView.Adapter<*>?)?.let {
                // The pool is cleared first so rows recycled with old colors are not reused; the
                // range change then rebinds every current row.
                binding.recyclerView.recycledViewPool.clear()
                it.notifyItemRangeChanged(0, it.itemCount)
            }

            binding.reuseNoneData.titleTv.setTextColor(R.color.font_2.getColorByIdWithContext(requireContext()))
            binding.reuseNoneData.descTv.setTextColor(R.color.font_3.getColorByIdWithContext(requireContext()))
            binding.reuseNoneData.emptyIv.setImageResource(com.gh.gamecenter.common.R.drawable.ic_empty_data)
        }
    }

    companion object {
        /**
         * Argument keys read in onFirstVisible and onAfterLazyLoad; COLUMN_GENERAL is also the
         * fallback when no column id is given.
         */
        const val ARG_COLUMN_ID = "test_column_id"
        const val ARG_TITLE = "title"
        const val COLUMN_GENERAL = "general"
    }
}
