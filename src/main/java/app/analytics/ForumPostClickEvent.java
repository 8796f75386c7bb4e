/*
 * Records a post click on the forum detail page. The record holds a fixed event name and location
 * label, the caller's entrance string, and the common trailing fields: meta, launch id, session id
 * and a timestamp in seconds.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class ForumPostClickEvent extends Lambda implements Function1 {

    public final String entrance;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", "click_forum_detail_post");
        json.put("location", "论坛详情页");
        // entrance is the only value the caller supplies, and it is written unchanged.
        json.put("entrance", this.entrance);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        // Truncates to whole seconds; for example, 9999 ms gives 9.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public ForumPostClickEvent(String entrance) {
        super(1);
        this.entrance = entrance;
    }
}
