/*
 * Describes a game tied to a search on a page. It holds the page id and name, the source entrance,
 * the search text and search type, then the game's id, name and type, and a position. The
 * constructor stores these nine values, and invoke writes them in that order into the JSON object
 * builder it receives.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PageSearchGamePayload extends Lambda implements Function1 {
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    /**
     * This is a primitive int, so position always has a value; a caller cannot pass null for it.
     */
    public final int $position;
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;
    public final String $searchType;
    public final String $sourceEntrance;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("search_type", $searchType);
        jsonObjectBuilder.put("game_id", $gameId);
        jsonObjectBuilder.put("game_name", $gameName);
        jsonObjectBuilder.put("game_type", $gameType);
        // position is the only value in this payload that is not a String when passed to put.
        jsonObjectBuilder.put("position", $position);
    }

    /**
     * Eight String parameters come before the int, so only position is protected by the type
     * checker against being placed wrongly.
     */
    public PageSearchGamePayload(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String gameId, String gameName, String gameType, int position) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$gameId = gameId;
        this.$gameName = gameName;
        this.$gameType = gameType;
        this.$position = position;
    }
}
