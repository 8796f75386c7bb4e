/*
 * Builds the help-and-feedback screen: a collapsing header with a search bar, an auto-scrolling
 * horizontal video carousel, a horizontal category strip with an "all tabs" popup, and a list of
 * help entries for the selected category. All setup runs once in onFirstVisible, which wires the
 * views and adapters, reads clipboard game info, and then subscribes to the three LiveData streams
 * of HelpAndFeedbackViewModel. The AppBarLayout offset drives the search bar padding, the header
 * translation and whether pull-to-refresh is enabled. The collapsing toolbar's scrim callback
 * flips scrimShown, and updateStatusBar and updateToolbarStyle read that flag to switch between
 * the translucent expanded look and the solid collapsed look. Auto-scroll of the carousel is
 * started and stopped from visibility changes, touch events and detachment of the list.
 */
package feedback.help

import com.gh.gamecenter.feedback.view.help.HelpAndFeedbackViewModel
import com.gh.gamecenter.feedback.view.help.HelpCategoryAdapter
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.crash.GlobalActivityState
import app.fragment.tabs.LazyLoadFragment
import app.paging.LoadState
import app.tracking.CenterSnapHelper
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import app.tracking.getColorWithContext
import app.tracking.getDrawableWithContext
import app.tracking.observeLiveData
import app.tracking.setVisibleOrHide
import app.ui.widget.PageScrollController
import app.utils.DensityUtils
import com.gh.common.util.DisplayUtils
import com.gh.gamecenter.common.databinding.ItemIconTabBinding
import com.gh.gamecenter.common.databinding.PopupAllTabsBinding
import com.gh.gamecenter.common.utils.ClipboardHelper
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.R
import com.gh.gamecenter.feedback.databinding.FragmentHelpAndFeedbackBinding
import com.gh.gamecenter.feedback.entity.HelpCategoryEntity
import helper.AnalyticsTracker
import com.gh.gamecenter.feedback.view.help.HelpVideoAdapter
import feedback.qa.HelpQaAdapter
import com.gh.gamecenter.feedback.view.qa.QaActivity
import com.gh.gamecenter.feedback.view.qa.QaSearchActivity
import com.gh.gamecenter.feedback.view.suggest.SuggestionActivity
import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Content comes from createContentView, so getLayoutRes returns 0 and view setup is deferred to
 * the lazy onFirstVisible callback.
 */
class HelpAndFeedbackFragment : LazyLoadFragment() {

    /**
     * Assigned in createContentView; every method that touches views assumes this has already run.
     */
    private lateinit var mBinding: FragmentHelpAndFeedbackBinding
    private lateinit var mViewModel: HelpAndFeedbackViewModel
    private var entityAdapter: HelpQaAdapter? = null
    /**
     * True while the collapsing toolbar's content scrim is shown, i.e. the header is collapsed
     * past scrimTrigger; it starts false, so the first styling is the expanded one.
     */
    private var scrimShown = false

    override fun createContentView(): View {
        mBinding = FragmentHelpAndFeedbackBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getLayoutRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModel = ViewModelProviders.of(this, null).get(HelpAndFeedbackViewModel::class.java)
    }

    /**
     * Colors resolved earlier stay with the old theme, so the card backgrounds, toolbar style and
     * status bar are reapplied, and both adapters rebind every item so their rows resolve the new
     * colors.
     */
    override fun onNightModeChanged() {
        super.onNightModeChanged()
        updateStatusBar()
        updateToolbarStyle(scrimShown)
        mBinding.helpVideoCv.setCardBackgroundColor(getColorWithContext(R.color.background_white, requireContext()))
        mBinding.helpContentCv.setCardBackgroundColor(getColorWithContext(R.color.background_white, requireContext()))
        videoAdapter?.notifyItemRangeChanged(0, videoAdapter?.itemCount ?: 0)
        categoryAdapter?.notifyItemRangeChanged(0, categoryAdapter?.itemCount ?: 0)
    }

