/*
 * Captures a page id and name, source entrance, search content and type, plus a boolean search
 * result. It writes the six values into a JsonObjectBuilder under snake_case keys. The untyped
 * invoke casts its argument to the builder, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PageSearchResultPayload2 extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $sourceEntrance;
    public final String $searchContent;
    public final String $searchType;
    /**
     * A primitive boolean, so search_result is always written through the boolean overload and can
     * never be null.
     */
    public final boolean $searchResult;

    public PageSearchResultPayload2(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, boolean searchResult) {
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
        json.put("search_result", this.$searchResult);
    }
}
