/*
 * Shows one game collection as a two-column grid, either as a tab on a hot-list screen or as a
 * standalone detail page, chosen by the is_detail argument. onCreate reads the collection,
 * position and exposure path from the arguments. createViewModel keys the view model by the
 * collection id, and the single lazily built adapter receives that view model plus the exposure
 * path. Data reaching onChanged is held back until isDataReady is set: detail pages set it at
 * once, tabs on their first resume. Resume and pause bracket a stay timer that feeds analytics
 * events.
 */
package gamecollection.hotlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import com.gh.gamecenter.R
import app.analytics.EventLogUtils
import app.crash.GlobalActivityState
import app.exposure.ExposureListener
import json.json
import app.tracking.SensorsBridge
import com.gh.common.util.dp
import app.ui.widget.GridSpacingItemDecoration
import app.utils.DetailPageHelper
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.FixGridLayoutManager
import com.gh.gamecenter.entity.GameCollectionListEntity
import com.gh.gamecenter.gamecollection.hotlist.GameCollectionListDetailActivity
import com.gh.gamecenter.gamecollection.square.GameCollectionListItemData as GameCollectionBannerEntity

class GameCollectionHotListFragment : BaseListFragment<GameCollectionBannerEntity, GameCollectionViewModel>() {

    /**
     * Measures visible time; it is reset in onResume and paused in onPause, so each visible period
     * is timed on its own.
     */
    private val pageTimer by lazy { DetailPageHelper() }
    private var position = -1
    private lateinit var mViewModel: GameCollectionViewModel
    private var adapter: GameCollectionHotListAdapter? = null
    /**
     * Gate for onChanged: while false, list updates are dropped, and onResume later replays the
     * latest idList value instead.
     */
    private var isDataReady = false
    private var entity: GameCollectionListEntity? = null
    private var isDetail = false
    /**
     * Exposure path handed to the adapter; onCreate builds it as a copy of the argument list plus
     * two entries for this page.
     */
    private lateinit var mBasicExposureSourceList: ArrayList<ExposureSource>

    /**
     * Two spans with 8dp spacing to match the two-column FixGridLayoutManager; the last flag is
     * true only when the collection has a non-empty explain text.
     */
    override fun createItemDecoration() =
        GridSpacingItemDecoration(2, 8F.dp, false, 0, !entity?.explain.isNullOrEmpty())

    /**
     * Null data is ignored, and so is any data that arrives before isDataReady is set, so a tab
     * that has not yet been resumed shows nothing until onResume replays the view model's current
     * idList.
     */
    override fun onChanged(data: List<GameCollectionBannerEntity>?) {
        if (data != null && isDataReady) {
            super.onChanged(data)
        }
    }

    /**
     * Built once and cached. It needs mViewModel, so createViewModel must have run before the
     * first call; the RecyclerView and the exposure listener get the same instance.
     */
    override fun getAdapter(): GameCollectionHotListAdapter {
        if (adapter == null) {
            adapter = GameCollectionHotListAdapter(
                requireContext(),
                position,
                entity,
                mViewModel,
                isDetail,
                entrance,
                arguments?.getString("path") ?: "",
                mBasicExposureSourceList
            )
        }
        return adapter as GameCollectionHotListAdapter
    }

    private fun loadTabArguments() {
        // Missing arguments fall back to -1 for the tab index and to empty strings for the names.
        val tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        val tabName = arguments?.getString("tab_name", "") ?: ""
        val multiTabNavId: String = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val multiTabNavName: String = arguments?.getString("multi_tab_nav_name", "") ?: ""
        val bottomTabName: String = arguments?.getString("bottom_tab_name", "") ?: ""
        // The page-show event is sent 3000 ms after the call, and the top and previous page values
        // are read when the delayed block runs, not when it is posted.
        uiHandler.postDelayed({
            SensorsBridge.trackJsonEvent("GameListCollectionDetailPageShow", json {
                put("game_list_collection_name", entity?.name)
                put("game_list_collection_id", entity?.id)
                // 通用维度
                put("page_name", GlobalActivityState.getTopPage().pageName)
                put("page_id", GlobalActivityState.getTopPage().pageId)
                put("page_business_id", GlobalActivityState.getTopPage().pageBusinessId)
                put("last_page_name", GlobalActivityState.getPreviousPage().pageName)
                put("last_page_id", GlobalActivityState.getPreviousPage().pageId)
                put("last_page_business_id", GlobalActivityState.getPreviousPage().pageBusinessId)
                // 业务维度
                put("bottom_tab", bottomTabName)
                put("several_tab_page_name", multiTabNavName)
                put("several_tab_page_id", multiTabNavId)
                put("position", tabIndex)
                put("tab_content", tabName)
                put("source_entrance", entrance)
            })
        }, 3000)
    }

