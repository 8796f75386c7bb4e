/*
 * Shows a draggable bottom dialog that lists a game's downloadable versions in a two-column grid,
 * with a second list for an opened version collection. The view model feeds both lists through
 * LiveData: the main list comes from itemsLiveData, collectionLiveData swaps in or out the
 * collection list with animations, and extraLiveData closes the dialog. While the dialog is
 * resumed, a download listener refreshes only the rows whose package changed. Package events from
 * EventBus rebuild the items. When the host activity's extras carry a platform list, the dialog
 * scrolls to the matching row and clicks it once, then turns that auto-selection off in the shared
 * bundle.
 */
package com.gh.download.dialog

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
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.fragment.BaseDraggableDialogFragment
import com.gh.gamecenter.common.utils.getListItemSafely
import com.gh.gamecenter.common.utils.noOpFlagCheck
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.utils.setViewGoneOrVisible
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.databinding.DialogDownloadBinding
import com.gh.gamecenter.entity.GamePlatform
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.feature.entity.ApkEntity
import com.gh.gamecenter.feature.entity.GameCollectionEntity
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.fenrovio.assistant.HaloApp
import app.analytics.GameRouter
import com.gh.common.util.DialogUtils
import core.AppExecutors
import manager.DownloadManager
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import app.utils.ActivityStack
import item.DownloadListItem
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DownloadDialog : BaseDraggableDialogFragment() {

    private lateinit var gameEntity: GameEntity
    private lateinit var viewModel: DownloadViewModel
    private lateinit var binding: DialogDownloadBinding
    private lateinit var elapsedHelper: TimeElapsedHelper

    /**
     * Main-list adapter, created anew on each itemsLiveData emission; when it and
     * collectionAdapter are both non-null, the collection list is showing over the main list.
     */
    private var adapter: DownloadDialogAdapter? = null
    private var exposureEvent: ExposureEvent? = null
    /**
     * Platforms to auto-select; stays empty when auto download is off, and is set to null after a
     * normal-item match.
     */
    private var platforms: List<GamePlatform>? = null
    private var fragmentBundle: Bundle? = null
    private var collectionAdapter: DownloadDialogAdapter? = null
    private var callback: ((Boolean) -> Unit)? = null
    private var autoDownload: Boolean = true
    private var entrance: String = ""
    private var location: String = ""

    /**
     * Ignores events for other games and for entries that DownloadManager reports as deleted, then
     * calls notifyItemChanged on each row whose apk or secondLevelApk package matches, in both
     * lists.
     */
    private val downloadListener = object : DownloadListener {
        override fun onDownloadChanged(entity: DownloadEntity) {
            if (entity.gameId == gameEntity.id) {
                if (DownloadStatus.delete != DownloadManager.getInstance().getStatus(entity.url)) {
                    // 仅更新被下载项
                    adapter?.listData?.forEachIndexed { index, item ->
                        if (item.apk?.packageName == entity.packageName
                                || item.secondLevelApk?.packageName == entity.packageName) {
                            adapter?.notifyItemChanged(index)
                        }
                    }

                    // 仅更新被下载项
                    collectionAdapter?.listData?.forEachIndexed { index, item ->
                        if (item.apk?.packageName == entity.packageName
                                || item.secondLevelApk?.packageName == entity.packageName) {
                            collectionAdapter?.notifyItemChanged(index)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before the view model exists, so the EventBus handler below has to check that
        // viewModel is initialized.
        EventBus.getDefault().register(this)
        super.onCreate(savedInstanceState)
        fragmentBundle = requireActivity().intent.extras?.getBundle("normalFragmentBundle")
        // Auto download is on when no bundle was passed, or when the bundle's flag is true or
        // missing.
        autoDownload = fragmentBundle == null || fragmentBundle!!.getBoolean("platform_auto_download", true)
        platforms = if (autoDownload) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33 and later use the typed overload; older releases use the untyped call.
                fragmentBundle?.getParcelableArrayList("platforms", GamePlatform::class.java)
            } else {
                fragmentBundle?.getParcelableArrayList("platforms")
            }

        } else {
            listOf()
        }
        // The `!!` throws if show() did not put the game into the arguments.
        gameEntity = requireArguments().getParcelable(GameEntity::class.java.simpleName)!!
        entrance = requireArguments().getString("entrance") ?: ""
        location = requireArguments().getString("location") ?: ""
        exposureEvent = requireArguments().getParcelable("trace_event")

        viewModel = ViewModelProviders.of(this, DownloadViewModel.Factory(HaloApp.getInstance().application, gameEntity))
                .get(DownloadViewModel::class.java)
        // A non-null state means the fragment is being recreated, so ignored packages are reloaded
        // into the existing view model.
        if (savedInstanceState != null) {
            viewModel.loadIgnoredPackages()
        }

        // Lifecycle-bound observers run only once the fragment is started, which is after
        // onCreateView has set binding. Each emission replaces the adapter and layout manager and
        // schedules the platform scroll again.
        viewModel.itemsLiveData.observeNonNull(this) { items ->
            adapter = DownloadDialogAdapter(requireContext(), viewModel, items, isCollection = false, exposureEvent = exposureEvent, entrance = entrance, location = location, callback = callback)
            binding.contentList.layoutManager = createLayoutManager(items)
            binding.contentList.adapter = adapter
            schedulePlatformScroll(items, binding.contentList)
        }
        viewModel.collectionLiveData.observe(this, this::onCollectionChanged)
        viewModel.extraLiveData.observe(this, this::onDismissRequested)

        elapsedHelper = TimeElapsedHelper()
    }

    private fun onDismissRequested(param: Any?) {
        dismissAllowingStateLoss()
    }

    /**
     * A non-null collection fills collectionList and animates it in. Null restores the title,
     * clears collectionAdapter and animates the main list back.
     */
    private fun onCollectionChanged(collection: GameCollectionEntity?) {
        if (collection != null) {
            resetSelection()
            binding.titleTv.text = collection.name
            val apks = collection.apks
            noOpFlagCheck("collection content must not be empty", apks.isNullOrEmpty())
            val items = mutableListOf<DownloadListItem>()
            apks?.forEach {
                viewModel.updateApkState(it)
                items += DownloadListItem(apk = it)
            }
            // 数量为奇数时补一个空项，填满两列网格
            if (items.count { it.apk?.subPlatform != null } % 2 != 0) {
                items += DownloadListItem(apk = ApkEntity(order = 11))
            }
            // Sorts by descending order, with a missing apk counted as 0. Orders 3 and 5 give the
            // item with 5 first.
            items.sortWith { p0, p1 ->
                val order0 = p0.apk?.order ?: 0
                val order1 = p1.apk?.order ?: 0
                order1 - order0
            }
            // The description row is appended after sorting, so it stays last. It has no apk, so
            // createLayoutManager gives it both columns.
            if (collection.description.isNotEmpty()) {
                items += DownloadListItem(section = collection.description)
            }
            collectionAdapter = DownloadDialogAdapter(requireContext(), viewModel, items, isCollection = true, exposureEvent = exposureEvent, entrance = entrance, location = location, callback = callback)
            binding.collectionList.layoutManager = createLayoutManager(items)
            binding.collectionList.adapter = collectionAdapter
            schedulePlatformScroll(items, binding.collectionList)

            // The slide-in animation runs only when the main list already exists to slide away
            // from.
            if (adapter != null) {
                showCollectionAnimation()
            }
        } else {
            binding.titleTv.text = "选择下载${gameEntity.name}版本"
            collectionAdapter = null
            hideCollectionAnimation()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = DialogDownloadBinding.bind(layoutInflater.inflate(R.layout.dialog_download, container, false))
        binding.titleTv.text = "选择下载${gameEntity.name}版本"

        //显示链接
        gameEntity.link?.let { linkEntity ->
            binding.linkTv.visibility = View.VISIBLE
            binding.linkTv.text = linkEntity.text
            binding.linkTv.setOnClickListener {
                if ("imprint" == linkEntity.type) {
                    DialogUtils.showImprint(requireContext(), gameEntity, linkEntity.text)
                } else {
                    GameRouter.openLink(requireContext(), linkEntity, entrance, "下载多平台弹窗")
                }
            }
        }

        binding.backButton.setOnClickListener {
            // With the collection showing, back returns to the main list by posting null to
            // collectionLiveData; otherwise it closes the dialog.
            if (collectionAdapter != null && adapter != null) {
                resetSelection()
                viewModel.collectionLiveData.postValue(null)
            } else {
                dismissAllowingStateLoss()
            }
        }
        // The fragment itself is the touch listener, so these views feed the base class's touch
        // handling.
        binding.backButton.setOnTouchListener(this)
        binding.linkTv.setOnTouchListener(this)
        (binding.contentList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        (binding.collectionList.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // GridLayoutManager is a LinearLayoutManager, so the check passes for the grid. The button
        // shows once the last visible position reaches otherStartIndex. With otherStartIndex 6,
        // position 5 hides it and position 6 shows it.
        binding.contentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val lm = binding.contentList.layoutManager
                if (lm is LinearLayoutManager) {
                    setViewGoneOrVisible(binding.otherVersionButtonContainer, lm.findLastVisibleItemPosition() > viewModel.otherStartIndex - 1)
                }
            }
        })

        // SNAP_TO_START puts the target row at the top of the list instead of scrolling only until
        // it is visible.
        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            override fun getVerticalSnapPreference(): Int {
                return SNAP_TO_START
            }
        }
        binding.otherVersionButtonContainer.setOnClickListener {
            smoothScroller.targetPosition = viewModel.otherStartIndex
            binding.contentList.layoutManager?.startSmoothScroll(smoothScroller)
        }

        return binding.root
    }

    /**
     * The base draggable dialog uses this view as its drag handle.
     */
    override fun getDragView(): View {
        return binding.dragClose
    }

    override fun getRootView(): View {
        return binding.root
    }

    private fun showCollectionAnimation() {
        val backAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_back_enter)
        // fillAfter keeps the back button in the animation's final state after it ends.
        backAnim.fillAfter = true
        binding.backButton.startAnimation(backAnim)

        val contentAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_content_enter)
        contentAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                // The main container is hidden only when its exit animation ends, so it stays
                // visible while sliding out.
                binding.contentContainer.visibility = View.GONE
            }
        })
        binding.contentContainer.startAnimation(contentAnim)

        val collectionAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_content_enter)
        binding.collectionList.startAnimation(collectionAnim)
        // The collection list is made visible right away so its enter animation is seen.
        binding.collectionList.visibility = View.VISIBLE
    }

    private fun hideCollectionAnimation() {
        val backAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_back_exit)
        backAnim.fillAfter = true
        binding.backButton.startAnimation(backAnim)

        val contentAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_content_exit)
        binding.contentContainer.startAnimation(contentAnim)
        // This reverses showCollectionAnimation: the main container comes back at once, and the
        // collection list is hidden when its exit animation ends.
        binding.contentContainer.visibility = View.VISIBLE

        val collectionAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.download_dialog_collection_content_exit)
        collectionAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                binding.collectionList.visibility = View.GONE
            }
        })
        binding.collectionList.startAnimation(collectionAnim)
    }

    private fun createLayoutManager(list: List<DownloadListItem>): RecyclerView.LayoutManager {

        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Rows without an apk, such as the description row, span both columns; apk rows
                // take one column.
                return if (list[position].apk == null) 2 else 1
            }
        }
        return layoutManager
    }

    private fun schedulePlatformScroll(list: List<DownloadListItem>, recyclerView: RecyclerView) {
        // A local copy allows a smart cast and keeps the list fixed for the delayed task.
        val platforms = platforms
        if (platforms.isNullOrEmpty()) return
        // The 200 ms delay gives the newly set adapter time to lay out before the search runs.
        AppExecutors.mainExecutor().postDelayed({
            scrollToSelectedPlatform(recyclerView, list, platforms)
        }, 200)
    }

    private fun scrollToSelectedPlatform(recyclerView: RecyclerView, list: List<DownloadListItem>, platforms: List<GamePlatform>) {
        // Returns silently if the adapter has been cleared. getListItemSafely covers an item count
        // that is larger than the list.
        val adapterNotNull = recyclerView.adapter ?: return
        for (i in 0 until adapterNotNull.itemCount) {
            val itemSafely = list.getListItemSafely(i)
            if (itemSafely != null) {
                if (itemSafely.apk == null) {
                    continue
                }
                val collection = itemSafely.apk?.collection
                // Collection rows are matched only against the first platform, while normal rows
                // below are matched against all platforms.
                val platform = platforms[0].name
                val packageName = platforms[0].packageName

                // 下载合集
                if (collection != null) {
                    // A collection matches by its name or by any apk with the same platform or
                    // package. The bundle is not cleared for these matches, so platforms stays
                    // set.
                    if (collection.name == platform) {
                        scrollToItem(recyclerView, false, i)
                        // A collection match stops the loop, and so does a normal-item match.
                        break
                    }
                    if (collection.apks?.any { it.platform == platform || it.packageName == packageName } == true) {
                        scrollToItem(recyclerView, false, i)
                        break
                    }
                }

                // 下载正常项
                val p = itemSafely.apk?.platform
                val pkg = itemSafely.apk?.packageName
                val isSelected = platforms.any { it.name == p || it.packageName == pkg }
                if (isSelected) {
                    scrollToItem(recyclerView, true, i)
                    break
                }
            }
        }
    }

    private fun scrollToItem(recyclerView: RecyclerView, removeBundle: Boolean, position: Int) {
        // scrollToPosition brings the row on screen. The second 200 ms delay lets its view holder
        // bind before the click.
        recyclerView.scrollToPosition(position)
        AppExecutors.mainExecutor().postDelayed({
            selectItemAt(recyclerView, position, removeBundle)
        }, 200)
    }

    private fun selectItemAt(recyclerView: RecyclerView, position: Int, removeBundle: Boolean) {
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        // If the view holder is still not laid out, no click happens, but the flags below are
        // updated anyway.
        viewHolder?.itemView?.performClick()
        if (removeBundle) {
            fragmentBundle?.putString("platform", "")
            fragmentBundle?.putString("packageName", "")
            platforms = null
        }
        // Always set, so the auto-selection from the activity's bundle runs at most once per
        // bundle.
        fragmentBundle?.putBoolean("platform_auto_download", false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // Events can arrive before onCreate assigns viewModel.
        if (!::viewModel.isInitialized) return
        if ((viewModel.gameEntity.pendingDownload == null)) {
            val items = viewModel.itemsLiveData.value ?: return
            // The `return` exits onEventMainThread itself, so buildItems runs at most once per
            // event, for the first row whose apk or secondLevelApk package equals
            // busFour.packageName.
            items.forEachIndexed { _, listItem ->
                if (listItem.secondLevelApk != null) {
                    if (listItem.secondLevelApk?.packageName == busFour.packageName) {
                        viewModel.buildItems()
                        return
                    }
                }
                if (listItem.apk != null) {
                    if (listItem.apk?.packageName == busFour.packageName) {
                        viewModel.buildItems()
                        return
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // The download listener is registered only while the dialog is resumed; onResume registers
        // it again.
        DownloadManager.getInstance().unregisterListener(downloadListener)
        elapsedHelper.pauseTimer()
        resetSelection()
    }

    override fun onResume() {
        // Rebinds every row to pick up download changes that happened while the listener was
        // unregistered.
        adapter?.notifyDataSetChanged()
        collectionAdapter?.notifyDataSetChanged()
        super.onResume()
        DownloadManager.getInstance().registerListener(downloadListener)
        elapsedHelper.resetElapsed()
        elapsedHelper.startTimer()
    }

    override fun interceptBackKey(): Boolean {
        // Same rule as the back button, but returns true to consume the key. Without the
        // collection showing, the base class decides.
        if (collectionAdapter != null && adapter != null) {
            resetSelection()
            viewModel.collectionLiveData.postValue(null)
            return true
        }
        return super.interceptBackKey()
    }

    private fun resetSelection() {}

    companion object {

        private const val title = "多版本下载"
        /**
         * Reports whether any fragment of this type is in the activity's support fragment manager.
         */
        fun isShowing(activity: FragmentActivity): Boolean {
            activity.supportFragmentManager.fragments.forEach {
                if (it is DownloadDialog) {
                    return true
                }
            }
            return false
        }

        /**
         * 显示一个下载弹窗
         *
         * @param context         context
         * @param gameEntity      数据
         * @param exposureEvent   统计字段
         * @param entrance        入口
         * @param location        版位
         * @param callback        回调
         */
        @JvmStatic
        fun show(
                context: Context?,
                gameEntity: GameEntity,
                exposureEvent: ExposureEvent?,
                entrance: String?,
                location: String?,
                callback: ((Boolean) -> Unit)? = null) {
            // Falls back to the activity on top of ActivityStack when the context is not a
            // FragmentActivity, and throws IllegalStateException if that one is not a
            // FragmentActivity either.
            val activity = if (context is FragmentActivity) {
                context
            } else {
                val currentActivity = ActivityStack.currentActivity
                if (currentActivity is FragmentActivity) {
                    currentActivity
                } else {
                    throw IllegalStateException("current activity context must be FragmentActivity")
                }
            }

            // Avoids stacking a second download dialog on the same activity.
            if (isShowing(activity)) {
                return
            }

            val dialog = DownloadDialog()
            dialog.arguments = Bundle().apply {
                putString("entrance", entrance)
                putString("location", location)
                putParcelable(GameEntity::class.java.simpleName, gameEntity)
                putParcelable("trace_event", exposureEvent)
            }
            // The callback is set on the instance rather than put in the arguments, and each
            // adapter receives it when it is created.
            dialog.callback = callback
            dialog.show(activity.supportFragmentManager, DownloadDialog::class.java.name)
        }
    }
}
