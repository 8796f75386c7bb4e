/*
 * Emits the bare "slide_section" event through a stateless singleton, then passes the builder to
 * the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class SlideSectionEvent extends Lambda implements Function1 {
    /**
     * Has no fields, so reusing this single object gives the same payload each time.
     */
    public static final SlideSectionEvent INSTANCE = new SlideSectionEvent();

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Only the event key is written before the builder is handed on.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "slide_section");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public SlideSectionEvent() {
        super(1);
    }
}
