package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchResultEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $pageId;
    public final String $pageName;
    public final boolean $searchResult;
    public final String $searchType;
    public final String $sourceEntrance;
    public final String $searchContent;

    /**
     * The first five arguments match PageSearchEvent in the same order. The search result follows
     * last, as a boolean.
     */
    public PageSearchResultEvent(String str, String str2, String str3, String str4, String str5, boolean z) {
        super(1);
        this.$pageId = str;
        this.$pageName = str2;
        this.$sourceEntrance = str3;
        this.$searchContent = str4;
        this.$searchType = str5;
        this.$searchResult = z;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", this.$pageId);
        json.put("page_name", this.$pageName);
        json.put("source_entrance", this.$sourceEntrance);
        json.put("search_content", this.$searchContent);
        json.put("search_type", this.$searchType);
        // search_result is passed as a boolean, not a String, unlike the result fields of the
        // other events.
        json.put("search_result", this.$searchResult);
    }
}
