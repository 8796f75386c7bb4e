/*
 * Captures eight strings and an int position describing a search made within a page or forum, then
 * writes them into a JsonObjectBuilder when called as a Function1. The untyped invoke casts the
 * argument, and the typed invoke makes nine put calls in constructor order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $forumName;
    public final String $pageId;
    public final String $pageName;
    public final int $position;
    public final String $searchContent;
    public final String $searchType;
    public final String $sourceEntrance;

    /**
     * forumName comes before bbsType here, though the fields are declared the other way round.
     * position is last and is the only int.
     */
    public PageSearchEvent(String pageId, String pageName, String sourceEntrance, String searchContent, String searchType, String bbsId, String forumName, String bbsType, int position) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$searchContent = searchContent;
        this.$searchType = searchType;
        this.$bbsId = bbsId;
        this.$forumName = forumName;
        this.$bbsType = bbsType;
        this.$position = position;
    }

    @Override
    public Object invoke(Object builder) {
        // Throws ClassCastException when the argument is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder fails before any key is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("page_id", this.$pageId);
        json.put("page_name", this.$pageName);
        json.put("source_entrance", this.$sourceEntrance);
        json.put("search_content", this.$searchContent);
        json.put("search_type", this.$searchType);
        json.put("bbs_id", this.$bbsId);
        json.put("forum_name", this.$forumName);
        json.put("bbs_type", this.$bbsType);
        // position is written last, as an int.
        json.put("position", this.$position);
    }
}
