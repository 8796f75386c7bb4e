/*
 * Hosts a three-tab download manager (downloading, updatable, installed) with count badges on the
 * first two tabs and an optional ad area above the tabs. onViewCreated works out the badges, picks
 * the starting tab, chooses between a third-party ad and an owner-ad banner from the ad's display
 * rule, and starts installing a package path passed in the activity intent. Badges are recomputed
 * on EventBus events, tab selection and resume. While the owner banner is visible, a download
 * listener forwards progress to it between onResume and onPause. A main-looper handler drives
 * auto-scrolling, and touching the banner pauses it.
 */
package com.gh.gamecenter.download

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseFragment_TabLayout
import com.gh.gamecenter.common.eventbus.EBMiPush
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.utils.setNumberVisibility
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.common.utils.setVisibilityWithCallback
import com.gh.gamecenter.databinding.FragmentDownloadBinding
import com.gh.gamecenter.databinding.TabItemDownloadNumberBinding
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.entity.HomePluggableFilterEntity
import com.gh.gamecenter.eventbus.EBDownloadChanged
import com.gh.gamecenter.eventbus.EBSkip
import com.gh.gamecenter.eventbus.EBUISwitch
import com.gh.gamecenter.feature.entity.PluginLocation
import helper.ApkInstaller
import helper.FeatureSwitch
import helper.UpdateManager
import java.lang.ref.WeakReference
import app.utils.DensityUtils
import utils.PreferenceHelper
import manager.DownloadManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ads.AdLoader
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import repository.UpdatableGameRepository
import helper.AnalyticsTracker

class DownloadFragment : BaseFragment_TabLayout() {

    /**
     * Seconds between automatic banner scrolls, copied from the owner ad's delaySeconds before
     * loadAd runs; -1 makes startAutoScroll return without scheduling anything.
     */
    private var autoScrollDelaySeconds = -1

    private val binding: FragmentDownloadBinding by lazy { FragmentDownloadBinding.inflate(layoutInflater) }

