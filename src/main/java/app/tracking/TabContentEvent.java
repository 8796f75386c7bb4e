package app.tracking;

import json.JsonObjectBuilder;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

public final class TabContentEvent extends n0_2 implements yb0.l_2 {
    public final String $tabContent;

    /**
     * Writes the given string under "tab_content" when invoked. No null or empty check is made
     * here.
     */
    public TabContentEvent(String str) {
        super(1);
        this.$tabContent = str;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("tab_content", this.$tabContent);
    }
}
