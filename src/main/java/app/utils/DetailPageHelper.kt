package app.utils

import android.os.SystemClock

/**
 * Counts how long a page stays in view, in whole seconds: start or resume begins a span, pause or
 * stop ends it, and the spans add up until reset.
 */
class DetailPageHelper {

    private var totalMillis = 0L

    /** When the running span began (elapsed realtime), or -1 while paused. */
    private var spanStart = -1L

    val stayDuration: Int
        get() = getElapsedTime()

    fun start() {
        if (spanStart < 0) spanStart = SystemClock.elapsedRealtime()
    }

    fun resume() = start()

    fun pause() {
        if (spanStart >= 0) {
            totalMillis += SystemClock.elapsedRealtime() - spanStart
            spanStart = -1
        }
    }

    fun stop() = pause()

    /** Clears the total; a running span goes on counting from now. */
    fun reset() {
        totalMillis = 0
        if (spanStart >= 0) spanStart = SystemClock.elapsedRealtime()
    }

    fun getElapsedTime(): Int {
        val running = if (spanStart >= 0) SystemClock.elapsedRealtime() - spanStart else 0L
        return ((totalMillis + running) / 1000).toInt()
    }
}
