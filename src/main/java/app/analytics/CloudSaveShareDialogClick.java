/*
 * Records the "cloud_save_share_dialog_click" event with six String values: the cloud save's id,
 * name and content, the button type, and the game's id and name. invoke puts them after the event
 * name and forwards the builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class CloudSaveShareDialogClick extends Lambda implements Function1 {
    public final String $buttonType;
    public final String $cloudSaveId;
    public final String $cloudSaveName;
    public final String $content;
    public final String $gameId;
    public final String $gameName;

    /**
     * Six String parameters, in an order that differs from the field declarations. A call site
     * that shuffles them compiles and mislabels the event.
     */
    public CloudSaveShareDialogClick(String cloudSaveId, String cloudSaveName, String content, String buttonType, String gameId, String gameName) {
        super(1);
        this.$cloudSaveId = cloudSaveId;
        this.$cloudSaveName = cloudSaveName;
        this.$content = content;
        this.$buttonType = buttonType;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null builder before putting anything.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "cloud_save_share_dialog_click");
        jsonObjectBuilder.put("cloud_save_id", this.$cloudSaveId);
        jsonObjectBuilder.put("cloud_save_name", this.$cloudSaveName);
        jsonObjectBuilder.put("content", this.$content);
        jsonObjectBuilder.put("button_type", this.$buttonType);
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
