/*
 * Holds eight strings about an article, its forum and an outcome, then copies them into a
 * JsonObjectBuilder when called as a Function1. The untyped invoke casts its argument and forwards
 * it to the typed invoke. That method puts each field under a snake_case key, in the same order
 * the constructor takes them.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleResultEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $activityTag;
    public final String $articleId;
    public final String $articleType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $customerType;
    public final String $gameForumType;
    public final String $result;

    public ArticleResultEvent(String articleId, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType, String result) {
        // Declares arity 1 for the single builder parameter.
        super(1);
        this.$articleId = articleId;
        this.$customerType = customerType;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$gameForumType = gameForumType;
        this.$articleType = articleType;
        this.$result = result;
    }

    @Override
    public Object invoke(Object builder) {
        // Any argument that is not a JsonObjectBuilder throws ClassCastException before anything
        // is written. Unit satisfies the Function1 return type.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder fails here with an exception before the first put, so no keys are
        // written.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("article_id", this.$articleId);
        json.put("customer_type", this.$customerType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
        json.put("result", this.$result);
    }
}
