/*
 * Hosts a horizontally paging banner carousel inside a row of the home list. The first bind builds
 * the adapter, PagerSnapHelper, layout manager, touch listener and page callback. Later binds find
 * the adapter already attached, push the new data into it and recompute the background from the
 * snapped slide. The background color follows the current slide and is blended while scrolling. It
 * is passed to callback and also drawn as a gradient into placeholderView. Touches pause
 * auto-scroll and claim horizontal gestures from the grandparent view, and detaching the list
 * stops auto-scroll.
 */
package com.gh.gamecenter.home.slide

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.view.MotionEvent
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder
import com.gh.gamecenter.common.exposure.ExposureSource
import com.gh.gamecenter.common.utils.colorOf
import com.lg.common.extensions.safeGet
import com.gh.gamecenter.common.utils.toColor
import com.gh.gamecenter.common.utils.toast
import com.gh.gamecenter.common.view.FixLinearLayoutManager
import app.ui.widget.PageScrollController
import com.gh.gamecenter.common.view.TouchSlopRecyclerView
import com.gh.gamecenter.databinding.HomeSlideListBinding
import gradient.GradientUtils
import helper.Tracker
import com.gh.gamecenter.home.HomeItemData
import json.JsonUtils
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class HomeSlideListViewHolder(val binding: HomeSlideListBinding, val callback: (Int) -> Unit) : BaseRecyclerViewHolder<Any>(binding.root) {
    /**
     * Coordinates of the last ACTION_DOWN, used by ACTION_MOVE to decide whether the gesture is
     * mostly horizontal.
     */
    private var touchStartX = 0
    private var touchStartY = 0
    /**
     * Created only on the first bind. Until then it is null, so the rebind path falls back to
     * position 0.
     */
    private var snapHelper: PagerSnapHelper? = null
    /**
     * These are refreshed on every bind because the listeners registered once on the first bind
     * read them to get the latest slides and location.
     */
    private var currentItemData: HomeItemData? = null
    private var currentLocation = ""

    /**
     * Holds the Ref rather than the adapter so it sees the adapter assigned on the first bind.
     * That adapter is set before this listener is added, so the cast on detach sees a
     * HomeSlideListAdapter.
     */
    private class AttachStateListener(private val adapterRef: Ref.ObjectRef<RecyclerView.Adapter<*>?>) : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            (adapterRef.element as HomeSlideListAdapter).stopAutoScroll()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindSlideList(itemData: HomeItemData, basicExposureSource: List<ExposureSource>, location: String) {
        // A null slides list throws here.
        val list = itemData.slides!!
        currentItemData = itemData
        currentLocation = location
        val context = binding.recyclerView.context
        val adapterRef = Ref.ObjectRef<RecyclerView.Adapter<*>?>()
        adapterRef.element = binding.recyclerView.adapter
        // Guarantees itemData carries a non-null exposureEvents list before it is handed to the
        // adapter.
        val exposureEventsList = itemData.exposureEvents ?: arrayListOf()
        itemData.exposureEvents = exposureEventsList
        val adapter = adapterRef.element
        // An existing HomeSlideListAdapter means this view was already set up. Only the data and
        // the background are refreshed, and setup is not repeated.
        if (adapter is HomeSlideListAdapter) {
            adapter.setItemData(itemData)
            adapter.updateSlides(list)
            val layoutManager = binding.recyclerView.layoutManager
            layoutManager?.let {
                // The snapped child's layout position is mapped through toActualPosition. With no
                // snap helper or no snapped child, position 0 is used.
                val position = snapHelper?.findSnapView(layoutManager)?.let { snapView ->
                    adapter.toActualPosition(it.getPosition(snapView))
                } ?: 0
                // safeGet returns null for an out-of-range index, so a missing slide or color
                // falls back to ui_surface.
                val color = list.safeGet(position)?.backgroundColor?.toColor() ?: colorOf(R.color.ui_surface, binding.root.context)
                applyBackground(color)
            }
            // Scaling is deferred by 200 ms instead of running immediately, so it measures the
            // children after this rebind has been posted.
            binding.recyclerView.postDelayed({
                updateItemScale()
            }, 200)
            return
        }
        snapHelper = PagerSnapHelper()
        val layoutManager = FixLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapterRef.element = HomeSlideListAdapter(context, itemData, layoutManager, snapHelper!!, binding.recyclerView, basicExposureSource, false, location)
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapterRef.element
        binding.recyclerView.addOnAttachStateChangeListener(AttachStateListener(adapterRef))
        // PagerSnapHelper.attachToRecyclerView throws IllegalStateException when an
        // OnFlingListener is already set, so any existing one is cleared first.
        binding.recyclerView.onFlingListener = null
        binding.recyclerView.isNestedScrollingEnabled = false
        (adapterRef.element as HomeSlideListAdapter).run {
            // Scrolls to the adapter's start position before the snap helper is attached.
            binding.recyclerView.scrollToPosition(this.findStartPosition())
        }
        snapHelper?.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addOnItemTouchListener(object : RecyclerView.SimpleOnItemTouchListener() {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                val x = e.x.toInt()
                val y = e.y.toInt()
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        touchStartX = e.x.toInt()
                        touchStartY = e.y.toInt()
                        // On touch down, the grandparent is asked not to intercept, so it cannot
                        // take the gesture before its direction is known.
                        rv.parent.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    MotionEvent.ACTION_MOVE -> {
                        val xDistance = (x - touchStartX)
                        val yDistance = (y - touchStartY)
                        // The grandparent may only intercept when vertical movement dominates. For
                        // example, dx = 30, dy = 10 keeps the gesture here, while dx = 5, dy = 20
                        // releases it for vertical scrolling.
                        rv.parent.parent.requestDisallowInterceptTouchEvent(abs(xDistance) > abs(yDistance))
                    }
                    MotionEvent.ACTION_UP -> rv.parent.parent.requestDisallowInterceptTouchEvent(false)
                }
                // Down and move pause auto-scroll. Every other action, such as up or cancel,
                // restarts it.
                val stopAutoRoll = (e.action == MotionEvent.ACTION_DOWN) || (e.action == MotionEvent.ACTION_MOVE)

                val adapter = adapterRef.element as HomeSlideListAdapter
                if (stopAutoRoll) {
                    adapter.stopAutoScroll()
                } else {
                    adapter.startAutoScroll()
                }

                // The same flag turns on touch slop in the grandparent only while a finger is down
                // or moving.
                when (val parent = binding.recyclerView.parent.parent) {
                    is TouchSlopRecyclerView -> parent.setTouchSlopEnabled(stopAutoRoll)
                    else -> toast("TouchSlopRecyclerView not found")
                }


                // Returning false never consumes the event, so RecyclerView still scrolls
                // normally.
                return false
            }
        })

        applyBackground(list[0].backgroundColor.toColor())

        val scrollEventListener = PageScrollController(binding.recyclerView)
        scrollEventListener.setOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // lastPosition avoids tracking a settle that lands on the same slide. scrollState
            // remembers whether the last non-idle phase was a drag.
            private var lastPosition = -1
            private var scrollState = ViewPager2.SCROLL_STATE_IDLE
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // This reads the controller's own state rather than the state argument.
                if (scrollEventListener.scrollState == ViewPager2.SCROLL_STATE_IDLE) {
                    val snapView = snapHelper?.findSnapView(layoutManager)
                    // IntRef defaults to 0, so index 0 is used when no snapped child is found.
                    val index = Ref.IntRef()

                    snapView?.let {
                        index.element = (adapterRef.element as HomeSlideListAdapter).toActualPosition(layoutManager.getPosition(snapView))
                    }

                    // Only user drags are tracked. An auto-scroll settle passes through SETTLING
                    // without ever setting scrollState to DRAGGING, so it records nothing. For
                    // example, dragging from slide 1 to slide 2 sends BannerSlide with position 2
                    // once.
                    if (scrollState == ViewPager2.SCROLL_STATE_DRAGGING && index.element != lastPosition) {
                        Tracker.track("BannerSlide", JsonUtils.build {
                            put("position", index.element)
                            put("location", currentLocation)
                        })
                    }
                    lastPosition = index.element
                    scrollState = scrollEventListener.scrollState

                    val color = currentItemData?.slides?.safeGet(index.element)?.backgroundColor?.toColor()
                            ?: colorOf(R.color.ui_surface, binding.root.context)

                    applyBackground(color)
                } else if (scrollEventListener.scrollState == ViewPager2.SCROLL_STATE_DRAGGING) {
                    scrollState = scrollEventListener.scrollState
                }
            }

            // Blends the current slide color toward the next slide by positionOffset. For example,
            // an offset of 0.25 gives 75% of the current color and 25% of the next. A missing next
            // color reuses the current one, so the blend stays constant.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                val index = (adapterRef.element as HomeSlideListAdapter).toActualPosition(position)
                val nextIndex = (adapterRef.element as HomeSlideListAdapter).toActualPosition(position + 1)
                val color = currentItemData?.slides?.safeGet(index)?.backgroundColor?.toColor()
                        ?: colorOf(R.color.ui_surface, binding.root.context)
                val nextColor = currentItemData?.slides?.safeGet(nextIndex)?.backgroundColor?.toColor()
                        ?: color
                val colorUpdate = ColorUtils.blendARGB(color, nextColor, positionOffset)
                updateItemScale()
                applyBackground(colorUpdate)
            }
        })
        binding.recyclerView.addOnScrollListener(scrollEventListener)
    }

    /**
     * callback receives the raw slide color, while placeholderView gets a top-to-bottom gradient
     * from that color down to ui_surface.
     */
    private fun applyBackground(color: Int) {
        callback(color)
        // 在placeholder上绘制从当前颜色到页面背景色的渐变色块
        val color2 = colorOf(R.color.ui_surface, binding.root.context)
        binding.placeholderView.background = GradientUtils.createGradient(color, color2, GradientDrawable.Orientation.TOP_BOTTOM, 0f)
    }

    /**
     * Sets each child's scaleY between 0.9 and 1.0 by its distance from the centred slot. The
     * first child's width is taken as every child's width. With no children it returns
     * immediately.
     */
    fun updateItemScale() {
        val recyclerView = binding.recyclerView
        val childCount = recyclerView.childCount
        val width = recyclerView.getChildAt(0)?.width ?: return // 对应recyclerView水平布局，和水平padding相关
        // This is the side gap of the centred slot. For example, a 1080 px list with 960 px
        // children gives a padding of 60.
        val padding = (recyclerView.width - width) / 2
        for (i in 0 until childCount) {
            val v = recyclerView.getChildAt(i)
            if (v.left <= padding) { // 滑动页，单边缩放区域
                // For a child at or left of the slot, scaleY = 1 - 0.1 × overlap / width. At left
                // = 60 the scale is 1.0, and at left = -900 the overlap is (60 + 900) / 960 = 1,
                // giving 0.9. Children further left stay at 0.9.
                val moveRate = if (v.left >= padding - v.width) {
                    (-(v.left - padding)) * 1f / v.width
                } else 1f
                v.scaleY = (1 - 0.1f * moveRate)
            } else { // 滑动页，单边缩放区域
                // For a child right of the slot, scaleY = 0.9 + 0.1 × rate, where rate is (1020 -
                // left) / 960 in the example. At left = 540 this gives 0.95, and at left = 1020 or
                // beyond the scale is 0.9.
                val moveRate = if (v.left <= recyclerView.width - padding) {
                    (recyclerView.width - padding - v.left) * 1f / v.width
                } else 0f
                v.scaleY = (0.9f + 0.1f * moveRate)
            }
        }
    }
}
