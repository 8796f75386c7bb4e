/*
 * Emits "cloud_save_game_download_dialog_click" with the type of the clicked button, then hands
 * the builder to the shared event builder.
 */
package app.analytics;

import json.JsonObjectBuilder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class CloudSaveDownloadDialogClickEvent extends Lambda implements Function1 {
    /**
     * This is the only per-instance value, written under button_type. A separate instance is
     * needed for each distinct button.
     */
    public final String $buttonType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * The builder is checked for null before anything is written to it.
     */
    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "cloud_save_game_download_dialog_click");
        json.put("button_type", $buttonType);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(json);
    }

    public CloudSaveDownloadDialogClickEvent(String buttonType) {
        super(1);
        $buttonType = buttonType;
    }
}
