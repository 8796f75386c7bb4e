/*
 * Logs "publish_phone_number_verify_dialog_show" with the entrance that opened the dialog, then
 * forwards the builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class PublishPhoneVerifyDialogShowEvent extends Lambda implements Function1 {
    /**
     * The only per-instance value, written under entrance even when empty.
     */
    public final String $entrance;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * The null check on the builder precedes both writes.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "publish_phone_number_verify_dialog_show");
        json.put("entrance", $entrance);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public PublishPhoneVerifyDialogShowEvent(String entrance) {
        super(1);
        $entrance = entrance;
    }
}
