/*
 * Kotlin function object of arity one that, applied to a JSON object builder, writes the filter
 * name captured at construction under "filter_name". The untyped invoke casts its argument,
 * forwards it to the typed one and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FilterParams extends Lambda implements Function1 {
    public final String $filterName;

    /**
     * Throws before writing anything if the builder is null.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("filter_name", $filterName);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    public FilterParams(String filterName) {
        super(1);
        this.$filterName = filterName;
    }
}
