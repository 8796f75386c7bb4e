/*
 * Kotlin function object of arity one that writes a search outcome into a JSON object builder. It
 * adds the page, source entrance, search content and type, and a boolean search_result. The values
 * are captured once. The untyped invoke casts its argument, forwards it and returns Unit for
 * Function1 use.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchResultParams extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;
    public final String $searchType;
    /**
     * A primitive boolean, so search_result is always true or false.
     */
    public final boolean $searchResult;
    public final String $sourceEntrance;

    /**
     * A null builder throws before any put. The six entries are then written in constructor
     * parameter order.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("search_type", $searchType);
        jsonObjectBuilder.put("search_result", $searchResult);
    }

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * The five String parameters share a type, so only their order ties each value to its key.
     */
    public PageSearchResultParams(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, boolean searchResult) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$searchResult = searchResult;
    }
}
