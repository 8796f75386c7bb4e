/*
 * Writes "click_game_collect_recommend_card_author" with a title and id captured at construction
 * into a JSON builder, adds a seconds timestamp, then applies GameBbsTracker's shared-field
 * function.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_game_collect_recommend_card_author" record that GameBbsTracker.trackTitleEvent sends: "title", "id", then the shared fields.
 */
public final class ClickGameCollectRecommendCardAuthorEvent extends Lambda implements Function1 {
    public final String $title;
    public final String $id;

    /**
     * Both arguments are strings, so passing them in the wrong order still compiles and swaps
     * "title" with "id".
     */
    public ClickGameCollectRecommendCardAuthorEvent(String title, String id) {
        super(1);
        $title = title;
        $id = id;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_game_collect_recommend_card_author");
        json.put("title", $title);
        json.put("id", $id);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
