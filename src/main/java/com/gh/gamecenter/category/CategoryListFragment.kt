/*
 * Shows a paged list of games for one category in a RecyclerView, backed by a CategoryListAdapter
 * built from the fragment arguments. The adapter calls back into onLoadMore, onNoConnection and
 * onNoData, which switch between the list, the progress bar, the no-connection view and the empty
 * view. A tap on the no-connection view, or a network-connected event while that view shows,
 * rebuilds the adapter from page 1. While the fragment is resumed, a DataWatcher pushes download
 * changes into matching rows, and EventBus handlers redraw rows when downloads are deleted or
 * packages change. Reaching the top of the list posts an "openAppBar" EBReuse event.
 */
package com.gh.gamecenter.category

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.gh.base.fragment.BaseFragment
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.download.DownloadManager
import com.gh.gamecenter.R
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.eventbus.EBNetworkState
import com.gh.gamecenter.eventbus.EBPackage
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.eventbus.EBUISwitch
import com.fenvifen.OnTitleClickListener
import com.gh.download.DataWatcher
import com.gh.download.DownloadEntity

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements OnTitleClickListener through scrollToTop, which returns the list to its first row.
 */
class CategoryListFragment : BaseFragment<String>(), OnTitleClickListener {

    /**
     * Passed unchanged to every adapter this fragment builds.
     */
    private var order: Boolean = false
    private var categoryAdapter: CategoryListAdapter? = null

    private var categoryId: String? = ""
    private var categoryName: String? = ""
    private var categoryType: String? = ""
    private var tagType: String? = ""
    /**
     * Next page number to request. It is reset to 1 whenever a new adapter is built and
     * incremented by onLoadMore.
     */
    private var page = 1
    private var layoutManager: LinearLayoutManager? = null
    private lateinit var exposureListener: ExposureListener
    private var listOrder: String? = ""
    /**
     * Set by scrollToTop when a smooth scroll starts, and cleared by the scroll listener once that
     * scroll settles at position 0, so "openAppBar" is posted only once per scroll.
     */
    private var pendingScrollTop = false
    private var categoryTitle: String? = ""

    @BindView(R.id.reuse_no_connection)
    lateinit var mReuseNoConnection: View

    @BindView(R.id.pb_subject)
    lateinit var mPbSubject: View

    @BindView(R.id.rv_subject)
    lateinit var mRvSubject: RecyclerView

    @BindView(R.id.ll_no_data)
    lateinit var mNoData: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // "id" and "name" tolerate a null Bundle, but the reads that follow use !!, so the
        // fragment must be created with arguments.
        categoryId = arguments?.getString("id")
        categoryName = arguments?.getString("name")
        order = arguments!!.getBoolean("order")
        categoryType = arguments!!.getString("type")
        listOrder = arguments!!.getString("listOrder")
        tagType = arguments!!.getString("tagType")
        entrance = arguments!!.getString("entrance")
        categoryTitle = arguments!!.getString("category_title")

        // Retry tap: shows the list and progress bar, hides this view and starts over from page 1
        // with a fresh adapter.
        mReuseNoConnection.setOnClickListener {
            mPbSubject.visibility = View.VISIBLE
            mRvSubject.visibility = View.VISIBLE
            mReuseNoConnection.visibility = View.GONE
            page = 1
            categoryAdapter = CategoryListAdapter(context, this@CategoryListFragment, categoryType, categoryId, categoryName, entrance, listOrder, tagType,
                    order, categoryTitle)
            mRvSubject.adapter = categoryAdapter
        }

        layoutManager = LinearLayoutManager(context)
        (mRvSubject.itemAnimator as androidx.recyclerview.widget.DefaultItemAnimator).setSupportsChangeAnimations(false)

        mRvSubject.addItemDecoration(VerticalItemDecoration(context, 8f, true))
        mRvSubject.setHasFixedSize(true)
        mRvSubject.layoutManager = layoutManager
        categoryAdapter = CategoryListAdapter(context, this@CategoryListFragment, categoryType, categoryId, categoryName, entrance, listOrder, tagType, order,
                categoryTitle)
        mRvSubject.adapter = categoryAdapter
        // The exposure listener is given the adapter created here.
        exposureListener = ExposureListener(this, categoryAdapter!!)
        mRvSubject.addOnScrollListener(exposureListener)

        mRvSubject.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: androidx.recyclerview.widget.RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val firstCompletelyVisibleItemPosition = layoutManager!!.o()

                // All three conditions must hold, so an idle state reached at position 0 by the
                // user's own scrolling, without a preceding scrollToTop, does not post the event.
                if (pendingScrollTop && firstCompletelyVisibleItemPosition == 0 && newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE) {
                    pendingScrollTop = false
                    EventBus.getDefault().d(EBReuse("openAppBar"))
                }

