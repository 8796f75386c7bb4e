/*
 * Emits the "publish_phone_number_verify_dialog_success" event, which has no fields beyond its
 * name. It then forwards the builder to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class PublishPhoneNumberVerifyDialogSuccess extends Lambda implements Function1 {
    /**
     * The class holds no state, so this shared instance can serve every call. The public
     * constructor still allows new instances.
     */
    public static final PublishPhoneNumberVerifyDialogSuccess INSTANCE = new PublishPhoneNumberVerifyDialogSuccess();

    public PublishPhoneNumberVerifyDialogSuccess() {
        super(1);
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "publish_phone_number_verify_dialog_success");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
