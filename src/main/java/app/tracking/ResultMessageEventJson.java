/*
 * Wraps a single result string and writes it under the key "result" when invoked with a JSON
 * object builder, casting in the Object overload and returning Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultMessageEventJson extends Lambda implements Function1 {
    public final String $result;

    public ResultMessageEventJson(String result) {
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
