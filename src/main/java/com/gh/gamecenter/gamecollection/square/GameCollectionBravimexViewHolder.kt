/*
 * A RecyclerView cell shows a list of BravimexCommentEntity items in a vertical ViewPager2 that
 * moves to the next page on its own every AUTO_SCROLL_DELAY milliseconds and cannot be swiped.
 * Scrolling runs as a message loop: WeakHandler receives scrollMessageWhat, moves the pager, and
 * posts the message again through resumeAutoScroll. animateToPage makes the move smooth by driving
 * fakeDragBy from a ValueAnimator. Callers attach a Lifecycle through addLifecycleObserver so that
 * pausing stops the loop and resuming restarts it.
 */
package com.gh.gamecenter.gamecollection.square

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.gh.gamecenter.databinding.GameCollectionSquareBravimexItemBinding
import com.gh.gamecenter.entity.BravimexCommentEntity
import app.analytics.GameBbsTracker
import app.analytics.GameRouter
import java.lang.ref.WeakReference

class GameCollectionBravimexViewHolder(var binding: GameCollectionSquareBravimexItemBinding) : RecyclerView.ViewHolder(binding.root) {
    private val pagerAdapter = GameCollectionBravimexAdapter(binding.root.context)

    private val scrollHandler = WeakHandler(this)

    private val scrollMessageWhat = 0x14D

    private val lifecycleObserver: DefaultLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            pauseAutoScroll()
        }

        override fun onResume(owner: LifecycleOwner) {
            resumeAutoScroll()
        }
    }

    companion object {
        const val AUTO_SCROLL_DELAY = 5000L
    }

    /**
     * Comments are submitted on every bind. The first bind sets the adapter and starts scrolling;
     * later binds return early, so the click listener is set only on that first bind and keeps the
     * viewModel captured then.
     */
    fun bind(bravimexList: List<BravimexCommentEntity>, viewModel: GameCollectionSquareViewModel) {
        pagerAdapter.submitComments(bravimexList)
        binding.bravimexVp.apply {
            if (adapter is GameCollectionBravimexAdapter) {
                // 不重复设置 adapter
                return
            }

            // 禁止手动滑动
            isUserInputEnabled = false
            adapter = pagerAdapter
            orientation = ViewPager2.ORIENTATION_VERTICAL

            resumeAutoScroll()
        }

        binding.root.setOnClickListener {
            GameBbsTracker.INSTANCE.trackTabClick(GameCollectionSquareViewModel.COMPANION.getSortLabel(viewModel.sortKey))
            GameRouter.openBravimex(binding.root.context)
            GameBbsTracker.INSTANCE.trackBbsDefaultEvent()
        }
    }

    fun addLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.addObserver(lifecycleObserver)
    }

    fun removeLifecycleObserver(lifecycle: Lifecycle) {
        lifecycle.removeObserver(lifecycleObserver)
    }

    private fun scrollToNextPage() {
        // With no data there is no page to move to, so nothing is animated.
        if (pagerAdapter.getDataSize() == 0) {
            return
        }

        val nextPage = binding.bravimexVp.currentItem + 1
        animateToPage(binding.bravimexVp, nextPage, 1000)
    }
    /**
     * 通过 fakeDrag 配合 animator 平滑切换到指定页
     */
    private fun animateToPage(pager: ViewPager2, destPage: Int, duration: Long, interpolator: TimeInterpolator = AccelerateDecelerateInterpolator(), pageSize: Int = pager.height) {
        val pageMarginPx = 0
        val pagerSize = pageSize + pageMarginPx

        val currentPage = pager.currentItem
        val pageDistance = destPage - currentPage
        // For example, with a 600px pager on page 2 and destPage 3, the animator runs from 0 to
        // 600.
        val pixelsToFakeDrag = pagerSize * pageDistance
        var previousValue = 0

        ValueAnimator.ofInt(0, pixelsToFakeDrag).apply {
            addUpdateListener {
                val currentValue = it.animatedValue as Int
                // Each frame drags by the negative of the step since the last frame. The steps add
                // up to -600, which drags the content forward by exactly one page.
                val currentPixelsToFakeDrag = previousValue - currentValue // 使用-当前的拖动量
                pager.fakeDragBy(currentPixelsToFakeDrag.toFloat())
                previousValue = currentValue
            }

            addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // Ending the fake drag lets ViewPager2 settle on the page that was reached.
                    pager.endFakeDrag()
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {
                    pager.beginFakeDrag()
                }
            })

            this.interpolator = interpolator
            this.duration = duration
            start()
        }
    }

    private fun resumeAutoScroll() {
        // A single item has nothing to rotate to, so the loop never starts.
        if (pagerAdapter.getDataSize() <= 1) {
            return
        }
        // Pending messages are removed first so repeated calls never queue more than one scroll
        // message.
        pauseAutoScroll()
        scrollHandler.sendEmptyMessageDelayed(scrollMessageWhat, AUTO_SCROLL_DELAY)
    }

    private fun pauseAutoScroll() {
        scrollHandler.removeMessages(scrollMessageWhat)
    }

    /**
     * Holds the view holder only weakly, so a message still waiting in the main looper does not
     * keep a discarded holder in memory. Once the holder is collected, messages are ignored.
     */
    class WeakHandler internal constructor(holder: GameCollectionBravimexViewHolder) : Handler(Looper.getMainLooper()) {

        val holderRef: WeakReference<GameCollectionBravimexViewHolder>

        init {
            holderRef = WeakReference(holder)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val holder = holderRef.get()
            if (holder == null) {
                return
            }

            if (msg.what == holder.scrollMessageWhat) {
                // Scrolls now and schedules the next scroll AUTO_SCROLL_DELAY later, which keeps
                // the loop going until pauseAutoScroll removes the message.
                holder.scrollToNextPage()
                holder.resumeAutoScroll()
            }
        }
    }
}
