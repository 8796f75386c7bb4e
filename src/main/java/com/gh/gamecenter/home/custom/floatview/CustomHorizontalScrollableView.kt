/*
 * Shows a horizontally paging ViewPager2 with a row of dot indicators below it, for a list of
 * items the caller supplies along with its own adapter. setData stores the list, binds the adapter
 * once, jumps to a start page, then draws the dots and starts a main-thread timer. Timer ticks and
 * page selections both update currentPosition, and the dots show that position modulo the list
 * size. startAutoScroll, cancelAutoScroll and onDetachedFromWindow share one Disposable.
 * onInterceptTouchEvent keeps ancestors from taking horizontal drags and swallows the release
 * after a drag.
 */
package com.gh.gamecenter.home.custom.floatview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import app.tracking.dpToPxFloat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.gh.common.util.DisplayUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class CustomHorizontalScrollableView : LinearLayout {
    private var downRawX = 0f
    private var downRawY = 0f
    private var lastRawX = 0f
    private var lastRawY = 0f
    /**
     * Smallest move in pixels, from ViewConfiguration, before a touch counts as a drag; every
     * constructor sets it before initViews.
     */
    private val touchSlop: Int
    private lateinit var mViewPager2: ViewPager2
    private lateinit var mIndicatorLayout: LinearLayout
    /**
     * Raw adapter position of the pager, which can be far larger than adDatas.size; indicator code
     * reduces it modulo the size.
     */
    private var currentPosition = 0
    private var pagerWidth = LayoutParams.WRAP_CONTENT
    private var pagerHeight = LayoutParams.WRAP_CONTENT
    /**
     * The same list object given to setData, because the cast keeps the reference, so removeAdAt
     * also shortens the caller's list.
     */
    var adDatas = ArrayList<Any?>()
        private set
    private var autoScrollEnabled = true
    private var autoScrollDisposable: Disposable? = null
    private var autoScrollIntervalMs: Long = 6000
    private var pageChangeCallback: ((Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        initViews()
    }

    /**
     * Start position near the middle of the Int range, so the pager can be swiped a long way in
     * both directions. The list must not be empty, which setData ensures, or the modulo divides by
     * zero. With 4 items: 1073741823 % 4 = 3, so 1073741820 - 1 = 1073741819, which is 3 modulo 4.
     */
    private val actualFirstPositionInCenter: Int
        get() {
            if (adDatas.size == 1) return 0

            val maxPosition: Int = Int.MAX_VALUE / 2

            // 取 maxPosition 附近的位置：maxPosition 整除 adDatas.size 时 x = maxPosition - 1；不整除时 x = maxPosition - n - 1（n 为余数）
            return (maxPosition % adDatas.size).let { n -> if (n != 0) maxPosition - n else maxPosition } - 1
        }

    fun startAutoScroll() {
        // Auto-scroll is skipped once it has been disabled, and it is never started for zero or
        // one item.
        if (!autoScrollEnabled || adDatas.size <= 1) return

        // Dropping the running timer first keeps repeated calls from stacking timers.
        if (autoScrollDisposable?.isDisposed == false) {
            autoScrollDisposable?.dispose()
            autoScrollDisposable = null
        }

        // An initial delay of 0 makes the first tick arrive right after subscribing, so a start
        // advances one page at once, then again every autoScrollIntervalMs. Ticks are moved to the
        // main thread because they move the pager.
        autoScrollDisposable = Observable.interval(0, autoScrollIntervalMs, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                scrollToNext()
            }
    }

    fun cancelAutoScroll() {
        if (autoScrollDisposable?.isDisposed == false) {
            autoScrollDisposable?.dispose()
            autoScrollDisposable = null
        }
    }

    /**
     * Only blocks later startAutoScroll calls; a timer that is already running keeps going until
     * cancelAutoScroll or detach.
     */
    fun disableAutoScroll() {
        autoScrollEnabled = false
    }

    fun initViews() {
        orientation = VERTICAL

        mViewPager2 = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL

            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Keeps currentPosition in step with user swipes, so the next scrollToNext
                    // continues from the page being shown.
                    currentPosition = position
                    if (adDatas.isNotEmpty()) {
                        updateIndicator(currentPosition % adDatas.size)
                    }
                    // The callback gets the raw pager position, not the index into adDatas.
                    pageChangeCallback?.invoke(position)
                }
            })
            (getChildAt(0) as RecyclerView).overScrollMode = OVER_SCROLL_NEVER
        }.also {
            // Added without params, so the vertical LinearLayout gives it default params, which
            // setPagerSize later edits in place.
            addView(it)
        }

        mIndicatorLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                12f.dpToPxFloat()
            ).apply {
                topMargin = 4f.dpToPxFloat()
                leftMargin = 6f.dpToPxFloat()
                rightMargin = 6f.dpToPxFloat()
            }
            background = resources.getDrawable(R.drawable.background_shape_10p_black_radius_6)
        }.also {
            addView(it)
        }
    }

    fun removeAdAt(position: Int) {
        // An index at or past the end removes nothing, but the dots are still rebuilt.
        if (position < adDatas.size) {
            adDatas.removeAt(position)
        }
        refreshIndicators()
    }

    /**
     * 刷新指示器
     */
    fun refreshIndicators() {
        mIndicatorLayout.removeAllViews()
        // A single item gets no dots at all.
        if (adDatas.size <= 1) {
            mIndicatorLayout.isVisible = false
            return
        }
        mIndicatorLayout.isVisible = true
        // One 4dp dot per item, with 2dp on each side; the selector drawable draws each dot from
        // its selected state.
        for (item in adDatas) {
            mIndicatorLayout.addView(View(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.selector_video_detail_ad_indicator)
                layoutParams = LinearLayout.LayoutParams(DisplayUtils.dip2px(4f), DisplayUtils.dip2px(4f)).apply {
                    leftMargin = DisplayUtils.dip2px(2f)
                    rightMargin = DisplayUtils.dip2px(2f)
                }
            })
        }
        // Marks the current page again on the fresh set of dots.
        if (adDatas.isNotEmpty()) {
            updateIndicator(currentPosition % adDatas.size)
        }
    }

    fun resumeAutoScroll() {
        startAutoScroll()
    }

    fun setPagerSize(viewPagerWidth: Int, viewPagerHeight: Int) {
        pagerWidth = viewPagerWidth
        pagerHeight = viewPagerHeight
        mViewPager2.layoutParams.width = pagerWidth
        mViewPager2.layoutParams.height = pagerHeight
    }

    fun updateIndicator(position: Int) {
        val selectedCount = mIndicatorLayout.childCount
        for (i in 0 until selectedCount) {
            // position is an index into the data; a value outside 0 until childCount leaves every
            // dot unselected.
            mIndicatorLayout.getChildAt(i).isSelected = i == position
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the timer when the view leaves the window; resumeAutoScroll has to be called after
        // reattaching to restart it.
        if (autoScrollDisposable?.isDisposed == false) {
            autoScrollDisposable?.dispose()
            autoScrollDisposable = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = ev.rawX
                lastRawX = downRawX

                downRawY = ev.rawY
                lastRawY = downRawY
            }
            MotionEvent.ACTION_MOVE -> {
                lastRawX = ev.rawX
                lastRawY = ev.rawY
                // Raw screen coordinates keep the deltas stable even if this view moves during the
                // gesture.
                val deltaX: Float = abs(lastRawX - downRawX)
                val deltaY: Float = abs(lastRawY - downRawY)
                // 根据方向和移动距离决定事件的分发
                val shouldIntercept = if (mViewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // 横向滑动
                    deltaX > touchSlop && deltaX > deltaY
                } else {
                    // 纵向滑动
                    deltaY > touchSlop && deltaY > deltaX
                }
                // True asks the ancestors to leave the gesture to the pager. With a touchSlop of
                // 8, moving 20 px across and 5 px down gives true, while drags that are mostly
                // vertical give false and go back to a scrolling parent. The move is not
                // intercepted here, so the pager keeps receiving it.
                parent.requestDisallowInterceptTouchEvent(shouldIntercept)
            }

            // 抬起时判断
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 移动距离超过 touchSlop 时拦截，子 View 不再收到点击
                val shouldIntercept: Boolean = abs(lastRawX - downRawX) > touchSlop
                        || abs(lastRawY - downRawY) > touchSlop
                // Returning true after a drag takes the release away from the children, so none of
                // them sees it as a click.
                return shouldIntercept
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    fun scrollToNext() {
        // onPageSelected later reports this same value back.
        currentPosition++
        mViewPager2.setCurrentItem(currentPosition, true)
    }

    /**
     * 设置数据：首次设置时绑定 newAdapter，之后只通知原有 adapter 刷新
     */
    fun setData(
        datas: ArrayList<*>,
        makeInCenter: Boolean,
        newAdapter: RecyclerView.Adapter<*>,
        changeCallback: ((Int) -> Unit)? = null
    ) {
        // An empty list is rejected, which also protects the modulo in
        // actualFirstPositionInCenter.
        if (datas.isEmpty()) throw IllegalArgumentException("列表不能为空")

        val oldAdapter = mViewPager2.adapter

        // Stored before the jump below, so the new callback receives the onPageSelected that the
        // jump may trigger.
        pageChangeCallback = changeCallback

        this.adDatas = datas as ArrayList<Any?>
        // 此时列表发生变化了，需要选择重新setAdapter还是notify
        if (oldAdapter == null) { // 此时是第一次设置数据
            mViewPager2.adapter = newAdapter
        } else { // 此时是列表更新了数据
            oldAdapter.notifyDataSetChanged()
        }

        currentPosition = if (makeInCenter) actualFirstPositionInCenter else 0

        // Jumps without animation; this needs the adapter bound above, because ViewPager2 ignores
        // setCurrentItem when it has no items.
        mViewPager2.setCurrentItem(
            currentPosition,
            false
        )

        if (this.adDatas.size >= 1) {
            refreshIndicators()
            // Restarts the timer, replacing any timer left from an earlier setData.
            startAutoScroll()
        }
    }
}
