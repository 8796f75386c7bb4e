/*
 * Records "game_detail_comment_tab_detail_view" with a long interval plus game name, game id and
 * comment id, then passes the builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class GameCommentDetailViewEvent extends Lambda implements Function1 {
    public final String $commentId;
    public final String $gameId;
    public final String $gameName;
    /**
     * Declared long, unlike the int interval in ActivityPageViewEvent, so values beyond int range
     * are written without narrowing.
     */
    public final long $interval;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "game_detail_comment_tab_detail_view");
        // The interval is written right after the event name and before the three identifying
        // strings.
        json.put("interval", $interval);
        json.put("game_name", $gameName);
        json.put("game_id", $gameId);
        json.put("comment_id", $commentId);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * Takes the interval first, then gameName, gameId, commentId, in the same order the keys are
     * written.
     */
    public GameCommentDetailViewEvent(long interval, String gameName, String gameId, String commentId) {
        super(1);
        $interval = interval;
        $gameName = gameName;
        $gameId = gameId;
        $commentId = commentId;
    }
}
