/*
 * Stores five strings describing a link tapped from a profile, then writes them into a
 * JsonObjectBuilder when invoked as a Function1. The untyped invoke casts the argument and
 * forwards it to the typed invoke, which puts each field under its key.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileLinkEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $linkId;
    public final String $linkText;
    public final String $linkType;
    public final String $profile;
    public final String $text;

    /**
     * All five parameters are strings, so swapped positions compile and end up under the wrong
     * keys.
     */
    public ProfileLinkEvent(String profile, String text, String linkType, String linkId, String linkText) {
        super(1);
        this.$profile = profile;
        this.$text = text;
        this.$linkType = linkType;
        this.$linkId = linkId;
        this.$linkText = linkText;
    }

    @Override
    public Object invoke(Object builder) {
        // Throws ClassCastException for an argument that is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder is rejected before any put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("profile", this.$profile);
        json.put("text", this.$text);
        json.put("link_type", this.$linkType);
        json.put("link_id", this.$linkId);
        json.put("link_text", this.$linkText);
    }
}
