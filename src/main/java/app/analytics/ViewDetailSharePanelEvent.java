/*
 * Reports that the share panel was shown by writing its fixed location and event name, meta, the
 * entrance given at construction, and the app tracker's launch id, session id and timestamp into a
 * JSON builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class ViewDetailSharePanelEvent extends Lambda implements Function1 {
    public final String $entrance;
    
    public ViewDetailSharePanelEvent(String entrance) {
        super(1);
        this.$entrance = entrance;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 上报「分享面板」曝光事件
        json.put("location", "分享面板");
        json.put("event", "view_detail_share_panel");
        json.put("meta", CommonMeta.build());
        
        // Entrance is the only caller-supplied value and is written unchanged on every invoke.
        json.put("entrance", $entrance);
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
