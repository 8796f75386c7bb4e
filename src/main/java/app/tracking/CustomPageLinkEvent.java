/*
 * Holds ten values describing a link tap on a custom page inside a tabbed layout, then writes them
 * into a JsonObjectBuilder when invoked as a Function1. The untyped invoke casts and delegates to
 * the typed invoke, which puts every field once.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CustomPageLinkEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $bottomTab;
    public final String $customPageId;
    public final String $customPageName;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    /**
     * This is the only non-string field, so it is put as an int rather than as text.
     */
    public final int $position;
    public final String $tabContent;
    public final String $multiTabId;
    public final String $multiTabName;

    /**
     * The int position is the fourth argument, between multiTabName and tabContent, so positional
     * callers must keep this order.
     */
    public CustomPageLinkEvent(String bottomTab, String multiTabId, String multiTabName, int position, String tabContent, String customPageId, String customPageName, String linkId, String linkType, String linkText) {
        super(1);
        this.$bottomTab = bottomTab;
        this.$multiTabId = multiTabId;
        this.$multiTabName = multiTabName;
        this.$position = position;
        this.$tabContent = tabContent;
        this.$customPageId = customPageId;
        this.$customPageName = customPageName;
        this.$linkId = linkId;
        this.$linkType = linkType;
        this.$linkText = linkText;
    }

    @Override
    public Object invoke(Object builder) {
        // An argument that is not a JsonObjectBuilder throws ClassCastException.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder is rejected before any put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bottom_tab", this.$bottomTab);
        // The multiTab fields go under several_tab_page_id and several_tab_page_name, so these
        // JSON keys do not follow the field names.
        json.put("several_tab_page_id", this.$multiTabId);
        json.put("several_tab_page_name", this.$multiTabName);
        json.put("position", this.$position);
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_id", this.$customPageId);
        json.put("custom_page_name", this.$customPageName);
        json.put("link_id", this.$linkId);
        json.put("link_type", this.$linkType);
        json.put("link_text", this.$linkText);
    }
}
