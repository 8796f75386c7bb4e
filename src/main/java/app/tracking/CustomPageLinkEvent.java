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
    public final int $position;
    public final String $tabContent;
    public final String $multiTabId;
    public final String $multiTabName;

    /**
     * The first seven arguments match MultiTabPageEvent in the same order, with position as the
     * fourth, int argument. Link id, link type and link text follow in place of source entrance.
     */
    public CustomPageLinkEvent(String str, String str2, String str3, int i, String str4, String str5, String str6, String str7, String str8, String str9) {
        super(1);
        this.$bottomTab = str;
        this.$multiTabId = str2;
        this.$multiTabName = str3;
        this.$position = i;
        this.$tabContent = str4;
        this.$customPageId = str5;
        this.$customPageName = str6;
        this.$linkId = str7;
        this.$linkType = str8;
        this.$linkText = str9;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("bottom_tab", this.$bottomTab);
        // As in MultiTabPageEvent, the multi-tab id and name go out under the "several_tab_page_*"
        // keys.
        json.put("several_tab_page_id", this.$multiTabId);
        json.put("several_tab_page_name", this.$multiTabName);
        json.put("position", this.$position);
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_id", this.$customPageId);
        json.put("custom_page_name", this.$customPageName);
        json.put("link_id", this.$linkId);
        // Link type is written between link id and link text, matching the argument order.
        json.put("link_type", this.$linkType);
        json.put("link_text", this.$linkText);
    }
}
