/*
 * Lists player-created game collections vertically, with a week/month filter whose clicks come
 * back from the adapter. A filter click clears the list, shows a placeholder and asks the view
 * model to refilter; the placeholder is hidden when the view model calls back. The view model's
 * link entity is pushed into the adapter whenever it changes. A stay timer is restarted on resume
 * and logged on every pause.
 */
package gamecollection.hotlist

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import app.analytics.EventLogUtils
import json.json
import app.tracking.SensorsBridge
import app.tracking.observeLiveData
import com.gh.gamecenter.common.view.VerticalItemDecoration
import app.utils.DetailPageHelper
import com.gh.gamecenter.common.baselist.BaseListFragment
import com.gh.gamecenter.entity.GamesCollectionEntity

class GameCollectionPlayerCreationFragment : BaseListFragment<GamesCollectionEntity, PlayerCreationViewModel>() {

    private val pageTimer by lazy { DetailPageHelper() }
    private lateinit var mViewModel: PlayerCreationViewModel
    private var adapter: GameCollectionPlayerCreationAdapter? = null

    /**
     * The decoration is stored in the itemDecoration field as well as returned.
     */
    override fun createItemDecoration() = VerticalItemDecoration(context, 8F, false, false, 0).also {
        itemDecoration = it
    }

    /**
     * Built once; the click callback receives the chosen filter index, where 0 means the weekly
     * list and any other value the monthly one.
     */
    override fun getAdapter(): GameCollectionPlayerCreationAdapter {
        if (adapter == null) {
            adapter = GameCollectionPlayerCreationAdapter(
                requireContext(),
                createViewModel(),
                entrance,
                arguments?.getString("path") ?: "",
                arguments?.getParcelableArrayList("exposure_source_list") ?: arrayListOf()
            ) {
                val isWeek = it == 0

                // 筛选项点击埋点 Sensors
                SensorsBridge.trackJsonEvent("ViewGameCollectHotRankTabClick", json {
                    put("position", 0)
                    // isFilterEnabled is read before updateFilter runs, so tab_content describes
                    // the filter in effect before the click, while text names the one just chosen.
                    put("tab_content", if (mViewModel.isFilterEnabled()) "周榜" else "月榜")
                    put("text", if (!isWeek) "月榜" else "周榜")
                })
                // empty placeholder
                adapter?.setData(arrayListOf())
                placeholderView?.visibility = View.VISIBLE
                // 更新筛选
                mViewModel.updateFilter(isWeek) {
                    placeholderView?.visibility = View.GONE
                }
            }
        }
        return adapter as GameCollectionPlayerCreationAdapter
    }

    override fun createViewModel(): PlayerCreationViewModel {
        // A null factory falls back to the default one; repeated calls for this fragment return
        // the same view model instance, so the call made inside getAdapter does not create a
        // second one.
        mViewModel = ViewModelProviders.of(this, null).get(PlayerCreationViewModel::class.java)
        return mViewModel
    }

    fun setRefreshEnabled(enabled: Boolean) {
        swipeRefreshLayout?.isEnabled = enabled
    }

    override fun onPause() {
        super.onPause()
        pageTimer.pause()
        // Unlike the collection tab, this tab sends its events on every pause, with no minimum
        // stay.
        EventLogUtils.logGameHotRankTabView(pageTimer.stayDuration, "#玩家创作榜", "", "")

        // Sensors
        SensorsBridge.trackJsonEvent("ViewGameCollectHotRankTab", json {
            put("stay_length", pageTimer.stayDuration)
            put("position", 0)
            put("tab_content", "#玩家创作榜")
        })
    }

    override fun onResume() {
        super.onResume()
        pageTimer.reset()
        pageTimer.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Updates that arrive while no adapter exists are skipped.
        mViewModel.linkEntityLiveData.observeLiveData(this) {
            adapter?.setLinkEntity(it)
        }
    }
}
