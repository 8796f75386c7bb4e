/*
 * Logs "publish_phone_number_verify_dialog_click" with the entrance and the text of the clicked
 * option, then passes the builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class PublishPhoneVerifyDialogClickEvent extends Lambda implements Function1 {
    public final String $entrance;
    /**
     * Written under the key text, after entrance.
     */
    public final String $text;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "publish_phone_number_verify_dialog_click");
        json.put("entrance", $entrance);
        json.put("text", $text);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    /**
     * Both parameters are Strings, and the order is entrance then text; swapping them compiles but
     * reports each value under the other key.
     */
    public PublishPhoneVerifyDialogClickEvent(String entrance, String text) {
        super(1);
        $entrance = entrance;
        $text = text;
    }
}
