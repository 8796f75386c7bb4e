/*
 * Shows the user's total play time in a list screen under a collapsing header, and asks for usage
 * access permission when it is missing. The view model loads the games and publishes a total in
 * seconds, which is split into hours and minutes for the header. The settings row, the overlap of
 * the list onto the header and the bottom margins of the state views all depend on whether
 * permission is granted. They are recomputed after the view is bound and again when the settings
 * screen returns with request code 233.
 */
package app.gamelist

import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.databinding.FragmentPlayTimeBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.google.android.material.appbar.AppBarLayout
import app.paging.BaseListAdapter
import ui.events.CancelListener
import com.gh.gamecenter.common.utils.dpToPx
import app.tracking.setSwitchAnimation
import app.tracking.setVisible
import app.tracking.setVisibleOrHide
import app.analytics.DialogHelper
import app.analytics.EventLogUtils
import helper.AnalyticsTracker
import usage.UsageStatsHelper as UsageStatsUtils
import core.ThreadUtils
import app.utils.ClickUtils
import app.utils.NumberFormatter
import app.utils.SharedPrefsHelper
import com.gh.common.util.DisplayUtils as StatusBarUtils
import kotlin.math.abs

class PlayTimeFragment : ListFragment<GameEntity, GameListViewModel>() {

    override fun getRealLayoutId2(): Int {
        return R.layout.fragment_play_time
    }

    override fun getStubLayoutId2(): Int {
        return R.layout.fragment_stub
    }

    /**
     * Set in onViewInflated. updateSettingsLayout checks isInitialized because it can run before
     * the binding exists.
     */
    private lateinit var binding: FragmentPlayTimeBinding

    /**
     * Ensures the dialog's cancel event is logged at most once. Opening settings or a first cancel
     * sets it to true, and only a click on the lottie switch resets it to false.
     */
    private var settingsOpened: Boolean = false

    /**
     * Holds the last value reported by the collapsing toolbar's scrim callback.
     */
    private var scrimShown: Boolean = false

    /**
     * The view model is scoped to this fragment, and createViewModel hands back this same lazy
     * instance, so the base list and the adapter share it.
     */
    private val viewModel: GameListViewModel by lazy {
        ViewModelProvider(this).get(GameListViewModel::class.java)
    }

    private val adapter: PlayTimeAdapter by lazy {
        PlayTimeAdapter(requireContext(), viewModel)
    }

    override fun createViewModel(): GameListViewModel {
        return viewModel
    }

