/*
 * Writes a post detail page event into a JSON builder with only the caller's event name beyond the
 * shared data: meta plus the app tracker's launch id, session id and timestamp, all read at invoke
 * time.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class PostDetailEvent extends Lambda implements Function1 {
    public final String $event;
    
    public PostDetailEvent(String event) {
        super(1);
        // The only stored value; everything else is looked up on each call.
        this.$event = event;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 基础字段
        json.put("location", "帖子详情页");
        json.put("event", $event);
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
