package app.archive

import android.app.Activity
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.EventLogUtils
import app.tracking.dpToPxFloat
import app.utils.ClickUtils
import com.gh.gamecenter.R
import com.gh.gamecenter.databinding.LayoutFloatLoadCompleteBinding
import com.gh.gamecenter.feature.entity.GameEntity
import com.gh.vspace.VHelper
import com.lzf.easyfloat.EasyFloat
import java.lang.ref.WeakReference

/**
 * 加载完成悬浮窗：逐页展示游戏，可关闭或直接启动
 */
@Deprecated("use VGameInstalledLaunchDialog instead.")
object LoadCompleteFloat {
    /**
     * Delay in milliseconds before the first auto-advance and between non-final pages; with three
     * entries, page 1 shows at 2000, page 2 at 4000, and the window is dismissed at 7000 once
     * singlePageDelay is added.
     */
    const val firstDelay = 2000L
    const val singlePageDelay = 3000L
    const val pageAnimDuration = 200L
    /**
     * Every lookup, show and dismiss goes through this tag, so a second call reuses the existing
     * window instead of opening another.
     */
    const val windowTag = "load_complete_window"

    fun showGameEntity(activity: Activity, gameEntity: GameEntity) {
        showGameEntities(activity, listOf(gameEntity))
    }

    /**
     * If the window already exists, the new entries are appended to its pager; otherwise the
     * window is created and its pages are bound once the view is inflated.
     */
    fun showGameEntities(activity: Activity, gameEntityList: List<GameEntity> = emptyList()) {
        val floatView = EasyFloat.getFloatView(windowTag)
        if (floatView != null) {
            // A hidden but still existing window is shown again before new entries are appended.
            if (!EasyFloat.isShow(windowTag)) EasyFloat.show(windowTag)
            val container = floatView.findViewById<ConstraintLayout>(R.id.container)
            if (container != null) {
                val containerBinding = LayoutFloatLoadCompleteBinding.bind(container)

                // Checked before appending because the append changes the size; for example, with
                // size 2 and currentItem 1, atTail is true, and after adding one entry
                // ReScrollTask moves to index 2.
                var atTail = false
                val adapter = containerBinding.viewPager.adapter
                if (adapter is LoadCompleteAdapter) {
                    atTail = containerBinding.viewPager.currentItem == adapter.data.size - 1
                    adapter.appendEntities(gameEntityList)
                }
                // Cancels a pending dismiss so the window stays up for the appended entries.
                containerBinding.viewPager.removeCallbacks(dismissRunnable)
                if (atTail) { // 处于末尾
                    containerBinding.viewPager.post(ReScrollTask(containerBinding))
                }
            }

        } else {
            // Full-width, non-draggable window anchored to the bottom and offset 62dp upward.
            EasyFloat.with(activity).setLayout(R.layout.layout_float_load_complete).setTag(windowTag)
                .setDragEnable(false).setMatchParent(widthMatch = true, heightMatch = false)
                .setGravity(Gravity.BOTTOM, 0, dpToPxFloat(-62f))
                .setAnimator(LoadCompleteFloatAnimator()).registerCallback {

                    // Pages can only be bound once createResult delivers the inflated view, and
                    // they use the list from the call that created the window.
                    createResult { _, _, view ->
                        val container = view?.findViewById<ConstraintLayout>(R.id.container)
                        if (container != null) {
                            bindPages(container, activity, gameEntityList)
                        }
                    }

                }.show()
        }
    }

