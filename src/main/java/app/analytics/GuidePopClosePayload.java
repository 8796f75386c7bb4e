/*
 * Fills the payload object of the guide pop-up close record with its single guide_pop_id key.
 * GuidePopCloseEvent passes it to jsonObject, so the key ends up nested under payload rather than
 * at the top level.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GuidePopClosePayload extends Lambda implements Function1 {
    public final String guideId;

    public GuidePopClosePayload(String guideId) {
        super(1);
        this.guideId = guideId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public void invoke(@NotNull JsonObjectBuilder json) {
        // 引导弹窗ID
        json.put("guide_pop_id", guideId);
    }
}
