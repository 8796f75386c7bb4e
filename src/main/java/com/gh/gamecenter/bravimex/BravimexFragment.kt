/*
 * Shows a lazily loaded list of AmwayEntity items in one of two layouts. The layout is picked in
 * onCreate from fromTabWrapper and decides the layout id, the view binding, the adapter mode and
 * the setup path run after lazy load. The normal layout has a collapsing app bar, a fading title
 * and a status bar that follows the scrim. The Al layout moves its own title with the list and
 * reports the scroll offset to a parent tab. Comments load on first visibility; download updates
 * are listened to only while the fragment is visible, and EventBus events and activity results are
 * forwarded to the adapter or view model.
 */
package com.gh.gamecenter.bravimex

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
import com.ethanhua.skeleton.Skeleton
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.R
import com.gh.gamecenter.bravimex.search.BravimexSearchActivity
import com.gh.gamecenter.common.baselist.LazyListFragment
import com.gh.gamecenter.common.baselist.ListAdapter
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.getColorByIdWithContext
import com.gh.gamecenter.common.utils.openEntranceFromFragment
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.databinding.FragmentBravimexAlBinding
import com.gh.gamecenter.databinding.FragmentBravimexBinding
import com.gh.gamecenter.entity.RatingComment
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.google.android.material.appbar.AppBarLayout
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import entity.AmwayEntity
import app.analytics.DialogHelper
import helper.SearchEntranceHelper
import iinterface.ISearchToolbarTab
import manager.DownloadManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.utils.ClickUtils
import app.utils.DensityUtils

class BravimexFragment : LazyListFragment<AmwayEntity, BravimexViewModel>() {

    /**
     * Created in onAfterLazyLoad and attached to the list's scroll events.
     */
    private var exposureListener: ExposureListener? = null

    /**
     * onViewInflated binds only one of these two, chosen by useAlLayout, and the other stays null;
     * the null-safe calls elsewhere rely on that.
     */
    private var bravimexBinding: FragmentBravimexBinding? = null
    private var bravimexAlBinding: FragmentBravimexAlBinding? = null

    private var adapter: BravimexAdapter? = null

    /**
     * Assigned only in onCreate and read when choosing the layout, the binding, the adapter mode
     * and the setup path.
     */
    private var useAlLayout = false

    /**
     * Updated by the collapsing layout's scrim callback; it drives the title fade and the status
     * bar icon mode.
     */
    private var isScrimShown = false

    private val viewModelDelegate: BravimexViewModel by lazy {
        ViewModelProviders.of(this).get(BravimexViewModel::class.java)
    }

    private val timeHelperDelegate by lazy { TimeElapsedHelper() }

