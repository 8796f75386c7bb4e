package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds only "result"; ResultMessageEventJson emits the identical key, so keep both in step if the
 * key changes.
 */
public final class ResultEventJson extends Lambda implements Function1 {
    public final String $result;

    public ResultEventJson(String str) {
        super(1);
        this.$result = str;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("result", this.$result);
    }
}
