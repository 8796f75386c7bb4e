/*
 * Puts a link type and content title into a JsonObjectBuilder as a one-argument Kotlin function.
 * The generic invoke casts its argument and delegates to the typed invoke, which writes link_type
 * then content_title, and Unit is returned.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Link type and content title of a followed-page item.
 */
public final class LinkContentJson extends Lambda implements Function1 {
    public final String $linkType;
    public final String $contentTitle;

    public LinkContentJson(String linkType, String contentTitle) {
        super(1);
        this.$linkType = linkType;
        this.$contentTitle = contentTitle;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // A null builder throws here, so nothing is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("link_type", $linkType);
        json.put("content_title", $contentTitle);
    }
}
