/*
 * Shows a game's videos as a paged two-column grid. Each page of 21 entries is requested using the
 * game_id and sort arguments, and the cached adapter is built with the same arguments. The grid
 * layout manager is installed after the base view is created. Its span lookup reads the adapter's
 * current item count, so the final position always fills a whole row.
 */
package com.gh.gamecenter.video.game

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gh.gamecenter.common.baselist.ListFragment
import com.gh.gamecenter.common.baselist.NormalListViewModel
import com.gh.gamecenter.common.utils.dpToPx
import app.ui.widget.GridSpacingItemDecoration
import com.gh.gamecenter.entity.MyVideoEntity
import com.gh.gamecenter.retrofit.RetrofitManager
import com.fenrovio.assistant.HaloApp
import io.reactivex.Observable
class GameVideoFragment : ListFragment<MyVideoEntity, NormalListViewModel<MyVideoEntity>>() {
    private var adapter: GameVideoAdapter? = null

    override fun getAdapter(): GameVideoAdapter {
        // The adapter is built on the first call and cached, so the span lookup and the night-mode
        // refresh act on the same instance. A missing game_id becomes an empty string.
        return adapter ?: GameVideoAdapter(
            requireContext(), viewModel, entrance, arguments?.getString("sort"), arguments?.getString("game_id") ?: ""
        ).also { adapter = it }
    }

    override fun createViewModel(): NormalListViewModel<MyVideoEntity> {
        return ViewModelProviders.of(this, NormalListViewModel.Factory(HaloApp.getInstance().application, this))
            .get(NormalListViewModel::class.java) as NormalListViewModel<MyVideoEntity>
    }

    override fun onNightModeChanged() {
        super.onNightModeChanged()
        adapter?.apply {
            // Rebinds every row so the views pick up the new theme colours.
            notifyItemRangeChanged(0, itemCount)
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return GridSpacingItemDecoration(
            2, 8f.dpToPx(), false, 8f.dpToPx()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView?.setPadding(8f.dpToPx(), 0, 8f.dpToPx(), 0)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only the final position takes both columns. With 7 items, positions 0 to 5 take one
            // span each and position 6 spans the full row.
            override fun getSpanSize(position: Int): Int {
                //占满行
                return if (position == adapter!!.itemCount - 1) {
                    layoutManager.spanCount
                } else {
                    1
                }
            }

        }
        recyclerView?.layoutManager = layoutManager
    }

    override fun getPageData(page: Int): Observable<List<MyVideoEntity>> {
        return RetrofitManager.getInstance()
            .api
            .getGameVideos(arguments?.getString("game_id"), arguments?.getString("sort"), page, 21)
    }
}
