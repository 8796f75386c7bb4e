/*
 * Stores each emitted countdown value in the shared counter and reports it to onTick.
 */
package app.tracking

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for the countdown flow.
 */
class CountdownCollector(
    private val remaining: Ref.IntRef,
    private val onTick: (Int) -> Unit,
    private val onFinish: () -> Unit,
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        remaining.element = value
        onTick(value)
        // onFinish runs after onTick, so the zero tick is reported before finishing.
        if (value == 0) {
            onFinish()
        }
    }
}
