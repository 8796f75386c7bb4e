/*
 * Shows a subject's games as a horizontal, snapping list inside a home feed row. The first bind of
 * a holder builds the adapter, layout manager, left-aligned snap helper and a scroll listener that
 * passes scroll state and movement to the optional callback. Later binds of the same holder only
 * push the new games into the existing adapter, so the entrance, exposure sources and callbacks
 * from the first bind stay in effect. A subject with no game list leaves the row as it was.
 */
package com.gh.gamecenter.home.horizontalslidevideo

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import callback.ScrollCallback
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.LeftPagerSnapHelper
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent

class HomeHorizontalSlideVideoListViewHolder(val binding: HomeHorizontalSlideVideoListBinding) : BaseRecyclerViewHolder<Any>(binding.root) {

    fun bindView(subject: SubjectEntity, entrance: String, basicExposureSource: List<ExposureSource>, scrollCallback: ScrollCallback? = null, exposureClosure: (ExposureEvent) -> Unit) {
        binding.apply {
            val context = b.context

            val adapter = b.adapter
            // A null games list returns before any setup, so a reused holder keeps showing its
            // previous games.
            val games = subject.games ?: return

            // An existing adapter of this type means setup has already run on this holder, so only
            // the data is replaced.
            if (adapter is HomeHorizontalSlideVideoAdapter) {
                adapter.updateGames(games)
            } else {
                val newAdapter = HomeHorizontalSlideVideoAdapter(
                        context,
                        games,
                        subject.name ?: "",
                        entrance,
                        basicExposureSource,
                        { exposureClosure.invoke(it) }
                )

                b.layoutManager = FixLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                b.adapter = newAdapter
                (b.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false

                // The snap helper is attached only once, in the setup branch.
                LeftPagerSnapHelper().apply {
                    attachToRecyclerView(b)
                }

                // The listener is added only on first setup, so rebinding the holder does not
                // stack duplicate listeners.
                b.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        scrollCallback?.scrollStateChanged(newState)
                    }

                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        scrollCallback?.scrolled()
                    }
                })
            }
        }
    }
}
