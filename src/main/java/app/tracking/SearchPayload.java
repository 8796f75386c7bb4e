/*
 * Puts two strings, the search text and the search type, into a JSON object builder under
 * "search_content" and "search_type". Both are captured once by the constructor and reused on
 * every invoke.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class SearchPayload extends Lambda implements Function1 {
    public final String $searchContent;
    public final String $searchType;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        // The builder must be non-null; a null one stops invoke before either entry is written.
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("search_type", $searchType);
    }

    public SearchPayload(String searchContent, String searchType) {
        super(1);
        this.$searchContent = searchContent;
        this.$searchType = searchType;
    }
}
