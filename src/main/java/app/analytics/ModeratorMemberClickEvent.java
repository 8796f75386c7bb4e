/*
 * Records a click in the moderator member list under an event name chosen by the caller, with a
 * fixed location string. The referenced user id is added only when it is non-empty. Shared
 * metadata, the tracker's launch and session ids, and a timestamp follow.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ModeratorMemberClickEvent extends Lambda implements Function1 {
    public final String event;

    public final String userId;

    public ModeratorMemberClickEvent(String event, String userId) {
        super(1);
        this.event = event;
        // Must be non-null, because invoke calls length() on it.
        this.userId = userId;
    }

    @Override
    public Object invoke(Object o) {
        // Casts the generic argument and delegates to the typed invoke.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", event);
        
        // 添加位置信息
        json.put("location", "版主成员");
        
        // 添加用户ID
        boolean hasUserId = userId.length() > 0;
        // An empty id leaves out ref_user_id entirely: "" gives no key, while "42" writes
        // ref_user_id as "42".
        if (hasUserId) {
            json.put("ref_user_id", userId);
        }
        
        // 添加元数据
        json.put("meta", CommonMeta.build());
        
        // 添加标识信息
        AppTracker tracker = AppTracker.INSTANCE;
        // Ids come from the tracker singleton at invoke time.
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
