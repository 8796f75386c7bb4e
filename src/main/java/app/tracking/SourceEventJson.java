/*
 * Holds a single source value and writes it under "source" when invoked with a JSON object
 * builder, casting in the Object overload and returning Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceEventJson extends Lambda implements Function1 {
    public final String $source;

    public SourceEventJson(String source) {
        super(1);
        this.$source = source;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("source", this.$source);
    }
}
