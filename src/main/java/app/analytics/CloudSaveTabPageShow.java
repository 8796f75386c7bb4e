/*
 * Reports the "cloud_save_tab_page_show" event. game_id, game_name and tab_name, captured at
 * construction, are put after the event name. The builder is then handed to the function from
 * EventLogUtils.INSTANCE.getEventBuilder().
 */
package app.analytics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import json.JsonObjectBuilder;

public final class CloudSaveTabPageShow extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $tabName;

    public CloudSaveTabPageShow(String gameId, String gameName, String tabName) {
        super(1);
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$tabName = tabName;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Throws before writing anything if the builder is null. The name "$this$json" passed to the
     * check appears only in that error.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("event", "cloud_save_tab_page_show");
        jsonObjectBuilder.put("game_id", this.$gameId);
        jsonObjectBuilder.put("game_name", this.$gameName);
        jsonObjectBuilder.put("tab_name", this.$tabName);
        EventLogUtils.INSTANCE.getEventBuilder().invoke(jsonObjectBuilder);
    }
}