                // Loads page only if the adapter is not at its end, is flagged loading (the adapter
                // sets it once its last request has finished, so no request runs), the scroll
                // is idle and count() equals p() + 1; with 20 items p() must return 19.
                if (!categoryAdapter!!.isLoadEnd && categoryAdapter!!.isLoading && newState == androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE && categoryAdapter!!.count() == layoutManager!!.p() + 1)
                    categoryAdapter!!.loadPage(page)
            }

            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This only acts when o() returns 0. A vertical movement above 10 pixels in either
                // direction then posts "openAppBar", so small jitters are ignored.
                if (layoutManager!!.o() != 0) {
                    return
                }

                if (Math.abs(dy) > 10) {
                    EventBus.getDefault().d(EBReuse("openAppBar"))
                }
            }
        })
    }

    override fun onResume() {
        if (needRefresh && categoryAdapter != null) {
            categoryAdapter!!.refresh()
        }

        // The observer is added on every resume and removed in onPause, so download callbacks only
        // reach this fragment while it is resumed.
        DownloadManager.getInstance(context).addObserver(dataWatcher)
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        DownloadManager.getInstance(context).removeObserver(dataWatcher)
    }

    /**
     * packageIndexes maps a package name to the positions in adapter.games where that package
     * appears. A package can sit at several positions, and each one is updated. A missing entry
     * means the package is not listed, and nothing happens.
     */
    private val dataWatcher = object : DataWatcher() {
        override fun onDataChanged(downloadEntity: DownloadEntity) {
            val adapter = categoryAdapter
            val packageIndexes = adapter!!.packageIndexes.get(downloadEntity.packageName) as MutableList<Int>?
            if (packageIndexes != null) {
                for (indexes in packageIndexes) {
                    val gameEntity = adapter.games[indexes]
                    if (gameEntity != null) {
                        com.gh.common.util.DownloadItemUtils.updateItem(context, gameEntity, downloadEntity, adapter, indexes)
                    }
                }
            }

        }
    }

    override fun onLoadMore() {
        mNoData!!.visibility = View.GONE
        if (mPbSubject.visibility == View.VISIBLE) {
            mPbSubject.visibility = View.GONE
        }

        // The first call after a fresh adapter moves page from 1 to 2.
        page++

        if (categoryAdapter != null) {
            val count = categoryAdapter!!.count()
            // Only when page has just become 2 and fewer than 5 items are present does the
            // fragment fetch the next page itself, 500 ms later. For example, 3 items on page 1
            // trigger a load of page 2. All later pages are left to the scroll listener.
            if (page == 2 && count < 5) {
                mRvSubject.postDelayed({
                    // The lambda reads page and categoryAdapter when it runs, not when it is
                    // posted, hence the safe call.
                    categoryAdapter?.loadPage(page)
                }, 500)
            }
        }
    }

    /**
     * Hides the list, the progress bar and the empty view, and leaves only the retry view visible.
     */
    override fun onNoConnection() {
        if (mPbSubject.visibility == View.VISIBLE) {
            mPbSubject.visibility = View.GONE
        }
        mRvSubject.visibility = View.GONE
        mReuseNoConnection.visibility = View.VISIBLE
        mNoData.visibility = View.GONE
    }

    override fun onNoData() {
        super.onNoData()
        mNoData!!.visibility = View.VISIBLE
        mReuseNoConnection!!.visibility = View.GONE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        // Only the "delete" status is handled. It cancels the download by name and platform, then
        // drops that platform's entry from each listed game with the package and redraws the row.
        if ("delete" == status.status) {
            DownloadManager.getInstance(context).cancel(status.name, status.platform)
            val packageIndexes = categoryAdapter!!.packageIndexes.get(status.packageName) as MutableList<Int>?
            if (packageIndexes != null) {
                for (indexes in packageIndexes) {
                    val gameEntity = categoryAdapter!!.games[indexes]
                    gameEntity?.entryMap?.remove(status.platform)
                    categoryAdapter!!.refreshItem(indexes)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busFour: EBPackage) {
        val packageIndexes = categoryAdapter!!.packageIndexes.get(busFour.packageName) as MutableList<Int>?
        if (packageIndexes != null) {
            for (indexes in packageIndexes) {
                val gameEntity = categoryAdapter!!.games[indexes]
                // For the first type string, the entryMap entry is removed for the platform of the
                // first apk whose packageName matches, and the row is redrawn. The second type
                // only redraws the row, and any other type changes nothing.
                if ("安装" == busFour.type) {
                    for (apkEntity in gameEntity.apk) {
                        if (apkEntity.packageName == busFour.packageName) {
                            gameEntity.entryMap.remove(apkEntity.platform)
                            categoryAdapter!!.refreshItem(indexes)
                            break
                        }
                    }
                } else if ("卸载" == busFour.type) {
                    categoryAdapter!!.refreshItem(indexes)
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNetworkState: EBNetworkState) {
        // Runs the same rebuild as the retry tap, but only when the network is back and the retry
        // view is showing.
        if (busNetworkState.isNetworkConnected && mReuseNoConnection.visibility == View.VISIBLE) {
            mRvSubject.visibility = View.VISIBLE
            mPbSubject.visibility = View.VISIBLE
            mReuseNoConnection.visibility = View.GONE
            page = 1
            categoryAdapter = CategoryListAdapter(context, this@CategoryListFragment, categoryType, categoryId, categoryName, entrance, listOrder, tagType,
                    order, categoryTitle)
            mRvSubject.adapter = categoryAdapter
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(busNine: EBUISwitch) {
        // Loads page 1 when switched to from "InfoWrapperFragment" at position 0. This happens
        // only while the progress bar still shows, which lasts until onLoadMore or onNoConnection
        // hides it.
        if ("InfoWrapperFragment" == busNine.from && busNine.position == 0) {
            if (mPbSubject.visibility == View.VISIBLE) {
                categoryAdapter!!.loadPage(1)
            }
        }
    }

    override fun scrollToTop() {
        // With a non-empty list not at position 0, the fragment smooth-scrolls and lets the scroll
        // listener post "openAppBar" on arrival. Otherwise it posts the event at once.
        if (layoutManager!!.o() != 0 && categoryAdapter!!.count() != 0) {
            layoutManager!!.smoothScrollToPosition(mRvSubject, null, 0)
            pendingScrollTop = true
        } else {
            EventBus.getDefault().d(EBReuse("openAppBar"))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_subject
    }

    companion object
}
