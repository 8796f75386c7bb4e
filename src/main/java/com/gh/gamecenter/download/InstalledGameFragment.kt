/*
 * Shows a list of games in a RecyclerView, with a skeleton placeholder until loading ends and an
 * empty-state panel whose button leads to the main screen. Data from the ViewModel's LiveData is
 * converted twice, first to game items and then to display items, and passed to the adapter. While
 * the fragment is resumed, a DownloadListener registered with DownloadManager either rebuilds the
 * list or patches single rows. Event-bus subscribers redraw the list on refresh or platform-change
 * events and handle deleted downloads.
 */
package com.gh.gamecenter.download

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.ViewSkeletonScreen
import com.gh.base.DataLoadListener
import com.gh.common.exposure.ExposureTracker
import com.gh.common.util.GameItemUtils
import com.gh.common.util.ViewUtils
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.download.DownloadManager
import com.gh.gamecenter.MainActivity
import com.gh.gamecenter.R
import app.base.BaseFragment
import com.gh.gamecenter.eventbus.EBDownloadStatus
import com.gh.gamecenter.common.eventbus.EBReuse
import com.gh.gamecenter.converter.GameItemConverter
import com.gh.gamecenter.viewmodel.InstalledGameViewModel
import com.gh.download.DownloadEntity
import com.gh.download.DownloadListener
import com.gh.download.DownloadStatus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InstalledGameFragment : BaseFragment(), DataLoadListener<Any> {

    /**
     * Set in onPause so that onResume knows download changes may have been missed while the
     * listener was detached. It is false on the first resume, so no resync happens then.
     */
    private var paused = false

    @BindView(R.id.mInstallRv)
    lateinit var mInstallRv: RecyclerView

    @BindView(R.id.mListSkeleton)
    lateinit var mListSkeleton: View

    @BindView(R.id.mNoDataSkip)
    lateinit var mNoDataSkip: LinearLayout

    @BindView(R.id.mNoDataSkipBtn)
    lateinit var mNoDataSkipBtn: TextView

    @BindView(R.id.mNoDataSkipHint)
    lateinit var mNoDataSkipHint: TextView

    var viewModel: InstalledGameViewModel? = null

    var adapter: InstalledGameAdapter? = null

    private var exposureTracker: ExposureTracker? = null

    private var skeletonScreen: ViewSkeletonScreen? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_game
    }

    override fun loadDone(obj: Any) {

    }

    override fun loadDone() {
        // Hides the placeholder shown in onCreate, so onCreate must already have created
        // skeletonScreen.
        skeletonScreen!!.hide()
    }

    override fun loadEmpty() {
        // An empty result hides the placeholder and the list, then shows the empty-state panel on
        // a white background.
        skeletonScreen?.hide()
        mInstallRv.visibility = View.GONE
        mNoDataSkip.visibility = View.VISIBLE
        mNoDataSkip.setBackgroundColor(Color.WHITE)
    }

    override fun loadError() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mNoDataSkip.visibility = View.GONE
        // The skeleton layout is drawn without shimmer over mListSkeleton until loadDone or
        // loadEmpty hides it.
        skeletonScreen = Skeleton.bind(mListSkeleton).shimmer(false).load(R.layout.activity_install_skeleton).show()

        mNoDataSkipHint.text = "暂无游戏"
        mNoDataSkipBtn.text = "去首页看看"
        mNoDataSkipBtn.setOnClickListener {
            MainActivity.skipToMainActivity(requireContext(), 0)
        }
        mInstallRv.layoutManager = FixLinearLayoutManager(requireContext())
        (mInstallRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

        adapter = InstalledGameAdapter(this)
        // The tracker is built on the adapter and is also added below as a scroll listener.
        exposureTracker = ExposureTracker(this, adapter!!)
        mInstallRv.addItemDecoration(VerticalItemDecoration(requireContext(), 8f, true))
        mInstallRv.addOnScrollListener(exposureTracker!!)
        mInstallRv.adapter = adapter

        viewModel = ViewModelProviders.of(this, InstalledGameViewModel.ViewModelFactory()).get(InstalledGameViewModel::class.java)

        // The observer is bound to this fragment's lifecycle, so it stops receiving values once
        // the fragment is destroyed.
        viewModel?.data?.observe(this, Observer {
            adapter?.setData(GameItemConverter.toDisplayItems(GameItemConverter.toGameItems(it)))
        })

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(reuse: EBReuse) {
        // Only these two event types trigger a redraw of every row, and the data itself is left
        // unchanged.
        if ("Refresh" == reuse.type || "PlatformChanged" == reuse.type) {
            adapter?.notifyDataSetChanged()
        }
    }

    private val downloadListener = object : DownloadListener {

        override fun onDataChanged(downloadEntity: DownloadEntity) {
            // When a download has finished and the game is installed, the entity is stored in
            // DownloadManager's entry map under its platform, and the whole list is rebuilt from
            // the latest ViewModel value. Every other status updates only the rows for that
            // package.
            if (downloadEntity.status === DownloadStatus.done && ViewUtils.isInstalled(downloadEntity)) {
                val map = DownloadManager.getInstance().getEntryMap(downloadEntity.name)
                map[downloadEntity.platform] = downloadEntity
                viewModel?.data?.value?.let {
                    adapter?.setData(GameItemConverter.toDisplayItems(GameItemConverter.toGameItems(it)))
                }
                return
            } else {
                // locationMap gives the adapter positions of a package, and there can be several.
                // For example, [2, 5] updates both rows. Positions at or beyond the data size are
                // skipped.
                val integers = adapter!!.locationMap[downloadEntity.packageName]
                if (integers == null || integers.size == 0) {
                    return
                }
                for (i in integers) {
                    if (i < adapter!!.data.size) {
                        val gameEntity = adapter!!.data[i]
                        if (gameEntity != null) {
                            GameItemUtils.updateItem(gameEntity, downloadEntity, adapter, i)
                        }
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        paused = true
        // Detached here and attached again in onResume, so download callbacks arrive only while
        // the fragment is resumed.
        DownloadManager.getInstance().removeListener(downloadListener)
    }

    override fun onResume() {
        super.onResume()
        if (paused) {
            // Reloads each item's entry map from DownloadManager to catch changes made while
            // paused.
            adapter!!.data.forEach {
                it.entryMap = DownloadManager.getInstance()
                    .getEntryMap(it.name)
            }
            adapter!!.notifyDataSetChanged()
        }
        paused = false
        DownloadManager.getInstance().addListener(downloadListener)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(status: EBDownloadStatus) {
        if ("delete" == status.status) {
            // A deletion removes the entry from DownloadManager and from each matching row's
            // entryMap under that platform. After that, every row is redrawn.
            DownloadManager.getInstance().removeEntry(status.name, status.platform)

            val integers = adapter!!.locationMap[status.packageName]
            if (integers == null || integers.size == 0) {
                return
            }
            integers.forEach {
                if (it < adapter!!.data.size) {
                    val gameEntity = adapter!!.data[it]
                    if (gameEntity != null) {
                        gameEntity.entryMap?.remove(status.platform)
                    }
                }
            }

            adapter?.notifyDataSetChanged()
        }
    }

}
