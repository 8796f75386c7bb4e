/*
 * Holds one tab type string and writes it into a JsonObjectBuilder under "tab_type". The untyped
 * invoke casts its argument, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TabTypePayload extends Lambda implements Function1 {
    public final String $tabType;

    public TabTypePayload(String tabType) {
        super(1);
        this.$tabType = tabType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Fails fast on a null builder.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("tab_type", this.$tabType);
    }
}
