/*
 * Steadily scrolls each RecyclerView yielded by c0.a on this container by posting a self-repeating
 * task every 10 ms while the view is attached and its lifecycle is resumed. Attaching installs a
 * touch listener and starts scrolling. Detaching or ON_PAUSE stops it by clearing mIsScrolling and
 * removing the pending task. The task holds the view weakly and reposts itself only while both
 * mIsScrolling and mIsScrollable are true, so clearing either flag ends the loop.
 */
package com.gh.common.view

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import h.f.i.c0

import java.lang.ref.WeakReference
import java.util.Locale

class AutoScrollRecyclerViewContainerView : LinearLayout, LifecycleObserver {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private var mOnItemTouchListener: RecyclerView.OnItemTouchListener? = null
    @JvmField
    var mIsScrollable = false
    @JvmField
    var mIsScrolling = false

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The listener is built once and reused, so the remove-then-add below finds the same
        // instance on every reattach.
        if (mOnItemTouchListener == null) {
            mOnItemTouchListener = object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Once a list is in the dragging state, this listener claims the touch stream,
                    // and its empty onTouchEvent drops those events.
                    return rv.scrollState == RecyclerView.SCROLL_STATE_DRAGGING
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

            }
        }
        c0.a(this).forEach {
            if (it is RecyclerView) {
                // Removing before adding keeps exactly one registration per RecyclerView when the
                // view is attached repeatedly.
                it.removeOnItemTouchListener(mOnItemTouchListener!!)
                it.addOnItemTouchListener(mOnItemTouchListener!!)
            }
        }
        resumeScrolling()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pauseScrolling()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pauseScrolling() {
        mIsScrolling = false
        removeCallbacks(autoScrollTask)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resumeScrolling() {
        // An already running loop returns early, so a second resume never posts a parallel task
        // that would double the scroll speed.
        if (mIsScrolling) return
        if (mIsScrolling) {
            pauseScrolling()
        }
        mIsScrollable = true
        mIsScrolling = true
        postDelayed(autoScrollTask, 10)
    }

    class AutoScrollTask(view: AutoScrollRecyclerViewContainerView) : Runnable {
        /**
         * The step is 1 px per axis when the lowercased model string equals "mumu", else 2 px. At
         * one step per 10 ms, that is at most 200 px per second per axis.
         */
        private val mScrollSlop: Int = if (Build.MODEL.toLowerCase(Locale.getDefault()) == "mumu") 1 else 2

        /**
         * A weak reference lets a pending post run without keeping a detached container alive; a
         * cleared reference simply ends the loop.
         */
        private val mReference: WeakReference<AutoScrollRecyclerViewContainerView>? = WeakReference(view)

        override fun run() {
            val view = mReference?.get()
            if (view != null && view.mIsScrolling && view.mIsScrollable) {
                c0.a(view).forEach {
                    if (it is RecyclerView) {
                        it.scrollBy(mScrollSlop, mScrollSlop)
                    }
                }
                // The task reposts only from inside the running branch, so pauseScrolling's
                // removeCallbacks plus the flag check stop it reliably.
                view.postDelayed(view.autoScrollTask, 10)
            }
        }
    }

    var autoScrollTask = AutoScrollTask(this)

    /**
     * Registering as an observer ties pauseScrolling and resumeScrolling to the owner's ON_PAUSE
     * and ON_RESUME events.
     */
    fun setLifeCycleOwner(lifeCycleOwner: Lifecycle) {
        lifeCycleOwner.addObserver(this)
    }

    companion object
}
