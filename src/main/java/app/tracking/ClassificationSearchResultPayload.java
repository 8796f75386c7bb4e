/*
 * Describes a search inside a classification page. Invoking it with a JSON object builder writes
 * the page id and name, the search text and a boolean search result. All four values are fixed at
 * construction, so the same object fills every builder it is given with identical entries.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ClassificationSearchResultPayload extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;
    public final boolean $searchResult;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("classification_id", $pageId);
        jsonObjectBuilder.put("classification_name", $pageName);
        jsonObjectBuilder.put("search_content", $searchContent);
        // This is a primitive boolean, so search_result always carries true or false and never
        // null.
        jsonObjectBuilder.put("search_result", $searchResult);
    }

    public ClassificationSearchResultPayload(String pageId, String pageName, String searchContent, boolean searchResult) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$searchContent = searchContent;
        this.$searchResult = searchResult;
    }
}
