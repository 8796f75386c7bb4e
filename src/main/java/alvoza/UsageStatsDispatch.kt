/*
 * Hands a UserHomeRefresher for the owner to UiThreadRunner to run.
 */
package alvoza

import app.analytics.UiThreadRunner

class UsageStatsDispatch(private val owner: AlvoZaFragment) {

    fun dispatch() {
        UiThreadRunner.run(UserHomeRefresher(owner))
    }
}
