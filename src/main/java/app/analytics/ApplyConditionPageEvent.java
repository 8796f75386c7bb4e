/*
 * Writes an event for the apply-conditions page into a JSON builder, with the event name and
 * referenced user id supplied by the caller and the location fixed. It adds fresh meta, the app
 * tracker's launch and session ids and a timestamp, all read at the moment invoke runs.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class ApplyConditionPageEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $userId;
    
    public ApplyConditionPageEvent(String event, String userId) {
        super(1);
        this.$event = event;
        this.$userId = userId;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 基础字段：event 由传入决定
        json.put("event", $event);
        json.put("location", "申请基本条件页");
        json.put("ref_user_id", $userId);
        json.put("meta", CommonMeta.build());
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        // Integer division truncates milliseconds to whole seconds, e.g. 12,345,678 ms becomes
        // 12,345.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
