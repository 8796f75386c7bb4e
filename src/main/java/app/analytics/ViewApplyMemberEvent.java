/*
 * Writes a view_apply_member exposure event for the apply-conditions page into a JSON builder,
 * carrying bbs id and type fixed at construction. Meta and the app tracker's launch id, session id
 * and timestamp are fetched each time invoke runs, so repeated reports share the ids but get
 * current session values.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

/**
 * 曝光申请成员事件
 */
public final class ViewApplyMemberEvent extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $bbsType;
    
    public ViewApplyMemberEvent(String bbsId, String bbsType) {
        super(1);
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "view_apply_member");
        
        json.put("location", "申请基本条件页");
        
        json.put("bbs_id", $bbsId);
        
        json.put("bbs_type", $bbsType);
        
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        // Whole seconds: integer division drops the last three digits, e.g. 5,999 ms gives 5.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
