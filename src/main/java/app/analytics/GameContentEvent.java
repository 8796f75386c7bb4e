/*
 * Writes a "game_content" record into a JSON builder on invoke: the captured content string with
 * the game's id and name, followed by the shared fields from EventLogUtils' event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_content" record that EventLogUtils.logGameContentEvent sends: "content", "game_id", "game_name", then the shared fields.
 */
public final class GameContentEvent extends Lambda implements Function1 {
    public final String $content;
    public final String $gameId;
    public final String $gameName;

    public GameContentEvent(String content, String gameId, String gameName) {
        super(1);
        $content = content;
        $gameId = gameId;
        $gameName = gameName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * No timestamp is put here, unlike the GameBbsTracker records; any time field comes only from
     * the shared builder.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_content");
        json.put("content", $content);
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
