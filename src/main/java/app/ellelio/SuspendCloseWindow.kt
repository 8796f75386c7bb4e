/*
 * Shows a full-width panel 200dp tall at the bottom of the screen, which slides in and out and
 * holds a close image that can pulse in scale. showAnimator drives the panel's translationY as a
 * fraction of its height. show runs it backwards so the panel rises into place, and hide runs it
 * forwards so the panel sinks away. Two lazily created listeners change visibility at the right
 * moments, and onBeforeRemove drops them before the window is removed. isPointInClose tests a
 * screen coordinate against the close image.
 */
package app.ellelio

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.gh.ndownload.ellelio.view.NDownloadSuspendCloseLayout

class SuspendCloseWindow constructor(context: Context, useOverlayType: Boolean = true) :
    OverlayWindow<NDownloadSuspendCloseLayout>(context, useOverlayType) {

    /**
     * Its value times the view height gives translationY: at 0 the panel is fully shown, and at 1
     * it is pushed down by its own height.
     */
    val showAnimator: ValueAnimator = ValueAnimator.ofFloat(0F, 1F).setDuration(300)
    val pulseAnimator: ValueAnimator = ValueAnimator.ofFloat(1F, 1.12F).setDuration(100)
    /**
     * Keeps the pulse from being started twice, or reversed twice, in a row.
     */
    private var pulsing: Boolean = false

    private fun applyScale(view: ImageView, it: ValueAnimator) {
        val value = it.animatedValue as Float
        view.scaleX = value
        view.scaleY = value
    }

    fun stopPulse() {
        if (!pulsing) return
        // Reversing takes the scale from 1.12 back to 1.
        pulseAnimator.reverse()
        pulsing = false
    }

    fun startPulse() {
        if (pulsing) return
        pulsing = true
        pulseAnimator.start()
    }

    fun show() {
        showAnimator.removeListener(hideListener)
        showAnimator.addListener(showListener)
        // Reversing runs the value from 1 to 0, which slides the panel up into place; showListener
        // makes the panel visible when the run starts.
        showAnimator.reverse()
    }

    fun hide() {
        showAnimator.removeListener(showListener)
        showAnimator.removeListener(hideListener)
        showAnimator.addListener(hideListener)
        // Running forwards goes from 0 to 1 and slides the panel down; hideListener sets it to
        // GONE once the run ends.
        showAnimator.start()
    }

    /**
     * 设置animator的listener会持有当前窗口的引用, 造成内存泄漏
     * 在onBeforeRemove移除即可
     */
    override fun onBeforeRemove() {
        showAnimator.removeListener(hideListener)
        showAnimator.removeListener(showListener)
        showAnimator.cancel()
        view.visibility = View.GONE
    }

    override fun configureLayoutParams(layoutParams: WindowManager.LayoutParams) {
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        // 200dp converted to pixels, for example 400 at a density of 2.0.
        layoutParams.height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            200f,
            context.resources.displayMetrics
        ).toInt()
    }

    class ShowStartListener(private val window: SuspendCloseWindow) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationStart(animation: Animator) {
            window.view.visibility = View.VISIBLE
        }

    }

    class CloseHideListener(private val window: SuspendCloseWindow) :
        Animator.AnimatorListener {
        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            window.view.visibility = View.GONE
        }

        override fun onAnimationCancel(animation: Animator) {
        }

        override fun onAnimationStart(animation: Animator) {
        }

    }

    private val hideListener by lazy { //hack, 保证只有一个引用CloseWindow的Listener
        CloseHideListener(
            this
        )
    }
    private val showListener by lazy { ShowStartListener(this) }

    @SuppressLint("InflateParams")
    override fun createView(context: Context): NDownloadSuspendCloseLayout {
        return NDownloadSuspendCloseLayout(context).also { it.visibility = View.GONE }
    }

    override fun bindView(view: NDownloadSuspendCloseLayout) {
        showAnimator.addUpdateListener { view.translationY = view.height * (it.animatedValue as Float) }
        view.close.let {
            pulseAnimator.addUpdateListener { va -> applyScale(it, va) }
        }
    }

    /**
     * 获取关闭按钮的区域，判断是否在关闭按钮上
     */
    fun isPointInClose(x: Float, y: Float): Boolean {
        val targetRect = Rect()
        view.close.getDrawingRect(targetRect)
        val xy = IntArray(2)
        view.close.getLocationOnScreen(xy)
        // The drawing rect's size plus the on-screen origin gives bounds in screen coordinates.
        // For example, a 96 by 96 image at (500, 1800) spans to (596, 1896).
        targetRect.left = xy[0]
        targetRect.top = xy[1]
        targetRect.right = targetRect.right + xy[0]
        targetRect.bottom = targetRect.bottom + xy[1]
        return targetRect.contains(x.toInt(), y.toInt())
    }

}
