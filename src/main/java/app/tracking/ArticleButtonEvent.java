/*
 * Records nine values about a button action on an article at construction and later writes them as
 * named properties into a JsonObjectBuilder. An instance is passed around as a one-argument
 * function. Its untyped invoke casts the argument and hands it to the typed invoke, which makes
 * one put call per field in a fixed order.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleButtonEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $activityTag;
    public final String $articleId;
    public final String $articleType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $buttonName;
    public final String $customerType;
    public final String $gameForumType;
    public final boolean $isFirstTime;

    public ArticleButtonEvent(boolean isFirstTime, String articleId, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType, String buttonName) {
        // Arity 1 for the Kotlin Lambda base, matching the single builder argument that Function1
        // takes.
        super(1);
        this.$isFirstTime = isFirstTime;
        this.$articleId = articleId;
        this.$customerType = customerType;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$gameForumType = gameForumType;
        this.$articleType = articleType;
        this.$buttonName = buttonName;
    }

    @Override
    public Object invoke(Object builder) {
        // An argument that is not a JsonObjectBuilder fails here with a ClassCastException. Unit
        // is returned because Function1 must yield a value.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder is rejected with an exception before any put runs, so no partial set of
        // keys is written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // The key is the literal "$is_first_time", with its leading dollar sign, unlike the other
        // eight keys. The boolean goes in as a boolean, not as text.
        json.put("$is_first_time", this.$isFirstTime);
        json.put("article_id", this.$articleId);
        json.put("customer_type", this.$customerType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
        json.put("button_name", this.$buttonName);
    }
}