    /**
     * visible=true gives the collapsed look (visible title, themed icon, white scrim, solid search
     * background); false gives the expanded look with a white feedback icon and translucent search
     * bar. The back icon is changed only when the screen is not hosted by either wrapper.
     */
    private fun updateToolbarStyle(visible: Boolean){
        if(visible){
            if (!isFromMainWrapper && !isFromTabWrapper) {
                mBinding.toolbar.setNavigationIcon(R.drawable.ic_back)
            }
            mBinding.titleTv.alpha = 1f
            mBinding.titleTv.visibility = View.VISIBLE
            mBinding.titleTv.setTextColor(getColorWithContext(R.color.text_theme,requireContext()))
            val feedbackItem = mBinding.menuToolbar.menu.findItem(R.id.feedback)
            feedbackItem?.setIcon(R.drawable.ic_suggestion_theme)
            mBinding.collapsingToolbar.setContentScrimColor(getColorWithContext(R.color.background_white,requireContext()))
            mBinding.searchBar.background = getDrawableWithContext(R.drawable.md_help_search_bg,requireContext())
        }else{
            if (!isFromMainWrapper && !isFromTabWrapper) {
                mBinding.toolbar.setNavigationIcon(R.drawable.back_header_game_detail_new_icon)
            }
            mBinding.titleTv.visibility = View.GONE
            val feedbackItem = mBinding.menuToolbar.menu.findItem(R.id.feedback)
            feedbackItem?.setIcon(R.drawable.ic_suggestion_white)
            mBinding.collapsingToolbar.setContentScrimColor(getColorWithContext(R.color.ui_surface,requireContext()))
            mBinding.searchBar.background = getDrawableWithContext(R.drawable.md_help_search_bg_translucent,requireContext())
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        initMenu()
        updateToolbarStyle(scrimShown)
        // The status bar height also serves as the toolbar offset for the refresh spinner, the
        // margin in the main wrapper, and the scrim trigger.
        val toolbarHeight = DisplayUtils.getStatusBarHeight(requireContext().resources)
        mBinding.refreshLayout.setColorSchemeResources(R.color.ui_theme)
        mBinding.refreshLayout.setOnRefreshListener { onRefresh(mBinding) }
        // The spinner starts below the header: at density 3 with a 72px status bar it sits at 354
        // + 72 = 426px.
        mBinding.refreshLayout.setProgressViewOffset(false, 0, dpToPxFloat(118f).toInt() + toolbarHeight)
        mBinding.videoLoadingLayout.root.gravity = Gravity.CENTER
        mBinding.loadingLayout.root.gravity = Gravity.CENTER
        mBinding.errorLayout.btnRefresh.setOnClickListener { onRetryClick(mBinding, it) }
        
        if (!isFromTabWrapper) {
            // Inside a tab wrapper the toolbar gets no inset margin, because it is not drawn under
            // the status bar there.
            ViewCompat.setOnApplyWindowInsetsListener(mBinding.appbar) { v, insets -> applyTopInset(mBinding, v, insets) }
        }
        if (isFromMainWrapper) {
            (mBinding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = toolbarHeight
        }
        if (isFromTabWrapper) {
            mBinding.topBackground.visibility = View.GONE
            // Posted so that headerContainer has been measured before its height is copied to the
            // collapsing toolbar.
            mBinding.headerContainer.post { adjustToolbarHeight(mBinding) }
        }
        // The scrim appears once the visible header height drops to this value; for example a 72px
        // status bar plus 97dp at density 3 (291px) gives 363px.
        val scrimTrigger = toolbarHeight + dpToPxFloat(97f).toInt()
        if (!isFromMainWrapper && !isFromTabWrapper) {
            mBinding.toolbar.setNavigationIcon(R.drawable.back_header_game_detail_new_icon)
        } else {
            mBinding.toolbar.setNavigationIcon(null)
        }
        mBinding.toolbar.setNavigationOnClickListener { onBackClick(it) }
        
        mBinding.collapsingToolbar.setScrimVisibleHeightTrigger(scrimTrigger)
        // The callback can repeat the same state, so the comparison keeps the status bar and
        // toolbar restyle to real transitions only.
        mBinding.collapsingToolbar.setScrimShownAction { isShown ->
            if (scrimShown != isShown) {
                scrimShown = isShown
                updateStatusBar()
                updateToolbarStyle(isShown)
            }
        }
        mBinding.appbar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, offset ->
            onOffsetChanged(toolbarHeight, mBinding, layout, offset)
        })
        
        mBinding.searchBar.setOnClickListener { onSearchClick(it) }

        val videoLayoutManager = FixLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        videoController = CenterSnapHelper()
        // The snap helper is created first because the adapter receives it along with the layout
        // manager and the RecyclerView.
        videoAdapter = HelpVideoAdapter(requireContext(), viewLifecycleOwner, videoController!!, videoLayoutManager, mBinding.helpVideoRv)
        (mBinding.helpVideoRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.helpVideoRv.layoutManager = videoLayoutManager
        mBinding.helpVideoRv.adapter = videoAdapter
        mBinding.helpVideoRv.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            // Detaching the list stops auto-scroll so no scroll callbacks run against a view that
            // has left the window.
            override fun onViewDetachedFromWindow(v: View) { videoAdapter?.cancelAutoScroll() }
        })

