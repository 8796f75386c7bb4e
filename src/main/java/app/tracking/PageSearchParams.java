/*
 * Kotlin function object of arity one that writes a search event into a JSON object builder: page
 * id and name, source entrance, search content and search type. The constructor captures the
 * strings once, and each invoke writes all five entries.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchParams extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;
    public final String $searchType;

    /**
     * A null builder throws before any entry is written.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("search_type", $searchType);
    }

    /**
     * Declared after invoke but assigned in the constructor, so it is set before invoke can read
     * it.
     */
    public final String $sourceEntrance;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * Parameter order matches the order of entries written by invoke. Every parameter is a String,
     * so a swap compiles but mislabels the values.
     */
    public PageSearchParams(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
    }
}
