/*
 * Captures a topping type, title, forum name and forum type, and writes them into a
 * JsonObjectBuilder under topping_type, title, forum_name and forum_type. The untyped invoke casts
 * its argument to the builder, delegates to the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ToppingForumPayload extends Lambda implements Function1 {
    public final String $toppingType;
    public final String $title;
    public final String $forumName;
    public final String $forumType;

    public ToppingForumPayload(String toppingType, String title, String forumName, String forumType) {
        super(1);
        this.$toppingType = toppingType;
        this.$title = title;
        this.$forumName = forumName;
        this.$forumType = forumType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("topping_type", this.$toppingType);
        json.put("title", this.$title);
        // Uses the forum_name and forum_type keys rather than the bbs_ keys used by the article
        // payloads.
        json.put("forum_name", this.$forumName);
        json.put("forum_type", this.$forumType);
    }
}
