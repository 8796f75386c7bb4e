/*
 * Generic page record in which both the event name and the location come from the caller.
 * CommunityPageEvent and ForumPageEvent, by contrast, fix the location. Shared metadata, the
 * tracker's launch and session ids, and a timestamp in seconds are added on every invoke.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LocationPageEvent extends Lambda implements Function1 {
    public final String event;
    public final String location;

    public LocationPageEvent(String event, String location) {
        super(1);
        this.event = event;
        // Written unchanged as the location key.
        this.location = location;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 添加事件类型
        json.put("event", event);
        
        // 添加当前页面信息
        json.put("location", location);
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Launch and session ids are taken at invoke time.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
