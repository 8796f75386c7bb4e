/*
 * Records "discover_page_quit" with a single integer sequence value and forwards the builder to
 * the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class DiscoverPageQuitEvent extends Lambda implements Function1 {
    /**
     * A primitive int, so it is always emitted as a number; zero is written as 0, not omitted.
     */
    public final int $sequence;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * The null check on the builder runs before the event and sequence keys are written.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "discover_page_quit");
        json.put("sequence", $sequence);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public DiscoverPageQuitEvent(int sequence) {
        super(1);
        $sequence = sequence;
    }
}