    /**
     * Horizontal layout manager shared by the banner list, its adapter and scrollToNextAd, which
     * uses it to find the current item's position.
     */
    private val linearLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false) }

    private val pagerSnapHelper: PagerSnapHelper by lazy { PagerSnapHelper() }

    /**
     * Created only in loadAd, so it stays null when no owner ad is shown.
     */
    private var adGameViewModel: AdGameViewModel? = null
    /**
     * Null until setupBannerAdapter runs; the download listener and startAutoScroll check it
     * before use.
     */
    private var bannerAdapter: AdGameBannerAdapter? = null

    private val downloadManager: DownloadManager by lazy { DownloadManager.getInstance() }

    companion object {
        /** 待安装的安装包的下载链接 */
        const val INSTALL_PACKAGE_URL_KEY = "key_url_of_package_to_install"

        /** 待安装的安装包的路径 */
        const val INSTALL_PACKAGE_PATH_KEY = "key_path_of_package_to_install"

        /**
         * Tab indices follow the order in fillFragments and fillTitles; the installed tab at index
         * 2 has no constant and no badge.
         */
        const val TAB_DOWNLOAD = 0
        const val TAB_UPDATE = 1
    }

    /**
     * Assigned in createCustomTab; both badge updaters check isInitialized first, so calling them
     * before the tabs exist does nothing.
     */
    private lateinit var mUpdateNumberTv: TextView
    private lateinit var mDownloadNumberTv: TextView

    /**
     * Once the update tab has been selected, its badge is kept invisible. downloadTabVisited lets
     * onRefresh2 refresh the download lists even when another tab is current.
     */
    private var updateTabVisited = false
    private var downloadTabVisited = false

    /**
     * Read once in onCreate; any updatable game whose package name appears here is left out of the
     * update badge count.
     */
    private var pluggableFilterList: List<HomePluggableFilterEntity>? = null

    override fun createCustomView() = binding.root

    override fun getLayoutId2() = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setToolbarTitle(getString(R.string.title_downloadmanager))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument falls back to an empty string when the arguments bundle or the key is
        // missing.
        AnalyticsTracker.setEntranceParams(
            entrance = mEntrance,
            bottomTabName = arguments?.getString("bottom_tab_name", "") ?: "",
            gameColumnId = arguments?.getString("game_column_id", "") ?: "",
            gameColumnName = arguments?.getString("game_column_name", "") ?: "",
            pageId = arguments?.getString("custom_page_id", "") ?: "",
            pageName = arguments?.getString("custom_page_name", "") ?: "",
            multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: "",
            multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        )
        pluggableFilterList = FeatureSwitch.getPluggableFilters()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBMiPush) {
        // A push from "plugin_install" brings the user back to the download tab.
        if ("plugin_install" == event.from) {
            viewPager.currentItem = 0
        }
    }

    override fun onPageSelected(position: Int) {
        // Announces the tab switch with its position and sets the analytics page name from the
        // matching title.
        EventBus.getDefault().post(EBUISwitch("DownloadManagerActivity", position))
        AnalyticsTracker.setPageName(titles[position])
        when (position) {
            TAB_DOWNLOAD -> {
                downloadTabVisited = true
                updateDownloadNumber()
                downloadManager.refreshDownloading()
            }
            TAB_UPDATE -> {
                // The flag is set before updateUpdateNumber runs, so that call hides the badge
                // instead of recounting it.
                updateTabVisited = true
                updateUpdateNumber()
                downloadManager.refreshUpdatable()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The download listener is detached while paused. onResume adds it back only if the banner
        // container is visible.
        DownloadManager.getInstance().removeListener(downloadStateListener)
    }

    override fun onResume() {
        super.onResume()
        // The download and installed lists are refreshed only when the download tab is current.
        if (viewPager.currentItem == 0) {
            downloadManager.refreshDownloading()
            downloadManager.refreshInstalled()
            updateDownloadNumber()
        }
        DownloadManager.getInstance().isPaused = false
        if (binding.adGameItemContainer.visibility == View.VISIBLE) {
            DownloadManager.getInstance().addListener(downloadStateListener)
        }

        // The updatable list is reported on every resume, not only the first.
        reportUpdatableGames()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateUpdateNumber()
        updateDownloadNumber()

        // 下载 Tab 没有角标而更新 Tab 有角标时，切换到更新 Tab
        if (mDownloadNumberTv.visibility != View.VISIBLE && mUpdateNumberTv.visibility == View.VISIBLE) {
            viewPager.currentItem = TAB_UPDATE
        } else {
            // Staying on the download tab gets the same treatment as selecting it in
            // onPageSelected: it is marked visited, its badge is recounted, and its lists are
            // refreshed.
            downloadTabVisited = true
            updateDownloadNumber()
            downloadManager.refreshDownloading()
            downloadManager.refreshInstalled()
        }

        if (AdLoader.isAdAvailable()) {
            val downloadManagerAd = AdLoader.getDownloadManagerAd()
            if (downloadManagerAd != null) {
                // Worked cases: type "third_party_ads" with both ads present shows the third-party
                // ad first, then the owner banner if that fails and status is "show". Type
                // "owner_ads" with both present goes straight to the owner banner. With no rule
                // type and no owner ad, a third-party ad is still shown. With no rule type and
                // both ads present, neither branch runs.
                val thirdPartyRule = downloadManagerAd.displayRule?.type == "third_party_ads"
                val adRule = downloadManagerAd.displayRule?.type == "owner_ads"
                val thirdPartyAd = downloadManagerAd.thirdPartyAd
                val ownerAd = downloadManagerAd.ownerAd
                val showOnFailed = downloadManagerAd.displayRule?.status == "show"
                if (thirdPartyAd != null && (thirdPartyRule || ownerAd == null)) {
                    // 第三方广告
                    showThirdPartyAd(downloadManagerAd, thirdPartyAd) {
                        // The isAdded check keeps the callback from touching the binding once the
                        // fragment is no longer added.
                        if (isAdded) {
                            binding.maskView.setViewGoneOrVisible(!it)
                            if (!it) {
                                // 广告不显示或者显示失败
                                if (ownerAd != null && showOnFailed) {
                                    // 如果有开启的自有广告，则展示自有广告
                                    autoScrollDelaySeconds = ownerAd.adSource?.delaySeconds ?: -1
                                    loadAd(downloadManagerAd)
                                }
                            }
                            if (it) {
                                // 广告显示成功，记录显示时间
                                PreferenceHelper.putLong("last_download_manager_ad_show_time", System.currentTimeMillis())
                            }
                        }
                    }
                } else if (ownerAd != null && (adRule || (thirdPartyRule && showOnFailed))) {
                    // 自有广告
                    autoScrollDelaySeconds = ownerAd.adSource?.delaySeconds ?: -1
                    loadAd(downloadManagerAd)
                }
            }
        }

        // 有待安装的安装包路径时，调起安装
        val intent = activity?.intent?.getStringExtra(INSTALL_PACKAGE_PATH_KEY)
        if (!TextUtils.isEmpty(intent)) {
            ApkInstaller.install(requireContext(), false, intent)
        }
    }

    override fun createCustomTab(position: Int, tabTitle: String): View? {
        var view: View? = null
        // Both badge tabs inflate the same item layout, and each keeps its own badge TextView.
        val binding = TabItemDownloadNumberBinding.inflate(LayoutInflater.from(context))
        view = binding.root
        binding.tabTitle.text = tabTitle
        when (position) {
            TAB_DOWNLOAD -> {
                mDownloadNumberTv = binding.tabDownloadNumber
            }
            TAB_UPDATE -> {
                mUpdateNumberTv = binding.tabDownloadNumber
            }
            else -> {
                // Any position other than the two badge tabs gets null, including the installed
                // tab.
                view = null
            }
        }
        return view
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBDownloadChanged) {
        if ("download" == event.type) {
            // Download changes are recounted 500 ms later. Update changes are recounted
            // immediately.
            postDelayed2({
                updateDownloadNumber()
            }, 500)
        } else if ("update" == event.type) {
            updateUpdateNumber()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBSkip) {
        // The tab switch waits 300 ms and needs an existing view. Switching to the download tab
        // also calls onResume directly on every added GameDownloadFragment child so it reloads.
        if ("DownloadManagerActivity" == event.type && view != null) {
            requireView().postDelayed({
                viewPager.currentItem = event.currentItem
                if (isAdded) {
                    if (event.currentItem == TAB_DOWNLOAD) {
                        childFragmentManager.fragments.forEach {
                            if (it.isAdded && it is GameDownloadFragment) {
                                it.onResume()
                            }
                        }
                    }
                }
            }, 300)
        }
    }

    private fun updateUpdateNumber() {
        if (!::mUpdateNumberTv.isInitialized) {
            return
        }

        if (updateTabVisited) {
            mUpdateNumberTv.visibility = View.INVISIBLE
            return
        }
        // Only games with PluginLocation.only_index count, and a game is dropped if any filter
        // entry has the same pkgName. Example: filters [A] with games A and B (only_index) and C
        // (without it) gives a count of 1, from B.
        var number = downloadManager.countUpdatable(UpdatableGameRepository.getUpdatableGames().filter { it.hasPluginLocation(PluginLocation.only_index) && pluggableFilterList?.filter { filter -> filter.pkgName == it.pkgName }?.size == 0 })
        // The badge is shown only when the count is non-zero.
        mUpdateNumberTv.setNumberVisibility(number != 0)
    }

    private fun updateDownloadNumber() {
        // The isAdded check matters because this also runs from a delayed post after a download
        // event.
        if (!::mDownloadNumberTv.isInitialized || !isAdded) return

        val tasks = DownloadManager.getInstance().downloadList
        // With at least one task: unfinished tasks are shown as a number, e.g. 3 tasks with 1 done
        // shows "2". When every task is done, a 6 dp red dot appears if hasRedDot, otherwise the
        // badge is GONE. With an empty list the badge becomes INVISIBLE.
        if (tasks.size > 0) {
            mDownloadNumberTv.visibility = View.VISIBLE
            val number = tasks.count {
                DownloadStatus.done != it.status
            }
            var layoutParams = mDownloadNumberTv.layoutParams as LinearLayout.LayoutParams
            if (number > 0) {
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                layoutParams.setMargins(dpToPx(4f), 0, 0, dpToPx(0f))

                mDownloadNumberTv.setBackgroundColor(Color.TRANSPARENT)
                mDownloadNumberTv.text = number.toString()
            } else {
                // 有红点时显示 R.drawable.oval_hint_red_bg
                if (downloadManager.hasRedDot()) {
                    layoutParams.width = dpToPx(6f)
                    layoutParams.height = dpToPx(6f)
                    layoutParams.setMargins(dpToPx(2f), 0, 0, dpToPx(3f))

                    mDownloadNumberTv.setBackgroundResource(R.drawable.oval_hint_red_bg)
                    mDownloadNumberTv.text = ""
                } else {
                    mDownloadNumberTv.visibility = View.GONE
                }
            }

            // The edited params are assigned back so the new size and margins take effect.
            mDownloadNumberTv.layoutParams = layoutParams

        } else {
            mDownloadNumberTv.visibility = View.INVISIBLE
        }
    }

    /**
     * This order fixes the tab indices that TAB_DOWNLOAD and TAB_UPDATE refer to.
     */
    override fun fillFragments(fragments: MutableList<Fragment>) {
        fragments.add(GameDownloadFragment())
        fragments.add(UpdatableGameFragment())
        fragments.add(NewInstalledGameFragment())
    }

    override fun fillTitles(tabTitleList: MutableList<String>) {
        tabTitleList.add(getString(R.string.download_game))
        tabTitleList.add(getString(R.string.download_tab_update))
        tabTitleList.add(getString(R.string.download_tab_installed))
    }

    /**
     * 加载自有广告轮播图；没有游戏数据时，若规则允许则改为请求第三方广告
     */
    private fun loadAd(adConfig: AdConfig) {

        // Nothing is loaded when the fragment is detached or the ad has no spaceId.
        if (!isAdded || adConfig.spaceId.isEmpty()) {
            return
        }

        // ViewModelProviders returns the fragment's existing AdGameViewModel if there is one, so
        // the factory's config is used only on first creation.
        adGameViewModel = ViewModelProviders.of(this, AdGameViewModel.Factory(adConfig)).get(AdGameViewModel::class.java)

        // 把数据源设置到banner中
        setupBannerAdapter(adConfig)

        // 关闭广告
        binding.closeAdBtn.setOnClickListener {
            // Closing reports the click, hides the banner and mask, and stops forwarding download
            // progress. onResume will not re-add the listener while the container stays gone.
            helper.AnalyticsTracker.trackAdMaskClick(
                adSpaceId = adConfig.spaceId,
                adSpaceName = adConfig.spaceName,
                adPosition = "下载管理",
                adFormat = adConfig.adFormat,
                adId = adConfig.ownerAd?.adId ?: "",
                adTitle = adConfig.ownerAd?.adTitle ?: ""
            )

            binding.adGameItemContainer.visibility = View.GONE
            binding.maskView.visibility = View.GONE
            DownloadManager.getInstance().removeListener(downloadStateListener)
        }

        // 给banner加载数据
        adGameViewModel?.gamesLiveData?.observe(viewLifecycleOwner, { list ->

            binding.maskView.setViewGoneOrVisible(list.isNullOrEmpty())

            // 如果没有广告数据的情况下，就不显示轮播图
            binding.adGameItemContainer.setVisibilityWithCallback(list.isNullOrEmpty()) {
                // 广告数据显示出来之后
                DownloadManager.getInstance().addListener(downloadStateListener)
                // With more than one game, the list starts at the adapter's centerPosition rather
                // than at 0.
                bannerAdapter?.let {
                    it.submitList(list!!)
                    if (list.size > 1) {
                        binding.bannerList.scrollToPosition(it.centerPosition)
                    }
                }
                // Auto-scroll starts only after the list is submitted, so getRealCount sees the
                // new data.
                startAutoScroll()
                PreferenceHelper.putLong("last_download_manager_ad_show_time", System.currentTimeMillis())
            }

            val thirdPartyAd = adConfig.thirdPartyAd
            // The third-party fallback needs an empty owner list, rule type "owner_ads", status
            // "show" and a third-party ad, all at once.
            if (list.isNullOrEmpty() && adConfig.displayRule.type == "owner_ads" && adConfig.displayRule.status == "show" && thirdPartyAd != null) {
                // 自有广告没有数据时，改为展示第三方广告
                showThirdPartyAd(adConfig, thirdPartyAd) { success ->
                    if (isAdded) {
                        binding.maskView.setViewGoneOrVisible(!success)
                        if (success) {
                            // 广告显示成功，记录显示时间
                            PreferenceHelper.putLong("last_download_manager_ad_show_time", System.currentTimeMillis())
                        }
                    }
                }
            }
        })
    }

    private fun showThirdPartyAd(adConfig: AdConfig?, thirdPartyAd: AdConfig.ThirdPartyAd, callback: (Boolean) -> Unit) {
        // Passes the screen height through to AdLoader.showAd. The show and click reports send the
        // same fields, with empty strings when adConfig is null. The callback gets whether the ad
        // was displayed.
        AdLoader.showAd(this, binding.adContainer, thirdPartyAd, DensityUtils.getScreenHeight(requireActivity()), reportAdShow = {
            AnalyticsTracker.trackEvent("ThirdPartyAdShow",
                "ad_source", thirdPartyAd.source,
                "ad_id", thirdPartyAd.id,
                "ad_format", adConfig?.adFormat ?: "",
                "ad_placement", "下载管理",
                "ad_space_id", adConfig?.spaceId ?: "",
                "ad_space_name", adConfig?.spaceName ?: "",
            )
        }, reportAdClick = {
            AnalyticsTracker.trackEvent("ThirdPartyAdClick",
                "ad_source", thirdPartyAd.source,
                "ad_id", thirdPartyAd.id,
                "ad_format", adConfig?.adFormat ?: "",
                "ad_placement", "下载管理",
                "ad_space_id", adConfig?.spaceId ?: "",
                "ad_space_name", adConfig?.spaceName ?: "",
            )
        }, callback = callback)
    }

    private fun setupBannerAdapter(ad: AdConfig) {
        val carrier = binding.bannerList

        // The adapter gets the same snap helper and layout manager the fragment uses to scroll.
        bannerAdapter = AdGameBannerAdapter(requireContext(),
            ad, pagerSnapHelper, linearLayoutManager, "下载管理").apply {
            carrier.adapter = this
        }

        carrier.apply {
            layoutManager = linearLayoutManager
            setNestedScrollingEnabled(false)
            (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        }

        // The snap helper settles the list on one item, and scrollToNextAd finds the current item
        // through findSnapView.
        pagerSnapHelper.attachToRecyclerView(carrier)

        carrier.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                // Down and move pause auto-scroll, and every other action (up, cancel) restarts
                // it. Returning false lets touches still reach the banner items.
                if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                    stopAutoScroll()
                } else {
                    startAutoScroll()
                }
                return false
            }
        })
    }

    private val downloadStateListener = object : DownloadListener() {

        override fun onDownloadChanged(downloadEntity: DownloadEntity) {
            bannerAdapter?.onDownloadUpdate(downloadEntity)
        }

        // A finished download is passed to the adapter the same way as any other change.
        override fun onDownloadFinished(downloadEntity: DownloadEntity) {
            onDownloadChanged(downloadEntity)
        }
    }

    private fun scrollToNextAd() {
        // Scrolls to the item after the snapped one. If no view is snapped, nothing happens.
        pagerSnapHelper.findSnapView(linearLayoutManager)?.let {
            linearLayoutManager.smoothScrollToPosition(binding.bannerList, null, linearLayoutManager.getPosition(it) + 1)
        }
    }

    private fun startAutoScroll() {
        // Checks run in order: fewer than two real items, then a delay of -1, either of which
        // stops here. Otherwise any pending scroll is cleared and one message is sent after delay
        // × 1000 ms, e.g. 5 s gives 5000 ms, so at most one is ever queued.
        when {
            bannerAdapter != null && bannerAdapter!!.getRealCount() < 2 -> {
                // 只有一个或者没有，不滚动。
                return
            }
            autoScrollDelaySeconds == -1 -> {
                // 不滚动。
                return
            }
            else -> {
                stopAutoScroll()
                handler2.sendEmptyMessageDelayed(SCROLL_WHAT, autoScrollDelaySeconds * 1000L)
            }
        }
    }

    private fun stopAutoScroll() {
        handler2.removeMessages(SCROLL_WHAT)
    }

    /**
     * Runs on the main looper and holds the fragment only weakly, so a queued message does not
     * keep it alive; once the fragment is collected, messages are dropped.
     */
    private class DownloadHandler(fragment: DownloadFragment) : Handler(Looper.getMainLooper()) {

        private val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            fragmentRef.get()?.let {
                when (msg.what) {
                    it.SCROLL_WHAT -> {
                        // 自动轮播
                        it.scrollToNextAd()
                        // Rescheduling after each scroll forms a loop that runs until
                        // stopAutoScroll removes the pending message.
                        it.startAutoScroll()
                    }
                }
            }
        }
    }

    private val handler2 = DownloadHandler(this)
    /**
     * The message code that identifies scroll messages, so removeMessages clears only those.
     */
    private val SCROLL_WHAT = 200

    private fun reportUpdatableGames() {
        val mData = UpdatableGameRepository.getUpdatableGames()
        // Sends the repository's current updatable list as-is, without the badge's filtering.
        UpdateManager.reportUpdatable(mData)
    }

    override fun onRefresh2() {
        super.onRefresh2()
        // Pull-to-refresh reloads the download and installed lists only if the download tab has
        // been visited or is current.
        if (downloadTabVisited || viewPager.currentItem == 0) {
            downloadManager.refreshDownloading()
            downloadManager.refreshInstalled()
        }
    }
}
