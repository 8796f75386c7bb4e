/*
 * Shows one game collection as a two-column grid of collection items, using the collection entity,
 * position and upstream exposure sources taken from the fragment arguments. onCreate fills the
 * fields that the adapter and view model rely on, and list updates arrive through onChanged.
 * Behaviour depends on whether the host is GameCollectionListDetailActivity. In that activity, the
 * title is set and a page-show event is sent after a delay. Elsewhere, list updates are held back
 * until the first onResume, which replays the latest data. Each resume starts a stay timer, and
 * onPause reports the stay once it reaches three seconds.
 */
package com.gh.gamecenter.gamecollection.hotlist

import helper.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import collectionitem.CollectionItemData
import com.gh.common.exposure.ExposureListener
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.common.view.FixGridLayoutManager
import com.gh.gamecenter.common.view.GridSpacingItemDecoration
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.entity.GameCollectionListEntity
import json.json
import logging.EntryTracker
import app.crash.GlobalActivityState

class GameCollectionHotListFragment : ListFragment<CollectionItemData, GameCollectionHotListViewModel>() {

    /**
     * Assigned only in createViewModel. getAdapter reads it, so building the adapter before the
     * view model exists would throw on the lateinit access.
     */
    private lateinit var viewModel: GameCollectionHotListViewModel
    private val timeElapsedHelper by lazy { TimeElapsedHelper() }
    private var adapter: GameCollectionHotListAdapter? = null
    /**
     * Read from the "position" argument in onCreate, where a missing key gives 0. It is passed to
     * the adapter and reported as the position in the stay event.
     */
    private var position: Int = -1
    private var entity: GameCollectionListEntity? = null
    private var exposureListener: ExposureListener? = null
    private lateinit var exposureSourceList: ArrayList<ExposureSource>
    /**
     * In a detail activity this is true from onCreate. Otherwise it starts false and flips on the
     * first onResume, and onChanged drops updates while it is false.
     */
    private var fromDetailActivity = false

    override fun getAdapter(): GameCollectionHotListAdapter {
        // Built once and cached, so the RecyclerView and the exposure listener share one instance.
        // It needs exposureSourceList from onCreate and viewModel from createViewModel to be set
        // already.
        if (adapter == null) {
            adapter = GameCollectionHotListAdapter(
                requireContext(),
                position,
                entity,
                viewModel,
                requireActivity() is GameCollectionListDetailActivity,
                entrance,
                arguments?.getString("path") ?: "",
                exposureSourceList)
        }
        return adapter!!;
    }

    override fun createViewModel(): GameCollectionHotListViewModel {
        // A null entity gives the factory an empty id.
        val id = entity?.getId() ?: ""
        viewModel = ViewModelProviders.of(this, GameCollectionHotListViewModel.Factory(id))
                .get(GameCollectionHotListViewModel::class.java)
        return viewModel
    }

    fun setRefreshEnabled(enabled: Boolean) {
        // Does nothing when the refresh layout is absent.
        mRefreshLayout?.isEnabled = enabled
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Span count 2 matches the two columns of the FixGridLayoutManager set in onViewCreated.
        // The last flag is true only when the entity has a non-empty script description, so a null
        // entity gives false.
        return GridSpacingItemDecoration(
                2,
                8F.dpToPx(),
                false, 0,
                !entity?.getScriptDescription().isNullOrEmpty())
    }

