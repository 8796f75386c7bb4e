/*
 * Writes a page-stay record into a JSON builder with caller-chosen location and event name, the
 * stay duration, the bbs id and type, meta, the app tracker's launch id, session id and timestamp,
 * and then content type and id only when non-empty. All seven values are fixed at construction;
 * meta and the tracker fields are read when invoke runs.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class PageStayEvent extends Lambda implements Function1 {
    public final String $location;
    public final String $event;
    /**
     * Held as a long and written as a number; its unit is whatever the caller measured, as invoke
     * does no conversion.
     */
    public final long $stayTime;
    public final String $bbsId;
    public final String $bbsType;
    public final String $contentType;
    public final String $contentId;
    
    public PageStayEvent(String location, String event, long stayTime, 
                        String bbsId, String bbsType, String contentType, String contentId) {
        super(1);
        this.$location = location;
        this.$event = event;
        this.$stayTime = stayTime;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$contentType = contentType;
        this.$contentId = contentId;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 基础字段
        json.put("location", $location);
        json.put("event", $event);
        json.put("meta", CommonMeta.build());
        
        // 停留时长
        json.put("stay_time", $stayTime);
        
        // 事件上下文
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
        
        // 可选字段（为空时不传）
        if ($contentType.length() > 0) {
            // Optional keys come after the common fields; an empty string such as "" leaves
            // content_type out, while a null one throws at length().
            json.put("content_type", $contentType);
        }
        
        if ($contentId.length() > 0) {
            json.put("content_id", $contentId);
        }
    }
}
