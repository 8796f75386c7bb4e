/*
 * Shows a floating window at the bottom of the screen with a vertical pager of game entries that
 * the user cannot swipe; it moves forward on its own and then closes itself. showEntities either
 * creates the window through EasyFloat, whose create callback sets up the pager in
 * initFloatingView, or, when a window with TAG already exists, pushes the new list into the
 * existing adapter. Paging is driven by runnables posted on the pager: a scroll task advances one
 * page every LOOP_DELAY_MS and, after the last page, posts DISMISS_TASK. DISMISS_TASK and
 * loopTaskRef are shared object state, so a later update can cancel the pending dismiss and
 * restart paging.
 */
package com.gh.vspace

import android.app.Activity
import android.view.Gravity
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.R
import com.gh.gamecenter.common.utils.dpToPx
import com.gh.gamecenter.databinding.LayoutFloatLoadCompleteBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.lzf.easyfloat.EasyFloat
import helper.AnalyticsTracker
import ui.FloatWindowAnimator
import ui.scrollToItem
import app.utils.ClickUtils
import java.lang.ref.WeakReference

/**
 * 已废弃 建议使用VGameInstalledLaunchDialog
 * */
@Deprecated("use VGameInstalledLaunchDialog instead.")
object VLoadCompleteWindowHelper {
    const val TAG = "load_complete_window" // 悬浮窗标识
    const val LOOP_DELAY_MS = 2000L        // 轮播间隔时间
    const val SINGLE_PAGE_DELAY_MS = 3000L // 单页面延迟后自动关闭
    const val SCROLL_DURATION_MS = 200L    // 轮播切换动画时长


    /**
     * Wraps the entity in a one-item list, so a newly created window takes the single-page path
     * and dismisses after SINGLE_PAGE_DELAY_MS.
     */
    fun showGame(activity: Activity, gameEntity: GameEntity) = showEntities(activity, listOf(gameEntity))

    fun showEntities(
        activity: Activity,
        gameEntityList: List<GameEntity> = emptyList(),
    ) {
        // A non-null float view means a window with TAG was already created, so it is reused
        // instead of building a second one.
        val view = EasyFloat.getFloatView(TAG)
        if (view != null)  {
            // 悬浮窗口已存在，执行更新数据操作
            if (!EasyFloat.isShow(TAG)) {
                EasyFloat.show(TAG)
            }
            val container = view.findViewById<ConstraintLayout>(R.id.container)
            if (container != null) {
                val binding = LayoutFloatLoadCompleteBinding.bind(container)
                val pager = binding.viewPager
                val pagerAdapter = pager.adapter
                var isCurrentPositionLastItem = false
                if (pagerAdapter is GameLoadCompleteAdapter) {
                    val currentPosition = pager.currentItem
                    // Measured against the old list before submitList replaces it. Example: a
                    // 1-item list at position 0 gives 0 == 1 - 1, which is true.
                    isCurrentPositionLastItem = currentPosition == pagerAdapter.gameEntities.size - 1
                    pagerAdapter.submitList(gameEntityList)
                }
                // The dismiss is cancelled even when the adapter is not updated. If the pager was
                // not on its last page, the running scroll task keeps going and reads the new item
                // count on its next run.
                pager.removeCallbacks(DISMISS_TASK) // 停止原有执行的”关闭“任务
                if (isCurrentPositionLastItem) {
                    // 停留在最后页面，适应单页面->多页面的情况，执行滚动至下一页面的情况
                    loopTaskRef?.get()?.let { pager.removeCallbacks(it) }
                    val restartTask = RestartScrollTask(binding)
                    loopTaskRef = WeakReference(restartTask)
                    // Posted without delay. If a 1-item list is replaced by 3 items, the task sees
                    // nextPage 1 < 3 and scrolls at once.
                    pager.post(restartTask)
                }
            }
            return
        }
        // 初始化悬浮窗口
        EasyFloat.with(activity)
            .setLayout(R.layout.layout_float_load_complete)
            .setTag(TAG)
            .setDragEnable(false)
            .setMatchParent(widthMatch = true, heightMatch = false)
            .setGravity(Gravity.BOTTOM, 0, dpToPx(-62f)) // 定位在底部并向上偏移
            .setAnimator(FloatWindowAnimator()) // 自定义入场动画
            .registerCallback {
                // The pager is set up only after EasyFloat reports that the view exists. The list
                // captured here is the one passed to this first call.
                createResult { _, _, floatView ->
                    floatView?.findViewById<ConstraintLayout>(R.id.container)?.let { container ->
                        initFloatingView(container, activity, gameEntityList)
                    }
                }
            }
            .show()
    }

