/*
 * Records a link click on a page by copying ten strings into a JSON object builder. They are the
 * page id, page name and page business id, the pk id and pk name, an option value, the link's
 * type, id and text, and the click site. Each comes straight from the constructor argument of the
 * same name and is written unchanged under its snake_case key.
 */
package app.tracking;

import kotlin.jvm.functions.Function1;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PageLinkClickPayload extends Lambda implements Function1 {
    public final String $clickSite;
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $option;
    public final String $pageBusinessId;
    public final String $pageId;
    public final String $pageName;
    public final String $pkId;
    public final String $pkName;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder jsonObjectBuilder) {
        Intrinsics.checkNotNullParameter(jsonObjectBuilder, "$this$json");
        // Keys are written in the constructor's parameter order, from page_id through click_site.
        jsonObjectBuilder.put("page_id", $pageId);
        jsonObjectBuilder.put("page_name", $pageName);
        jsonObjectBuilder.put("page_business_id", $pageBusinessId);
        jsonObjectBuilder.put("pk_id", $pkId);
        jsonObjectBuilder.put("pk_name", $pkName);
        jsonObjectBuilder.put("option", $option);
        jsonObjectBuilder.put("link_type", $linkType);
        jsonObjectBuilder.put("link_id", $linkId);
        jsonObjectBuilder.put("link_text", $linkText);
        jsonObjectBuilder.put("click_site", $clickSite);
    }

    /**
     * All ten parameters are Strings, so only argument position ties each value to its key.
     */
    public PageLinkClickPayload(String pageId, String pageName, String pageBusinessId, String pkId, String pkName, String option, String linkType, String linkId, String linkText, String clickSite) {
        super(1);
        this.$pageId = pageId;
        this.$pageName = pageName;
        this.$pageBusinessId = pageBusinessId;
        this.$pkId = pkId;
        this.$pkName = pkName;
        this.$option = option;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
        this.$clickSite = clickSite;
    }
}
