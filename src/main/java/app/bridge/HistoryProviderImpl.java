/*
 * Implements clearHistory by calling HistoryHelper.emptyDatabase, with no arguments and no result.
 */
package app.bridge;

import app.bridge2.HistoryProvider;
import com.gh.common.history.HistoryHelper;

@com.therouter.inject.ServiceProvider
public final class HistoryProviderImpl implements HistoryProvider {
    @Override
    public void clearHistory() {
        HistoryHelper.emptyDatabase();
    }
}
