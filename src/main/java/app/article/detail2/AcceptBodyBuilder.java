/*
 * Holds one accept flag and, when invoked with a JsonObjectBuilder, writes it as the boolean field
 * "accept". BaseCommentViewModel.acceptComment passes it to JsonBuilder.json to build the request
 * body.
 */
package app.article.detail2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

@SuppressWarnings("ALL")
public final class AcceptBodyBuilder extends Lambda implements Function1 {
    public final boolean $accept;

    public AcceptBodyBuilder(boolean accept) {
        super(1);
        $accept = accept;
    }

    @Override
    public Object invoke(Object builder) {
        // The generic entry point casts its argument, so anything other than a JsonObjectBuilder
        // fails here with ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder $this$json) {
        $this$json.put("accept", $accept);
    }
}