    override fun initViews() {
        super.initViews()
        binding.hourDataView.typeface = Typeface.createFromAsset(this.requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        binding.minuteDataView.typeface = Typeface.createFromAsset(this.requireContext().assets, "fonts/d_din_bold_only_number.ttf")
        updateSettingsLayout()
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarLayout) { _, insets ->
            applyWindowInsets(binding, insets)
        }
        val statusBar = StatusBarUtils.getStatusBarHeight(context?.resources)
        // The scrim appears once the visible header height falls below the status bar height plus
        // 66dp. That is also when the title is shown.
        val anchorTriggerY = statusBar + 66F.dpToPx()
        binding.collapsingToolbar.setScrimVisibleHeightTrigger(anchorTriggerY)
        binding.toolbar.setNavigationOnClickListener { finishActivity(it) }
        binding.collapsingToolbar.setScrimShownAction { shown: Boolean ->
            this.scrimShown = shown
            binding.titleView.visibility = if (shown) View.VISIBLE else View.GONE
        }
        // The title is visible only while the scrim is shown. A tap scrolls only when
        // ClickUtils.isDoubleClick reports true for the title id with a 300 window.
        binding.titleView.setOnClickListener { v -> scrollToTopOnClick(binding, v) }
        binding.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout?, verticalOffset: Int -> onAppBarOffsetChanged(appBarLayout, verticalOffset) }
    }

    private fun finishActivity(v: View) {
        requireActivity().finish()
    }

    private fun scrollToTopOnClick(binding: FragmentPlayTimeBinding, v: View) {
        if (ClickUtils.isDoubleClick(binding.titleView.id, 300)) {
            scrollToTop()
        }
    }

    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val total = abs(verticalOffset)
        // Pull-to-refresh works only when the app bar is within 2px of fully expanded. For
        // example, an offset of -1 keeps it enabled, while -3 disables it, so the swipe gesture
        // does not fight the header collapse.
        swipeRefreshLayout?.isEnabled = total <= 2
    }

    fun scrollToTop() {
        // Jump close to the top first so the smooth scroll stays short
        if (layoutManager.findFirstVisibleItemPosition() >= 10) {
            recyclerView?.scrollToPosition(6)
        }
        recyclerView?.smoothScrollToPosition(0)
        // Expands the app bar too, so the header is visible again along with the first item.
        binding.appBarLayout.setExpanded(true)
    }

    override fun showList() {
        super.showList()
        val container = binding.container
        container.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Reassigning the same params object is what triggers a new layout. Changing the height
        // field alone would not take effect.
        container.layoutParams = container.layoutParams
    }

    override fun showLoading() {
        super.showLoading()
        val container = binding.container
        container.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        container.layoutParams = container.layoutParams
    }

    override fun getAdapter(): BaseListAdapter<*> {
        return adapter
    }

    override fun onVisible() {
        super.onVisible()
        // Status bar icons are dark in day mode and light in night mode.
        StatusBarUtils.setLightStatusBar(requireActivity(), !isNightMode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 233 is the request code used when opening the usage access settings
        if (requestCode == 233) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                updateSettingsLayout()
                // Saves the grant state as it stands on return from settings, whether or not the
                // user changed it.
                SharedPrefsHelper.putBoolean2("usage_status_sp_key", UsageStatsUtils.isUsageStatsGranted())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes the usage stats refresh to ThreadUtils instead of running it inline during
        // creation.
        ThreadUtils.postTask { UsageStatsUtils.updateUsageStats() }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        showUsageDialogIfNeeded()
        val data: LiveData<Long> = viewModel.totalTime
        // Observed with the view lifecycle owner, so updates stop when the view is destroyed even
        // though the fragment lives on.
        data.observe(
            viewLifecycleOwner
        ) { totalSecond ->
            val totalTime = NumberFormatter.splitHourMinute(totalSecond)
            binding.hourDataView.setVisibleOrHide(totalTime.first == 0L) {
                binding.hourDataView.text = totalTime.first.toString()
            }
            binding.hourView.setVisible(totalTime.first == 0L)
            binding.minuteDataView.visibility = View.VISIBLE
            binding.minuteView.visibility = View.VISIBLE
            binding.minuteDataView.text = totalTime.second.toString()
        }
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        StatusBarUtils.setLightStatusBar(requireActivity(), !isNightMode)
    }

    override fun onViewInflated(inflatedView: View) {
        super.onViewInflated(inflatedView)
        binding = FragmentPlayTimeBinding.bind(inflatedView)
    }

    private fun showUsageDialogIfNeeded() {
        val sdkOverLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1
        // The dialog appears at most once per install. It needs API 22 or higher, missing
        // permission, and the preference flag still at its default of true, which is cleared right
        // after showing.
        if (sdkOverLollipop && UsageStatsUtils.isUsageStatsGranted().not() && SharedPrefsHelper.getBooleanOrDefault("show_usage_stats_dialog", true)) {
            showUsageAccessDialog()
            SharedPrefsHelper.putBoolean2("show_usage_stats_dialog", false)
        }
    }

    private fun showUsageAccessDialog() {
        DialogHelper.showUsageStatsDialog(
            requireContext(), {
                openUsageAccessSettings()
            }, object : CancelListener {
                override fun onCancel() {
                    if (!settingsOpened) {
                        // The event label is sent as is to the analytics tracker.
                        AnalyticsTracker.trackDialogEvent("关闭弹窗")
                        settingsOpened = true
                    }
                }
            }
        )
    }

    private fun openUsageAccessSettings() {
        AnalyticsTracker.trackDialogEvent("去开启")
        settingsOpened = true
        // Passes request code 233, which is the code onActivityResult checks to refresh this
        // screen.
        UsageStatsUtils.requestPermission(requireContext(), 233)
    }

    private fun updateSettingsLayout() {
        if (!::binding.isInitialized) return
        val binding = binding
        // Despite its name, this is true only on API 22 or higher when permission is not granted.
        // Below API 22 it is always false.
        val usageGranted = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !UsageStatsUtils.isUsageStatsGranted()
        binding.playTimeSettingContainer.setVisibleOrHide(!usageGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                binding.lottieView.setSwitchAnimation(UsageStatsUtils.isUsageStatsGranted())
                // Each click resets settingsOpened, so a cancel of the newly shown dialog is
                // logged again.
                binding.lottieView.setOnClickListener {
                    settingsOpened = false
                    if (!UsageStatsUtils.isUsageStatsGranted()) showUsageAccessDialog()
                }
            }
        }
        val container = binding.container
        val layoutParams = (container.layoutParams as CoordinatorLayout.LayoutParams)
        if (layoutParams.behavior is AppBarLayout.ScrollingViewBehavior) {
            (layoutParams.behavior as AppBarLayout.ScrollingViewBehavior).setOverlayTop(if (usageGranted) 0 else 33F.dpToPx())
        }
        container.layoutParams = layoutParams
        // Posted so container.top is read after the layout change requested above has had a chance
        // to apply.
        uiHandler.post { adjustBottomMargins(binding) }
    }

    private fun adjustBottomMargins(binding: FragmentPlayTimeBinding) {
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(resources)
        val navigationTab = 48F.dpToPx()
        // Takes the container's top minus the status bar and a 48dp tab. For example, a top of
        // 600px with a 72px status bar and 48dp equal to 144px gives 384px.
        val giftHeight = binding.container.top - statusBarHeight - navigationTab

        val views = listOf(binding.loadingBinding, binding.noneDataBinding, binding.noConnectionBinding, binding.dataExceptionBinding)
        // Each loading, empty, offline and error view gets this bottom margin, so it stays centred
        // in the area below the header.
        for (viewBinding in views) {
            val view = viewBinding.root
            val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = giftHeight
            view.layoutParams = layoutParams
        }
    }

    private fun applyWindowInsets(binding: FragmentPlayTimeBinding, insets: WindowInsetsCompat): WindowInsetsCompat {
        val topInset = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        val lp = binding.toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar below the status bar. Returning CONSUMED stops the app bar's children
        // from also applying the inset.
        lp.topMargin = topInset
        return WindowInsetsCompat.CONSUMED
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration? {
        // No divider or spacing decoration is added to the list.
        return null
    }
}