    private fun postDelayedTrack() {
        // Tab arguments are read now and captured. Missing keys or missing arguments give -1 or an
        // empty string.
        val tabIndex = arguments?.getInt("tab_index", -1) ?: -1
        val tabName = arguments?.getString("tab_name", "") ?: ""
        val multiTabNavId = arguments?.getString("multi_tab_nav_id", "") ?: ""
        val multiTabNavName = arguments?.getString("multi_tab_nav_name", "") ?: ""
        val bottomTabName = arguments?.getString("bottom_tab_name", "") ?: ""
        // Page state is read when the runnable runs three seconds later, so the current and last
        // page describe the screen at that moment rather than at onCreate.
        handler.postDelayed({
            AnalyticsTracker.trackEvent("GameListCollectionDetailPageShow", json {
                put("game_list_collection_name", entity?.getTitle())
                put("game_list_collection_id", entity?.getId())
                put("page_name", GlobalActivityState.getCurrentPage().getPageName())
                put("page_id", GlobalActivityState.getCurrentPage().getPageId())
                put("page_business_id", GlobalActivityState.getCurrentPage().getPageBusinessId())
                put("last_page_name", GlobalActivityState.getLastPage().getPageName())
                put("last_page_id", GlobalActivityState.getLastPage().getPageId())
                put("last_page_business_id", GlobalActivityState.getLastPage().getPageBusinessId())
                put("bottom_tab", bottomTabName)
                put("several_tab_page_name", multiTabNavName)
                put("several_tab_page_id", multiTabNavId)
                put("position", tabIndex)
                put("tab_content", tabName)
                put("source_entrance", entrance)
            })
        }, 3000L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        fromDetailActivity = requireActivity() is GameCollectionListDetailActivity
        // Fields are filled before super.onCreate so they are already in place while the base
        // onCreate runs.
        entity = requireArguments().getParcelable(
                GameCollectionListEntity::class.java.simpleName)
        position = requireArguments().getInt("position")
        // A fresh copy is made each time. The entries appended below therefore never modify the
        // argument list, and they do not pile up when onCreate runs again after recreation.
        exposureSourceList = ArrayList(requireArguments().getParcelableArrayList<ExposureSource>("exposure_source_list")
                ?: arrayListOf())
        // Two sources are appended in a host-specific order. Inside the detail activity it is the
        // collection with its id, then the detail entry; elsewhere it is the hot-list entry, then
        // the collection.
        if (requireActivity() is GameCollectionListDetailActivity) {
            exposureSourceList.add(ExposureSource("游戏单合集", entity?.getId() ?: ""))
            exposureSourceList.add(ExposureSource("合集详情", ""))

            postDelayedTrack()
        } else {
            exposureSourceList.add(ExposureSource("游戏单热榜", ""))
            exposureSourceList.add(ExposureSource("游戏单合集", entity?.getId() ?: ""))
        }
        super.onCreate(savedInstanceState)
        // The title is set after super.onCreate, and only in the detail activity.
        if (requireActivity() is GameCollectionListDetailActivity) {
            setToolbarTitle(entity?.getTitle())
        }
    }

    override fun onPause() {
        super.onPause()
        // The timer is paused before reading so the elapsed value stays fixed. Stays shorter than
        // 3 seconds send nothing.
        timeElapsedHelper.pauseTimer()
        if (timeElapsedHelper.getElapsedSeconds().toInt() >= 3) {
            EntryTracker.logHotRankTabStay(timeElapsedHelper.getElapsedSeconds(), entity?.getTitle() ?: "", entity?.getId() ?: "", entity?.getTitle() ?: "")
            AnalyticsTracker.trackEvent("ViewGameCollectHotRankTab", json {
                                                         put("stay_length", timeElapsedHelper.getElapsedSeconds())
                                                         put("position", position)
                                                         put("tab_content", entity?.getTitle())
                                                         put("game_list_collection_name", entity?.getTitle())
                                                         put("game_list_collection_id", entity?.getId())
                                                       })
        }
    }

    override fun onResume() {
        super.onResume()
        // Resetting counts each visible period on its own, so the onPause report covers only the
        // latest stay.
        timeElapsedHelper.resetElapsed()
        timeElapsedHelper.startTimer()

        // 首次显示时补上之前被跳过的列表数据
        if (!fromDetailActivity) {
            // Set before replaying, because onChanged forwards data only when this flag is true.
            fromDetailActivity = true
            // Replays the latest value that onChanged held back. Nothing happens if no data has
            // arrived yet.
            viewModel.getListLiveData().value?.let { onChanged(it) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mRefreshLayout?.apply {
            setColorSchemeResources(2131100469)
            setOnRefreshListener(this@GameCollectionHotListFragment)
        }
        layoutManager = FixGridLayoutManager(requireContext(), 2)
        mRecyclerView.setPadding(16F.dpToPx(), 0, 16F.dpToPx(), 0)
        (mRecyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mRecyclerView.layoutManager = layoutManager
        mRecyclerView.adapter = getAdapter()
        // The scroll listener gets the same cached adapter instance that the RecyclerView shows.
        exposureListener = ExposureListener(this, getAdapter())
        mRecyclerView.addOnScrollListener(exposureListener!!)

        mNoConnectionView?.setOnClickListener { reload() }
    }

    override fun onChanged(response: List<CollectionItemData>?) {
        // Outside the detail activity, data that arrives before the first onResume is dropped here
        // and later replayed from the live data. Null responses are always dropped.
        if (response != null && fromDetailActivity) {
            // 不在详情页时，首次 onResume 之前不刷新列表
            super.onChanged(response)
        }
    }

}
