/*
 * Reports exposure events for the items that a RecyclerView inside a fragment shows. Each scroll
 * works out the visible position range from a linear or staggered layout manager, stores it and
 * passes it to an ExposureTracker. The tracker's two callbacks route to either reporting every
 * event or reporting only mini game events split by type. When the fragment pauses, the stored
 * range is reported both ways and the tracker is told to pause. Events come from the IExposable by
 * position, and an exception at a position skips the rest of that position only.
 */
package com.gh.common.exposure

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.gh.common.exposure.ExposureTracker.VisibleRange
import com.gh.gamecenter.feature.exposure.ExposureEvent
import com.gh.common.exposure.IExposable
import app.exposure.ExposureManager
import io.reactivex.functions.Consumer

class ExposureListener(var fragment: Fragment, var exposable: IExposable) : RecyclerView.OnScrollListener() {
    var layoutManager: RecyclerView.LayoutManager? = null
    /**
     * Holds the last range seen by onScrolled and is null until then, so a pause before any scroll
     * reports nothing.
     */
    var visibleRange: VisibleRange? = null

    /**
     * reportAll and the trailing lambda both take the visible range: the first reports every event,
     * the second only the filtered mini game events. printError prints any Throwable it receives.
     */
    private val tracker: ExposureTracker by lazy {
        val reportAll = Consumer<VisibleRange> {
            exposeEvents(it)
        }
        val printError = Consumer<Throwable> { it.printStackTrace() }
        // Because it is lazy, the tracker is built on the first scroll or pause rather than when
        // the listener is constructed.
        ExposureTracker(reportAll, printError) {
            exposeFilteredEvents(it)
        }
    }

    init {
        // If fragmentManager is null here, no callback is registered and pauses report nothing.
        // With false, only fragments held directly by that manager are watched, not nested ones.
        this.fragment.fragmentManager?.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
                // The manager reports all of its fragments, so this check keeps only the watched
                // one.
                if (this@ExposureListener.fragment == f) {
                    // Both calls use the same range, so a mini game event is enqueued by
                    // exposeEvents and again by exposeFilteredEvents.
                    visibleRange?.let { exposeEvents(it) }
                    visibleRange?.let { exposeFilteredEvents(it) }
                    tracker.onPaused()
                }
            }

            override fun onFragmentViewDestroyed(fm: FragmentManager, f: Fragment) {
                if (this@ExposureListener.fragment == f) {
                    // Removing the callback stops it from running for later fragments of the same
                    // manager.
                    fragment.fragmentManager?.unregisterFragmentLifecycleCallbacks(this)
                }
            }
        }, false)
    }

    /**
     * Walks every position from first to last inclusive and enqueues all events in one call. With
     * 3..5 and position 4 throwing, only 3 and 5 contribute, though a single event added before
     * getExposureEvents threw stays. An empty list gives -1..-1, so the loop asks once for
     * position -1.
     */
    private fun exposeEvents(range: VisibleRange) {
        val events = mutableListOf<ExposureEvent>()
        for (index in range.first..range.last) {
            try {
                exposable.getExposureEvent(index)?.let { events.add(it) }
                exposable.getExposureEvents(index)?.let { events.addAll(it) }
            } catch (ignore: Exception) {}
        }
        ExposureManager.instance.enqueueAll(events)
    }

    /**
     * Keeps only events whose payload miniGameType matches one of two type strings and sorts them
     * into two lists, dropping all others. Both lists are passed in one call even when empty.
     */
    private fun exposeFilteredEvents(range: VisibleRange) {
        val wechatCpmEvents = mutableListOf<ExposureEvent>()
        val dspEvents = arrayListOf<ExposureEvent>()
        for (index in range.first..range.last) {
            try {
                exposable.getExposureEvent(index)?.let {
                    when (it.payload.miniGameType) {
                        "wechat_cpm" -> wechatCpmEvents.add(it)
                        "dsp_game" -> dspEvents.add(it)
                        else -> {}
                    }
                }
                exposable.getExposureEvents(index)?.let {
                    it.forEach { event ->
                        when (event.payload.miniGameType) {
                            "wechat_cpm" -> wechatCpmEvents.add(event)
                            "dsp_game" -> dspEvents.add(event)
                        }
                    }
                }
            } catch (ignore: Exception) {}
        }
        ExposureManager.instance.enqueueBatches(wechatCpmEvents, dspEvents)
    }

    /**
     * RecyclerView also calls this with dx and dy of 0 when the visible range changes after a
     * layout. A layout manager of any other type leaves visibleRange unchanged and does not notify
     * the tracker.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        this.layoutManager = recyclerView.layoutManager
        this.layoutManager?.let { layoutManager ->
            when (layoutManager) {
                is LinearLayoutManager -> {
                    // Either position can be NO_POSITION (-1) when nothing is laid out.
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    val range = VisibleRange(firstVisibleItemPosition, lastVisibleItemPosition)
                    visibleRange = range
                    tracker.onScroll(range)
                }
                is StaggeredGridLayoutManager -> {
                    // Positions are collected per span
                    val firstVisibleItemPositions = IntArray(layoutManager.spanCount)
                    val lastVisibleItemPositions = IntArray(layoutManager.spanCount)
                    // These calls fill the arrays in place, one entry per span.
                    layoutManager.findFirstVisibleItemPositions(firstVisibleItemPositions)
                    layoutManager.findLastVisibleItemPositions(lastVisibleItemPositions)
                    // The first end takes the smaller span value and the last end the larger:
                    // first [4, 5] and last [10, 11] give 4..11.
                    val range = VisibleRange(firstVisibleItemPositions.min(), lastVisibleItemPositions.max())
                    visibleRange = range
                    tracker.onScroll(range)
                }
            }
        }
    }
}
