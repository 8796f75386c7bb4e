/*
 * Shows a ViewPager2 carousel above a row of dot indicators inside a vertical LinearLayout.
 * setAdapterData installs or refreshes the adapter, picks the start position, builds one dot per
 * item and starts an RxJava interval that advances the pager one page per tick on the main thread.
 * Pager positions are handled as virtual indexes: onPageSelected maps them to a data index with
 * modulo before updating the dots, and the optional centred start lies just below Int.MAX_VALUE /
 * 2. Touch interception asks the parent not to intercept drags along the pager's axis and takes
 * the final up event of a drag. The timer is disposed by stopAutoScroll and on detach.
 */
package com.gh.gamecenter.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.common.utils.dpToPxFloat
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import com.gh.gamecenter.R
import com.gh.common.util.DisplayUtils
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class HorizontalScrollableView : LinearLayout {
    private lateinit var mViewPager2: ViewPager2 //轮询的ViewPager
    private lateinit var mIndicatorLayout: LinearLayout //广告指示器容器
    /**
     * Replaced by setAdapterData; only its size is used here, for modulo and for the dot count.
     */
    var adDatas: ArrayList<Any> = arrayListOf<Any>() //ViewPager的广告数据
        private set
    private var intervalMillis: Long = 6000
    /**
     * A virtual pager position that can be far beyond adDatas.size, so it is reduced with modulo
     * before indexing dots.
     */
    private var currentPosition: Int = 0 //当前滑动到的位置
    private var disposable: Disposable? = null //定时轮询Disposable
    private var onPageChangeListener: ((Int) -> Unit)? = null
    /**
     * Recorded by setViewPagerSize.
     */
    private var width = ViewGroup.LayoutParams.WRAP_CONTENT
    private var height = ViewGroup.LayoutParams.WRAP_CONTENT
    private var autoPlay = true //是否轮播

    //事件拦截
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * touchX/touchY hold the latest raw position and downX/downY the press position, so their
     * difference is the drag distance.
     */
    private var touchX = 0f
    private var touchY = 0f
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    private fun initViews() {
        orientation = LinearLayout.VERTICAL
        mViewPager2 = ViewPager2(context).apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position) // 更新当前位置和指示器
                    currentPosition = position
                    // Skips the modulo while no data is set, which would divide by zero.
                    if (adDatas.isNotEmpty()) {
                        // For example with 3 items, pager position 1073741823 selects dot 0.
                        updateIndicatorSelection(currentPosition % adDatas.size)
                    }
                    onPageChangeListener?.invoke(position)
                }
            })
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
        addView(mViewPager2)
        mIndicatorLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 12f.dpToPxFloat()).apply {
                this.topMargin = 4f.dpToPxFloat()
                this.leftMargin = 6f.dpToPxFloat()
                this.rightMargin = 6f.dpToPxFloat()
            }
            background = context.resources.getDrawable(R.drawable.bg_horizontal_scrollable_indicator)
        }
        addView(mIndicatorLayout)
    }

    /**
     * 设置适配器数据。
     * 此方法接收适配器数据列表、是否定位到中心的标志、适配器以及可选的页面切换回调。
     * 传入的datas不能为空，否则抛出IllegalArgumentException异常。
     *
     * @param datas 适配器数据列表，包含需要显示在ViewPager中的数据项。
     * @param positionInCenter 是否定位到列表中心的标志。如果为true，则将列表定位到中心；否则，不进行定位。
     */
    fun setAdapterData(
        datas: ArrayList<*>,
        positionInCenter: Boolean,
        newAdapter: RecyclerView.Adapter<*>,
        onPageChanged: ((Int) -> Unit)? = null
    ) {
        // 检查列表是否为空，不为空则继续设置适配器
        if (datas.isEmpty()) {
            // An empty list is rejected before any state changes.
            throw IllegalArgumentException("列表不能为空")
        } else {
            val oldAdapter = mViewPager2.adapter
            onPageChangeListener = onPageChanged
            adDatas = datas as ArrayList<Any>
            //新创建RecyclerView.Adapter后，需首次初始化，后续只需notifyDataSetChanged
            if (oldAdapter == null) {
                mViewPager2.adapter = newAdapter
            } else {
                oldAdapter.notifyDataSetChanged()
            }
            currentPosition = if (positionInCenter) {
                getActualFirstPositionInCenter()
            } else 0
            // Jumps without animation so no intermediate pages are selected.
            mViewPager2.setCurrentItem(currentPosition, false)
            if (adDatas.size >= 1) {
                updateIndicators()
                startAutoScroll()
            }

        }
    }

    private fun getActualFirstPositionInCenter(): Int {
        return when {
            //数据为1时，不做定位
            adDatas.size == 1 -> 0
            //数据大于1时，定位到轮询数据的中心
            else -> {
                (Int.MAX_VALUE / 2).let {
                    // Int.MAX_VALUE / 2 is 1073741823; it is rounded down to a multiple of the
                    // size and then 1 is subtracted, so the start always maps to the last item.
                    // With 4 items the remainder is 3, giving 1073741820 - 1 = 1073741819, index
                    // 3; with 3 items the remainder is 0, giving 1073741822, index 2.
                    if (Int.MAX_VALUE / 2 % adDatas.size != 0) {
                        it - Int.MAX_VALUE / 2 % adDatas.size
                    } else it
                } - 1
            }
        }
    }

    /**
     * 开始自动轮播功能
     */
    fun startAutoScroll() {
        // A single item, or disabled auto play, starts no timer.
        if (autoPlay && adDatas.size > 1) {
            // Any running timer is disposed first so only one ever ticks.
            if (disposable?.isDisposed == false) {
                disposable?.dispose()
                disposable = null
            }
            // The zero initial delay fires the first tick at once, so starting advances one page
            // straight away, for example from the centred last item to index 0.
            disposable = Observable.interval(0, intervalMillis, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { scrollToNext() }
        }
    }

    /**
     * 停止自动轮播功能
     */
    fun stopAutoScroll() {
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }

    /**
     * 恢复自动轮播功能
     */
    fun resumeAutoScroll() {
        startAutoScroll()
    }

    /**
     * 禁用自动轮播功能
     */
    fun disableAutoPlay() {
        // Only later startAutoScroll calls check this flag; a timer already running keeps ticking
        // until stopAutoScroll.
        autoPlay = false
    }

    //更新指示器UI
    fun updateIndicators() {
        mIndicatorLayout.removeAllViews() // 清空现有指示器
        // A single item shows no dots.
        if (adDatas.size <= 1) {
            mIndicatorLayout.visibility = View.GONE
            return
        }
        mIndicatorLayout.visibility = View.VISIBLE
        for (i in adDatas.indices) {
            val indicator = View(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.bg_horizontal_scrollable_indicator_dot)
                layoutParams = LayoutParams(DisplayUtils.dpToPx(4f), DisplayUtils.dpToPx(4f))
                    .apply {
                        leftMargin = DisplayUtils.dpToPx(2f)
                        rightMargin = DisplayUtils.dpToPx(2f)
                    }
            }

            mIndicatorLayout.addView(indicator)
        }
        if (adDatas.isNotEmpty()) {
            updateIndicatorSelection(currentPosition % adDatas.size)
        }
    }

    //更新指示器选中状态
    private fun updateIndicatorSelection(position: Int) {
        for (i in 0 until mIndicatorLayout.childCount) {
            // Exactly one dot, the one at the mapped data index, is marked selected.
            mIndicatorLayout.getChildAt(i).isSelected = i == position
        }
    }

    private fun scrollToNext() {
        // onPageSelected later stores the same position again and updates the dots.
        currentPosition++
        mViewPager2.setCurrentItem(currentPosition, true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (disposable?.isDisposed == false) {
            disposable?.dispose()
            disposable = null
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used, so the drag distance is measured on screen
                // rather than inside this view.
                downX = ev.rawX
                touchX = downX
                downY = ev.rawY
                touchY = downY
            }

            MotionEvent.ACTION_MOVE -> {
                touchX = ev.rawX
                touchY = ev.rawY
                val dx = abs(touchX - downX)
                val dy = abs(touchY - downY)
                // Called on every move: true keeps the parent from taking a drag along the pager's
                // axis past the slop, false lets the parent intercept again.
                parent.requestDisallowInterceptTouchEvent(
                    if (mViewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                        dx > touchSlop && dx > dy
                    } else {
                        dy > touchSlop && dy > dx
                    }
                )
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Returning true after a drag past the slop takes the up event, so children
                // receive ACTION_CANCEL and the drag does not count as a tap on a page.
                return abs(touchX - downX) > touchSlop || abs(touchY - downY) > touchSlop
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * 动态调整 ViewPager 的大小。
     *
     * @param width ViewPager 的宽度（以像素为单位）
     * @param height ViewPager 的高度（以像素为单位）
     * 此方法用于在运行时修改 ViewPager 的宽度和高度，允许界面布局根据不同的状态进行调整。
     * 通过设置 ViewPager 的 LayoutParams 来实现动态大小调整。
     */
    fun setViewPagerSize(width: Int, height: Int) {
        // The size is kept in this view's fields as well as applied to the pager.
        this.width = width
        this.height = height
        // The existing params are changed in place and set back, so a new layout pass applies
        // the new size.
        val layoutParams = mViewPager2.layoutParams
        layoutParams.width = this.width
        layoutParams.height = this.height
        mViewPager2.layoutParams = layoutParams
    }
}
