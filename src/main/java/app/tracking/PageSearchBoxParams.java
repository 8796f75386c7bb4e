/*
 * Kotlin function object of arity one that describes a page's search box by writing nine captured
 * strings into a JSON object builder. They cover the page, its source entrance, the bottom and
 * multi-tab placement, the custom page and the search box pattern. The untyped invoke casts,
 * delegates to the typed one and returns Unit.
 */
package app.tracking;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PageSearchBoxParams extends Lambda implements Function1 {
    public final String $sourceEntrance;
    /**
     * The multiTab fields are written under the several_tab_page_id and several_tab_page_name
     * keys, not under keys that match their own names.
     */
    public final String $bottomTab;
    public final String $multiTabName;
    public final String $customPageId;
    public final String $customPageName;
    public final String $searchBoxPattern;

    /**
     * Puts entries in the same sequence as the constructor's parameters. A null builder throws
     * before the first put.
     */
    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("source_entrance", $sourceEntrance);
        jsonObjectBuilder.put("bottom_tab", $bottomTab);
        jsonObjectBuilder.put("several_tab_page_id", $multiTabId);
        jsonObjectBuilder.put("several_tab_page_name", $multiTabName);
        jsonObjectBuilder.put("custom_page_id", $customPageId);
        jsonObjectBuilder.put("custom_page_name", $customPageName);
        jsonObjectBuilder.put("search_box_pattern", $searchBoxPattern);
    }

    /**
     * Declared after invoke, but the constructor assigns these first, so invoke never sees them
     * unset.
     */
    public final String $pageId;
    public final String $pageName;
    public final String $multiTabId;

    @Override
    public Object invoke(Object jsonObjectBuilder) {
        invoke((JsonObjectBuilder) jsonObjectBuilder);
        return Unit.INSTANCE;
    }

    /**
     * The nine String parameters follow the written key sequence exactly. Keeping that match is
     * the only protection against silent swaps, since the types cannot catch them.
     */
    public PageSearchBoxParams(String pageId, String pageName, String sourceEntrance, String bottomTab, String multiTabId, String multiTabName, String customPageId, String customPageName, String searchBoxPattern) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$sourceEntrance = sourceEntrance;
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$searchBoxPattern = searchBoxPattern;
    }
}
