/*
 * Emits "discover_preference_settings_click" with the entrance string and, when not blank, a block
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

public final class DiscoverPreferenceSettingsClick extends Lambda implements Function1 {
    public final String $blockName;
    public final String $entrance;

    /**
     * The constructor takes entrance before blockName, the reverse of the field declarations.
     */
    public DiscoverPreferenceSettingsClick(String entrance, String blockName) {
        super(1);
        this.$entrance = entrance;
        this.$blockName = blockName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "discover_preference_settings_click");
        jsonObjectBuilder.put("entrance", this.$entrance);
        // block_name is put only when kotlin.text.StringsKt.isBlank returns false for blockName. Otherwise the key is
        // absent from the event rather than sent empty.
        if (!kotlin.text.StringsKt.isBlank(this.$blockName)) {
            jsonObjectBuilder.put("block_name", this.$blockName);
        }
        // Reached on both branches of the check. For example, with blockName "  " the builder is
        // handed on holding only event and entrance from this class.
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
