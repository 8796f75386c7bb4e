/*
 * Adapts the app's Analytics interface to SensorsHelper: every method hands its arguments to one
 * static SensorsHelper call and keeps no state of its own, so any needed call order or setup comes
 * from SensorsHelper rather than from this class.
 */
package app.analytics.bridge;

import android.app.Application;

import java.util.Arrays;

import org.json.JSONObject;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;

import app.bridge2.Analytics;

import analytics.sensors.SensorsHelper;

@Keep
public final class AnalyticsBridge implements Analytics {
    @Override
    public void setUserId(@NotNull String oaid) {
        SensorsHelper.bindOaid(oaid);
    }

    @Override
    public void trackEvent(@NotNull String eventName, @NotNull Object... kv) {
        // Arrays.copyOf gives the helper its own array of the same length, so later writes to the
        // caller's kv array do not reach it.
        SensorsHelper.trackEvent(eventName, Arrays.copyOf(kv, kv.length));
    }

    @Override
    public void initAnalytics(@NotNull Application application, @NotNull String channel) {
        SensorsHelper.init(application, channel);
    }

    @Override
    public void setUserProperty(@NotNull String key, @NotNull String value) {
        SensorsHelper.setProfile(key, value);
    }

    @Override
    public void trackEventWithProps(@NotNull String eventName, @NotNull JSONObject jsonObject) {
        SensorsHelper.trackOrQueue(eventName, jsonObject);
    }

    @Override
    public void trackPage(@NotNull String loginId) {
        SensorsHelper.unbindLoginId(loginId);
    }

    @Override
    public void login(@NotNull String loginId) {
        SensorsHelper.bindLoginId(loginId);
    }

    @Override
    public void profileAppend(@NotNull String key, @NotNull String value) {
        SensorsHelper.appendProfile(key, value);
    }
}
