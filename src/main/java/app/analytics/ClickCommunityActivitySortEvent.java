/*
 * Writes a click_community_activity_sort event for the activity page into a JSON builder, carrying
 * only the category id chosen at construction plus meta and the tracker's launch id, session id
 * and timestamp, which are taken when invoke runs.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

/**
 * 点击活动页分类标签事件
 */
public final class ClickCommunityActivitySortEvent extends Lambda implements Function1 {
    public final String $categoryId;
    
    /**
     * Arity 1 given to the Lambda base matches the single builder argument Function1 receives.
     */
    public ClickCommunityActivitySortEvent(String categoryId) {
        super(1);
        this.$categoryId = categoryId;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_community_activity_sort");
        
        json.put("location", "活动页");
        
        json.put("activity_category_id", $categoryId);
        
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
