/*
 * Writes seven strings into a JSON object builder: a source value followed by download type,
 * download status, game schema type, game type, game id and game name. The constructor captures
 * every value. The untyped Function1 invoke casts its argument, delegates to the typed overload
 * and returns Unit.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameDownloadStatusPayload extends Lambda implements Function1 {
    public final String $downloadStatus;
    public final String $downloadType;
    public final String $gameId;
    public final String $gameName;
    public final String $gameSchemaType;
    public final String $gameType;
    public final String $source;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        // Key names and order match GameDownloadSourcePayload, so both classes emit identical
        // entries for identical arguments.
        jsonObjectBuilder.put("source", $source);
        jsonObjectBuilder.put("download_type", $downloadType);
        jsonObjectBuilder.put("download_status", $downloadStatus);
        jsonObjectBuilder.put("game_schema_type", $gameSchemaType);
        jsonObjectBuilder.put("game_type", $gameType);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
    }

    public GameDownloadStatusPayload(String source, String downloadType, String downloadStatus, String gameSchemaType, String gameType, String gameId, String gameName) {
        // Kotlin's Lambda base class records the arity passed here: one argument, the builder.
        super(1);
        this.$source = source;
        this.$downloadType = downloadType;
        this.$downloadStatus = downloadStatus;
        this.$gameSchemaType = gameSchemaType;
        this.$gameType = gameType;
        this.$gameId = gameId;
        this.$gameName = gameName;
    }
}
