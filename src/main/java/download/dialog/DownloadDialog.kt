/*
 * A bottom-sheet style dialog that lists the downloadable versions of one game and lets the user
 * drill into a collection of related packages. Arguments from show() and the hosting activity's
 * "normalFragmentBundle" extras are read in onCreate, and DownloadViewModel feeds three LiveData
 * streams. itemsLiveData builds the main grid, collectionLiveData swaps in or out a second grid
 * with slide animations, and placeholderLiveData dismisses the dialog. A download watcher,
 * registered only between onResume and onPause, and an EventBus package subscription keep rows
 * current. When platforms are passed in, the first matching row is scrolled to and clicked
 * automatically.
 */
package download.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.analytics.DialogHelper
import app.analytics.GameRouter
import com.gh.download.DownloadEntity
import com.gh.download.DataWatcher
import app.download4.DownloadManager
import com.gh.download.DownloadStatus
import app.fragment.tabs.DraggableDialogFragment
import com.gh.gamecenter.common.utils.noOpFlagCheck
import app.tracking.observeLiveData
import com.gh.gamecenter.common.utils.safelyGet
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import app.utils.ActivityStack
import core.AppExecutors
import app.utils.DetailPageHelper
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.DialogDownloadBinding
import com.gh.gamecenter.entity.GamePlatform
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenrovio.assistant.HaloApp
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Holds two adapters at once while a collection is open: contentAdapter for the main list and
 * collectionAdapter for the overlay list. Back handling uses the non-null state of both to decide
 * whether to close the overlay or the dialog.
 */
class DownloadDialog : DraggableDialogFragment() {
    companion object {
        const val TITLE = "多版本下载"

        /**
         * Any DownloadDialog already attached to the activity's fragment manager counts, whatever
         * its tag or visibility.
         */
        fun isShowing(activity: FragmentActivity): Boolean {
            return activity.supportFragmentManager.fragments.any { it is DownloadDialog }
        }

        @JvmStatic
        fun show(
            context: Context?,
            gameEntity: GameEntity,
            event: ExposureEvent?,
            entrance: String?,
            location: String?,
            callback: ((success: Boolean) -> Unit)? = null
        ) {
            // A non-FragmentActivity context falls back to the current activity from
            // ActivityStack, and throws IllegalStateException if that is not a FragmentActivity
            // either.
            val activity = if (context is FragmentActivity) {
                context
            } else {
                val activity = ActivityStack.getCurrentActivity()
                if (activity !is FragmentActivity) throw IllegalStateException("current activity context must be FragmentActivity")
                activity
            }

            // Guards against stacking a second copy when show() is called twice, for example by a
            // double tap.
            if (isShowing(activity)) {
                return
            }

            val dialog = DownloadDialog()
            val bundle = Bundle()
            bundle.putString("entrance", entrance)
            bundle.putString("location", location)
            bundle.putParcelable(GameEntity::class.java.simpleName, gameEntity)
            bundle.putParcelable("trace_event", event)
            dialog.arguments = bundle
            // The callback is set on the instance rather than put in the bundle, because a lambda
            // cannot be stored in a Bundle.
            dialog.callback = callback
            dialog.show(activity.supportFragmentManager, DownloadDialog::class.java.name)
        }

        /** The download buttons' name for [show]. */
        @JvmStatic
        fun showDownloadDialog(context: Context?, gameEntity: GameEntity, event: ExposureEvent?, entrance: String?, location: String?, callback: ((success: Boolean) -> Unit)?) =
            show(context, gameEntity, event, entrance, location, callback)
    }

    private lateinit var mViewModel: DownloadViewModel
    private lateinit var mBinding: DialogDownloadBinding
    private lateinit var mGameEntity: GameEntity
    private lateinit var mElapsedHelper: DetailPageHelper
    private var contentAdapter: DownloadAdapter? = null
    private var traceEvent: ExposureEvent? = null
    /**
     * Null or empty disables auto-highlighting. It is set to emptyList when auto download is off
     * and cleared to null after a direct (non-collection) match has been clicked.
     */
    private var platforms: List<GamePlatform>? = null
    private var normalFragmentBundle: Bundle? = null
    private var collectionAdapter: DownloadAdapter? = null
    private var callback: ((success: Boolean) -> Unit)? = null

    /**
     * Defaults to true when the extras bundle or its flag is missing.
     */
    private var autoDownload: Boolean = true
    private var entrance = ""
    private var location = ""

