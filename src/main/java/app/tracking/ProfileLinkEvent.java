package app.tracking;

import json.JsonObjectBuilder;

import za0.m2_2;

import zb0.l0_2;
import zb0.n0_2;

public final class ProfileLinkEvent extends n0_2 implements yb0.l_2 {
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $profile;
    public final String $text;

    /**
     * The order is profile, text, link type, link id, link text. Link type comes before link id,
     * the reverse of CustomPageLinkEvent.
     */
    public ProfileLinkEvent(String str, String str2, String str3, String str4, String str5) {
        super(1);
        this.$profile = str;
        this.$text = str2;
        this.$linkType = str3;
        this.$linkId = str4;
        this.$linkText = str5;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    public final void invoke(@sj0.l_2 JsonObjectBuilder json) {
        l0_2.p(json, "$this$json");
        json.put("profile", this.$profile);
        // text and link text are separate values written under separate keys.
        json.put("text", this.$text);
        json.put("link_type", this.$linkType);
        json.put("link_id", this.$linkId);
        json.put("link_text", this.$linkText);
    }
}
