/*
 * Collects the personal history flow and binds each count to the screen, showing upstream errors
 * as a toast.
 */
package alvoza

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

class HistoryDataLoader(private val owner: AlvoZaFragment) {

    suspend fun load() {
        owner.historyViewModel.personal
            .catch { HistoryErrorHandler.handle(it) }
            .collect { count ->
                HistoryCountBinder(owner).bind(count)
            }
    }
}
