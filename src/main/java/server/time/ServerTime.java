/*
 * Gives the current time as the device clock plus an offset read from a TimeProvider that is
 * looked up through TheRouter.
 */
package server.time;

import app.bridge2.TimeProvider;

import com.therouter.TheRouter;

import org.jetbrains.annotations.NotNull;

/**
 * 创建服务器时间生成类
 */
public final class ServerTime {

    @NotNull
    public static final ServerTime INSTANCE = new ServerTime();


    public static int currentSeconds() {
        final TimeProvider timeProvider = TheRouter.get(TimeProvider.class);
        // With no provider the offset is 0, and the plain device clock is used.
        final long serverTimeMs = timeProvider != null ? timeProvider.getCurrentTime() : 0L;
        final long ms = System.currentTimeMillis() + serverTimeMs;
        // Example: 10,500 ms on the device plus a 2,000 ms offset gives 12,500 ms, which truncates
        // to 12 seconds.
        return (int) (ms / 1000);

    }

    public final long currentMillis() {
        final TimeProvider timeProvider = TheRouter.get(TimeProvider.class);
        final long serverTimeMs = timeProvider != null ? timeProvider.getCurrentTime() : 0L;
        return System.currentTimeMillis() + serverTimeMs;

    }
}
