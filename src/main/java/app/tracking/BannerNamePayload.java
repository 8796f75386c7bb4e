/*
 * Holds a banner name and writes it into a JsonObjectBuilder under "banner_name". The generic
 * invoke casts its argument to the builder, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BannerNamePayload extends Lambda implements Function1 {
    public final String $bannerName;

    public BannerNamePayload(String bannerName) {
        super(1);
        this.$bannerName = bannerName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Fails fast on a null builder.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("banner_name", this.$bannerName);
    }
}
