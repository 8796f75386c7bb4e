/*
 * Captures a first-time flag and seven article and forum strings at construction, then writes them
 * into a JsonObjectBuilder with one put per field, in declaration order. The Function1 invoke
 * casts its argument to the builder, calls the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FirstTimeArticlePayload extends Lambda implements Function1 {
    public final boolean $isFirstTime;
    public final String $articleId;
    public final String $customerType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $activityTag;
    public final String $gameForumType;
    public final String $articleType;

    public FirstTimeArticlePayload(boolean isFirstTime, String articleId, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType) {
        // Arity 1 declares the single builder argument to the Lambda base.
        super(1);
        this.$isFirstTime = isFirstTime;
        this.$articleId = articleId;
        this.$customerType = customerType;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$gameForumType = gameForumType;
        this.$articleType = articleType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // The key is written literally, with its leading dollar sign. Any change to it alters that
        // key in every object this payload builds.
        json.put("$is_first_time", this.$isFirstTime);
        json.put("article_id", this.$articleId);
        json.put("customer_type", this.$customerType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
    }
}