        mBinding.helpVideoRv.isNestedScrollingEnabled = false
        // The fling listener is cleared before attachToRecyclerView, because a snap helper refuses
        // to attach when one is already set.
        mBinding.helpVideoRv.onFlingListener = null
        videoController?.attachToRecyclerView(mBinding.helpVideoRv)
        mBinding.helpVideoRv.addOnScrollListener(PageScrollController(mBinding.helpVideoRv).apply {
            setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    // The raw adapter position is mapped through getRealPosition before it reaches
                    // the indicator, whose pageSize is set to the real video count.
                    mBinding.videoIndicator.onPageScrolled(videoAdapter!!.getRealPosition(position), positionOffset)
                }
            })
        })
        // Pause the video auto scroll while the user is touching the list
        mBinding.helpVideoRv.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                    videoAdapter?.cancelAutoScroll()
                } else {
                    videoAdapter?.scheduleAutoScroll()
                }
                // Returning false keeps intercepting off, so the list still scrolls and items
                // still get clicks; the listener only observes DOWN/MOVE to pause and any other
                // action to resume.
                return false
            }
        })
        
        categoryLayoutManager = FixLinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        categoryAdapter = HelpCategoryAdapter(requireContext(), mViewModel)
        mBinding.categoryRv.layoutManager = categoryLayoutManager
        mBinding.categoryRv.adapter = categoryAdapter
        (mBinding.categoryRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.categoryRv.isNestedScrollingEnabled = false
        // The tap target is the background behind the "more" icon; both are shown or hidden
        // together in observeData.
        mBinding.categoryMoreBackground.setOnClickListener { showAllTabsPopup() }
        
        entityAdapter = HelpQaAdapter(requireContext(), isOthersSearching = false, categoryProvider = mViewModel)
        mBinding.helpContentRv.layoutManager = FixLinearLayoutManager(requireContext())
        mBinding.helpContentRv.adapter = entityAdapter
        mBinding.helpContentMoreTv.setOnClickListener {
            // Opens the full list for whatever category the view model holds at click time, then
            // records the click with the same id and name.
            requireContext().startActivity(QaActivity.createIntent(requireContext(), mViewModel.currentCategory.name, mViewModel.currentCategory.id))
            AnalyticsTracker.trackHelpCategoryMoreClick(mViewModel.currentCategory.id, mViewModel.currentCategory.name)
        }
        
        // Clipboard reading must be registered before observation starts; observeData subscribes
        // to LiveData that may emit immediately.
        loadGameInfo()
        observeData()

        // The game id and name fall back to empty strings when the arguments or keys are missing.
        SensorsBridge.trackEventArgs(
            "QAEnter",
            "source_entrance", entrance,
            "game_id", arguments?.getString("game_id", "") ?: "",
            "game_name", arguments?.getString("game_name", "") ?: "",
            "last_page_name", GlobalActivityState.getPreviousPage().pageName,
        )
    }

    /**
     * Created in onFirstVisible; the nullable type lets callbacks such as onVisible run safely
     * before setup.
     */
    private var videoAdapter: HelpVideoAdapter? = null
    private var videoController: CenterSnapHelper? = null

    private var categoryAdapter: HelpCategoryAdapter? = null
    private var categoryLayoutManager: LinearLayoutManager? = null

    private fun loadGameInfo() {
        // A "content" argument counts as present only if it exists and does not contain "null"; in
        // that case the clipboard is never read.
        val hasCategory = arguments?.getString("content")?.let { !it.contains("null") } ?: false
        if (hasCategory) {
            return
        }

        val fillClipboard: () -> Unit = {
            val clipboard = ClipboardHelper.getClipboardText(requireContext())
            clipboard?.let {
                // Clipboard text is stored as the "content" argument only when it contains all
                // three marker substrings, so unrelated clipboard text is ignored.
                if (it.contains("游戏名") && it.contains("游戏ID") && it.contains("游戏包MD5")) {
                    arguments?.putString("content", it)
                }
            }
        }

        // The clipboard can only be read once the window has focus
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            val getFocusListener = object : ViewTreeObserver.OnWindowFocusChangeListener {
                override fun onWindowFocusChanged(hasFocus: Boolean) {
                    // The listener removes itself after the first focus gain, so the clipboard is
                    // read at most once per setup.
                    if (hasFocus) {
                        fillClipboard()
                        mBinding.root.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                    }
                }
            }
            contentView?.viewTreeObserver?.addOnWindowFocusChangeListener(getFocusListener)
        } else {
            // Older versions lack the focus listener API, so the clipboard is read immediately.
            fillClipboard()
        }
    }

    private fun observeData() {
        mViewModel.helpVideosLiveData.observe(viewLifecycleOwner) { videos ->
            mBinding.videoLoadingLayout.root.visibility = View.GONE
            mBinding.helpVideoCv.setVisibleOrHide(videos.isNullOrEmpty())
            mBinding.helpContentCv.layoutParams = (mBinding.helpContentCv.layoutParams as LinearLayout.LayoutParams).apply {
                // The content card loses its 12dp top gap when there are no videos to separate it
                // from.
                topMargin = if (videos.isNullOrEmpty()) 0 else dpToPxFloat(12f).toInt()
            }
            videos?.let {
                videoAdapter?.setHelpVideos(it)
                // The carousel starts at the position the adapter reports rather than at 0.
                mBinding.helpVideoRv.scrollToPosition(videoAdapter!!.getStartPosition())
                mBinding.videoIndicator.pageSize = it.size
                mBinding.videoIndicator.refresh()
            }
        }
        mViewModel.categoriesLiveData.observeLiveData(this) { categories ->
            categoryAdapter?.submitList(categories)
            mBinding.categoryRv.scrollToPosition(0)
            // Posted so the strip has been laid out and the visible positions are real when
            // checked.
            mBinding.categoryRv.post {
                categoryLayoutManager?.let {
                    // Show the "more" button only when not all categories fit
                    val showDrawer = it.findLastCompletelyVisibleItemPosition() != it.itemCount - 1
                    mBinding.categoryMoreIv.visibility = if (showDrawer) View.VISIBLE else View.GONE
                    mBinding.categoryMoreBackground.visibility = if (showDrawer) View.VISIBLE else View.GONE
                }
                // An empty id means no category is selected, so the strip stays at the start.
                if (mViewModel.currentCategory.id.isNotEmpty()) {
                    mBinding.categoryRv.scrollToPosition(categories.indexOfFirst { it.id == mViewModel.currentCategory.id })
                }
            }
        }
        mViewModel.searchHelpsLiveData.observe(viewLifecycleOwner) { helpData ->
            mBinding.loadingLayout.root.visibility = View.GONE
            // A null value is the failure signal: it shows the error layout with the retry button,
            // while an empty list just hides the content container.
            if (helpData == null) {
                mBinding.errorLayout.root.visibility = View.VISIBLE
                mBinding.helpContentContainer.root.visibility = View.GONE
            } else {
                mBinding.errorLayout.root.visibility = View.GONE
                mBinding.helpContentContainer.root.setVisibleOrHide(helpData.isNotEmpty())
                entityAdapter?.setData(helpData)
                // The whole list arrives at once, so the adapter is told its initial load has
                // finished.
                entityAdapter?.setLoadState(LoadState.INIT_OVER)
                // Both the divider and the "more" link are toggled by whether fewer than 10
                // entries were returned.
                mBinding.helpContentDivider.setVisibleOrHide(helpData.size < 10)
                mBinding.helpContentMoreTv.setVisibleOrHide(helpData.size < 10)
            }
        }
    }

    private fun initMenu() {
        requireActivity().menuInflater.inflate(R.menu.feedback, mBinding.menuToolbar.menu)
        // Any menu item opens SuggestionActivity with the fragment's arguments, including a
        // "content" value that loadGameInfo may have filled from the clipboard.
        mBinding.menuToolbar.setOnMenuItemClickListener {
            startActivity(SuggestionActivity.createBundleIntent(requireContext(), arguments))
            false
        }
    }

    private fun onRefresh(binding: FragmentHelpAndFeedbackBinding) {
        mViewModel.loadInitialData()
        // The spinner is hidden after a fixed second, whether or not loadInitialData has finished.
        binding.refreshLayout.postDelayed({ binding.refreshLayout.setRefreshing(false) }, 1_000L)
    }

    private fun onRetryClick(binding: FragmentHelpAndFeedbackBinding, v: View) {
        // Only the help entries are reloaded; videos and categories keep their current values.
        mViewModel.loadSearchHelps()
        binding.errorLayout.root.visibility = View.GONE
        binding.loadingLayout.root.visibility = View.VISIBLE
    }

    private fun applyTopInset(binding: FragmentHelpAndFeedbackBinding, v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
            insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
        // Returning CONSUMED stops the insets at the app bar, so its children do not apply the top
        // inset a second time.
        return WindowInsetsCompat.CONSUMED
    }

    private fun adjustToolbarHeight(binding: FragmentHelpAndFeedbackBinding) {
        binding.collapsingToolbar.layoutParams = binding.collapsingToolbar.layoutParams.apply {
            // The collapsing toolbar is sized to the header content, because the top background it
            // would otherwise size against is hidden in the tab wrapper.
            height = mBinding.headerContainer.height
        }
    }

    private fun onOffsetChanged(toolbarHeight: Int, binding: FragmentHelpAndFeedbackBinding, layout: AppBarLayout, offset: Int) {
        // ratio is the fraction of the collapsible range scrolled. Example: height 900px,
        // toolbarHeight 72px, 96dp = 288px at density 3 gives a range of 540px, so offset -270
        // yields 0.5. The toolbar height is left out in the tab wrapper.
        val ratio = (abs(offset).toFloat()) / (layout.height - (if (isFromTabWrapper) 0 else toolbarHeight) - dpToPxFloat(96f))
        binding.searchLl.setPadding(
            binding.searchLl.paddingLeft,
            binding.searchLl.paddingTop,
            binding.searchLl.paddingRight,
            (dpToPxFloat(8f) + (1 - ratio) * dpToPxFloat(24f)).toInt()
        )
        // Pull-to-refresh is allowed only within 2px of fully expanded, so dragging down while
        // collapsed scrolls the app bar instead.
        mBinding.refreshLayout.isEnabled = abs(offset) <= 2
        // The header follows the offset but is pushed back by up to 24dp; at offset -270 and ratio
        // 0.5 it moves to -270 + 36 = -234px.
        binding.headerContainer.translationY = offset + ratio * dpToPxFloat(24f)
    }

    override fun onVisible() {
        super.onVisible()
        updateStatusBar()
        // Auto-scroll runs only while the fragment is visible; onInvisible cancels it.
        videoAdapter?.scheduleAutoScroll()
    }

    override fun onInvisible() {
        super.onInvisible()
        videoAdapter?.cancelAutoScroll()
    }
    
    private fun updateStatusBar() {
        // The tab wrapper and hidden fragments leave the status bar alone; otherwise it becomes
        // light (dark icons) only in day mode with the header collapsed.
        if (!isFromTabWrapper && isUserVisibleFlag()) {
            DensityUtils.transparentStatusBar(requireActivity())
            DensityUtils.setStatusBarLight(requireActivity(), !isNightMode && scrimShown)
        }
    }

    /**
     * Builds one chip for the popup at a fixed 28dp height; the icon shows the selected drawable
     * when the category matches the current one.
     */
    private fun createCategoryTab(category: HelpCategoryEntity) = ItemIconTabBinding.bind(
        LayoutInflater.from(requireContext()).inflate(R.layout.item_icon_tab, null)
    ).apply {
        icon.setVisibleOrHide(category.id.isNotEmpty()) {
            icon.setImageResource(if (category.id == mViewModel.currentCategory.id) R.drawable.ic_sub_category_selected else R.drawable.ic_sub_category)
        }
        icon.layoutParams = (icon.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = dpToPxFloat(2f).toInt()
        }
        title.text = category.name
    }.root.apply {
        layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dpToPxFloat(28f).toInt())
    }

    /**
     * Holds the most recent popup; the close and cancel paths reset it to null.
     */
    private var categoryPopupWindow: PopupWindow? = null

    /**
     * A new popup is built on each call from the categories currently held by the view model; if
     * there are none it is shown with no tabs.
     */
    private fun showAllTabsPopup() {
        val popupBinding = PopupAllTabsBinding.inflate(LayoutInflater.from(requireContext()), null, false)
        val popupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        categoryPopupWindow = popupWindow
        popupBinding.tabContainer.setDividerDrawable(getDrawableWithContext(R.drawable.bg_flexbox_divider, requireContext()))
        popupBinding.tabContainer.setPadding(
            popupBinding.tabContainer.paddingLeft,
            popupBinding.tabContainer.paddingTop,
            popupBinding.tabContainer.paddingRight,
            dpToPxFloat(16f).toInt()
        )
        mViewModel.categoriesLiveData.value?.forEachIndexed { index, category ->
            val item = createCategoryTab(category)
            popupBinding.tabContainer.addView(item)
            // Each chip is tagged with its category name and styled by comparing ids with the
            // current category.
            item.tag = category.name
            setTabSelected(item, mViewModel.currentCategory.id == category.id)
            item.setOnClickListener { onCategorySelected(category, index, popupWindow, item) }
        }
        popupBinding.contentFrame.layoutParams = popupBinding.contentFrame.layoutParams.apply {
            height = dpToPxFloat(40f).toInt()
        }
        popupBinding.titleText.text = "全部标签"
        popupBinding.outsideView.setOnClickListener { onTabsPopupClose(popupWindow, it) }
        popupBinding.closeIcon.layoutParams = (popupBinding.closeIcon.layoutParams as FrameLayout.LayoutParams).apply {
            width = dpToPxFloat(48f).toInt()
            height = dpToPxFloat(40f).toInt()
        }
        popupBinding.closeIcon.setPadding(
            dpToPxFloat(16f).toInt(),
            dpToPxFloat(12f).toInt(),
            dpToPxFloat(16f).toInt(),
            dpToPxFloat(12f).toInt()
        )
        popupBinding.closeIcon.setImageResource(R.drawable.ic_popup_close)
        popupBinding.closeIcon.setOnClickListener { onTabsPopupCancel(popupWindow, it) }
        // The popup matches the category container's width and drops directly below it.
        popupWindow.width = mBinding.categoryContainer.width
        popupWindow.isTouchable = true
        // A focusable popup takes key input, so the back key dismisses it first.
        popupWindow.isFocusable = true
        popupWindow.animationStyle = 0
        popupWindow.showAsDropDown(mBinding.categoryContainer, 0, 0)
    }

    private fun onCategorySelected(category: HelpCategoryEntity, index: Int, popupWindow: PopupWindow, v: View) {
        // The tapped chip is highlighted before the popup closes; the strip's items are rebound so
        // they reflect the new selection from the view model.
        setTabSelected(v, true)
        mViewModel.selectCategory(category)
        categoryAdapter?.notifyItemRangeChanged(0, categoryAdapter?.itemCount ?: 0)
        // Scrolls the strip to the chosen index, which matches the adapter position because both
        // come from the same category list.
        mBinding.categoryRv.smoothScrollToPosition(index)
        popupWindow.dismiss()
    }

    /**
     * Tapping outside and tapping the close icon behave the same: dismiss and drop the stored
     * reference.
     */
    private fun onTabsPopupClose(popupWindow: PopupWindow, v: View) {
        popupWindow.dismiss()
        categoryPopupWindow = null
    }

    private fun onTabsPopupCancel(popupWindow: PopupWindow, v: View) {
        popupWindow.dismiss()
        categoryPopupWindow = null
    }

    private fun setTabSelected(v: View, selected: Boolean) {
        // The chip's title may be absent, so the text color update is skipped while the background
        // still changes.
        val textView = v.findViewById<TextView>(R.id.title)
        if (selected) {
            v.background = getDrawableWithContext(R.drawable.bg_picking_tab_w44_h28, requireContext())
            textView?.setTextColor(getColorWithContext(R.color.text_tab_selected, requireContext()))
        } else {
            v.background = getDrawableWithContext(R.drawable.item_tab_unselected_background, requireContext())
            textView?.setTextColor(getColorWithContext(R.color.text_primary, requireContext()))
        }
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private fun onBackClick(v: View) { requireActivity().finish() }
    /**
     * Search opens a separate activity and does not use this screen's selected category.
     */
    private fun onSearchClick(v: View) { requireContext().startActivity(QaSearchActivity.createIntent(requireContext())) }
}
