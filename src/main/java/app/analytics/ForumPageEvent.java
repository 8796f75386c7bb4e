/*
 * Fills a JsonObjectBuilder with a forum-page record. The event name comes from the caller, and
 * the location string is fixed. Shared metadata, the tracker's launch and session ids, and a
 * timestamp in seconds are added on each invoke.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumPageEvent extends Lambda implements Function1 {
    public final String event;

    public ForumPageEvent(String event) {
        // Arity 1 for the Kotlin Lambda base, matching the single builder argument.
        super(1);
        this.event = event;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 添加事件类型
        json.put("event", event);
        
        // 添加当前页面信息
        json.put("location", "论坛页");
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Ids come from the tracker singleton when the lambda runs.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
