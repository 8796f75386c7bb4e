package app.bridge;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import core.ApplicationDelegate;
import app.bridge2.TimeProvider;

@com.therouter.inject.ServiceProvider
public final class TimestampProvider implements TimeProvider {
    @Override
    public long getCurrentTime() {
        // Returns the server clock's lead over the device clock, not the device clock: the server
        // time and the device time (seconds) that the last time sync stored; none before a sync.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(ApplicationDelegate.getApplication());
        long serverTime = sp.getLong("server_time", 0);
        long clientTime = sp.getLong("client_time", 0);
        return serverTime == 0 || clientTime == 0 ? 0 : (serverTime - clientTime) * 1000;
    }
}
