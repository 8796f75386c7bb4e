/*
 * Runs the download manager screen: three tabs for downloading, updatable and installed games,
 * number badges on the first two tabs, and a horizontal banner of ad games above them. onCreate
 * records the entry arguments and loads the pluggable filters. onViewCreated then fills both
 * badges, uses the badges to pick the starting tab, starts the ad flow and may install a package
 * named in the activity intent. The ad flow goes from loadAdConfig either to loadDspGames or to
 * showAdCard, which observes the game list and fills the banner. A main-looper Handler then moves
 * the banner forward every adSourceType seconds. Badges are refreshed from EventBus events, page
 * selection and resume, and download progress reaches the banner adapter only while
 * downloadListener is registered.
 */
package app.download

import app.analytics.EventLogUtils
import app.analytics.HomePluggableHelper
import app.analytics.InstallHelper
import com.gh.common.util.PackageHelper
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.gh.ad.AdDelegateHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.common.eventbus.EBMiPush
import com.gh.gamecenter.databinding.FragmentDownloadBinding
import com.gh.gamecenter.databinding.TabItemDownloadNumberBinding
import com.gh.gamecenter.entity.AdConfig
import com.gh.gamecenter.entity.GameUpdateEntity
import com.gh.gamecenter.entity.HomePluggableFilterEntity
import com.gh.gamecenter.eventbus.EBDownloadChanged
import com.gh.gamecenter.eventbus.EBSkip
import com.gh.gamecenter.eventbus.EBUISwitch
import com.gh.gamecenter.feature.entity.PluginLocation
import app.data.GameInstallCache
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import com.gh.download.DownloadStatus
import app.download4.DownloadManager
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.fragment.tabs.TabPagerFragment
import com.gh.gamecenter.download.AdGameBannerAdapter
import app.tracking.SensorsBridge
import app.tracking.dpToPxFloat
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import app.tracking.setVisibleOrHide
import app.utils.SharedPrefsHelper

class DownloadFragment : TabPagerFragment() {

    override fun createContentView(): RelativeLayout {
        return viewBinding.root
    }

    override fun getLayoutRes(): Int {
        return 0
    }

    /**
     * Inflated on first access with the fragment's own layoutInflater, so createContentView and
     * every later access share one root and one set of views.
     */
    private val viewBinding by lazy {
        FragmentDownloadBinding.inflate(layoutInflater)
    }

    /**
     * Badge counts, read marks, failed-task retry and listener registration all go through
     * whatever DownloadManager.getManager() returns.
     */
    private val downloadViewModel by lazy {
        DownloadManager.getManager()
    }

    /**
     * Assigned only in createCustomTab, for positions 0 and 1; the update methods check
     * isInitialized because events can arrive before the tabs exist.
     */
    private lateinit var mUpdateNumberTv: TextView
    private lateinit var mDownloadNumberTv: TextView

    /**
     * Set once the update tab is selected and never cleared here, so from then on
     * updateUpdateNumber keeps the update badge invisible.
     */
    private var updateTabSelected = false
    private var downloadTabSelected = false

