/*
 * Holds one result string and writes it under "result" when invoked with a JSON object builder;
 * the Object overload casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultEventJson extends Lambda implements Function1 {
    public final String $result;

    public ResultEventJson(String result) {
        super(1);
        this.$result = result;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("result", this.$result);
    }
}
