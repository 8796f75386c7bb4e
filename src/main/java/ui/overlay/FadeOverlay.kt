/*
 * Drives a fading overlay color through a five-state machine and hands each animated ARGB value to
 * block. Showing starts a 200 ms animation. Hiding is first delayed by 500 ms on a main-thread
 * handler and then plays the animation in reverse. A show request during the delay cancels it, and
 * one during the reverse turns it around. The animator's update listener moves Showing to Shown
 * and Hiding to Idle once play time reaches the duration.
 */
package ui.overlay

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator

class FadeOverlay(private val block: (Int) -> Unit) {

    companion object {
        const val HIDE_DELAY_MS = 500L
        const val SHOW_DURATION_MS = 200L
    }

    sealed class State {
        object Idle : State()
        object Showing : State()
        object Shown : State()
        object Waiting : State()
        object Hiding : State()
    }

    private var state: State = State.Idle
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Created lazily, so the animator first exists at the first setVisible(true) from Idle.
     */
    private val animator by lazy {
        ValueAnimator.ofArgb(
            Color.parseColor("#CC000000"),
            Color.parseColor("#33000000")
        ).apply {
            duration = SHOW_DURATION_MS
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Int
                block(value)

                // Check if animation is complete
                if (animation.currentPlayTime >= SHOW_DURATION_MS) {
                    // Waiting is left unchanged here, so a show animation that ends during the
                    // hide delay keeps the state at Waiting.
                    when (state) {
                        State.Showing -> state = State.Shown
                        State.Hiding -> state = State.Idle
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Runs after HIDE_DELAY_MS and plays the same animator backwards toward its start color.
     */
    private val hideRunnable = Runnable {
        state = State.Hiding
        animator.reverse()
    }

    fun setVisible(visible: Boolean) {
        when (state) {
            State.Idle -> {
                if (visible) {
                    state = State.Showing
                    animator.start()
                }
            }
            // Example: show at 0 ms becomes Shown at 200 ms; hide at 300 ms posts the hide for 800
            // ms, whose reverse reaches Idle about 200 ms later.
            State.Shown -> {
                if (!visible) {
                    state = State.Waiting
                    // hideRunnable is the only thing posted to this handler, so clearing it and
                    // reposting restarts the 500 ms wait on repeated hide calls.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
                }
            }
            // The show animation is not stopped; it keeps running while the hide delay counts
            // down.
            State.Showing -> {
                if (!visible) {
                    state = State.Waiting
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(hideRunnable, HIDE_DELAY_MS)
                }
            }
            // Cancelling the pending hide returns straight to Shown, because no animation was
            // started for this wait.
            State.Waiting -> {
                if (visible) {
                    state = State.Shown
                    handler.removeCallbacksAndMessages(null)
                }
            }
            // reverse on a running animator turns back from its current point, so the color heads
            // toward the shown value without a jump.
            State.Hiding -> {
                if (visible) {
                    state = State.Showing
                    animator.reverse()
                }
            }
        }
    }
}
