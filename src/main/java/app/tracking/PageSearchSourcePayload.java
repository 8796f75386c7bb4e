/*
 * Holds five page and search strings and writes them into a JsonObjectBuilder. Unlike the other
 * page search payloads, it writes source_entrance last rather than third. The untyped invoke
 * casts, delegates and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PageSearchSourcePayload extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $searchContent;
    public final String $searchType;
    public final String $sourceEntrance;

    /**
     * The constructor also takes sourceEntrance last, so its parameter order differs from
     * PageSearchResultPayload2 and PageSearchAdPayload. Positional callers must not mix them up.
     */
    public PageSearchSourcePayload(String pageId, String pageName, String searchContent, String searchType, String sourceEntrance) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$sourceEntrance = sourceEntrance;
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
        json.put("search_content", this.$searchContent);
        json.put("search_type", this.$searchType);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
