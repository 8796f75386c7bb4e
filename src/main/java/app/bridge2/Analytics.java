/*
 * Declares the analytics calls the app uses: initializing with an Application and token,
 * identifying the user, setting profile values and user properties, and tracking events, pages and
 * events with JSON properties.
 */
package app.bridge2;

import android.app.Application;

import org.json.JSONObject;

import androidx.annotation.NonNull;

public interface Analytics {
    void login(@NonNull String userId);
    void profileAppend(@NonNull String key, @NonNull String value);
    void setUserId(@NonNull String userId);
    void trackEvent(@NonNull String key, @NonNull Object... params);

    void initAnalytics(@NonNull Application app, @NonNull String token);

    void setUserProperty(@NonNull String key, @NonNull String value);

    void trackEventWithProps(@NonNull String eventName, @NonNull JSONObject props);

    void trackPage(@NonNull String screenName);

    // Fills in default arguments for callers that omit trailing parameters.
    final class DefaultImpls {
        /**
         * Bit 2 of mask stands for params, the second parameter after analytics. When it is set,
         * an empty array replaces params, so mask 2 forwards trackEvent(key, new Object[0]). A
         * non-null marker throws UnsupportedOperationException before anything is forwarded.
         */
        public static void trackEvent$default(Analytics analytics, String key, Object[] params, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: trackEvent");
            }
            if ((mask & 2) != 0) {
                params = new Object[0];
            }
            analytics.trackEvent(key, params);
        }
    }
}
