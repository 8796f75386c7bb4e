/*
 * Holds a user id and an int position, and writes them into a JsonObjectBuilder under "user_id"
 * and "position". The untyped invoke casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class UserPositionPayload extends Lambda implements Function1 {
    public final String $userId;
    public final int $position;

    public UserPositionPayload(String userId, int position) {
        super(1);
        this.$userId = userId;
        this.$position = position;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("user_id", this.$userId);
        // Uses the int overload of put, with no range check on the position.
        json.put("position", this.$position);
    }
}
