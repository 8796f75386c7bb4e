/*
 * Holds eight values describing a view of a tab inside a multi-tab custom page, then writes them
 * into a JsonObjectBuilder when invoked as a Function1. The untyped invoke casts and delegates to
 * the typed invoke, which puts every field once in constructor order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MultiTabPageEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $bottomTab;
    public final String $customPageId;
    public final String $customPageName;
    /**
     * The only non-string field, put as an int.
     */
    public final int $position;
    public final String $sourceEntrance;
    public final String $tabContent;
    public final String $multiTabId;
    public final String $multiTabName;

    /**
     * The int position is the fourth argument, between multiTabName and tabContent.
     */
    public MultiTabPageEvent(String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String sourceEntrance) {
        super(1);
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$sourceEntrance = sourceEntrance;
    }

    @Override
    public Object invoke(Object builder) {
        // A non-JsonObjectBuilder argument throws ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder throws before any put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bottom_tab", this.$bottomTab);
        // The multiTab fields are stored under several_tab_page_id and several_tab_page_name, not
        // under names matching the fields.
        json.put("several_tab_page_id", this.$multiTabId);
        json.put("several_tab_page_name", this.$multiTabName);
        json.put("position", this.$position);
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_id", this.$customPageId);
        json.put("custom_page_name", this.$customPageName);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
