/*
 * Fills a JsonObjectBuilder for the CancelAppointmentDialogClick event with the game id, name and
 * type and the name of the clicked button, all captured at construction. The untyped invoke from
 * Function1 casts its argument, calls the typed invoke and returns Unit, so this object serves as
 * a (JsonObjectBuilder) -> Unit block.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the CancelAppointmentDialogClick event, one key per value.
 */
public final class CancelAppointmentDialogClickProperties extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final String $buttonName;

    public CancelAppointmentDialogClickProperties(String gameId, String gameName, String gameType, String buttonName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$buttonName = buttonName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder fails here before anything is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("game_type", $gameType);
        json.put("button_name", $buttonName);
    }
}
