/*
 * Refreshing here only marks trends as read through the ReadStateTracker singleton.
 */
package app.bridge;

import app.analytics.ReadStateTracker;
import app.bridge2.Refreshable;

@com.therouter.inject.ServiceProvider
public final class ClearCacheService implements Refreshable {
    @Override
    public void refresh() {
        ReadStateTracker.INSTANCE.markTrendsRead();
    }
}