    /**
     * Stays -1 when the argument is absent; syncSearchToolbar compares it with the parent tab's
     * index.
     */
    var tabIndex = -1

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        // The binding class must match the layout returned by getRealLayoutId2 for the same flag.
        if (useAlLayout) bravimexAlBinding = FragmentBravimexAlBinding.bind(inflatedView)
        else bravimexBinding = FragmentBravimexBinding.bind(inflatedView)
    }

    override fun getRealLayoutId2(): Int {
        return if (useAlLayout) R.layout.fragment_bravimex_al else R.layout.fragment_bravimex
    }

    override fun getStubLayoutId2(): Int {
        return R.layout.fragment_bravimex_stub
    }

    override fun provideListViewModel(): BravimexViewModel? {
        return viewModelDelegate
    }

    override fun getAdapter(): ListAdapter<*> {
        // The adapter is built on the first call and cached, so later calls return the same
        // instance.
        if (adapter == null) {
            val mExposureSourceList = mutableListOf<ExposureSource>()
            arguments?.getParcelableArrayList<ExposureSource>("exposure_source_list")?.let {
                mExposureSourceList.addAll(it)
            }
            // This source is appended after any sources passed in the arguments, so it always ends
            // the list.
            mExposureSourceList.add(ExposureSource("安利墙", ""))
            adapter =
                BravimexAdapter(
                    requireContext(),
                    viewModelDelegate,
                    mExposureSourceList, useAlLayout, mLayoutManager
                )
        }
        return adapter!!
    }


    /**
     * The base list does not start loading on its own; onFirstVisible calls loadComments instead.
     */
    override fun shouldAutoLoad(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Read before super.onCreate runs.
        tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        super.onCreate(savedInstanceState)
        useAlLayout = fromTabWrapper
    }

    override fun onAfterLazyLoad() {
        super.onAfterLazyLoad()

        val listener = ExposureListener(this, adapter!!)
        exposureListener = listener
        recyclerView?.addOnScrollListener(listener)

        if (!useAlLayout) setupNormalLayout()
        else setupAlLayout()

        // Pull-to-refresh goes through startRefresh.
        refreshLayout?.setOnRefreshListener {
            startRefresh()
        }
    }

    private fun setupNormalLayout() {
        val statusBarHeight = DensityUtils.getStatusBarHeight(context?.resources)

        bravimexBinding?.run {

            setViewGoneOrVisible(nightMaskView, !nightMode)

            // The toolbar is pushed below the system-bar top inset, and the insets are consumed so
            // they are not passed on to children.
            ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { v: View, insets: WindowInsetsCompat ->
                val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
                return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
            }

            // Inside the main wrapper, the margin is set directly from the status bar height.
            if (fromMainWrapper) {
                (toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = statusBarHeight
            }

            // The scrim appears once the collapsed height falls to 66dp plus the status bar; for
            // example, at 3x density with a 72px status bar that is 198 + 72 = 270px.
            val appbarMinHeight = (66F.dpToPx() + statusBarHeight)
            toolbar.setNavigationOnClickListener {
                requireActivity().finish()
            }
            collapsingLayout.scrimVisibleHeightTrigger = appbarMinHeight
            // On each scrim change the state is stored, the status bar is refreshed, and the title
            // color and back icon are swapped.
            collapsingLayout.setScrimShownAction { isScrimsShown ->
                isScrimShown = isScrimsShown
                updateStatusBar()
                if (isScrimsShown) {
                    title.alpha = 1f
                    title.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.text_theme
                        )
                    )
                } else {
                    title.setTextColor(
                        ContextCompat.getColor(
                            requireContext(), R.color.white
                        )
                    )
                }
                // When embedded in the main or tab wrapper there is no back arrow, so taps on the
                // navigation area are never reached.
                if (fromMainWrapper || fromTabWrapper) {
                    toolbar.navigationIcon = null
                } else {
                    val navIcon =
                        if (isScrimsShown) R.drawable.ic_toolbar_back else com.gh.gamecenter.common.R.drawable.ic_toolbar_back_white
                    toolbar.setNavigationIcon(navIcon)
                }
            }
            title.setOnClickListener {
                // Taps on the title within 300ms of each other are ignored, so repeated taps do
                // not stack scrolls.
                if (ClickUtils.isValidClick(title.id, 300L)) {
                    scrollToTop()
                }
            }
            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset: Int ->
                val absOffset = Math.abs(verticalOffset)
                val distanceTitle = DensityUtils.dpToPx(30F)
                if (absOffset <= distanceTitle) {
                    title.alpha = 1 - absOffset.toFloat() / distanceTitle
                } else if (!isScrimShown) {
                    title.alpha = 0f
                }
                // Refresh is allowed only while the app bar is within 2px of full expansion, so a
                // pull while collapsed scrolls instead of refreshing.
                refreshLayout?.isEnabled = Math.abs(verticalOffset) <= 2
            })

            searchTextView.setOnClickListener {
                openEntranceFromFragment(this@BravimexFragment, "安利墙") {
                    startActivity(BravimexSearchActivity.getIntent(requireContext()))
                    SearchEntranceHelper.onSearchOpened()
                }
            }
        }
        // The refresh spinner ends 118dp plus the status bar height from the top, below the
        // header.
        refreshLayout?.setProgressViewOffset(false, 0, 118F.dpToPx() + statusBarHeight)
        // 加载骨架屏
        loadingDialog =
            Skeleton.bind(bravimexBinding?.clSkeleton)
                .shimmer(false)
                .load(R.layout.fragment_bravimex_skeleton)
                .show()
    }

    private fun setupAlLayout() {
        bravimexAlBinding?.run {

            // These decorative views are toggled by night mode here and again in
            // onNightModeChanged.
            setViewGoneOrVisible(ivBg, nightMode)
            setViewGoneOrVisible(ivLogo, nightMode)
            setViewGoneOrVisible(ivTitleBg, nightMode)

            ivSearchArea.setOnClickListener {
                openEntranceFromFragment(this@BravimexFragment, "安利墙") {
                    startActivity(BravimexSearchActivity.getIntent(requireContext()))
                }
            }

            // Every scroll moves the Al title and updates the parent's search toolbar.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    syncSearchToolbar()
                }
            })
        }

        loadingDialog = Skeleton.bind(bravimexAlBinding?.clSkeleton)
            .shimmer(false)
            .load(R.layout.fragment_bravimex_skeleton_al)
            .show()
    }

    override fun onFirstVisible() {
        super.onFirstVisible()

        // A missing id reaches the view model as null.
        val gameId = arguments?.getString("id")

        // The game id is set before loadComments so the request can use it.
        viewModelDelegate.setGameId(gameId)
        viewModelDelegate.loadComments()

        viewModelDelegate.setFrom(entrance)
    }

    override fun onVisible() {
        super.onVisible()
        // Registered on each visibility and removed in onHidden, so download updates arrive only
        // while the fragment is shown.
        DownloadManager.getInstance().addDownloadListener(downloadListener)
        // Timing restarts from zero on each visibility; onHidden pauses it and clears the elapsed
        // time.
        timeHelperDelegate.resetTimer()
        timeHelperDelegate.startTimer()
        updateStatusBar()
    }

    private val downloadListener: DownloadListener = object : DownloadListener {
        override fun onDownloadUpdated(downloadEntity: DownloadEntity) {
            adapter?.onDownloadUpdated(downloadEntity)
            // A failed unzip also triggers the failure dialog, while progress updates only refresh
            // items.
            if (downloadEntity.meta["unzip_status"] == "FAILURE") {
                handleDownloadFailure(downloadEntity)
            }
        }

        override fun onDownloadProgress(downloadEntity: DownloadEntity) {
            adapter?.onDownloadUpdated(downloadEntity)
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        // The old decoration is removed before a new one is added; createItemDecoration stores the
        // new one, so the next theme change removes it as well.
        itemDecoration?.let {
            recyclerView?.removeItemDecoration(it)
        }
        recyclerView?.addItemDecoration(createItemDecoration())
        adapter?.let {
            // Rebinds every item so views pick up the new theme colors.
            it.notifyItemRangeChanged(0, it.itemCount)
        }
        if (useAlLayout) {
            bravimexAlBinding?.apply {
                setViewGoneOrVisible(ivBg, nightMode)
                setViewGoneOrVisible(ivLogo, nightMode)
                setViewGoneOrVisible(ivTitleBg, nightMode)
                contentLayout.setBackgroundColor(getColorByIdWithContext(R.color.bg_search_toolbar, requireContext()))
            }
            // Passes true so the parent's search toolbar is refreshed along with its search icon.
            syncSearchToolbar(true)
        } else {
            bravimexBinding?.apply {
                setViewGoneOrVisible(nightMaskView, !nightMode)
                appBarLayout.setBackgroundColor(getColorByIdWithContext(R.color.ui_background, requireContext()))
                collapsingLayout.setContentScrimColor(getColorByIdWithContext(R.color.ui_background, requireContext()))
                contentLayout.setBackgroundColor(getColorByIdWithContext(R.color.bg_search_toolbar, requireContext()))
            }
        }
        updateStatusBar()
    }

    fun syncSearchToolbar(showSearchIcon: Boolean = false) {
        // This is null when the Al binding is absent, so the method does nothing in the normal
        // layout.
        val offsetY = bravimexAlBinding?.recyclerView?.computeVerticalScrollOffset()
        if (offsetY != null) {
            // The title moves up by the exact scroll offset; for example, 120px of scroll gives
            // translationY -120.
            bravimexAlBinding?.clTitleLayout?.translationY = -offsetY.toFloat()
            val tabFragment = parentFragment
            // Reported only when the parent is a search-toolbar tab whose current index matches
            // this fragment's tabIndex.
            if (tabFragment is ISearchToolbarTab && tabFragment.getTabIndex() == tabIndex) {
                // Falls back to 0 when the title layout is missing.
                val clTitleHeight = bravimexAlBinding?.clTitleLayout?.measuredHeight ?: 0
                tabFragment.updateSearchToolbar(clTitleHeight, offsetY, showSearchIcon)
            }
        }
    }

    override fun createItemDecoration(): VerticalItemDecoration {
        val decoration = VerticalItemDecoration(context, 12f, false)
        // Kept so onNightModeChanged can remove this decoration later.
        itemDecoration = decoration
        return decoration
    }

    override fun onHidden() {
        super.onHidden()
        DownloadManager.getInstance().removeDownloadListener(downloadListener)
        timeHelperDelegate.pauseTimer()
        timeHelperDelegate.resetElapsed()
    }

    fun scrollToTop() {
        // For long jumps the list first snaps to row 6, so the smooth scroll covers only a few
        // rows; from row 40 it snaps to 6 and then animates to 0.
        if (mLayoutManager.findFirstVisibleItemPosition() >= 10)
            recyclerView?.scrollToPosition(6)

        recyclerView?.smoothScrollToPosition(0)
        // This only applies to the normal layout; bravimexBinding is null in the Al layout.
        bravimexBinding?.appBarLayout?.setExpanded(true)
    }

    fun handleDownloadFailure(downloadEntity: DownloadEntity) {
        val entities = adapter?.findEntriesForPackage(downloadEntity.packageName)
        entities?.forEach {
            val childView = mLayoutManager.findViewByPosition(it.position)
            // At most one dialog is shown: the first matching entry whose view is laid out and is
            // not a RecyclerView triggers it, and the method then returns.
            if (childView != null && childView !is RecyclerView) {
                DialogHelper.showDownloadFailure(requireContext(), downloadEntity)
                return
            }
        }
    }

    private fun updateStatusBar() {
        // Inside the tab wrapper the status bar is left alone, and nothing changes while the
        // fragment is not shown.
        if (!fromTabWrapper) {
            if (!isShown()) return
            DensityUtils.setTranslucentStatusBar(requireActivity())
            // Dark status bar icons are used only in day mode with the scrim shown.
            DensityUtils.setStatusBarDarkMode(requireActivity(), !nightMode && isScrimShown)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only delete statuses remove download state from the adapter.
        if ("delete" == status.status) {
            adapter?.onDownloadRemoved(status)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Every adapter entry matching the package is refreshed; no match means no work.
        val entities = adapter?.findEntriesForPackage(busFour.packageName)
        (entities ?: listOf()).forEach {
            adapter?.refreshItem(it.position)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        when {
            "Refresh" == reuse.type -> {
                adapter?.notifyDataSetChanged()
            }
            reuse.type == "login_tag" -> {
                scrollToTop()
                viewModelDelegate.loadComments(false)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 223 or 224 with an OK result and data are handled; the comment is
        // read under its class's simple name, and a missing one is ignored.
        if ((requestCode == 223 || requestCode == 224) && resultCode == Activity.RESULT_OK && data != null) {
            val comment =
                data.getParcelableExtra<RatingComment>(RatingComment::class.java.simpleName)
            comment?.let {
                viewModelDelegate.updateLikeState(it)
            }
        }
    }
}
