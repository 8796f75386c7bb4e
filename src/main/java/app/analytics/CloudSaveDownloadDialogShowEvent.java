/*
 * Emits "cloud_save_game_download_dialog_show", which carries no data beyond the event name.
 * Because of that, one shared INSTANCE serves every call.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CloudSaveDownloadDialogShowEvent extends Lambda implements Function1 {
    /**
     * Has no fields, so reusing this single object yields the same payload on every invoke.
     */
    public static final CloudSaveDownloadDialogShowEvent INSTANCE = new CloudSaveDownloadDialogShowEvent();

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Only the event key is written before the builder is handed on.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "cloud_save_game_download_dialog_show");
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public CloudSaveDownloadDialogShowEvent() {
        super(1);
    }
}
