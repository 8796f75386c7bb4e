/*
 * Fills a JSON builder with a click_community_activity event for the activity page: category and
 * activity ids, the clicked item's sequence, content type and content id, then meta and the app
 * tracker's launch id, session id and timestamp. The five values are set once in the constructor
 * and every invoke writes them unchanged, while meta and the tracker fields are read at call time.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

/**
 * 点击活动事件
 */
public final class ClickCommunityActivityEvent extends Lambda implements Function1 {
    public final String $categoryId;
    public final String $activityId;
    public final int $sequence;
    public final String $contentType;
    public final String $contentId;
    
    public ClickCommunityActivityEvent(String categoryId, String activityId, int sequence, String contentType, String contentId) {
        super(1);
        this.$categoryId = categoryId;
        this.$activityId = activityId;
        this.$sequence = sequence;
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
        json.put("event", "click_community_activity");
        
        json.put("location", "活动页");
        
        json.put("activity_category_id", $categoryId);
        
        json.put("activity_id", $activityId);
        
        // The sequence is a primitive int, so it is written as a number and can never be null.
        json.put("sequence", $sequence);
        
        json.put("content_type", $contentType);
        
        json.put("content_id", $contentId);
        
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
