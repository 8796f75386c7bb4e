/*
 * Shows a paged list of comment items in one of two layouts, chosen in onCreate: a
 * collapsing-toolbar screen when standalone, or an "Al" layout when hosted by a tab wrapper, which
 * reports its scroll to the parent. Loading is deferred: onLazyLoad wires exposure tracking and
 * the views for the active layout, and onFirstVisible sets the game id and starts the first
 * refresh. onVisible and onInvisible pair the registration of the download watcher and the
 * exposure helper. EventBus handlers and download callbacks push changes into BravimexAdapter,
 * which shares mViewModel with the base list.
 */
package bravimex

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.bravimex.search.BravimexSearchActivity
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.databinding.FragmentBravimexAlBinding
import com.gh.gamecenter.databinding.FragmentBravimexBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.google.android.material.appbar.AppBarLayout
import app.download4.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.exposure.ExposureListener
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import com.gh.gamecenter.common.utils.goneIf
import extensions.launchEntranceFragmentWithDebounce
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import helper.AnalyticsTracker
import com.gh.common.iinterface.ISearchToolbarTab
import app.paging.BaseListAdapter
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.ClickUtils
import app.utils.DensityUtils
import app.utils.DetailPageHelper
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.ethanhua.skeleton.Skeleton
import kotlin.math.abs

/**
 * Exactly one of binding and bindingAl is filled, depending on useAlLayout, so later code reaches
 * views through safe calls.
 */
class BravimexFragment : ListFragment<CommentItem, BravimexViewModel>() {
    private var binding: FragmentBravimexBinding? = null
    private var bindingAl: FragmentBravimexAlBinding? = null

    private var adapter: BravimexAdapter? = null
    private lateinit var exposureListener: ExposureListener

    /**
     * Set in onCreate from isFromTabWrapper; getRealLayoutId2 and onViewInflated both read it, so
     * it must be fixed before the view is inflated.
     */
    private var useAlLayout = false
    /**
     * Updated by the collapsing toolbar's scrim callback; it decides the title colour, whether the
     * title stays visible once collapsed, and light status bar icons.
     */
    private var isScrimShown = false

    private val exposureHelper: DetailPageHelper by lazy { DetailPageHelper() }
    /**
     * Stays -1 when the argument is absent; syncScrollWithParent reports to the parent only while
     * the parent's current tab equals this value.
     */
    private var tabIndex = -1

    /**
     * Lazy, so createViewModel and getAdapter get the same instance no matter which runs first.
     */
    private val mViewModel: BravimexViewModel by lazy {
        ViewModelProviders.of(this, null).get(BravimexViewModel::class.java)
    }

    override fun getRealLayoutId2(): Int {
        return if (useAlLayout) {
            R.layout.fragment_bravimex_al
        } else {
            R.layout.fragment_bravimex
        }
    }

    override fun getStubLayoutId2(): Int {
        return R.layout.fragment_stub
    }

    override fun shouldLoadOnCreate(): Boolean {
        return false
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        if (useAlLayout) {
            bindingAl = FragmentBravimexAlBinding.bind(inflatedView)
        } else {
            binding = FragmentBravimexBinding.bind(inflatedView)
        }
    }

    override fun onLazyLoad() {
        super.onLazyLoad()

        // The !! throws unless getAdapter has already created the adapter before lazy loading.
        exposureListener = ExposureListener(this, adapter!!)
        recyclerView?.addOnScrollListener(exposureListener)


        if (!useAlLayout) {
            setupNormalViews()
        } else {
            setupAlLayout()
        }

        swipeRefreshLayout?.setOnRefreshListener { showLoading() }
    }

