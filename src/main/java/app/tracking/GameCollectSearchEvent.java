/*
 * Stores seven strings and an int position describing a search over game collections, then writes
 * them into a JsonObjectBuilder when invoked as a Function1. The untyped invoke casts and
 * delegates to the typed invoke, which makes one put per field.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GameCollectSearchEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $gameCollectId;
    public final String $gameCollectTitle;
    public final String $location;
    public final String $pageId;
    public final String $pageName;
    /**
     * The only numeric field. It is put as an int, not as text.
     */
    public final int $position;
    public final String $searchContent;
    public final String $searchType;

    /**
     * position is the last parameter and the only int, so a string passed there will not compile.
     */
    public GameCollectSearchEvent(String pageId, String pageName, String searchContent, String searchType, String location, String gameCollectId, String gameCollectTitle, int position) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$location = location;
        this.$gameCollectId = gameCollectId;
        this.$gameCollectTitle = gameCollectTitle;
        this.$position = position;
    }

    @Override
    public Object invoke(Object builder) {
        // Throws ClassCastException when the argument is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder fails before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", this.$pageId);
        json.put("page_name", this.$pageName);
        json.put("search_content", this.$searchContent);
        json.put("search_type", this.$searchType);
        json.put("location", this.$location);
        json.put("game_collect_id", this.$gameCollectId);
        json.put("game_collect_title", this.$gameCollectTitle);
        // position is written last, as an int.
        json.put("position", this.$position);
    }
}
