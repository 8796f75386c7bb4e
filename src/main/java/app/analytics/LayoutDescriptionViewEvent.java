/*
 * Writes the view_layout_description record. It contains a fixed event name and location, the
 * forum id and type from the constructor, shared metadata, the tracker's launch and session ids,
 * and a timestamp in seconds.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class LayoutDescriptionViewEvent extends Lambda implements Function1 {
    /**
     * Copied into the record verbatim, with no emptiness check, as is bbsType.
     */
    public final String bbsId;
    public final String bbsType;

    public LayoutDescriptionViewEvent(String bbsId, String bbsType) {
        super(1);
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates; Unit satisfies Function1's return type.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "view_layout_description");
        json.put("location", "版规说明");
        
        // 添加论坛ID
        json.put("bbs_id", bbsId);
        
        // 添加论坛类型
        json.put("bbs_type", bbsType);
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Read from the tracker when the lambda runs, not at construction.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