    private fun setupNormalViews() {
        val statusBarHeight = DensityUtils.getStatusBarHeight(context?.resources)
        binding?.let { binding ->
            binding.nightMaskView.goneIf(!isNightMode)
            // Pads the toolbar by the status bar inset and consumes the insets so they are not
            // dispatched further down the app bar.
            ViewCompat.setOnApplyWindowInsetsListener(binding.appBar) { _, insets ->
                (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                    insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
                WindowInsetsCompat.CONSUMED
            }
            // Inside the main wrapper the margin is set straight from the measured status bar
            // height as well.
            if (isFromMainWrapper) {
                (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            }
            // The scrim appears once the collapsing toolbar's visible height falls below the
            // status bar height plus 66dp.
            val height = statusBarHeight + dpToPxFloat(66f)
            binding.toolbar.setNavigationOnClickListener { requireActivity().finish() }
            binding.collapsingToolbar.setScrimVisibleHeightTrigger(height)
            // Scrim shown: opaque dark title and the dark back icon; hidden: white title and the
            // white icon. Inside either wrapper the navigation icon is removed.
            binding.collapsingToolbar.setScrimShownAction {
                this.isScrimShown = it
                updateStatusBarStyle()
                if (it) {
                    binding.titleTv.alpha = 1f
                    binding.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
                } else {
                    binding.titleTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                if (isFromMainWrapper || isFromTabWrapper) {
                    binding.toolbar.navigationIcon = null
                } else {
                    binding.toolbar.setNavigationIcon(if (it) R.drawable.ic_bar_back else R.drawable.ic_toolbar_back_white)
                }
            }

            binding.titleTv.setOnClickListener {
                // A second tap on the title within 300 ms counts as a double click and scrolls to
                // the top.
                if (ClickUtils.isDoubleClick(binding.titleTv.id, 300)) {
                    scrollToTop()
                }
            }

            // The title fades over the first 30dp of collapse: if 30dp is 90px and the offset is
            // -45, alpha is 1 - 45/90 = 0.5. Past 30dp it is hidden unless the scrim is showing,
            // since the scrim callback sets it opaque. Pull-to-refresh is enabled only within 2px
            // of full expansion.
            binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                val scrollDistance = abs(verticalOffset)
                val fadeInDistanceEnd = DensityUtils.dpToPx(30f)
                if (scrollDistance <= fadeInDistanceEnd) {
                    binding.titleTv.alpha = 1 - scrollDistance.toFloat() / fadeInDistanceEnd
                } else {
                    if (!isScrimShown) binding.titleTv.alpha = 0f
                }
                swipeRefreshLayout?.isEnabled = scrollDistance <= 2
            })

            binding.fab.setOnClickListener {
                launchEntranceFragmentWithDebounce("安利墙") {
                    // Opens the search screen, then records the search click; the Al layout's
                    // button does not record it.
                    startActivity((BravimexSearchActivity.Companion as BravimexSearchActivity.Companion).createIntent(requireContext()))
                    AnalyticsTracker.trackSearchClick()
                }
            }
        }

        // Pushes the refresh spinner's resting position below the status bar plus 118dp so it
        // appears under the header.
        swipeRefreshLayout?.setProgressViewOffset(false, 0, statusBarHeight + dpToPxFloat(118f))

        // Assigned to the base class's loadingHelper; the skeleton covers skeletonPlaceholder
        // until loading finishes.
        loadingHelper = Skeleton
            .bind(binding?.skeletonPlaceholder)
            .shimmer(false)
            .load(R.layout.fragment_bravimex_skeleton)
            .show()

    }

    private fun scrollToTop() {
        // 距离较远时先跳到附近位置，再平滑滚动到顶部
        if (layoutManager.findFirstVisibleItemPosition() >= 10) {
            recyclerView?.scrollToPosition(6)
        }
        recyclerView?.smoothScrollToPosition(0)
        // Also expands the app bar, so the header comes back with the first row; in the Al layout
        // binding is null and this does nothing.
        binding?.appBar?.setExpanded(true)
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()

        // The old decoration is removed before a new one is added; without this the 12dp gaps
        // would stack on each theme change.
        itemDecoration?.let {
            recyclerView?.removeItemDecoration(it)
        }

        recyclerView?.addItemDecoration(createItemDecoration())
        // Rebinds every row so existing views pick up the new theme colours.
        adapter?.let { it.notifyItemRangeChanged(0, it.itemCount) }

        if (useAlLayout) {
            bindingAl?.firstBackground?.goneIf(isNightMode)
            bindingAl?.secondBackground?.goneIf(isNightMode)
            bindingAl?.topBackgroundView?.goneIf(isNightMode)
            bindingAl?.rootLayout?.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
            // Re-reports the current scroll to the parent with force set after the theme change.
            syncScrollWithParent(force = true)
        } else {
            binding?.nightMaskView?.goneIf(!isNightMode)
            binding?.appBar?.setBackgroundColor(getColorWithContext(R.color.ui_surface, requireContext()))
            binding?.collapsingToolbar?.setContentScrimColor(getColorWithContext(R.color.ui_surface, requireContext()))
            binding?.rootLayout?.setBackgroundColor(getColorWithContext(R.color.ui_background, requireContext()))
        }

        updateStatusBarStyle()
    }

    fun syncScrollWithParent(force: Boolean = false) {
        // Returns at once without the Al binding. The header moves opposite to the list: a scroll
        // offset of 120px gives translationY -120.
        val scrollY = bindingAl?.listRv?.computeVerticalScrollOffset() ?: return
        bindingAl?.headerContainer?.translationY = -scrollY.toFloat()

        val wrapperFragment = parentFragment as? ISearchToolbarTab
        // Sends the header's measured height (0 if unavailable), the scroll offset and force only
        // when this fragment is the parent's current tab.
        if (wrapperFragment?.getCurrentTabIndex() == tabIndex) {
            (parentFragment as ISearchToolbarTab).onScrollChanged(
                bindingAl?.headerContainer?.measuredHeight ?: 0,
                scrollY,
                force,
            )
        }
    }

    override fun getAdapter(): BaseListAdapter<*> {
        // Built once. Exposure sources passed in the arguments are copied first and this screen's
        // own source is appended, so it is always last.
        if (adapter == null) {
            val exposureSourceList = arrayListOf<ExposureSource>()
            arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list")?.apply { exposureSourceList.addAll(this) }
            exposureSourceList.add(ExposureSource("安利墙", ""))
            adapter = BravimexAdapter(requireContext(), mViewModel, exposureSourceList, useAlLayout, layoutManager)
        }
        return adapter!!
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Kept in itemDecoration so onNightModeChanged can remove the exact instance later.
        itemDecoration = VerticalItemDecoration(context, 12f, false)
        return itemDecoration!!
    }

    override fun createViewModel(): BravimexViewModel? {
        return mViewModel
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 223 and 224 with RESULT_OK are handled; a result without a
        // RatingComment extra, keyed by the class's simple name, is ignored.
        if ((requestCode == 223 || requestCode == 224) && resultCode == Activity.RESULT_OK) {
            val ratingComment = data?.getParcelableExtra<RatingComment>(RatingComment::class.java.simpleName) ?: return
            mViewModel.updateRatingComment(ratingComment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate; useAlLayout is assigned after it.
        tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        super.onCreate(savedInstanceState)
        useAlLayout = isFromTabWrapper
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // gameId is set before refreshComments so the first request is made for this game.
        mViewModel.gameId = arguments?.getString("id")
        mViewModel.refreshComments(true)
        mViewModel.setSourceName(entrance)
    }

    override fun onVisible() {
        super.onVisible()

        // Matched by unregisterCallback in onInvisible, so download updates reach the adapter only
        // while the fragment is visible.
        DownloadManager.getManager().registerCallback(downloadListener)
        exposureHelper.resume()
        exposureHelper.start()

        updateStatusBarStyle()
    }

    private fun updateStatusBarStyle() {
        // Only the standalone screen changes the status bar; icons go light only in day mode with
        // the scrim shown.
        if (!isFromTabWrapper && isUserVisibleFlag()) {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setStatusBarLight(requireActivity(), !isNightMode && isScrimShown)
        }
    }

    override fun onInvisible() {
        super.onInvisible()
        DownloadManager.getManager().unregisterCallback(downloadListener)
        exposureHelper.pause()
        exposureHelper.stop()
    }

    private val downloadListener: DataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            adapter?.onDownloadChanged(downloadEntity)
            // Every change goes to the adapter; an unzip_status of "FAILURE" in the entity's meta
            // also triggers the tip.
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                showUnzipFailureTip(downloadEntity)
            }
        }

        fun onDataUpdated(downloadEntity: DownloadEntity) {
            adapter?.onDownloadChanged(downloadEntity)
        }
    }

