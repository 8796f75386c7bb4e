/*
 * Writes the same seven comment-related strings as GameCommentClickEvent, but under event
 * "game_detail_comment_tab_game_comment_detail_click". The builder then goes to the shared event
 * builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameCommentDetailClickEvent extends Lambda implements Function1 {
    public final String $button;
    public final String $commentId;
    /**
     * Published under the key filter_tag_name.
     */
    public final String $filter;
    public final String $gameId;
    public final String $gameName;
    public final String $location;
    public final String $tag;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // Only this event name separates the payload from GameCommentClickEvent; every other key
        // and the write order are identical.
        json.put("event", "game_detail_comment_tab_game_comment_detail_click");
        json.put("location", $location);
        json.put("tag", $tag);
        json.put("filter_tag_name", $filter);
        json.put("button", $button);
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        json.put("comment_id", $commentId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * All seven parameters are Strings, so a positional mix-up compiles. The order is location,
     * tag, filter, button, gameName, gameId, commentId.
     */
    public GameCommentDetailClickEvent(String location, String tag, String filter, String button, String gameName, String gameId, String commentId) {
        super(1);
        $location = location;
        $tag = tag;
        $filter = filter;
        $button = button;
        $gameName = gameName;
        $gameId = gameId;
        $commentId = commentId;
    }
}
