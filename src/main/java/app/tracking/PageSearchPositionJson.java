/*
 * Records a tap on a search result as seven properties in a JsonObjectBuilder, working as a
 * one-argument Kotlin function. The generic invoke casts its argument and delegates to the typed
 * invoke. The typed invoke puts the page and search fields, then the result id and its rank, and
 * Unit is returned.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Search page fields plus the tapped result id and its position.
 */
public final class PageSearchPositionJson extends Lambda implements Function1 {
    public final String $pageId;
    public final String $pageName;
    public final String $sourceEntrance;
    public final String $searchContent;
    public final String $searchType;
    public final String $mongold_id;
    /**
     * Sent under the key position, not order; as a primitive int it is never null.
     */
    public final int $order;

    public PageSearchPositionJson(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String mongold_id, int order) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$mongold_id = mongold_id;
        this.$order = order;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Throws on a null builder before any key is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", $pageId);
        json.put("page_name", $pageName);
        json.put("source_entrance", $sourceEntrance);
        json.put("search_content", $searchContent);
        json.put("search_type", $searchType);
        json.put("mongold_id", $mongold_id);
        json.put("position", $order);
    }
}
