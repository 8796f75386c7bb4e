/*
 * Binds a subject's game list into a horizontal, center-snapping RecyclerView on the home page.
 * The list is set up only once, on the first bind when no CommentActions adapter is attached yet.
 * That setup creates the adapter, layout manager, snap helper and scroll listener. Later binds
 * only pass the new games to the existing adapter. So the entrance, exposure sources, closure and
 * scroll helper given on those later calls are not applied.
 */
package app.home.slide

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crash.ItemViewHolder
import app.tracking.CenterSnapHelper
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import com.gh.gamecenter.databinding.HomeHorizontalSlideVideoListBinding
import com.gh.gamecenter.entity.SubjectEntity
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.gamecenter.home.horizontalslidevideo.HomeHorizontalSlideVideoAdapter as CommentActions
import scroll.ScrollCalculatorHelper

/**
 * 主页横向滑块 视频列表视图 ViewHolder
 * 显示横向滚动的视频列表
 */
class HomeSlideVideoListHolder(val binding: HomeHorizontalSlideVideoListBinding) :
    ItemViewHolder<Any>(binding.root) {

    fun bindSubject(
        subject: SubjectEntity,
        entrance: String,
        basicExposureSource: List<ExposureSource>,
        scrollCalculatorHelper: ScrollCalculatorHelper? = null,
        exposureClosure: (event: ExposureEvent) -> Unit
    ) {
        val context = binding.recyclerView.context
        val adapter = binding.recyclerView.adapter
        // A subject with null data returns here and leaves the list showing what it had before.
        val games = subject.data ?: return
        // The type check doubles as a "first bind" test, so the setup below never runs twice for
        // the same RecyclerView.
        if (adapter is CommentActions) {
            adapter.updateGames(games)
        } else {
            val subjectName = subject.name ?: ""
            val closure = ExposureClosureWrapper(exposureClosure)
            val newAdapter = CommentActions(context,
                games,
                subjectName,
                entrance,
                basicExposureSource,
                closure)
            binding.run {
                recyclerView.layoutManager = FixLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                recyclerView.adapter = newAdapter
                (recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
                CenterSnapHelper().attachToRecyclerView(recyclerView)
                // The listener is added only during first setup, so listeners do not pile up
                // across rebinds.
                recyclerView.addOnScrollListener(SlideScrollListener(scrollCalculatorHelper))
            }
        }
    }

    /**
     * Forwards scroll state and scroll events to the helper. When the helper is null, both methods
     * do nothing beyond the base calls.
     */
    private class SlideScrollListener(private val scrollHelper: ScrollCalculatorHelper?) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            scrollHelper?.onScrollStateChanged(newState)
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollHelper?.onScrolled()
        }
    }

    /**
     * Wraps the exposure lambda in a named class that passes each event straight through to it.
     */
    private class ExposureClosureWrapper(private val exposureClosure: (ExposureEvent) -> Unit) :
        (ExposureEvent) -> Unit {
        override fun invoke(it: ExposureEvent) {
            this.exposureClosure.invoke(it)
        }
    }
}
