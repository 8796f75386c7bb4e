/*
 * Shows a square carousel of advertisement images with a row of dots beneath it and advances it on
 * a timer. setData stores the list and installs an adapter that, for more than one ad, reports
 * Int.MAX_VALUE items and maps each position to an ad by modulo, so swiping feels endless. Each
 * page change records the adapter position in currentIndex and lights the dot for that position
 * modulo the list size. An RxJava interval calls nextPage on the main thread. Touch interception
 * decides when the parent may take a gesture.
 */
package com.gh.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.facebook.drawee.view.SimpleDraweeView
import com.gh.gamecenter.R
import com.gh.gamecenter.feature.entity.SettingsEntity
import com.gh.common.util.DisplayUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import com.gh.gamecenter.common.utils.ImageUtils

class AdBannerView : LinearLayout {

    private lateinit var mViewPager2: ViewPager2
    private lateinit var mIndicatorLayout: LinearLayout
    /**
     * Replaced whole by setData, which rejects an empty list, because the adapter and the
     * indicators divide positions by its size.
     */
    private var mDatas = arrayListOf<SettingsEntity.Advertisement>()

    val adDatas: ArrayList<SettingsEntity.Advertisement>
        get() = mDatas

    /**
     * 是否开始自动轮播
     */
    var autoPlay = true

    /**
     * 自动轮播间隔
     */
    var autoPlayInterval = 6000L

    /**
     * Holds an adapter position in the very large virtual range, not an ad index; currentIndex %
     * mDatas.size gives the ad.
     */
    private var currentIndex = 0

    private var autoPlayDisposable: Disposable? = null

    /**
     * lastRaw values track the latest pointer; downRaw values keep the ACTION_DOWN point, and each
     * drag is measured from that point.
     */
    private var lastRawX = 0f

    private var lastRawY = 0f

    private var downRawX = 0f

    private var downRawY = 0f

    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private val pagerSize = DisplayUtils.dip2px(52f)

    /**
     * Receives the ad's index in mDatas, not the virtual adapter position.
     */
    var onItemClick: ((adapterPosition: Int) -> Unit)? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    fun setData(datas: ArrayList<SettingsEntity.Advertisement>) {
        if (datas.isEmpty()) {
            throw IllegalArgumentException("广告列表不能为空")
        }
        val adapter = mViewPager2.adapter
        mDatas = datas
        if (adapter == null) {
            mViewPager2.adapter = AdBannerAdapter()
        } else {
            adapter.notifyDataSetChanged()
        }
        // Reads the start position only after an adapter is attached, because getInitialPosition
        // uses that adapter's itemCount.
        this.currentIndex = (mViewPager2.adapter as AdBannerAdapter).getInitialPosition()
        mViewPager2.setCurrentItem(this.currentIndex, false)
        if (mDatas.size > 1) {
            buildIndicators()
            // Dots are rebuilt on every call so that their count matches the new list.
            updateIndicator(currentIndex % mDatas.size)
            startAutoPlay()
        } else {
            mIndicatorLayout.removeAllViews()
            stopAutoPlay()
        }
    }