    /**
     * Builds a new adapter on each call and wires it to the shared snapHelper and layoutManager,
     * so the banner, the snapping and the auto-scroll all read the same positions.
     */
    private fun setupAdRecycler(adConfig: AdConfig) {
        val adGameBannerList = viewBinding.adGameBannerRv
        downloadAdapter = AdGameBannerAdapter(
            requireContext(),
            adConfig,
            snapHelper,
            layoutManager,
            "下载管理",
        )
        adGameBannerList.adapter = downloadAdapter
        adGameBannerList.layoutManager = layoutManager
        // 禁止嵌套滚动
        adGameBannerList.isNestedScrollingEnabled = false
        // 关闭 item 变更动画
        (adGameBannerList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Snapping lets scrollToNextAdGame ask which item is currently settled before it moves one
        // item further.
        snapHelper.attachToRecyclerView(adGameBannerList)

        // Touches pause the auto-scroll on down and move, and any other action, such as up or
        // cancel, schedules it again; returning false leaves every event to the list itself.
        adGameBannerList.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_DOWN || e.action == MotionEvent.ACTION_MOVE) {
                    cancelAutoScroll()
                } else {
                    scheduleAutoScroll()
                }
                return false
            }
        })
    }

    private var pluggableFilters: List<HomePluggableFilterEntity>? = null
    private var downloadAdapter: AdGameBannerAdapter? = null
    private var adViewModel: AdGameViewModel? = null

    /**
     * Horizontal and not reversed, so moving to position + 1 means moving right.
     */
    private val layoutManager: LinearLayoutManager by lazy {
        LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    private val snapHelper: PagerSnapHelper by lazy {
        PagerSnapHelper()
    }


    /**
     * Does nothing when the fragment is detached or the config has no id; otherwise it starts the
     * game load first and only then attaches the observer that reacts to the result.
     */
    private fun showAdCard(adConfig: AdConfig) {
        if (!isAdded || adConfig.id.isEmpty()) {
            return
        }
        adViewModel?.loadAdGames()
        setupAdRecycler(adConfig)
        // Closing logs the event with the page label, hides the banner and mask, and stops the
        // download callbacks that update the banner's items.
        viewBinding.closeAdIv.setOnClickListener {
            EventLogUtils.logCloseGameAd(
                adConfig.id,
                adConfig.name,
                "下载管理",
                adConfig.typeLabel,
                adConfig.ownerAd?.id ?: "",
                adConfig.ownerAd?.name ?: ""
            )
            viewBinding.apply {
                adGameItemContainer.visibility = View.GONE
                maskView.visibility = View.GONE
            }
            downloadViewModel.unregisterCallback(downloadListener)
        }

        val adGamesLiveData = adViewModel?.gameListLiveData
        adGamesLiveData?.observe(
            viewLifecycleOwner

        ) {
            // Marks that a game list has arrived, even an empty one, so the subject observer in
            // loadAdConfig no longer falls back to showing the owner card.
            adDataLoaded = true
            val games = it
            viewBinding.maskView.setViewGoneOrVisible(games.isNullOrEmpty())
            viewBinding.adGameItemContainer.setVisibleOrHide(games.isNullOrEmpty()) {
                // The banner shows download progress, so the listener is registered only on the
                // branch where the container becomes visible; onResume re-registers it by checking
                // the same visibility.
                downloadViewModel.registerCallback(downloadListener)

                downloadAdapter?.let {
                    it.submitList(games!!)
                    // With a single game there is nothing to move between, so the list is left at
                    // its first position.
                    if (games.size > 1) {
                        viewBinding.adGameBannerRv.scrollToPosition(it.getCenterPosition())
                    }
                }

                scheduleAutoScroll()

                SharedPrefsHelper.putLong2("last_download_manager_ad_show_time", System.currentTimeMillis())
            }

            // When owner ads return no games, the rule says to show something on failure, and a
            // third-party ad is configured, the same view model loads the DSP games instead.
            if ((games.isNullOrEmpty() && adConfig.displayRule.adSource == "owner_ads" && adConfig.displayRule.onFailedAction == "show" && adConfig.thirdPartyAd != null)) {
                adViewModel?.loadDspGames(adConfig)
            }

        }
    }

    private var adDataLoaded = false
    /**
     * If nothing is snapped, for example on an empty list, it returns; otherwise it smooth-scrolls
     * one past the snapped item, so a snap at position 5 leads to position 6.
     */
    private fun scrollToNextAdGame() {
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val adapterPosition = layoutManager.getPosition(snapView)
        layoutManager.smoothScrollToPosition(viewBinding.adGameBannerRv, null, adapterPosition + 1)
    }

    /**
     * Returns early when the delegate says not to show the ad or no config exists; the view model
     * is then scoped to the activity and built with this config.
     */
    private fun loadAdConfig() {
        if (!AdDelegateHelper.shouldShowDownloadManagerAd()) {
            return
        }

        val adConfig = AdDelegateHelper.downloadManagerConfig ?: return
        val isThirdPartyAd = adConfig.displayRule.adSource == "third_party_ads"
        val isOwnerAd = adConfig.displayRule.adSource == "owner_ads"
        val thirdPartyAd = adConfig.thirdPartyAd
        val ownerAd = adConfig.ownerAd
        val isEnabled = adConfig.displayRule.onFailedAction == "show"

        val factory = AdGameViewModel.AdGameViewModelFactory(adConfig)
        adViewModel = if ("".isEmpty()) {
            ViewModelProviders.of(
                requireActivity(),
                factory
            ).get(
                AdGameViewModel::class.java
            )
        } else {
            ViewModelProviders.of(requireActivity(), factory).get(
                "",
                AdGameViewModel::class.java
            )
        }
        // This observer is registered before any load starts, so a subject result from
        // loadDspGames always finds it; a null subject with owner ads enabled switches to the
        // owner card.
        adViewModel?.subjectLiveData?.observe(
            viewLifecycleOwner
        ) { subject ->
            val hasSubject = subject != null
            // 未返回广告数据且广告游戏尚未加载时，改为展示自有广告
            if (!hasSubject && !adDataLoaded && ownerAd != null && isEnabled) {
                adSourceType = ownerAd.adSource?.sourceType ?: -1
                showAdCard(adConfig)
            }

            if (hasSubject) {
                SharedPrefsHelper.putLong2("last_download_manager_ad_show_time", System.currentTimeMillis())
            }
        }

        // Example choices: source third_party_ads with a thirdPartyAd present loads DSP games. If
        // thirdPartyAd is null there, an ownerAd plus onFailedAction "show" goes straight to the
        // owner card. Any other source with a thirdPartyAd but no ownerAd also loads DSP games.
        if ((isThirdPartyAd && thirdPartyAd != null) || (!isThirdPartyAd && thirdPartyAd != null && ownerAd == null)) {
            adViewModel?.loadDspGames(adConfig)
        } else if ((isOwnerAd && ownerAd != null) || (isThirdPartyAd && ownerAd != null && isEnabled)) {
            // Set before showAdCard, because the observer's scheduleAutoScroll reads it; -1 means
            // the banner never auto-scrolls.
            adSourceType = ownerAd?.adSource?.sourceType ?: -1
            showAdCard(adConfig)
        }
    }

    private var adSourceType = -1

    companion object {

        const val TYPE_DEFAULT = 0

        const val TYPE_ALTERNATE = 1

        // 打开程序时安装安装包的相关参数
        const val INSTALL_PACKAGE_URL_EXTRA = "key_url_of_package_to_install"
        const val INSTALL_PACKAGE_PATH_EXTRA = "key_path_of_package_to_install"

    }

    /**
     * An instance field rather than a constant, so DownloadHandler reads it through the fragment
     * it holds.
     */
    private val AUTO_SCROLL_MESSAGE_WHAT = 200
    private val messageHandler = DownloadHandler(this)

    /**
     * Removes only pending messages with this what value, so a scroll already under way is not
     * stopped.
     */
    private fun cancelAutoScroll() {
        messageHandler.removeMessages(AUTO_SCROLL_MESSAGE_WHAT)
    }

    // 广告游戏不少于两个时，延迟 adSourceType 秒后轮播到下一个
    private fun scheduleAutoScroll() {
        // A missing adapter does not stop scheduling; only an adapter with fewer than two games
        // does. Example: adSourceType 3 gives one message after 3000 ms. Cancelling first keeps at
        // most one message pending.
        val adapter = downloadAdapter
        if (adapter != null && adapter.itemCount < 2) {
            return
        }
        if (adSourceType != -1) {
            cancelAutoScroll()
            messageHandler.sendEmptyMessageDelayed(AUTO_SCROLL_MESSAGE_WHAT, 1000L * adSourceType)
        }
    }

    /**
     * Runs on the main looper so its messages can touch views. It holds the fragment through a
     * WeakReference, so a queued delayed message does not keep the fragment reachable.
     */
    class DownloadHandler(fragment: DownloadFragment) : Handler(
        Looper.getMainLooper()
    ) {

        private val fragmentRef: WeakReference<DownloadFragment> =
            WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each auto-scroll message moves one item and then schedules the next, forming a loop
            // that ends on cancel, on fewer than two games, or when the fragment is gone.
            fragmentRef.get()?.let {
                if (msg.what == it.AUTO_SCROLL_MESSAGE_WHAT) {
                    it.scrollToNextAdGame()
                    it.scheduleAutoScroll()
                }
            }
        }
    }

    /**
     * Example: with 3 visible tasks and 2 not done, the badge shows "2" on a transparent
     * background. If all are done but some are unread, it becomes a 6dp red dot with no text. If
     * all are done and read, it is GONE, and with no tasks at all it is INVISIBLE.
     */
    private fun updateDownloadNumber() {
        if (!this::mDownloadNumberTv.isInitialized || !isAdded) {
            return
        }
        val all = downloadViewModel.getVisibleTasks()
        val count = all.size
        run {
            if (count > 0) {
                mDownloadNumberTv.visibility = View.VISIBLE
                val updateCount = all.count { it.status != DownloadStatus.done }
                val boxLayoutParams = mDownloadNumberTv.layoutParams as LinearLayout.LayoutParams
                if (updateCount > 0) {
                    boxLayoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT
                    boxLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
                    boxLayoutParams.setMargins(dpToPxFloat(4f), 0, 0, dpToPxFloat(0f))
                    mDownloadNumberTv.setBackgroundColor(Color.TRANSPARENT)
                    mDownloadNumberTv.text = updateCount.toString()
                } else if (downloadViewModel.hasUnreadDownloaded()) {
                    boxLayoutParams.width = dpToPxFloat(6f)
                    boxLayoutParams.height = dpToPxFloat(6f)
                    boxLayoutParams.setMargins(dpToPxFloat(2f), 0, 0, dpToPxFloat(3f))
                    mDownloadNumberTv.setBackgroundResource(R.drawable.oval_hint_red_bg)
                    mDownloadNumberTv.text = ""
                } else {
                    mDownloadNumberTv.visibility = View.GONE
                }
                // Reassigned so that the changed size and margins are applied to the view.
                mDownloadNumberTv.layoutParams = boxLayoutParams
                return@run
            }
            mDownloadNumberTv.visibility = View.INVISIBLE
        }
    }

    /**
     * Counts unread updates among those shown at PluginLocation.only_index whose package matches
     * no pluggable filter. If pluggableFilters is null, the check is not true, nothing is added
     * and the count is 0.
     */
    private fun updateUpdateNumber() {
        if (!this::mUpdateNumberTv.isInitialized) {
            return
        }
        if (updateTabSelected) {
            mUpdateNumberTv.visibility = View.INVISIBLE
            return
        }
        val updateEntityList = mutableListOf<GameUpdateEntity>()
        val gameUpdateList = GameInstallCache.getUpdateList()
        gameUpdateList.forEach { update ->
            if (update.isShowPlugin(PluginLocation.only_index)) {
                if (pluggableFilters?.none { it.pkgName == update.packageName } == true) {
                    updateEntityList.add(update)
                }
            }
        }
        val updateCount = downloadViewModel.countUnreadUpdates(updateEntityList)
        mUpdateNumberTv.setViewGoneOrVisible(
            updateCount == 0
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSubtitle(getString(R.string.title_downloadmanager))
    }

    /**
     * Missing arguments are tracked as empty strings. Loading the filters here, before
     * onViewCreated, gives the first updateUpdateNumber call a list to check against.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val entrance = entrance
        val parentName = arguments?.getString("bottom_tab_name", "") ?: ""
        val categoryJumpId = arguments?.getString("game_column_id", "") ?: ""
        val categoryJumpName = arguments?.getString("game_column_name", "") ?: ""
        val simulatorGameId = arguments?.getString("custom_page_id", "") ?: ""
        val simulatorGameName = arguments?.getString("custom_page_name", "") ?: ""
        val flGameListId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val flGameName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        SensorsBridge.trackDownloadManagerEnter(entrance, parentName, categoryJumpId, categoryJumpName, simulatorGameId, simulatorGameName, flGameListId, flGameName)

        pluggableFilters = HomePluggableHelper.getFilterEntities()
    }

    /**
     * Only these two push sources switch the pager back to the downloading tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(mipush: EBMiPush) {
        // 此处处理外部推送跳转
        if ("plugin_install" == mipush.from ||
                "switch_tab_download" == mipush.from
        ) {
            viewPager.currentItem = 0
        }
    }

    /**
     * Pairs with onResume, so download callbacks reach the banner only while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        downloadViewModel.unregisterCallback(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        // On the downloading tab, resuming marks tasks read and refreshes the badge. Failed tasks
        // are retried on every resume, whatever the tab.
        if (viewPager.currentItem == 0) {
            downloadViewModel.markDownloadingRead()
            downloadViewModel.applyDownloadedReadAsync()
            updateDownloadNumber()
        }

        DownloadManager.getManager().retryFailedTasks(false)

        if (viewBinding.adGameItemContainer.visibility == View.VISIBLE) {
            downloadViewModel.registerCallback(downloadListener)
        }

        PackageHelper.scheduleStaleRemoval(GameInstallCache.getInstalledPackages())
    }

    /**
     * Both badges are computed before the when block, because it chooses the tab from their
     * visibility and reads them without an isInitialized check.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateUpdateNumber()
        updateDownloadNumber()
        // A visible download badge keeps tab 0 and marks it read. Otherwise a visible update badge
        // switches to tab 1. With neither visible, tab 0 is treated as selected.
        when {
            mDownloadNumberTv.visibility == View.VISIBLE -> {
                downloadTabSelected = true
                updateDownloadNumber()
                downloadViewModel.markDownloadingRead()
                downloadViewModel.applyDownloadedReadAsync()
            }
            mUpdateNumberTv.visibility == View.VISIBLE -> viewPager.currentItem =
                1
            else -> {
                downloadTabSelected = true
                updateDownloadNumber()
                downloadViewModel.markDownloadingRead()
                downloadViewModel.applyDownloadedReadAsync()
            }
        }

        loadAdConfig()

        // The path comes from the hosting activity's intent; a null or empty path skips the
        // install.
        var packageFilePath: String? = null
        activity?.let { activity ->
            val intent = activity.intent
            packageFilePath = intent?.getStringExtra(INSTALL_PACKAGE_PATH_EXTRA)
        }

        // 安装包
        if (!packageFilePath.isNullOrEmpty()) {
            InstallHelper.installPackage(requireContext(), false, packageFilePath ?: "", null)
        }
    }

    /**
     * This order must match populateTitles and the positions used in createCustomTab and
     * onPageSelected: 0 downloading, 1 updatable, 2 installed.
     */
    override fun populateFragments(fragments: MutableList<Fragment>) {
        val downloadFragment = GameDownloadFragment()
        val updatableGameFragment = UpdatableGameFragment()
        val installedGameFragment = InstalledGameFragment()

        fragments.add(downloadFragment)
        fragments.add(updatableGameFragment)
        fragments.add(installedGameFragment)
    }

    override fun populateTitles(tabTitleList: MutableList<String>) {
        tabTitleList.add(getString(R.string.download_game))
        tabTitleList.add(getString(R.string.download_tab_update))
        tabTitleList.add(getString(R.string.download_tab_installed))
    }

    /**
     * Tab 0 marks downloading tasks read but, unlike onResume, does not apply the downloaded-read
     * step; tab 1 marks updates read; tab 2 only posts the event and tracking.
     */
    override fun onPageSelected(position: Int) {
        val event = EBUISwitch("DownloadManagerActivity", position)
        EventBus.getDefault().post(event)
        SensorsBridge.trackDownloadManagerTabSelect(titles[position])
        when (position) {
            0 -> {
                downloadTabSelected = true
                updateDownloadNumber()
                DownloadManager.getManager().markDownloadingRead()
            }
            1 -> {
                updateTabSelected = true
                updateUpdateNumber()
                downloadViewModel.applyUpdateReadAsync()
            }
        }
    }

    /**
     * Both badges come from the same view id in separate inflations. Positions beyond 1 return
     * null.
     */
    override fun createCustomTab(position: Int, tabTitle: String): View? {
        val v = TabItemDownloadNumberBinding.inflate(LayoutInflater.from(context))
        val root = v.root
        v.tabTitle.text = tabTitle
        when (position) {
            0 -> mDownloadNumberTv =
                v.tabDownloadNumber
            1 -> mUpdateNumberTv =
                v.tabDownloadNumber
            else -> return null
        }
        return root
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBDownloadChanged) {
        // Download changes are counted again after a 500 ms delay, while update changes refresh
        // the badge at once.
        if ("download" == event.type) {
            postDelayed2({
                updateDownloadNumber()
            }, 500)
        } else if ("update" == event.type) {
            updateUpdateNumber()
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: EBSkip) {
        // 该方法用来控制延迟一定时间后切换下载管理的 viewPager item
        if ("DownloadManagerActivity" == event.type) {
            val view = view
            // Nothing happens if the view is already gone. After 300 ms the pager moves, and for
            // tab 0 each added GameDownloadFragment child gets onResume called directly.
            view?.postDelayed({
                viewPager.currentItem = event.currentItem
                if (isAdded && event.currentItem == 0) {
                    val fragments = childFragmentManager.fragments
                    for (fragment in fragments) {
                        if (fragment.isAdded) {
                            if (fragment is GameDownloadFragment) {
                                // 刷新游戏下载列表
                                fragment.onResume()
                            }
                        }
                    }
                }
            }, 300)
        }
    }

    override fun onLoadData() {
        super.onLoadData()
        // Either flag is enough, so read marks are applied when the download tab was chosen at
        // start or is current now.
        if (downloadTabSelected || viewPager.currentItem == 0) {
            downloadViewModel.markDownloadingRead()
            downloadViewModel.applyDownloadedReadAsync()
        }
    }

    /**
     * Passes every initial and changed download entity to the banner adapter, so ad games show
     * live download state; onDataChanged simply calls onDataInit.
     */
    private val downloadListener = object : DataWatcher() {

        override fun onDataInit(downloadEntity: DownloadEntity) {
            downloadAdapter?.onDownloadUpdate(downloadEntity)
        }

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            onDataInit(downloadEntity)
        }

    }
}
