/*
 * Writes the CalendarPermissionsDialogResult event's properties into a JsonObjectBuilder: the
 * granted flag under granted, then the game id, name and type under game_id, game_name and
 * game_type, all captured at construction. Invoking it through Function1 casts the argument to the
 * builder, runs the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the CalendarPermissionsDialogResult event, one key per value.
 */
public final class CalendarPermissionsDialogResultProperties extends Lambda implements Function1 {
    public final boolean $granted;
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;

    public CalendarPermissionsDialogResultProperties(boolean granted, String gameId, String gameName, String gameType) {
        super(1);
        this.$granted = granted;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // Passes a primitive boolean, so put's boolean overload is chosen rather than a text one.
        json.put("granted", $granted);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("game_type", $gameType);
    }
}
