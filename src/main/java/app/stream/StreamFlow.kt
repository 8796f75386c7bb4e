/*
 * Exposes a Java Stream as a Flow that can be collected once; a second collect throws. Elements
 * are emitted in iterator order, and the stream is closed even if emission throws.
 */
package app.stream

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.stream.Stream
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class StreamFlow<T>(private val stream: Stream<T>) : Flow<T> {

    @Volatile
    private var consumed: Int = 0

    override suspend fun collect(collector: FlowCollector<T>) {
        if (!CONSUMED_UPDATER.compareAndSet(this, 0, 1)) {
            throw IllegalStateException("Stream.consumeAsFlow can be collected only once")
        }
        try {
            for (element in stream.iterator()) {
                collector.emit(element)
            }
        } finally {
            stream.close()
        }
    }

    companion object {
        /**
         * Finds the field by the name "consumed", which must be a volatile Int.
         */
        val CONSUMED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(StreamFlow::class.java, "consumed")
    }

}
