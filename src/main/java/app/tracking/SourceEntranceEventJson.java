/*
 * Keeps one source-entrance value and writes it under "source_entrance" when invoked with a JSON
 * object builder; the Object overload casts its argument and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SourceEntranceEventJson extends Lambda implements Function1 {
    public final String $sourceEntrance;

    public SourceEntranceEventJson(String sourceEntrance) {
        super(1);
        this.$sourceEntrance = sourceEntrance;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("source_entrance", this.$sourceEntrance);
    }
}
