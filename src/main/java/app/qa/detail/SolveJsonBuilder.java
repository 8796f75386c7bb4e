/*
 * A function passed to JsonBuilder.build that writes a single key, finish, set to isSolve.
 * updateCollect uses it to build the finishQuestion request body.
 */
package app.qa.detail;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class SolveJsonBuilder extends Lambda implements Function1 {
    public final boolean isSolve;

    public SolveJsonBuilder(boolean isSolve) {
        super(1);
        this.isSolve = isSolve;
    }

    /**
     * The untyped entry point required by Function1; it casts the argument, delegates, and returns
     * Unit.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder build) {
        build.put("finish", this.isSolve);
    }
}
