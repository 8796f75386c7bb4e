package com.gh.gamecenter.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 一个自定义的 RecyclerView，用于处理水平和垂直滑动时的触摸事件分发。
 * 这个类继承自 RecyclerView，重写了 dispatchTouchEvent 方法来控制触摸事件的分发。
 */

class InterceptRecyclerView : RecyclerView {
    // 记录 ACTION_DOWN 事件发生时 X 坐标的变量
    private var downX = 0f

    // 记录 ACTION_DOWN 事件发生时 Y 坐标的变量
    private var downY = 0f

    // 构造函数，用于通过代码创建 RecyclerView
    constructor(context: Context) : super(context)

    // 构造函数，用于在 XML 布局文件中实例化 RecyclerView
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // 构造函数，用于在 XML 布局文件中实例化 RecyclerView，并传入样式属性
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * 重写 dispatchTouchEvent 方法，用于拦截处理触摸事件。
     * @param ev 触摸事件
     * @return 如果事件被消费了则返回 true，否则返回 false
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 当第一次触摸时，记录初始的 X 和 Y 坐标
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Local coordinates are used; moveX and moveY measure from this ACTION_DOWN until the
            // next one.
            downX = ev.x
            downY = ev.y
        } else if (ev.action == MotionEvent.ACTION_MOVE) {
            // 当手指移动时，计算移动的距离
            val moveX = ev.x - downX
            val moveY = ev.y - downY

            // 获取系统认为的触摸滑动最小距离阈值
            val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

            // 检查 RecyclerView 是否设置了 LayoutManager
            val layoutManager = layoutManager
            // Only a horizontal LinearLayoutManager gets this handling; other layout managers
            // dispatch unchanged.
            if (layoutManager is LinearLayoutManager) {
                // 根据 LayoutManager 的方向来决定如何处理滑动事件
                if (layoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    // 如果是水平滑动，并且水平方向的移动距离大于最小距离，则禁止父视图拦截事件
                    if (Math.abs(moveX) > touchSlop && Math.abs(moveX) > Math.abs(moveY)) {
                        // A horizontal drag past touchSlop keeps the parent from stealing the
                        // gesture. A vertical drag past touchSlop hands it back. Below the
                        // threshold in both directions nothing is requested, and the previous
                        // request stands.
                        parent.requestDisallowInterceptTouchEvent(true)
                    } else if (Math.abs(moveY) > touchSlop && Math.abs(moveY) > Math.abs(moveX)) {
                        // 如果是垂直滑动，并且垂直方向的移动距离大于最小距离，则允许父视图拦截事件
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }
        }

        // 调用父类的方法，完成事件的实际分发
        return super.dispatchTouchEvent(ev)
    }
}
