/*
 * Contract for a source that opens a StreamHandle and closes.
 */
package stream

import vote.StreamHandle
import java.io.IOException

interface DataSource {

    /**
     * Opening may fail with IOException, which callers must handle.
     */
    @Throws(IOException::class)
    fun openStream(): StreamHandle

    fun close()
}
