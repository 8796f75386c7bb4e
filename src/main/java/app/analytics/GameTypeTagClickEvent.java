/*
 * Builds the record for a click on a game's type tag. It writes a fixed event name, shared
 * metadata, the game and tag identity, whether the tag is a top tag, and a timestamp. Unlike most
 * sibling events, it writes no location and no launch or session id.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GameTypeTagClickEvent extends Lambda implements Function1 {
    public final String gameId;
    public final String gameName;
    public final String tagId;
    public final String tagName;
    /**
     * Sent as the boolean is_top_type_tag, not as a string.
     */
    public final boolean isTop;

    public GameTypeTagClickEvent(String gameId, String gameName, String tagId, String tagName, boolean isTop) {
        super(1);
        this.gameId = gameId;
        this.gameName = gameName;
        this.tagId = tagId;
        this.tagName = tagName;
        this.isTop = isTop;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates to the typed invoke.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "game_type_tag_click_jump");
        json.put("meta", CommonMeta.build());
        json.put("game_id", gameId);
        json.put("game_name", gameName);
        json.put("type_tag_id", tagId);
        json.put("type_tag_name", tagName);
        json.put("is_top_type_tag", isTop);
        // Seconds since the epoch: integer division drops the milliseconds, so 12999 ms becomes
        // 12.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
