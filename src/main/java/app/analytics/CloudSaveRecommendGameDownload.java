/*
 * Writes the "cloud_save_recommend_game_page_download" event into a JsonObjectBuilder, with
 * game_id and game_name taken from the constructor. It then passes that builder to the function
 * from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class CloudSaveRecommendGameDownload extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;

    /**
     * Argument order is gameId then gameName. Both are String, so a swapped call still compiles.
     */
    public CloudSaveRecommendGameDownload(String gameId, String gameName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Rejects a null builder through Intrinsics.checkNotNullParameter before any key is put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "cloud_save_recommend_game_page_download");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
