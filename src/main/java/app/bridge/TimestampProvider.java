package app.bridge;

import com.gh.common.util.Utils;
import core.ApplicationDelegate;
import app.bridge2.TimeProvider;

@com.therouter.inject.ServiceProvider
public final class TimestampProvider implements TimeProvider {
    @Override
    public long getCurrentTime() {
        // Returns the server clock's lead over the device clock, not the device clock.
        return Utils.getServerTime(ApplicationDelegate.getApplication()) * 1000 - System.currentTimeMillis();
    }
}
