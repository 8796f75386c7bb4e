/*
 * Logs a "cloud_save_download" event for one cloud save: its name, its id, whether it was a
 * download, the entrance, and the game's id and name. The builder then goes to the shared event
 * builder. All six values are captured once in the constructor and written on every invoke, with
 * none omitted when empty.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CloudSaveDownloadEvent extends Lambda implements Function1 {
    public final String $archiveName;
    public final String $cloudSaveId;
    public final String $entrance;
    public final String $gameId;
    public final String $gameName;
    /**
     * The only boolean field, written under is_download as a boolean rather than a string.
     */
    public final boolean $isDownload;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "cloud_save_download");
        // The archive name is published under the key cloud_save_name, so consumers of the event
        // data read it from that key.
        json.put("cloud_save_name", $archiveName);
        json.put("cloud_save_id", $cloudSaveId);
        json.put("is_download", $isDownload);
        json.put("entrance", $entrance);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * isDownload is third among the parameters, between cloudSaveId and entrance, so positional
     * callers must place the boolean there.
     */
    public CloudSaveDownloadEvent(String archiveName, String cloudSaveId, boolean isDownload, String entrance, String gameId, String gameName) {
        super(1);
        $archiveName = archiveName;
        $cloudSaveId = cloudSaveId;
        $isDownload = isDownload;
        $entrance = entrance;
        $gameId = gameId;
        $gameName = gameName;
    }
}
