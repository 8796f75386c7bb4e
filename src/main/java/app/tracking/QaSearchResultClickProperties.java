/*
 * Carries the eight values of one Q&A search result click and, when run as a one-argument Kotlin
 * function on a JsonObjectBuilder, writes each one under its snake_case key. The constructor only
 * stores the values, and each call of invoke writes all of them again, in field order, to the
 * builder it is given.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Properties of the QaSearchResultClick event, one key per value.
 */
public final class QaSearchResultClickProperties extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $sourceEntrance;
    public final String $searchContent;
    public final String $searchType;
    public final String $contentId;
    public final String $contentName;
    public final int $position;

    public QaSearchResultClickProperties(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String contentId, String contentName, int position) {
        // Arity 1 for the Kotlin Lambda base, matching the single builder argument of invoke.
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$contentId = contentId;
        this.$contentName = contentName;
        this.$position = position;
    }

    @Override
    public Object invoke(Object builder) {
        // This is the untyped Function1 entry: an argument of any other type fails here with
        // ClassCastException, and Unit is returned because the function produces no value.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws here, before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", $pageId);
        json.put("page_name", $pageName);
        json.put("source_entrance", $sourceEntrance);
        json.put("search_content", $searchContent);
        json.put("search_type", $searchType);
        json.put("content_id", $contentId);
        json.put("content_name", $contentName);
        // The position goes in as an int, unlike the string values above.
        json.put("position", $position);
    }
}
