/*
 * Emits the cancel click on the share panel into a JSON builder: fixed location and event name,
 * then meta and the tracker's launch id, session id and timestamp. It holds no state, so the
 * single INSTANCE can be reused for every report.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class ClickDetailSharePanelCancelEvent extends Lambda implements Function1 {
    /**
     * One shared object suffices because every call writes the same fields apart from those
     * fetched at call time.
     */
    public static final ClickDetailSharePanelCancelEvent INSTANCE = new ClickDetailSharePanelCancelEvent();
    
    public ClickDetailSharePanelCancelEvent() {
        super(1);
    }
    
    // Function1 的通用入口
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(@NotNull JsonObjectBuilder json) {
        // 上报分享面板「取消」点击事件
        json.put("location", "分享面板");
        json.put("event", "click_detail_share_panel_cancel");
        json.put("meta", CommonMeta.build());
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
