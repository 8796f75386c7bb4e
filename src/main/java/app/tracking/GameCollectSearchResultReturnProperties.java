/*
 * Puts six search-result properties into a JsonObjectBuilder as a one-argument Kotlin function:
 * the generic invoke casts its argument, delegates to the typed invoke and returns Unit. Five
 * string values go in as given, and the outcome goes in as the primitive boolean $searchResult
 * under search_result.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the GameCollectSearchResultReturn event, one key per value.
 */
public final class GameCollectSearchResultReturnProperties extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $location;
    public final String $searchContent;
    public final String $searchType;
    /**
     * Kept primitive, so search_result always carries true or false and never null, unlike the
     * string fields.
     */
    public final boolean $searchResult;

    public GameCollectSearchResultReturnProperties(String pageId, String pageName, String location, String searchContent, String searchType, boolean searchResult) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$location = location;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$searchResult = searchResult;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws here, before any key is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", $pageId);
        json.put("page_name", $pageName);
        json.put("location", $location);
        json.put("search_content", $searchContent);
        json.put("search_type", $searchType);
        json.put("search_result", $searchResult);
    }
}
