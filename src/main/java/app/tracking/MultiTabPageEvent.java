package app.tracking;

import json.JsonObjectBuilder;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

public final class MultiTabPageEvent extends n0_2 implements yb0.l_2 {
    public final String $bottomTab;
    public final String $customPageId;
    public final String $customPageName;
    public final int $position;
    public final String $sourceEntrance;
    public final String $tabContent;
    public final String $multiTabId;
    public final String $multiTabName;

    /**
     * The int position is the fourth argument, between the multi-tab name and the tab content. The
     * seven Strings otherwise follow the key order used in invoke.
     */
    public MultiTabPageEvent(String str, String str2, String str3, int i, String str4, String str5, String str6, String str7) {
        super(1);
        this.$bottomTab = str;
        this.$multiTabId = str2;
        this.$multiTabName = str3;
        this.$position = i;
        this.$tabContent = str4;
        this.$customPageId = str5;
        this.$customPageName = str6;
        this.$sourceEntrance = str7;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("bottom_tab", this.$bottomTab);
        // The multi-tab id and name are written under "several_tab_page_id" and
        // "several_tab_page_name". Renaming the fields does not change the payload.
        json.put("several_tab_page_id", this.$multiTabId);
        json.put("several_tab_page_name", this.$multiTabName);
        json.put("position", this.$position);
        json.put("tab_content", this.$tabContent);
        json.put("custom_page_id", this.$customPageId);
        json.put("custom_page_name", this.$customPageName);
        json.put("source_entrance", this.$sourceEntrance);
    }
}