    private fun bindPages(
        container: ConstraintLayout, activity: Activity, gameEntityList: List<GameEntity>
    ) {
        val containerBinding = LayoutFloatLoadCompleteBinding.bind(container)
        val adapter = LoadCompleteAdapter(activity, gameEntityList)
        val loopTask = AutoScrollTask(containerBinding)
        containerBinding.viewPager.run {
            this.adapter = adapter
            // Swiping is disabled, so pages change only through the posted tasks.
            isUserInputEnabled = false
            orientation = ViewPager2.ORIENTATION_VERTICAL
            // ViewPager2 rejects limits below 1, so an empty list still yields a valid value.
            offscreenPageLimit = gameEntityList.size.coerceAtLeast(1) // 全部预加载!!
            registerOnPageChangeCallback(AlphaPageCallback(this))
            // With several pages, auto-advance starts after firstDelay; a single page is simply
            // dismissed after singlePageDelay.
            if (gameEntityList.size > 1) {
                postDelayed(loopTask, firstDelay)
            } else {
                postDelayed(dismissRunnable, singlePageDelay)
            }
        }
        containerBinding.closeIv.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick(view.id)) return@setOnClickListener
            EventLogUtils.logDownloadCompleteTipClick(
                "关闭", adapter.data[containerBinding.viewPager.currentItem].id
            )
            // Both pending callbacks are removed before dismissing, so neither fires later against
            // the closed window.
            containerBinding.viewPager.removeCallbacks(loopTask)
            containerBinding.viewPager.removeCallbacks(dismissRunnable)
            EasyFloat.dismiss(windowTag)
        }
        // Launches the entity on the current page; the window is not dismissed here.
        containerBinding.launchTv.setOnClickListener {
            EventLogUtils.logDownloadCompleteTipClick(
                "启动", adapter.data[containerBinding.viewPager.currentItem].id
            )
            VHelper.launchGame(
                activity, adapter.data[containerBinding.viewPager.currentItem], "畅玩启动悬浮窗"
            )
        }
    }

    /**
     * A single shared instance, so removeCallbacks from any path cancels it no matter which task
     * posted it.
     */
    private val dismissRunnable = Runnable {
        EasyFloat.dismiss(windowTag)
    }

    /**
     * Each run advances one page and reposts itself until the last page is reached, then schedules
     * the dismiss.
     */
    private class AutoScrollTask(private val binding: LayoutFloatLoadCompleteBinding) : Runnable {
        val pagerRef = WeakReference(binding.viewPager)

        override fun run() {
            pagerRef.get()?.let { pager ->
                val itemCount = binding.viewPager.adapter?.itemCount ?: 0
                if (itemCount == 0) return
                val nextIndex = pager.currentItem + 1
                if (nextIndex < itemCount) {
                    pager.scrollToPage(nextIndex, pageAnimDuration)
                    if (nextIndex < itemCount - 1) {
                        pager.postDelayed(this, firstDelay)
                    } else {
                        pager.postDelayed(dismissRunnable, singlePageDelay)
                    }

                } else {
                    // 已是最后一页，延迟关闭
                    pager.postDelayed(dismissRunnable, singlePageDelay)
                }
            }
        }
    }

    /**
     * Same stepping as AutoScrollTask, posted when new entries arrive while the pager sits on its
     * last page.
     */
    private class ReScrollTask(private val binding: LayoutFloatLoadCompleteBinding) : Runnable {
        val pagerRef = WeakReference(binding.viewPager)

        override fun run() {
            pagerRef.get()?.let { pager ->
                val itemCount = binding.viewPager.adapter?.itemCount ?: 0
                if (itemCount == 0) return
                val nextIndex = pager.currentItem + 1
                if (nextIndex < itemCount) {
                    pager.scrollToPage(nextIndex, pageAnimDuration)
                    if (nextIndex < itemCount - 1) {
                        pager.postDelayed(this, firstDelay)
                    } else {
                        pager.postDelayed(dismissRunnable, singlePageDelay)
                    }

                } else {
                    pager.postDelayed(dismissRunnable, singlePageDelay)
                }
            }
        }
    }

    /**
     * Crossfades adjacent pages while scrolling; at offset 0.25 the current page has alpha 0.75
     * and the next page 0.25.
     */
    private class AlphaPageCallback(private val pager: ViewPager2) : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int, positionOffset: Float, positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)

            // ViewPager2's first child is its internal RecyclerView, whose layout manager resolves
            // page views by adapter position.
            val recyclerView = pager[0] as RecyclerView
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager

            layoutManager.findViewByPosition(position)?.let { view ->
                view.alpha = 1 - positionOffset // [1, 0]
            }
            layoutManager.findViewByPosition(position + 1)?.let { view ->
                view.alpha = positionOffset // [0, 1]
            }
        }
    }
}
