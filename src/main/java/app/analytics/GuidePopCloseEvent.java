/*
 * Records the closing of a guide pop-up. It writes the event name, a nested payload object holding
 * the pop-up id, shared metadata and a timestamp. No tracker ids are added.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GuidePopCloseEvent extends Lambda implements Function1 {
    public final String guideId;

    public GuidePopCloseEvent(String guideId) {
        super(1);
        this.guideId = guideId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 事件类型
        json.put("event", "guide_pop_close");
        
        // 事件载荷
        json.put("payload", json.jsonObject(new GuidePopClosePayload(guideId)));
        
        // 通用元数据
        json.put("meta", CommonMeta.build());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
