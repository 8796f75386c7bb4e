package app.tracking

import kotlin.jvm.internal.Ref

/**
 * Collects the countdown flow while there is time remaining.
 */
suspend fun countdownCoroutine(
    remaining: Ref.IntRef,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
) {
    // A count of zero or less collects nothing, so onFinish never fires.
    if (remaining.element <= 0) {
        return
    }

    // Counts from the current remaining value; the collector writes each emission back.
    intFlow(remaining.element).collect(CountdownCollector(remaining, onTick, onFinish))
}
