/*
 * Writes the same six download keys as GameDownloadPayload, but starts with game id and name and
 * ends with download_type. Its constructor takes the arguments in that same game-first order. The
 * typed invoke is the only place entries are written; the Function1 override merely casts and
 * returns Unit.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameDownloadTypePayload extends Lambda implements Function1 {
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
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_schema_type", $gameSchemaType);
        jsonObjectBuilder.put("download_status", $downloadStatus);
        jsonObjectBuilder.put("game_type", $gameType);
        jsonObjectBuilder.put("download_type", $downloadType);
    }

    /**
     * The parameter order differs from GameDownloadPayload's: game id comes first here and
     * download type last. Switching a caller between the two classes therefore means reordering
     * its arguments.
     */
    public GameDownloadTypePayload(String gameId, String gameName, String gameSchemaType, String downloadStatus, String gameType, String downloadType) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameSchemaType = gameSchemaType;
        this.$downloadStatus = downloadStatus;
        this.$gameType = gameType;
        this.$downloadType = downloadType;
    }
}
