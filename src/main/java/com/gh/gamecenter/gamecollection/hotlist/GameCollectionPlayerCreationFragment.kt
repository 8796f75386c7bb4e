/*
 * Shows the players' creation ranking of game collections as a refreshable list that can switch
 * between a weekly and a monthly ranking, and reports how long the page stays visible. The adapter
 * is built once and gets a callback for the week/month toggle, which logs the click and has the
 * view model reload. onResume starts the timer, and onPause reports its elapsed seconds to both
 * trackers.
 */
package com.gh.gamecenter.gamecollection.hotlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.utils.observeNonNull
import com.gh.gamecenter.common.view.VerticalItemDecoration
import com.gh.gamecenter.core.utils.TimeElapsedHelper
import com.gh.gamecenter.entity.GamesCollectionEntity
import json.json
import reporting.EventReporter
import helper.AnalyticsTracker

class GameCollectionPlayerCreationFragment : ListFragment<GamesCollectionEntity, GameCollectionPlayerCreationViewModel>() {

    private var adapter: GameCollectionPlayerCreationAdapter? = null

    private lateinit var mViewModel: GameCollectionPlayerCreationViewModel

    /**
     * The timer helper is created on first access, which is the first onResume.
     */
    private val timeElapsedHelperLazy = lazy {
        TimeElapsedHelper()
    }

    private val timeElapsedHelper
        get() = timeElapsedHelperLazy.value

    override fun getAdapter(): GameCollectionPlayerCreationAdapter {
        if (adapter == null) {
            // createViewModel assigns mViewModel here, so it is set before the toggle callback can
            // read it.
            adapter = GameCollectionPlayerCreationAdapter(requireContext(), createViewModel(),
                mEntrance, arguments?.getString("path") ?: "",
                arguments?.getParcelableArrayList("exposure_source_list") ?: ArrayList()
            ) {
                // The callback receives the chosen tab index, and 0 selects the weekly ranking,
                // for example 1 selects monthly.
                val isWeek = it == 0
                // 上报切换周榜/月榜按钮的点击事件
                EventReporter.trackEvent("ViewGameCollectHotRankTabClick", json {
                    "position" to 0
                    "tab_content" to (if (mViewModel.isWeekRank) "周榜" else "月榜")
                    "text" to (if (isWeek) "周榜" else "月榜")
                })
                // Clearing the list and showing the empty view hides the old ranking until the
                // reload's callback hides the empty view again.
                adapter?.setListData(arrayListOf())
                emptyView?.visibility = View.VISIBLE
                mViewModel.setNewestAndReload(isWeek) {
                    emptyView?.visibility = View.GONE
                }
            }
        }
        return adapter as GameCollectionPlayerCreationAdapter
    }

    override fun createViewModel(): GameCollectionPlayerCreationViewModel {
        // This is called again from getAdapter, and the same owner gets the same stored view model
        // instance, so both callers share one state.
        mViewModel = ViewModelProviders.of(this, null)[GameCollectionPlayerCreationViewModel::class.java]
        return mViewModel
    }

    fun setRefreshEnabled(isEnabled: Boolean) {
        // Before the view exists refreshLayout is null and the call does nothing.
        refreshLayout?.isEnabled = isEnabled
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        mItemDecoration = VerticalItemDecoration(context, 8F, false, false, 0)
        return mItemDecoration
    }

    override fun onPause() {
        super.onPause()
        timeElapsedHelper.pauseTimer()
        AnalyticsTracker.sensorsGcCreateRanking(timeElapsedHelper.getElapsedSeconds(), "#玩家创作榜", "", "")
        EventReporter.trackEvent("ViewGameCollectHotRankTab", json {
            "stay_length" to timeElapsedHelper.getElapsedSeconds()
            "position" to 0
            "tab_content" to "#玩家创作榜"
        })
    }

    override fun onResume() {
        super.onResume()
        // The count is cleared on each resume, so each onPause reports only the span since the
        // last resume.
        timeElapsedHelper.resetElapsed()
        timeElapsedHelper.startTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.linkLiveData.observeNonNull(this) {
            // If the adapter has not been built yet, this link is dropped.
            adapter?.setLinkEntity(it)
        }
    }
}