    // 初始化浮层视图并绑定数据
    private fun initFloatingView(
        container: ConstraintLayout,
        activity: Activity,
        gameEntityList: List<GameEntity>
    ) {
        val binding = LayoutFloatLoadCompleteBinding.bind(container)
        val adapter = GameLoadCompleteAdapter(
            activity,
            gameEntityList
        )
        // The weak reference lets a later showEntities call find and cancel this task.
        val looperRunnable = AutoScrollTask(binding) // 定义循环滚动Runnable
        loopTaskRef = WeakReference(looperRunnable)
        val pager = binding.viewPager
        pager.adapter = adapter
        // Pages change only through the posted tasks, never by swiping.
        pager.isUserInputEnabled = false
        pager.orientation = ViewPager2.ORIENTATION_VERTICAL
        // ViewPager2 rejects a limit of 0, so an empty list still gets 1.
        pager.offscreenPageLimit = gameEntityList.size.coerceAtLeast(1) // 预加载数据至总数

        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // 滑动时按偏移量渐变当前页与下一页的透明度
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // The first child of a ViewPager2 is its internal RecyclerView, which gives access
                // to page views by adapter position. Example: position 0 with offset 0.25 sets
                // page 0 to alpha 0.75 and page 1 to 0.25.
                val layoutManager = (pager[0] as RecyclerView).layoutManager as LinearLayoutManager
                (layoutManager.findViewByPosition(position))?.alpha = (1 - positionOffset)
                (layoutManager.findViewByPosition(position + 1))?.alpha = positionOffset
            }
        })
        // 多页面时延迟启动轮播，单页面时延迟关闭
        if (gameEntityList.size > 1) {
            // Example with 3 items: the pager scrolls at 2000 ms and 4000 ms, finds no next page
            // at 6000 ms, and dismisses at 9000 ms.
            pager.postDelayed(looperRunnable, LOOP_DELAY_MS)
        } else {
            // This branch covers both a single item and an empty list.
            pager.postDelayed(DISMISS_TASK, SINGLE_PAGE_DELAY_MS)
        }

        binding.ivClose.setOnClickListener { onCloseClick(adapter, binding, looperRunnable, it) }
        binding.btnLaunch.setOnClickListener { onLaunchClick(adapter, binding, activity, it) }
    }

    /**
     * A single shared instance, so removeCallbacks with it cancels a dismiss posted by any task.
     */
    private val DISMISS_TASK = Runnable { EasyFloat.dismiss(TAG) }

    /**
     * Holds the scroll task created most recently, so showEntities can remove it before posting a
     * restart.
     */
    private var loopTaskRef: WeakReference<Runnable>? = null

    private class AutoScrollTask(private val binding: LayoutFloatLoadCompleteBinding) : Runnable {
        private val pagerRef = WeakReference(binding.viewPager)
        override fun run() {
            val pager = pagerRef.get() ?: return
            // The item count is read on every run, so a list submitted in the meantime extends the
            // loop.
            val itemCount = binding.viewPager.adapter?.itemCount ?: 0
            if (itemCount == 0) return

            val nextPage = pager.currentItem + 1
            if (nextPage < itemCount) { // 如果还有下一页，滚动到下一页并准备下一次执行
                pager.scrollToItem(nextPage, SCROLL_DURATION_MS)
                pager.postDelayed(this, LOOP_DELAY_MS)
            } else { // 无更多页面时延迟关闭悬浮窗
                pager.postDelayed(DISMISS_TASK, SINGLE_PAGE_DELAY_MS)
            }
        }
    }

    /**
     * Does the same steps as AutoScrollTask. A separate instance is posted when an update arrives
     * after the last page was reached.
     */
    private class RestartScrollTask(private val binding: LayoutFloatLoadCompleteBinding) : Runnable {
        private val pagerRef = WeakReference(binding.viewPager)
        override fun run() {
            val pager = pagerRef.get() ?: return
            val itemCount = binding.viewPager.adapter?.itemCount ?: 0
            if (itemCount == 0) return

            val nextPage = pager.currentItem + 1
            if (nextPage < itemCount) { // 如果还有下一页，滚动到下一页并准备下一次执行
                pager.scrollToItem(nextPage, SCROLL_DURATION_MS)
                pager.postDelayed(this, LOOP_DELAY_MS)
            } else { // 无更多页面时延迟关闭悬浮窗
                pager.postDelayed(DISMISS_TASK, SINGLE_PAGE_DELAY_MS)
            }
        }
    }

    private fun onCloseClick(
        pagerAdapter: GameLoadCompleteAdapter,
        binding: LayoutFloatLoadCompleteBinding,
        loopTask: AutoScrollTask,
        view: View
    ) {
        // Rapid repeated taps are ignored. The event label comes from the page shown at the moment
        // of the tap.
        if (!ClickUtils.isFastDoubleClick(view.id)) {
            AnalyticsTracker.logLoadCompleteWindowClick("关闭",
                pagerAdapter.gameEntities[binding.viewPager.currentItem].eventLabel())
            // Both pending tasks are removed before the window is dismissed.
            binding.viewPager.removeCallbacks(loopTask) // 清除循环轮播
            binding.viewPager.removeCallbacks(DISMISS_TASK) // 移除延迟关闭任务
            EasyFloat.dismiss(TAG)
        }
    }

    private fun onLaunchClick(
        pagerAdapter: GameLoadCompleteAdapter,
        binding: LayoutFloatLoadCompleteBinding,
        activity: Activity,
        view: View
    ) {
        // Unlike close, this has no double-click guard. It logs and launches the entity on the
        // visible page and leaves the window open.
        AnalyticsTracker.logLoadCompleteWindowClick("启动",
            pagerAdapter.gameEntities[binding.viewPager.currentItem].eventLabel())
        VHelper.launchGame(activity, pagerAdapter.gameEntities[binding.viewPager.currentItem],
            "畅玩启动悬浮窗")
    }
}
