/*
 * Emits the field-less "recommend_wall_paste_click" event and forwards the builder to the function
 * from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class RecommendWallPasteClick extends Lambda implements Function1 {
    /**
     * Stateless, so one shared instance is enough. Each call writes the same event name into
     * whichever builder it is given.
     */
    public static final RecommendWallPasteClick INSTANCE = new RecommendWallPasteClick();

    public RecommendWallPasteClick() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "recommend_wall_paste_click");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
