/*
 * Writes the view record for the question-posting page. It contains a fixed location and event
 * name, shared metadata, the entrance and forum id and type from the constructor, the tracker's
 * launch and session ids, and a timestamp in seconds.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PostQuestionViewEvent extends Lambda implements Function1 {
    public final String entrance;
    public final String bbsId;
    public final String bbsType;

    /**
     * Three caller values captured once and written on every invoke.
     */
    public PostQuestionViewEvent(String entrance, String bbsId, String bbsType) {
        super(1);
        this.entrance = entrance;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("location", "发提问页");
        json.put("event", "view_post_question");
        json.put("meta", CommonMeta.build());
        // Entrance and forum fields are written unchecked, so empty values still produce keys.
        json.put("entrance", entrance);
        json.put("bbs_id", bbsId);
        json.put("bbs_type", bbsType);
        AppTracker tracker = AppTracker.INSTANCE;
        // Launch and session ids are read from the tracker at this moment.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        // Integer division gives whole seconds: 12999 ms becomes 12.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
