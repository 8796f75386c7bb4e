/*
 * Holds three advertisement strings fixed at construction and writes them into a JsonObjectBuilder
 * as "advertisement_type", "location" and "title". The untyped invoke casts its argument to the
 * builder, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AdvertisementPayload extends Lambda implements Function1 {
    public final String $advertisementType;
    public final String $location;
    public final String $title;

    public AdvertisementPayload(String advertisementType, String location, String title) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, the builder.
        super(1);
        this.$advertisementType = advertisementType;
        this.$location = location;
        this.$title = title;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("advertisement_type", this.$advertisementType);
        json.put("location", this.$location);
        json.put("title", this.$title);
    }
}
