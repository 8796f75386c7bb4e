/*
 * Emits the "cloud_save_share_dialog_result" event holding a single share_result string. It then
 * passes the builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class CloudSaveShareDialogResult extends Lambda implements Function1 {
    public final String $shareResult;

    public CloudSaveShareDialogResult(String shareResult) {
        super(1);
        this.$shareResult = shareResult;
    }

    /**
     * Bridge for callers that see only Function1: it casts to JsonObjectBuilder, delegates, and
     * returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "cloud_save_share_dialog_result");
        jsonObjectBuilder.put("share_result", this.$shareResult);
        // Called last, after share_result is already in the builder.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
