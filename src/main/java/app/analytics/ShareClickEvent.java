/*
 * Writes a share panel click into a JSON builder: fixed share-panel location, the caller's event
 * name, meta, then referenced user id, content type and id, bbs id and type, and finally the app
 * tracker's launch id, session id and timestamp. All six strings are captured by the constructor;
 * each invoke writes every one of them without an emptiness check, unlike the optional keys in the
 * page-stay event.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracker.AppTracker;

public final class ShareClickEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $userId;
    public final String $contentType;
    public final String $contentId;
    public final String $bbsId;
    public final String $bbsType;
    
    public ShareClickEvent(String event, String userId, 
                          String contentType, String contentId, 
                          String bbsId, String bbsType) {
        super(1);
        this.$event = event;
        this.$userId = userId;
        this.$contentType = contentType;
        this.$contentId = contentId;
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
        // 上报分享面板点击事件
        json.put("location", "分享面板");
        json.put("event", $event);
        // Meta is built anew per invoke, not stored with the instance.
        json.put("meta", CommonMeta.build());
        
        // 基础字段
        json.put("ref_user_id", $userId);
        json.put("content_type", $contentType);
        json.put("content_id", $contentId);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        
        // 公共字段
        AppTracker appTracker = AppTracker.INSTANCE;
        json.put("launch_id", appTracker.getLaunchId());
        json.put("session_id", appTracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
