/*
 * Writes the activity page exposure event into a JSON builder: fixed event name and location,
 * meta, and the app tracker's launch id, session id and timestamp. It stores nothing, so the
 * single INSTANCE is reused for every report.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

/**
 * 曝光活动页事件
 */
public final class ViewCommunityActivityEvent extends Lambda implements Function1 {
    public static final ViewCommunityActivityEvent INSTANCE = new ViewCommunityActivityEvent();
    
    public ViewCommunityActivityEvent() {
        super(1);
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        // Returns Unit after delegating; a non-builder argument fails the cast with
        // ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "view_community_activity");
        
        json.put("location", "活动页");
        
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
