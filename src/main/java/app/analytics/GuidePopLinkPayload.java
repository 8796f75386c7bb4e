/*
 * Writes the three keys of the guide pop-up link payload into whichever builder it is invoked
 * with. GuidePopLinkClickEvent supplies a nested builder through jsonObject, so these keys sit
 * under payload.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GuidePopLinkPayload extends Lambda implements Function1 {
    public final String guideId;
    public final String linkType;
    public final String linkTitle;

    public GuidePopLinkPayload(String guideId, String linkType, String linkTitle) {
        super(1);
        this.guideId = guideId;
        this.linkType = linkType;
        this.linkTitle = linkTitle;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a JsonObjectBuilder fails here with ClassCastException.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * No key is skipped, so empty strings are written too.
     */
    public void invoke(@NotNull JsonObjectBuilder json) {
        // 引导弹窗ID
        json.put("guide_pop_id", guideId);
        
        // 跳转链接类型
        json.put("link_type", linkType);
        
        // 跳转链接标题
        json.put("link_title", linkTitle);
    }
}
