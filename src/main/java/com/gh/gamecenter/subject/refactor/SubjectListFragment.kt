/*
 * A ListFragment shows subject data through SubjectAdapter, backed by a SubjectListViewModel that
 * is built from the required "subjectData" argument. A skeleton placeholder is shown when the view
 * is created, and the load-start, empty, error and refresh callbacks hide it. Scroll listeners and
 * title clicks call d on the default EventBus with EBReuse("openAppBar") when the list is at its
 * top, and a pending flag carries a title click across a smooth scroll. While resumed, a
 * DataWatcher on DownloadManager updates items by download. Subscribed handlers update the adapter
 * on download deletion and on package install or uninstall.
 */
package com.gh.gamecenter.subject.refactor

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gh.common.exposure.ExposureListener
import com.gh.download.DownloadManager
import com.gh.gamecenter.R
import com.gh.gamecenter.common.baselist.BaseListViewModel
import com.gh.gamecenter.baselist.ListAdapter
import com.gh.gamecenter.baselist.ListFragment
import com.gh.gamecenter.entity.SubjectData
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.subject.SubjectAdapter
import com.gh.gamecenter.subject.SubjectListViewModel
import com.fenrovio.assistant.HaloApp
import com.fenvifen.OnTitleClickListener
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity
import java.util.HashMap
import kotterknife.bindView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 1、继承自 ListFragment，2、采用 MVVM 3、Adapter 为 SubjectAdapter
 */

class SubjectListFragment: ListFragment(), OnTitleClickListener {

    /**
     * This is created lazily by getOrCreateAdapter. onViewCreated dereferences it with !!, so it
     * must have been created before that point or onViewCreated throws.
     */
    private var adapter: SubjectAdapter? = null
    private var viewCache: HashMap<*, *>? = null
    private val mListSkeleton by bindView<View>(R.id.list_skeleton)
    private lateinit var mSkeleton: ViewSkeletonScreen
    private lateinit var exposureListener: ExposureListener

    /**
     * 标题被点击且列表需要滚动到顶部时将该值定为 true，
     * 确保列表滚动到顶部时，将 AppBarLayout 展开
     */
    private var pendingOpenAppBar = false

    /**
     * This is added in onResume and removed in onPause, so download changes reach the adapter only
     * while the fragment is resumed.
     */
    private val dataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            adapter?.notifyItemByDownload(downloadEntity)
        }
    }

    override fun getListAdapter(): ListAdapter = getOrCreateAdapter()

    override fun getListViewModel(): BaseListViewModel = createViewModel()

    /**
     * The adapter is built only once. The cast of mListViewModel means the SubjectListViewModel
     * must already be assigned when this first runs.
     */
    protected fun getOrCreateAdapter(): SubjectAdapter {
        if (adapter == null) {
            adapter = SubjectAdapter(context!!, mListViewModel as SubjectListViewModel, arguments?.getString("entrance"))
        }
        return adapter as SubjectAdapter
    }

    protected fun createViewModel(): SubjectListViewModel {
        val application = HaloApp.getInstance().application
        // The !! throws if the "subjectData" argument is absent.
        val subjectData = arguments?.getParcelable<SubjectData>("subjectData")!!
        // The provider is scoped to this fragment, so the factory is used only when no
        // SubjectListViewModel exists for it yet.
        return ViewModelProviders.of(this, SubjectListViewModel.Factory(application, subjectData)).get(SubjectListViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mListRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView?, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                val firstVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition()

                // All three conditions must hold, and the flag is reset, so a title click that
                // scrolled the list triggers only one expansion, once the scroll stops with item 0
                // fully visible.
                if (pendingOpenAppBar && firstVisibleItem == 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    pendingOpenAppBar = false
                    EventBus.getDefault().d(EBReuse("openAppBar"))
                }
            }

            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val firstCompletelyVisibleItem = mLayoutManager.findFirstCompletelyVisibleItemPosition()

                // Math.abs makes either direction count. For example, a scroll with dy = -25 that
                // leaves item 0 fully visible triggers the event, while a 4 px drift does not.
                if (firstCompletelyVisibleItem == 0 && Math.abs(dy) > 10) {
                    EventBus.getDefault().d(EBReuse("openAppBar"))
                }
            }
        })

        exposureListener = ExposureListener(this, adapter!!)
        mListRv.addOnScrollListener(exposureListener)

        // The skeleton stays visible until one of the load callbacks below hides it.
        mSkeleton = Skeleton.bind(mListSkeleton)
                .shimmer(false)
                .load(R.layout.fragment_subject_skeleton)
                .show()
    }

    /**
     * 实现  OnTitleClickListener  接口方法，标题被点击时
     * 若列表在顶部或列表为空则将 AppBarLayout 展开；若列表不在顶部，滚动到顶部，
     * 列表滚动状态更改为 SCROLL_STATE_IDLE，将 AppBarLayout 展开
     * */
    override fun onTitleClick() {
        // An empty list has no completely visible item, so the position check alone would miss it,
        // and itemCount == 0 covers that case.
        if (mLayoutManager.findFirstCompletelyVisibleItemPosition() == 0 || getOrCreateAdapter().itemCount == 0) {
            EventBus.getDefault().d(EBReuse("openAppBar"))
        } else {
            // The smooth scroll runs asynchronously, so expanding the app bar is deferred to
            // onScrollStateChanged through pendingOpenAppBar.
            mLayoutManager.smoothScrollToPosition(mListRv, null, 0)

            pendingOpenAppBar = true
        }
    }

    override fun onResume() {
        // After a pause, all items are rebound because dataWatcher was detached while paused and
        // could have missed download changes.
        if (isEverPause && adapter != null) {
            adapter?.notifyDataSetChanged()
        }

        super.onResume()
        DownloadManager.getInstance(context).addObserver(dataWatcher)
    }

    override fun onPause() {
        super.onPause()
        DownloadManager.getInstance(context).removeObserver(dataWatcher)
    }

    override fun onLoadStart() {
        super.onLoadStart()
        mSkeleton.hide()
    }

    override fun onLoadEmpty() {
        super.onLoadEmpty()
        mSkeleton.hide()
    }

    override fun onLoadError() {
        super.onLoadError()
        mSkeleton.hide()
    }

    override fun onRefresh() {
        // The skeleton is hidden before super.onRefresh runs.
        mSkeleton.hide()
        super.onRefresh()
    }

    /**
     * @param status 下载的状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only "delete" statuses are handled here, and every other status is ignored by this
        // handler.
        if ("delete" == status.status) {
            adapter?.notifyItemAndRemoveDownload(status)
        }
    }

    /**
     * @param busFour 游戏安装，卸载
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        // The type is compared to the literal strings for install ("安装") and uninstall ("卸载"), and
        // any other type is ignored.
        if ("安装" == busFour.type || "卸载" == busFour.type) {
            adapter?.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_list_base_skeleton
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
}
