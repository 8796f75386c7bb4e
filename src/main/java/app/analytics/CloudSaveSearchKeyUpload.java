/*
 * Produces a "cloud_save_search_key_upload" event. game_id, game_name and the key string are
 * written to the builder, which then goes to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class CloudSaveSearchKeyUpload extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $key;

    /**
     * All three parameters are String, so only their positional order (gameId, gameName, key)
     * keeps each value under the right key.
     */
    public CloudSaveSearchKeyUpload(String gameId, String gameName, String key) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$key = key;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "cloud_save_search_key_upload");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("key", this.$key);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
