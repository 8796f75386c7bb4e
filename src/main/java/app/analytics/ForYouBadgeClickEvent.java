/*
 * Records a badge click in the recommendation feed. It writes a fixed location and event name, the
 * badge id given at construction, shared metadata, the tracker's launch and session ids, and a
 * timestamp in seconds, all into the passed JsonObjectBuilder.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForYouBadgeClickEvent extends Lambda implements Function1 {
    /**
     * Written without an emptiness check, so an empty id still produces a badge_id key.
     */
    public final String badgeId;

    public ForYouBadgeClickEvent(String badgeId) {
        super(1);
        this.badgeId = badgeId;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates; the Unit result matches Function1's contract.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 添加当前页面信息
        json.put("location", "推荐信息流");
        
        // 添加事件类型
        json.put("event", "click_for_you_badge");
        
        // 添加徽章ID
        json.put("badge_id", badgeId);
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Ids are taken from the tracker at invoke time.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
