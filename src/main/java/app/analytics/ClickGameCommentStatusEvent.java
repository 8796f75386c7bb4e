/*
 * Writes "click_game_comment_status" with a game id, game type and download status into a JSON
 * builder, adds a seconds timestamp, then applies GameBbsTracker's shared-field function. All
 * three strings are stored as given in the constructor; nothing here maps or validates the status.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_game_comment_status" record that GameBbsTracker.trackGameCommentStatus sends: "game_id", "game_type", "download_status", then the shared fields.
 */
public final class ClickGameCommentStatusEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameType;
    public final String $downloadStatus;

    public ClickGameCommentStatusEvent(String gameId, String gameType, String downloadStatus) {
        super(1);
        $gameId = gameId;
        $gameType = gameType;
        $downloadStatus = downloadStatus;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_game_comment_status");
        json.put("game_id", $gameId);
        json.put("game_type", $gameType);
        json.put("download_status", $downloadStatus);
        // Integer division truncates: 5,999 ms since the epoch would give 5.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
