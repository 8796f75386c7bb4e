/*
 * Emits the bare "discover_page_visible" event through a single stateless INSTANCE, then hands the
 * builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class DiscoverPageVisibleEvent extends Lambda implements Function1 {
    /**
     * Has no fields, so this one object serves every call with an identical payload.
     */
    public static final DiscoverPageVisibleEvent INSTANCE = new DiscoverPageVisibleEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "discover_page_visible");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * Used only to create INSTANCE; super(1) marks the lambda as taking one argument.
     */
    public DiscoverPageVisibleEvent() {
        super(1);
    }
}
