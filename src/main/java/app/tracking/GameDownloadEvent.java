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
     * The order is game id, game name, game schema type, download status, game type, download
     * type, content type, download task status. Download status and download task status are
     * separate arguments, four places apart.
     */
    public GameDownloadEvent(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8) {
        super(1);
        this.$gameId = str;
        this.$gameName = str2;
        this.$gameSchemaType = str3;
        this.$downloadStatus = str4;
        this.$gameType = str5;
        this.$downloadType = str6;
        this.$contentType = str7;
        this.$downloadTaskStatus = str8;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    /**
     * All eight values, statuses included, are written as Strings with no check on their contents.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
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
