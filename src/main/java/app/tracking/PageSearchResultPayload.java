/*
 * Records a search on a page: the page id and name, source entrance, search text, search type and
 * a boolean search result. Invoking it with a JSON object builder writes these six values under
 * snake_case keys in that order; all of them are fixed at construction.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PageSearchResultPayload extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;
    public final String $searchType;
    /**
     * This is a primitive boolean, so search_result is always true or false. The first five keys
     * written match the first five of PageSearchGamePayload.
     */
    public final boolean $searchResult;
    public final String $sourceEntrance;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        // A null builder throws here, so a partial set of entries is never written.
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("search_type", $searchType);
        jsonObjectBuilder.put("search_result", $searchResult);
    }

    public PageSearchResultPayload(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, boolean searchResult) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$searchResult = searchResult;
    }
}
