/*
 * Holds one ad tag string and writes it into a JsonObjectBuilder under "ad_tag". The untyped
 * invoke casts its argument to the builder, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AdTagPayload extends Lambda implements Function1 {
    public final String $adTag;

    public AdTagPayload(String adTag) {
        super(1);
        this.$adTag = adTag;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Fails fast on a null builder before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("ad_tag", this.$adTag);
    }
}
