/*
 * Puts one int under position in a JsonObjectBuilder, as a one-argument Kotlin function. Its
 * generic invoke casts its argument, delegates to the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Only the position of the tapped item.
 */
public final class PositionJson extends Lambda implements Function1 {
    /**
     * Primitive int, so position is always present and never null.
     */
    public final int $position;

    public PositionJson(int position) {
        super(1);
        this.$position = position;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("position", $position);
    }
}