    /**
     * Two columns. Rows without a normal ApkEntity, such as the download instruction row, take
     * both spans, so every other row is half width.
     */
    private fun createGridLayoutManager(itemList: List<DownloadDialogItemData>): RecyclerView.LayoutManager =
        GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int) =
                    if (itemList[position].normal == null) 2 else 1
            }
        }

    /**
     * Runs 200 ms later so the adapter just set has had a chance to lay out. It walks rows in
     * order and stops at the first match. A collection row matches only the first platform, by
     * collection name or by any saved entry's platform name or package. A normal row matches any
     * platform by name or package.
     */
    private fun scheduleHighlight(itemList: List<DownloadDialogItemData>, view: RecyclerView) {
        val platforms = this.platforms

        if (platforms.isNullOrEmpty()) return

        AppExecutors.mainExecutor().postDelayed({
            val adapter = view.adapter ?: return@postDelayed

            for (index in 0 until adapter.itemCount) {
                val itemData = itemList.safelyGet(index) ?: continue
                val apkEntity = itemData.normal ?: continue

                val collectionEntity = apkEntity.apkCollectionValue
                // Only platforms[0] is used for collection matching, while normal rows are checked
                // against the whole list.
                val firstPlatformName = platforms[0].name
                val firstPackage = platforms[0].packageName

                if (collectionEntity != null) {
                    if (collectionEntity.nameOrEmpty == firstPlatformName) {
                        scrollToItem(view, false, index)
                        return@postDelayed
                    }
                    if (collectionEntity.saveApkEntityList?.any { saveEntity ->
                            saveEntity.platformNameOrDefault == firstPlatformName || saveEntity.packageNameText == firstPackage
                        } == true) {
                        scrollToItem(view, false, index)
                        return@postDelayed
                    }
                }
                // A collection row that did not match still falls through to this check against
                // its own platform name and package.
                if (platforms.any { it.name == apkEntity.platformNameOrDefault || it.packageName == apkEntity.packageNameText }) {
                    scrollToItem(view, true, index)
                    return@postDelayed
                }
            }
        }, 200)
    }

    /**
     * Scrolls first, then waits another 200 ms so the holder at index exists before clicking it.
     * findViewHolderForAdapterPosition returns null if it is still not laid out, and the click is
     * then skipped.
     */
    private fun scrollToItem(view: RecyclerView, isNormal: Boolean, index: Int) {
        view.scrollToPosition(index)
        AppExecutors.mainExecutor().postDelayed({
            val holder = view.findViewHolderForAdapterPosition(index)
            holder?.itemView?.performClick()
            // Only a direct match clears the platform hints. After a collection row is clicked
            // they stay, so a later scheduleHighlight on the collection list can still match an
            // entry inside it.
            if (isNormal) {
                // Clear platform params.
                normalFragmentBundle?.putString("platform", "")
                normalFragmentBundle?.putString("packageName", "")
                platforms = null
            }
            // Auto download is turned off in the bundle after any automatic click, so it is not
            // repeated.
            normalFragmentBundle?.putBoolean("platform_auto_download", false)
        }, 200)
    }

    /**
     * Refreshes only the rows whose normal or installed package equals the changed entity's
     * package, in both lists. Updates for other games are ignored.
     */
    private val downloadListener = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            if (downloadEntity.gameId == mGameEntity.id) {
                // Status changes are skipped once the URL's status is delete.
                if (DownloadStatus.delete != DownloadManager.getManager()
                        .getStatusOf(downloadEntity.url)
                ) {
                    contentAdapter?.items?.forEachIndexed { index, itemData ->
                        if (itemData.normal?.packageNameText == downloadEntity.packageName || itemData.installed?.packageNameText == downloadEntity.packageName) {
                            contentAdapter?.notifyItemChanged(index)
                        }
                    }

                    collectionAdapter?.items?.forEachIndexed { index, itemData ->
                        if (itemData.normal?.packageNameText == downloadEntity.packageName || itemData.installed?.packageNameText == downloadEntity.packageName) {
                            collectionAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    /**
     * The content list is hidden only when its exit animation ends, so it stays visible while
     * sliding out. The collection list is made visible at once so it animates in on top.
     */
    private fun showCollection() {
        val backAni =
            AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_back_enter)
        // fillAfter keeps the back button in its final animated state instead of snapping back.
        backAni.fillAfter = true
        mBinding.back.startAnimation(backAni)

        val contentListAni =
            AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_content_enter)
        contentListAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.contentListContainer.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mBinding.contentListContainer.startAnimation(contentListAni)

        val collectionListAni =
            AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_content_enter)
        mBinding.collectionList.startAnimation(collectionListAni)
        mBinding.collectionList.visibility = View.VISIBLE
    }

    /**
     * Mirror of showCollection. Here the content list is made visible immediately and the
     * collection list is hidden only when its animation ends.
     */
    private fun hideCollection() {
        val backAni =
            AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_back_exit)
        backAni.fillAfter = true
        mBinding.back.startAnimation(backAni)

        val contentListAni =
            AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_content_exit)
        mBinding.contentListContainer.startAnimation(contentListAni)
        mBinding.contentListContainer.visibility = View.VISIBLE

        val collectionContentListAni =
            AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_content_exit)
        collectionContentListAni.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                mBinding.collectionList.visibility = View.GONE
            }

            override fun onAnimationStart(animation: Animation?) {
            }

        })
        mBinding.collectionList.startAnimation(collectionContentListAni)
    }

    private fun reset() {

    }

    /**
     * While a collection overlay is open, back closes only the overlay by clearing
     * collectionLiveData, whose observer then runs the hide path. Returning true consumes the
     * press.
     */
    override fun handleBackPressed(): Boolean {
        if (collectionAdapter != null && contentAdapter != null) {
            reset()
            mViewModel.collectionLiveData.value = null
            return true
        }

        return super.handleBackPressed()
    }

    override fun createHeaderView() = mBinding.dragClose

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, which is why onEventMainThread must check that
        // mViewModel is initialized.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        normalFragmentBundle = requireActivity().intent.extras?.getBundle("normalFragmentBundle")
        // normalFragmentBundle comes from the hosting activity's intent, not from this fragment's
        // arguments, so it is shared with whatever else reads that bundle.
        autoDownload = normalFragmentBundle?.getBoolean("platform_auto_download", true) ?: true
        platforms = if (autoDownload) {
            // From API 33 (TIRAMISU) the typed getParcelableArrayList overload is used. Older
            // releases use the unchecked generic one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                normalFragmentBundle?.getParcelableArrayList("platforms", GamePlatform::class.java)
            } else {
                normalFragmentBundle?.getParcelableArrayList<GamePlatform>("platforms")
            }
        } else {
            emptyList()
        }

        // The GameEntity argument is required, and the !! throws if show() was bypassed without
        // it.
        mGameEntity = requireArguments().getParcelable(GameEntity::class.java.simpleName)!!
        entrance = requireArguments().getString("entrance") ?: ""
        location = requireArguments().getString("location") ?: ""
        traceEvent = requireArguments().getParcelable("trace_event")

        mViewModel = ViewModelProvider(
            this,
            DownloadViewModel.ViewModelFactory(HaloApp.getInstance().application, mGameEntity)
        ).get(DownloadViewModel::class.java)

        // After recreation, installed packages are reloaded so the rows reflect the current
        // install state.
        if (savedInstanceState != null) {
            mViewModel.loadInstalledPackages()
        }
        // Every emission builds a new adapter and layout manager, because the span lookup captures
        // that exact itemList.
        mViewModel.itemsLiveData.observeLiveData(this) { itemList ->
            contentAdapter = DownloadAdapter(
                context = requireContext(),
                viewModel = mViewModel,
                items = itemList,
                containsCollection = false,
                traceEvent,
                entrance = entrance,
                location = location,
                onDownload = callback
            )
            mBinding.contentList.layoutManager = createGridLayoutManager(itemList)
            mBinding.contentList.adapter = contentAdapter

            // 高亮
            scheduleHighlight(itemList, mBinding.contentList)
        }
        // The fragment is the owner, so LiveData delivers only once the fragment is started, after
        // onCreateView has assigned mBinding.
        mViewModel.collectionLiveData.observe(this) { collection ->
            if (collection != null) {
                reset()

                mBinding.title.text = collection.nameOrEmpty
                val saveApkList = collection.saveApkEntityList
                noOpFlagCheck(
                    "collection content must not be empty",
                    saveApkList.isNullOrEmpty()
                )
                // Every saved entry becomes a half-width normal row, and updateOrder is called on
                // it before the rows are sorted.
                val itemList = arrayListOf<DownloadDialogItemData>()
                saveApkList?.forEach {
                    mViewModel.updateOrder(it)
                    itemList.add(DownloadDialogItemData(null, null, null, it, null, null))
                }

                val recommendCount = itemList.count {
                    it.normal?.recommendOrNull != null
                }
                // An odd number of recommended entries gets one extra half-width entry with order
                // 11. For example, three recommended entries become four cells, filling two rows.
                if (recommendCount % 2 != 0) {
                    itemList.add(
                        DownloadDialogItemData(
                            null, null, null, ApkEntity().apply { order = 11 }, null, null
                        )
                    )
                }

                // The parameters are named (new, old) and old minus new is returned, so rows sort
                // by order descending. Orders 3, 11, 5 become 11, 5, 3, and missing orders count
                // as 0.
                itemList.sortWith { new, old ->
                    (old.normal?.order ?: 0) - (new.normal?.order ?: 0)
                }

                // The instruction row is appended after sorting so it always stays last. With
                // normal null it spans both columns.
                if (collection.downloadInstructionOrEmpty.isNotEmpty()) {
                    itemList.add(DownloadDialogItemData(null, null, null, null, collection.downloadInstructionOrEmpty, null))
                }

                collectionAdapter = DownloadAdapter(
                    requireContext(),
                    mViewModel,
                    itemList,
                    true,
                    traceEvent,
                    entrance = entrance,
                    location = location,
                    onDownload = callback
                )
                mBinding.collectionList.layoutManager = createGridLayoutManager(itemList)
                mBinding.collectionList.adapter = collectionAdapter

                // 高亮
                scheduleHighlight(itemList, mBinding.collectionList)

                // The slide-in runs only when the main list exists. Otherwise the collection grid
                // is just populated.
                if (contentAdapter != null) {
                    showCollection()
                }
            } else {
                // A null collection restores the default title and drops collectionAdapter, so
                // back and the back button again dismiss the dialog.
                mBinding.title.text = "选择下载${mGameEntity.name}版本"
                collectionAdapter = null
                hideCollection()
            }
        }
        // Any emission closes the dialog, whatever value it carries.
        mViewModel.placeholderLiveData.observe(this) {
            dismiss()
        }

        mElapsedHelper = DetailPageHelper()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DialogDownloadBinding.bind(layoutInflater.inflate(R.layout.dialog_download, container, false))

        mBinding.title.text = "选择下载${mGameEntity.name}版本"
        val noticeData = mGameEntity.imprintLink
        if (noticeData != null) {
            mBinding.downloadNotice.visibility = View.VISIBLE
            mBinding.downloadNotice.text=noticeData.title
            mBinding.downloadNotice.setOnClickListener {
                if ("imprint" == noticeData.type) {
                    DialogHelper.showImprintDialog(requireContext(), mGameEntity, noticeData.title)
                } else {
                    GameRouter.openLink(
                        requireContext(),
                        noticeData,
                        entrance,
                        "下载多平台弹窗"
                    )
                }
            }
        }

        // Same rule as handleBackPressed: close the collection overlay if it is open, otherwise
        // dismiss.
        mBinding.back.setOnClickListener {
            if (collectionAdapter != null && contentAdapter != null) {
                reset()
                mViewModel.collectionLiveData.value = null
            } else {
                dismiss()
            }
        }
        mBinding.back.setOnTouchListener(this)
        mBinding.downloadNotice.setOnTouchListener(this)
        (mBinding.contentList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (mBinding.collectionList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations =
            false
        // GridLayoutManager extends LinearLayoutManager, so the check passes for the grids set in
        // onCreate. The other-version button follows whether the last visible position has reached
        // otherIndex. With otherIndex 5, a last visible position of 4 gives false and 5 gives
        // true.
        mBinding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = mBinding.contentList.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    val position = layoutManager.findLastVisibleItemPosition()
                    mBinding.otherVersionButtonContainer.setViewGoneOrVisible(position > mViewModel.otherIndex - 1)
                }
            }
        })
        // SNAP_TO_START aligns the target row with the top of the list instead of scrolling it
        // only just into view.
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        // Smooth-scrolls the main list so the row at otherIndex ends up at the top.
        mBinding.otherVersionButtonContainer.setOnClickListener {
            smoothScroller.targetPosition = mViewModel.otherIndex
            mBinding.contentList.layoutManager?.startSmoothScroll(smoothScroller)
        }

        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Reacts only when the game has no downloadVersion and the items have been built. A single
        // rebuild is triggered if any row's installed or normal package matches the event's
        // package.
        if (::mViewModel.isInitialized && mViewModel.gameEntity.downloadVersion == null) {
            val itemDataList = mViewModel.itemsLiveData.value ?: return

            for (itemData in itemDataList) {
                if (itemData.installed != null && itemData.installed?.packageNameText == busFour.packageName) {
                    mViewModel.buildItems()
                    return
                }
                if (itemData.normal != null && itemData.normal?.packageNameText == busFour.packageName) {
                    mViewModel.buildItems()
                    return
                }
            }
        }
    }

    /**
     * The download watcher is detached while paused, so background changes are picked up by the
     * full refresh in onResume.
     */
    override fun onPause() {
        super.onPause()
        DownloadManager.getManager().unregisterCallback(downloadListener)
        mElapsedHelper.pause()
        reset()
    }

    override fun onResume() {
        // Both lists are fully refreshed before the watcher is re-registered, covering any status
        // changes missed while paused.
        contentAdapter?.notifyDataSetChanged()
        collectionAdapter?.notifyDataSetChanged()
        super.onResume()
        DownloadManager.getManager().registerCallback(downloadListener)
        mElapsedHelper.start()
        mElapsedHelper.resume()
    }

    /**
     * The same root view from onCreateView is handed to DraggableDialogFragment, so onCreateView
     * must already have run when this is called.
     */
    override fun createRootView(): View = mBinding.root
}