    private fun setupAlLayout() {
        bindingAl?.firstBackground?.goneIf(isNightMode)
        bindingAl?.secondBackground?.goneIf(isNightMode)
        bindingAl?.topBackgroundView?.goneIf(isNightMode)
        bindingAl?.fab?.setOnClickListener {
            launchEntranceFragmentWithDebounce("安利墙") {
                startActivity((BravimexSearchActivity.Companion as BravimexSearchActivity.Companion).createIntent(requireContext()))
            }
        }

        // Each scroll step moves the header and updates the parent.
        bindingAl?.listRv?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                syncScrollWithParent()
            }
        })

        loadingHelper = Skeleton
            .bind(bindingAl?.skeletonPlaceholder)
            .shimmer(false)
            .load(R.layout.fragment_bravimex_skeleton_al)
            .show()
    }

    /**
     * Shows at most one dialog: the first item for the package whose row is currently laid out
     * triggers it and the method returns. Off-screen rows have no view and are skipped.
     */
    fun showUnzipFailureTip(downloadEntity: DownloadEntity) {
        adapter?.let {
            val items = it.findItemsByPackage(downloadEntity.packageName) ?: return
            items.forEach { item ->
                val view = layoutManager.findViewByPosition(item.position)
                if (view != null && view !is RecyclerView) {
                    DialogHelper.showPermissionDialog(requireContext(), downloadEntity)
                    return
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only "delete" statuses are forwarded to the adapter.
        if (status.status == "delete") {
            adapter?.onDownloadStatusChanged(status)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        when {
            // "Refresh" rebinds all rows; "login_tag" returns to the top and reloads the comments
            // with false.
            reuse.type == "Refresh" -> {
                adapter?.notifyDataSetChanged()
            }
            reuse.type == "login_tag" -> {
                scrollToTop()
                mViewModel.refreshComments(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Refreshes each row showing the package; without an adapter the loop runs over an empty
        // list.
        for (item in adapter?.findItemsByPackage(busFour.packageName) ?: arrayListOf()) {
            adapter?.refreshPosition(item.position)
        }
    }
}
