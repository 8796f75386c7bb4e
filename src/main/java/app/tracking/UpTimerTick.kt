/*
 * Each tick adds period to the shared start time and passes the result to block, e.g. 1000 plus
 * 500 gives 1500.
 */
package app.tracking

import kotlin.jvm.internal.Ref

/**
 * Timer function for the up timer.
 */
class UpTimerTick(
    private val startTime: Ref.LongRef,
    private val period: Long,
    private val block: (Long) -> Unit,
) : (Long) -> Unit {
    override fun invoke(t: Long) {
        startTime.element += period
        block(startTime.element)
    }
}
