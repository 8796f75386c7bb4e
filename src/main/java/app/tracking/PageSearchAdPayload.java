/*
 * Captures one search result entry, with page, search, game, position and ad group data, and
 * writes eleven keys into a JsonObjectBuilder. Ten are copied directly and one, is_ad, is derived
 * from the ad group id. The untyped invoke casts its argument, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PageSearchAdPayload extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $sourceEntrance;
    public final String $searchContent;
    public final String $searchType;
    public final String $gameId;
    public final String $gameName;
    public final String $gameType;
    public final int $position;
    /**
     * Must be non-null, because invoke reads its length; a null throws NullPointerException after
     * the first nine keys have already been put. For example, "g12" has length 3, which yields
     * is_ad true.
     */
    public final String $adGroupId;

    public PageSearchAdPayload(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String gameId, String gameName, String gameType, int position, String adGroupId) {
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
        this.$adGroupId = adGroupId;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", this.$pageId);
        json.put("page_name", this.$pageName);
        json.put("source_entrance", this.$sourceEntrance);
        json.put("search_content", this.$searchContent);
        json.put("search_type", this.$searchType);
        json.put("game_id", this.$gameId);
        json.put("game_name", this.$gameName);
        json.put("game_type", this.$gameType);
        json.put("position", this.$position);
        // a non-empty ad group id marks the entry as an ad
        json.put("is_ad", this.$adGroupId.length() > 0);
        // Written whether or not is_ad is true, so the raw id is present in both cases.
        json.put("ad_group_id", this.$adGroupId);
    }
}
