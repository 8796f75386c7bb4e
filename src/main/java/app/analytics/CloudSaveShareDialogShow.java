/*
 * Fills a JsonObjectBuilder for the "cloud_save_share_dialog_show" event with the cloud save id
 * and the game's id and name. It then forwards the builder to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class CloudSaveShareDialogShow extends Lambda implements Function1 {
    public final String $cloudSaveId;
    public final String $gameId;
    public final String $gameName;

    public CloudSaveShareDialogShow(String cloudSaveId, String gameId, String gameName) {
        super(1);
        this.$cloudSaveId = cloudSaveId;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        // Here cloud_save_id is put before event, unlike the other classes in this package.
        // Whether that changes the output depends on how JsonObjectBuilder orders keys.
        jsonObjectBuilder.put("cloud_save_id", this.$cloudSaveId);
        jsonObjectBuilder.put("event", "cloud_save_share_dialog_show");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
