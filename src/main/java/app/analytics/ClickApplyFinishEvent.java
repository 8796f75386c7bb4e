/*
 * Records a click_finish event on the apply-conditions page into a JSON builder, carrying the task
 * id and state fixed at construction. Meta, launch id, session id and timestamp are fetched anew
 * on each invoke, so reusing one instance yields the same task values with current session data.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class ClickApplyFinishEvent extends Lambda implements Function1 {
    public final String $taskId;
    public final String $taskState;
    
    public ClickApplyFinishEvent(String taskId, String taskState) {
        super(1);
        this.$taskId = taskId;
        this.$taskState = taskState;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        // Returns Unit after the typed call; a non-builder argument fails the cast.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 上报申请基本条件页「完成」点击事件
        json.put("event", "click_finish");
        json.put("location", "申请基本条件页");
        json.put("task_id", $taskId);
        json.put("task_state", $taskState);
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
