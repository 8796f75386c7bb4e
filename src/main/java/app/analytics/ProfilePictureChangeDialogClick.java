/*
 * Emits the "profile_picture_change_dialog_click" event with one button string. It then passes the
 * builder to the function from EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class ProfilePictureChangeDialogClick extends Lambda implements Function1 {
    public final String $button;

    public ProfilePictureChangeDialogClick(String button) {
        super(1);
        this.$button = button;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Throws on a null builder. Otherwise it puts event and button, in that order, before the
     * shared step.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "profile_picture_change_dialog_click");
        jsonObjectBuilder.put("button", this.$button);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
