package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

/**
 * The shared builder that EventLogUtils applies after each event's own keys: the device meta, the
 * launch and session ids and the time in whole seconds, as the other event builders of this
 * package write them.
 */
public final class DefaultEventBuilder extends Lambda implements Function1 {
    public static final DefaultEventBuilder INSTANCE = new DefaultEventBuilder();

    public DefaultEventBuilder() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("meta", CommonMeta.build());
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