    override fun createViewModel(): GameCollectionViewModel {
        // A collection without an id gives the factory an empty-string key.
        val viewModelFactory = GameCollectionViewModel.Factory(entity?.id ?: "")
        mViewModel = ViewModelProviders.of(this, viewModelFactory).get(GameCollectionViewModel::class.java)
        return mViewModel
    }

    fun setRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Arguments are read before super.onCreate, so entity, isDetail and the exposure list are
        // already set if the base class builds the view model or adapter during its own creation.
        isDetail = requireArguments().getBoolean("is_detail", false)
        // Detail pages show data as soon as it arrives; tabs wait for their first onResume.
        isDataReady = isDetail
        entity = requireArguments().getParcelable(GameCollectionListEntity::class.java.simpleName)
        position = requireArguments().getInt("position")
        // Copied into a new list so the entries appended below do not change the list stored in
        // the arguments; a missing list starts empty.
        mBasicExposureSourceList = ArrayList(requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list") ?: arrayListOf())
        // The two appended sources swap order between modes: a detail page adds the collection-id
        // source first, while a hot-list tab adds its hot-list label first and the collection id
        // second.
        if (isDetail) {
            mBasicExposureSourceList.add(ExposureSource("游戏单合集", entity?.id ?: ""))
            mBasicExposureSourceList.add(ExposureSource("合集详情", ""))
            loadTabArguments()
        } else {
            mBasicExposureSourceList.add(ExposureSource("游戏单热榜", ""))
            mBasicExposureSourceList.add(ExposureSource("游戏单合集", entity?.id ?: ""))
        }
        super.onCreate(savedInstanceState)
        if (requireActivity() is GameCollectionListDetailActivity) {
            setSubtitle(entity?.name)
        }
    }

    private lateinit var exposureTracker: ExposureListener

    override fun onPause() {
        super.onPause()
        pageTimer.pause()
        // 当前游戏单页面停留时长
        if (pageTimer.stayDuration >= 3) {
            EventLogUtils.logGameHotRankTabView(pageTimer.stayDuration, entity?.name ?: "", entity?.id ?: "", entity?.name ?: "")

            // Sensors
            SensorsBridge.trackJsonEvent("ViewGameCollectHotRankTab", json {
                put("stay_length", pageTimer.stayDuration)
                put("position", position)
                put("tab_content", entity?.name)
                put("game_list_collection_name", entity?.name)
                put("game_list_collection_id", entity?.id)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        pageTimer.reset()
        pageTimer.start()
        // The first resume of a tab opens the gate and pushes whatever idList already holds; if
        // idList is still null, the next emission passes through onChanged normally.
        if (!isDataReady) {
            isDataReady = true
            mViewModel.idList.value?.let {
                onChanged(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        swipeRefreshLayout?.let {
            it.setColorSchemeResources(R.color.primary_theme)
            it.setOnRefreshListener(this)
        }
        // Two columns, matching the span count given to the item decoration.
        layoutManager = FixGridLayoutManager(requireContext(), 2)
        recyclerView.setPadding(16F.dp, 0, 16F.dp, 0)
        (recyclerView.itemAnimator as DefaultItemAnimator?)!!.supportsChangeAnimations = false
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = getAdapter()

        // Reports item exposure as the list scrolls, using the same cached adapter as the
        // RecyclerView.
        exposureTracker = ExposureListener(this, getAdapter())
        recyclerView.addOnScrollListener(exposureTracker)

        failedLayout?.setOnClickListener {
            showLoading()
        }
    }
}
