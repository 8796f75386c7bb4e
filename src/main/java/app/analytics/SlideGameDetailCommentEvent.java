/*
 * Records a slide through game detail feed comments. It writes a fixed event name, the caller's
 * slide count and the common meta, launch id, session id and seconds timestamp. It writes no
 * location key.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class SlideGameDetailCommentEvent extends Lambda implements Function1 {

    public final int slideContentNum;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", "slide_game_detail_feed_comment");
        // The count is written as an int with no range check, so zero or negative values pass
        // through unchanged.
        json.put("slide_content_num", slideContentNum);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    /**
     * The count is fixed at construction, so invoking the same instance twice repeats the same
     * number.
     */
    public SlideGameDetailCommentEvent(int slideContentNum) {
        super(1);
        this.slideContentNum = slideContentNum;
    }
}
