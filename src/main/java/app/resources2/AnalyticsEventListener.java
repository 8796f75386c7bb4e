/*
 * Forwards each tracked event to the Logger2 that TheRouter returns, passing a copy of kv so the
 * logger gets a new array rather than the caller's.
 */
package app.resources2;

import java.util.Arrays;

import com.therouter.TheRouter;

import app.bridge2.Logger2;

import tracking.EventTracker;

public final class AnalyticsEventListener implements EventTracker {
    /**
     * 跟踪事件
     * @param eventId 事件ID
     * @param kv 键值对
     */
    @Override
    public void trackEvent(String eventId, String... kv) {
        try {
            Logger2 logger = TheRouter.get(Logger2.class);
            if (logger != null) { // 可能为null
                // A null kv throws here and is swallowed below, so nothing gets logged.
                logger.logInfo(eventId, Arrays.copyOf(kv, kv.length));
            }
        } catch (Exception e) {
            // 忽略上报异常
        }
    }
}
