/*
 * Builds the "activity_game_list_create_success_v2" analytics payload from seven strings captured
 * at construction, then passes the filled builder to the function returned by
 * EventLogUtils.INSTANCE.getEventBuilder(). Callers use an instance wherever a one-argument
 * function over JsonObjectBuilder is expected, and the untyped invoke forwards to the typed one.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Passing 1 to Lambda marks this as a one-argument function. All state lives in final fields set
 * once in the constructor, so repeated invokes write the same values.
 */
public final class ActivityGameListCreateEvent extends Lambda implements Function1 {
    public final String $activityId;
    public final String $activityName;
    public final String $entrance;
    public final String $gameCollectId;
    public final String $gameCollectTitle;
    public final String $gameId;
    public final String $gameName;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "activity_game_list_create_success_v2");
        json.put("entrance", $entrance);
        // An empty game id drops the game_id key instead of writing an empty string. For example,
        // gameId "" with gameName "Foo" yields game_name but no game_id.
        if ($gameId.length() > 0) {
            json.put("game_id", $gameId);
        }
        if ($gameName.length() > 0) {
            json.put("game_name", $gameName);
        }
        json.put("game_collect_id", $gameCollectId);
        json.put("game_collect_title", $gameCollectTitle);
        json.put("activity_id", $activityId);
        json.put("activity_name", $activityName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public ActivityGameListCreateEvent(String entrance, String gameId, String gameName, String gameCollectId, String gameCollectTitle, String activityId, String activityName) {
        super(1);
        $entrance = entrance;
        $gameId = gameId;
        $gameName = gameName;
        $gameCollectId = gameCollectId;
        $gameCollectTitle = gameCollectTitle;
        $activityId = activityId;
        $activityName = activityName;
    }
}
