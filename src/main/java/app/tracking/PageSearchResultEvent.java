/*
 * Records five strings and a boolean describing a search and whether it returned anything, then
 * writes them into a JsonObjectBuilder when invoked as a Function1. The untyped invoke casts and
 * delegates to the typed invoke, which puts each field once.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchResultEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $pageId;
    public final String $pageName;
    /**
     * The only non-string field, put as a boolean.
     */
    public final boolean $searchResult;
    public final String $searchType;
    public final String $sourceEntrance;
    public final String $searchContent;

    /**
     * searchResult is the last parameter and the only boolean.
     */
    public PageSearchResultEvent(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, boolean searchResult) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$searchResult = searchResult;
    }

    @Override
    public Object invoke(Object builder) {
        // A non-JsonObjectBuilder argument throws ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder throws before any put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", this.$pageId);
        json.put("page_name", this.$pageName);
        json.put("source_entrance", this.$sourceEntrance);
        json.put("search_content", this.$searchContent);
        json.put("search_type", this.$searchType);
        // The flag is written last, under search_result.
        json.put("search_result", this.$searchResult);
    }
}