    private fun initView() {
        orientation = VERTICAL
        // ViewPager2
        mViewPager2 = ViewPager2(context).apply {
            layoutParams = ViewGroup.LayoutParams(pagerSize, pagerSize)
            orientation = RecyclerView.HORIZONTAL
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    currentIndex = position
                    updateIndicator(currentIndex % mDatas.size)
                }
            })
            (getChildAt(0) as RecyclerView).overScrollMode = View.OVER_SCROLL_NEVER
        }
        addView(mViewPager2)

        // Indicator
        mIndicatorLayout = LinearLayout(context).apply {
            orientation = HORIZONTAL
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(-1, DisplayUtils.dip2px(5f)).apply {
                topMargin = DisplayUtils.dip2px(8f)
            }
        }
        addView(mIndicatorLayout)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAutoPlay()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastRawX = ev.rawX
                downRawX = lastRawX

                lastRawY = ev.rawY
                downRawY = lastRawY
            }
            MotionEvent.ACTION_MOVE -> {
                lastRawX = ev.rawX
                lastRawY = ev.rawY

                val diffX: Float = abs(lastRawX - downRawX)
                val diffY: Float = abs(lastRawY - downRawY)

                val absMov: Boolean = if (mViewPager2.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    diffX > touchSlop && diffX > diffY
                } else {
                    diffY > touchSlop && diffY > diffX
                }
                // Asks the parent not to intercept only while the drag exceeds the touch slop and
                // runs mostly along the pager's axis. Otherwise the parent may take the gesture,
                // for example a vertical scroll.
                parent.requestDisallowInterceptTouchEvent(absMov)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Consumes the release when the pointer moved beyond the slop on either axis, so
                // the item's click listener does not fire at the end of a drag.
                return abs(lastRawX - downRawX) > touchSlop || abs(lastRawY - downRawY) > touchSlop
            }
        }

        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Adds one 4dp dot per ad. It clears the old dots first, so repeated setData calls do not
     * stack them.
     */
    private fun buildIndicators() {
        mIndicatorLayout.removeAllViews()
        for (adData in mDatas) {
            val indicator = View(context).apply {
                background = ContextCompat.getDrawable(context, R.drawable.shape_circle_cccccc)
                layoutParams = LinearLayout.LayoutParams(DisplayUtils.dip2px(4f), DisplayUtils.dip2px(4f)).apply {
                    leftMargin = DisplayUtils.dip2px(2f)
                    rightMargin = DisplayUtils.dip2px(2f)
                }
            }
            mIndicatorLayout.addView(indicator)
        }
    }

    /**
     * The parameter shadows the field and must already be an ad index. It is used as a child index
     * among the dots.
     */
    private fun updateIndicator(currentIndex: Int) {
        for (index in 0 until mIndicatorLayout.childCount) {
            mIndicatorLayout.getChildAt(index).isSelected = index == currentIndex
        }
    }

    private fun startAutoPlay() {
        if (autoPlay && mDatas.size > 1) {
            // Disposes of any running timer first, so two intervals never advance the pager
            // together.
            if (autoPlayDisposable != null && !autoPlayDisposable!!.isDisposed) {
                autoPlayDisposable?.dispose()
                autoPlayDisposable = null
            }
            // The first tick has zero delay, so starting advances one page at once.
            autoPlayDisposable = Observable.interval(0, autoPlayInterval, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        nextPage()
                    }
        }
    }

    fun stopAutoPlay() {
        if (autoPlayDisposable != null && !autoPlayDisposable!!.isDisposed) {
            autoPlayDisposable?.dispose()
            autoPlayDisposable = null
        }
    }

    /**
     * Replaces any running timer. It still does nothing when autoPlay is false or there is only
     * one ad.
     */
    fun restartAutoPlay() {
        startAutoPlay()
    }

    private fun nextPage() {
        // Increments the stored position before scrolling, so onPageSelected later receives the
        // same value.
        val nextIndex = ++this.currentIndex
        mViewPager2.setCurrentItem(nextIndex, true)
    }

    private inner class AdBannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * With more than one ad, Int.MAX_VALUE positions let the user swipe a long way in either
         * direction from the middle.
         */
        override fun getItemCount() = if (mDatas.size == 1) mDatas.size else Int.MAX_VALUE

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return AdBannerViewHolder(LayoutInflater.from(this@AdBannerView.context).inflate(R.layout.view_ad_banner_item, parent, false))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val adData = mDatas[position % mDatas.size]
            ImageUtils.loadImage(holder.itemView as SimpleDraweeView, adData.image)
            holder.itemView.setOnClickListener {
                // The position is captured when the view is bound, so a click reports the ad this
                // holder showed.
                onItemClick?.invoke(position % mDatas.size)
            }
        }

        /**
         * Picks a position near the middle that is a multiple of the size, minus one. For example,
         * with 3 ads the middle is 1073741823, which is divisible by 3, so it returns 1073741822,
         * ad 2. The immediate first timer tick then moves to ad 0.
         */
        fun getInitialPosition(): Int {
            if (mDatas.size == 1) {
                return 0
            } else {
                val adapterCount: Int = this.itemCount
                val middleValue: Int = adapterCount / 2
                val moduloResult: Int = middleValue % mDatas.size
                val initialAdapterPosition: Int = when (moduloResult) {
                    0 -> middleValue
                    else -> middleValue - moduloResult
                }
                return initialAdapterPosition - 1
            }
        }

        inner class AdBannerViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }
}
