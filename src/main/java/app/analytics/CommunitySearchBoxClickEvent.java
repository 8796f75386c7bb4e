/*
 * Writes a fixed record for a click on the community search box into a JsonObjectBuilder. The
 * event, location and entrance strings are constant, and it adds shared metadata, the tracker's
 * launch and session ids, and a timestamp. It has no fields, so one shared instance can serve
 * every call.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CommunitySearchBoxClickEvent extends Lambda implements Function1 {
    /**
     * Reusable across calls because invoke reads no per-instance state.
     */
    public static final CommunitySearchBoxClickEvent INSTANCE = new CommunitySearchBoxClickEvent();

    public CommunitySearchBoxClickEvent() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 添加事件类型
        json.put("event", "click_community_search_box");
        
        // 添加当前页面信息
        json.put("location", "社区");
        
        // 添加入口信息
        json.put("entrance", "社区搜索栏");
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Launch and session ids reflect the tracker at the moment of invoke.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
