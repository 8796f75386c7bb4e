/*
 * Switches to Dispatchers.Main to trigger the user home refresh, and the caller resumes once
 * dispatch returns.
 */
package alvoza

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UsageStatsLoader(private val owner: AlvoZaFragment) {

    suspend fun load() {
        withContext(Dispatchers.Main) {
            UsageStatsDispatch(owner).dispatch()
        }
    }
}
