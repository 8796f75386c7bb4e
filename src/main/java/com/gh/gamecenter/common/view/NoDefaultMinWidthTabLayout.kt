/*
 * A TabLayout that spreads more than five tabs evenly across its width and reports scroll states
 * (idle, dragging, settling) to an optional listener. Touch events set isDraggingFlag on down and
 * clear it on up or cancel. onScrollChanged moves the state to dragging while a finger is down and
 * to settling otherwise. Once not dragging, a main-looper message rechecks every 80ms until
 * scrollY holds still between two checks, and then the state becomes idle. setScrollState forwards
 * only real changes, so the listener sees transitions, not repeats.
 */
package com.gh.gamecenter.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout

class NoDefaultMinWidthTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs)  {

    /**
     * 定时检查滚动是否已经停止
     */
    private val scrollHandler = Handler(Looper.getMainLooper(), object : Handler.Callback {

        // Int.MIN_VALUE acts as "no previous reading", so the first check after a reset always
        // reschedules once; it is restored on going idle.
        var lastScrollY: Int = Int.MIN_VALUE

        override fun handleMessage(msg: Message): Boolean {
            if (msg.what == MSG_SCROLL_CHECK) {
                val currentScrollY = this@NoDefaultMinWidthTabLayout.scrollY
                // Idle needs the finger up and the same scrollY at two checks at least
                // MESSAGE_DELAY apart; otherwise the reading is kept and another check is queued.
                if (!isDraggingFlag &&
                    lastScrollY == currentScrollY) {
                    lastScrollY = Int.MIN_VALUE
                    setScrollState(OnScrollListener.SCROLL_STATE_IDLE)
                } else {
                    lastScrollY = currentScrollY
                    scheduleScrollCheck()
                }
                return true
            }
            return false
        }

    })

    private fun setScrollState(newState: Int) {
        if (scrollState == newState) return
        scrollState = newState
        onScrollListener?.onScrollStateChanged(this, scrollState)
    }

    private fun scheduleScrollCheck() {
        //先拿掉任何未执行的消息
        scrollHandler.removeMessages(MSG_SCROLL_CHECK)
        scrollHandler.sendEmptyMessageDelayed(MSG_SCROLL_CHECK, MESSAGE_DELAY)
    }

    private var scrollState = OnScrollListener.SCROLL_STATE_IDLE

    private var isDraggingFlag = false

    var onScrollListener: OnScrollListener? = null

    /**
     * 如果定义了新的ScrollState, 请不要和这类的常数相同.
     */
    companion object {

        /**
         * 此值代表fling动画结束后的最小时间误差
         */
        private const val MESSAGE_DELAY: Long = 80L

        /**
         * This value is for checking whether the fling animation is finished.
         */
        private const val MSG_SCROLL_CHECK = 1

    }

    /***
     * 如果总的Tab 大于五个，则重新计算每个Tab的宽度，使其能平均的分配，并适应屏幕。
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With five tabs or fewer the superclass sizing is left as is; child 0 is treated as the
        // strip that holds the tab views.
        if (this.tabCount > 5) {
            val slidingTabStrip = getChildAt(0) as ViewGroup
            val count = slidingTabStrip.childCount
            if (count > 0) {
                val size = MeasureSpec.getSize(widthMeasureSpec)
                // The remainder pixels go one each to the first tabs. Example: width 1080, 7 tabs:
                // avg 154, remainder 2, so two tabs get 155 and five get 154, 2×155 + 5×154 =
                // 1080.
                var avg = size / count
                var remainder = size % count
                for (i in 0 until slidingTabStrip.childCount) {
                    val child = slidingTabStrip.getChildAt(i)
                    if (remainder > 0) {
                        child.minimumWidth = avg + 1
                        remainder--
                    } else {
                        child.minimumWidth = avg
                    }
                }
            }
        }
        // Minimum widths are set before super measures, so they take effect in this same pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Scrolling without a finger down is treated as a fling, which starts the idle polling;
        // onScrolled is sent on every change, whether or not the state moved.
        if (isDraggingFlag) {
            setScrollState(OnScrollListener.SCROLL_STATE_DRAGGING)
        } else {
            setScrollState(OnScrollListener.SCROLL_STATE_SETTLING)
            scheduleScrollCheck()
        }
        onScrollListener?.onScrolled(this, isDraggingFlag, l, t, oldl, oldt)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDraggingFlag = false
                scheduleScrollCheck()
            }
        }
        return super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            // Down is recorded here because interception sees events headed for the child tabs,
            // while onTouchEvent only clears the flag.
            MotionEvent.ACTION_DOWN -> isDraggingFlag = true
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                isDraggingFlag = false
                scheduleScrollCheck()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    /**
     * Also true before any scroll has happened, since scrollState starts at idle.
     */
    fun isIdle() = scrollState == OnScrollListener.SCROLL_STATE_IDLE

    abstract class OnScrollListener {

        open fun onScrollStateChanged(view: NoDefaultMinWidthTabLayout, scrollState: Int) {}

        open fun onScrolled(view: NoDefaultMinWidthTabLayout, dragging: Boolean, left: Int, top: Int, oldLeft: Int, oldTop: Int) {}

        companion object {
            const val SCROLL_STATE_IDLE = 0
            const val SCROLL_STATE_DRAGGING = 1
            const val SCROLL_STATE_SETTLING = 2
        }

    }

}
