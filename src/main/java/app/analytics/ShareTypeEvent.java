/*
 * Reports which share type was picked on the share panel by writing the fixed location and event
 * name, meta, the share type given at construction, and the tracker's launch id, session id and
 * timestamp into a JSON builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class ShareTypeEvent extends Lambda implements Function1 {
    public final String $shareType;
    
    public ShareTypeEvent(String shareType) {
        super(1);
        this.$shareType = shareType;
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 上报分享面板「转发类型」事件
        json.put("location", "分享面板");
        json.put("event", "share_type");
        json.put("meta", CommonMeta.build());
        
        // The one value that varies per instance; written as given, with no emptiness check.
        json.put("share_type", $shareType);
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
