/*
 * Captures eight strings describing a game download and its state, then writes them into a
 * JsonObjectBuilder when called as a Function1. The untyped invoke casts its argument and forwards
 * it to the typed invoke, which makes eight put calls in constructor order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameDownloadEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $contentType;
    public final String $downloadStatus;
    public final String $downloadTaskStatus;
    public final String $downloadType;
    public final String $gameId;
    public final String $gameName;
    public final String $gameSchemaType;
    public final String $gameType;

    /**
     * All eight parameters are strings, so the compiler cannot catch swapped positions. For
     * example, passing downloadType where gameType is expected silently puts it under game_type.
     */
    public GameDownloadEvent(String gameId, String gameName, String gameSchemaType, String downloadStatus, String gameType, String downloadType, String contentType, String downloadTaskStatus) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameSchemaType = gameSchemaType;
        this.$downloadStatus = downloadStatus;
        this.$gameType = gameType;
        this.$downloadType = downloadType;
        this.$contentType = contentType;
        this.$downloadTaskStatus = downloadTaskStatus;
    }

    @Override
    public Object invoke(Object builder) {
        // A non-JsonObjectBuilder argument throws ClassCastException here.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder throws before any key is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_schema_type", this.$gameSchemaType);
        json.put("download_status", this.$downloadStatus);
        json.put("game_type", this.$gameType);
        json.put("download_type", this.$downloadType);
        json.put("content_type", this.$contentType);
        json.put("download_task_status", this.$downloadTaskStatus);
    }
}
