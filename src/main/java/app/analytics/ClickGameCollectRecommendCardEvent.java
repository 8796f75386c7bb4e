/*
 * Writes "click_game_collect_recommend_card" with the tab name captured at construction into a
 * JSON builder, adds whole seconds since the epoch, then applies GameBbsTracker's shared-field
 * function.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_game_collect_recommend_card" record that GameBbsTracker.trackTabClick sends: "tab_name", then the shared fields.
 */
public final class ClickGameCollectRecommendCardEvent extends Lambda implements Function1 {
    public final String $tabName;

    public ClickGameCollectRecommendCardEvent(String tabName) {
        super(1);
        $tabName = tabName;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * Own keys first, then the timestamp, then the shared fields, all on the caller's builder.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_game_collect_recommend_card");
        json.put("tab_name", $tabName);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
