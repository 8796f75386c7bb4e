/*
 * Supplies the JSON body for the accept-answer request. Called as a one-argument function on a
 * JsonObjectBuilder, it writes the stored accept flag under the "accept" key.
 */
package com.gh.gamecenter.qa.comment.base;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class AcceptBodyBuilder extends Lambda implements Function1 {
    public final boolean accept;

    public AcceptBodyBuilder(boolean accept) {
        super(1);
        this.accept = accept;
    }

    @Override
    public Object invoke(Object builder) {
        // The untyped entry casts its argument to JsonObjectBuilder and returns Unit, as the
        // function interface requires.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        jsonObjectBuilder.put("accept", this.accept);
    }
}
