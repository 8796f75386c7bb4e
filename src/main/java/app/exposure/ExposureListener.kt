/*
 * Reports which RecyclerView items a fragment's user has seen. Each scroll computes the
 * first-to-last visible position range, stores it in visibleRange and emits it to a lazily built
 * VisibleStateTracker, whose callbacks route into collectExposure and collectGameExposure. Those
 * collectors look up events per position through the ExposureLookup and queue them with
 * ExposureManager. When the fragment pauses, the last stored range is flushed through both
 * collectors and the tracker is disposed. The lifecycle callback unregisters itself on detach.
 */
package app.exposure

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import app.exposure.VisibleStateTracker.VisibleState


import com.gh.gamecenter.feature.exposure.ExposureEvent

class ExposureListener(var fragment: Fragment, var exposable: ExposureLookup) : RecyclerView.OnScrollListener() {

    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Stays null until the first scroll, so a pause before any scroll flushes nothing.
     */
    var visibleRange: VisibleState? = null
    val tracker: VisibleStateTracker by lazy {
        VisibleStateTracker({ collectExposure(it) }, {
            it.printStackTrace()
        }, { collectGameExposure(it) })
    }

    init {
        // If the fragment has no manager yet, no callback is registered and pause never flushes;
        // false limits callbacks to fragments held directly by this manager.
        fragment.fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                // The manager reports every fragment it holds, so only this listener's own
                // fragment triggers the flush.
                if (fragment == f) {
                    // Flush the last visible range before the page goes away
                    visibleRange?.let { collectExposure(it) }
                    visibleRange?.let { collectGameExposure(it) }
                    tracker.dispose()
                }
            }

            override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
                if (fragment == f) {
                    fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        layoutManager = recyclerView.layoutManager
        // Any other layout manager leaves visibleRange unchanged and emits nothing.
        when (layoutManager) {
            is LinearLayoutManager -> {
                val layoutManager = layoutManager as LinearLayoutManager
                val firstPos = layoutManager.findFirstVisibleItemPosition()
                val lastPos = layoutManager.findLastVisibleItemPosition()
                visibleRange = VisibleState(firstPos, lastPos)
                tracker.emit(visibleRange!!)
            }
            is StaggeredGridLayoutManager -> {
                val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
                // For example, two spans with first positions [4, 5] and last positions [9, 8]
                // give the range 4..9.
                val firstPos = IntArray(layoutManager.spanCount)
                val lastPos = IntArray(layoutManager.spanCount)
                layoutManager.findFirstVisibleItemPositions(firstPos)
                layoutManager.findLastVisibleItemPositions(lastPos)
                // min() and max() reduce the per-span position arrays to one range covering all spans.
                visibleRange = VisibleState(firstPos.min(), lastPos.max())
                tracker.emit(visibleRange!!)
            }
        }
    }

    /**
     * Walks every position from start to end inclusive, taking both the single event and the event
     * list for each. An exception skips only that position, and a range with start greater than
     * end enqueues an empty list.
     */
    private fun collectExposure(it: VisibleState) {
        val events = ArrayList<ExposureEvent>()
        (it.start..it.end).forEach { index ->
            try {
                exposable.findEvent(index)?.also { exposure ->
                    events.add(exposure)
                }
                exposable.findEventList(index)?.also { exposure ->
                    events.addAll(exposure)
                }
            } catch (e: Exception) { }
        }
        ExposureManager.instance.enqueueAll(events)
    }

    /**
     * Same walk as collectExposure, but keeps only events whose miniGameType is "wechat_cpm" or
     * "dsp_game", split into two lists; other types are dropped.
     */
    private fun collectGameExposure(it: VisibleState) {
        val gameEvents = ArrayList<ExposureEvent>()
        val streamingEvents = ArrayList<ExposureEvent>()
        (it.start..it.end).forEach { index ->
            try {
                exposable.findEvent(index)?.also { exposure ->
                    when (exposure.payload.miniGameType) {
                        "wechat_cpm" -> gameEvents.add(exposure)
                        "dsp_game" -> streamingEvents.add(exposure)
                    }
                }
                exposable.findEventList(index)?.forEach { exposure ->
                    when (exposure.payload.miniGameType) {
                        "wechat_cpm" -> gameEvents.add(exposure)
                        "dsp_game" -> streamingEvents.add(exposure)
                    }
                }
            } catch (e: Exception) { }
        }
        // Both lists are passed even when one or both are empty.
        ExposureManager.instance.enqueueBatches(gameEvents, streamingEvents)
    }
}
