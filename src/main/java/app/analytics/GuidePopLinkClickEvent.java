/*
 * Records a link click inside a guide pop-up. The pop-up id, link type and link title go to a
 * GuidePopLinkPayload, whose keys end up nested under payload. The event name, meta and timestamp
 * stay at the top level.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GuidePopLinkClickEvent extends Lambda implements Function1 {
    public final String guideId;
    public final String linkType;
    public final String linkTitle;

    public GuidePopLinkClickEvent(String guideId, String linkType, String linkTitle) {
        super(1);
        this.guideId = guideId;
        this.linkType = linkType;
        this.linkTitle = linkTitle;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 事件类型
        json.put("event", "guide_pop_link_click");
        
        // 事件载荷
        json.put("payload", json.jsonObject(new GuidePopLinkPayload(guideId, linkType, linkTitle)));
        
        // 通用元数据
        json.put("meta", CommonMeta.build());
        
        // 添加时间戳
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
