/*
 * Writes a game title link record into a JSON builder. The seven values are fixed at construction,
 * so one instance writes identical fields on every invoke. The typed invoke puts the event name,
 * then the seven fields, then lets the shared builder from EventLogUtils append its fields to the
 * same object.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "game_title" record that EventLogUtils.logGameTitleEvent sends: "game_id", "game_name", "title", "sequence", "link_type", "link_id", "link_text", then the shared fields.
 */
public final class GameTitleEvent extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $title;
    /**
     * Held as an int and handed to put as an int.
     */
    public final int $sequence;
    public final String $linkType;
    public final String $linkId;
    public final String $linkText;

    public GameTitleEvent(String gameId, String gameName, String title, int sequence, String linkType, String linkId, String linkText) {
        super(1);
        $gameId = gameId;
        $gameName = gameName;
        $title = title;
        $sequence = sequence;
        $linkType = linkType;
        $linkId = linkId;
        $linkText = linkText;
    }

    /**
     * Casts the untyped argument and returns Unit, so Kotlin callers that treat this as a function
     * get no value back.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_title");
        json.put("game_id", $gameId);
        json.put("game_name", $gameName);
        json.put("title", $title);
        json.put("sequence", $sequence);
        json.put("link_type", $linkType);
        json.put("link_id", $linkId);
        json.put("link_text", $linkText);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }
}
