/*
 * Fills a JSON builder with a click event on the post detail page: fixed location, the caller's
 * event name, meta, the referenced user id, content type, bbs id and bbs type, then the tracker's
 * launch id, session id and timestamp. The five strings are stored once, so one instance reports
 * the same context each time while meta and tracker fields are refreshed per call.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class PostContentClickEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $userId;
    public final String $contentType;
    public final String $bbsId;
    public final String $bbsType;
    
    public PostContentClickEvent(String event, String userId, 
                                String contentType, String bbsId, String bbsType) {
        super(1);
        this.$event = event;
        this.$userId = userId;
        this.$contentType = contentType;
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
        // 基础字段
        json.put("location", "帖子详情页");
        // The event name is not fixed here, so one class serves any event name the caller chooses
        // for this page.
        json.put("event", $event);
        json.put("meta", CommonMeta.build());
        
        // 事件上下文字段
        json.put("ref_user_id", $userId);
        json.put("content_type", $contentType);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
