/*
 * Writes six download-related strings into a JSON object builder: download type and status, game
 * schema type, game type, game id and game name, all captured at construction. GameDownloadPayload
 * writes the identical keys in the identical order, so both produce the same entries for the same
 * arguments. The typed invoke does the writing; the Function1 override only casts and returns
 * Unit.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class DownloadStatusPayload extends Lambda implements Function1 {
    public final String $downloadStatus;
    public final String $downloadType;
    public final String $gameId;
    public final String $gameName;
    public final String $gameSchemaType;
    public final String $gameType;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("download_type", $downloadType);
        jsonObjectBuilder.put("download_status", $downloadStatus);
        jsonObjectBuilder.put("game_schema_type", $gameSchemaType);
        jsonObjectBuilder.put("game_type", $gameType);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
    }

    public DownloadStatusPayload(String downloadType, String downloadStatus, String gameSchemaType, String gameType, String gameId, String gameName) {
        // The arity of one tells the Kotlin Lambda base class that invoke takes a single argument.
        super(1);
        this.$downloadType = downloadType;
        this.$downloadStatus = downloadStatus;
        this.$gameSchemaType = gameSchemaType;
        this.$gameType = gameType;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }
}
