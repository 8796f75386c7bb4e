/*
 * Kotlin function object of arity one that writes a search event plus the clicked tab content and
 * its position into a JSON object builder. Six strings and an int are captured at construction.
 * The untyped invoke casts and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchPositionParams extends Lambda implements Function1 {
    public final String $sourceEntrance;
    public final String $searchType;
    public final String $tabContent;
    /**
     * A primitive int, written unconditionally. Any value, including 0 or -1, appears as
     * "position".
     */
    public final int $position;

    /**
     * Seven puts in fixed sequence. A null builder throws before the first.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        jsonObjectBuilder.put("search_content", $searchContent);
        jsonObjectBuilder.put("search_type", $searchType);
        jsonObjectBuilder.put("tab_content", $tabContent);
        jsonObjectBuilder.put("position", $position);
    }

    /**
     * Declared after invoke but assigned by the constructor before any call.
     */
    public final String $searchContent;
    public final String $pageId;
    public final String $pageName;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * The six String parameters come first and the int last, mirroring the sequence invoke writes.
     */
    public PageSearchPositionParams(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String tabContent, int position) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$tabContent = tabContent;
        this.$position = position;
    }
}
