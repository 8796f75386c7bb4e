/*
 * Bundles eight article and forum strings with a stay length and writes all nine into a
 * JsonObjectBuilder, with source_entrance first and stay_length last. The untyped invoke casts its
 * argument, delegates to the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArticleStayPayload extends Lambda implements Function1 {
    public final String $sourceEntrance;
    public final String $articleId;
    public final String $customerType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $activityTag;
    public final String $gameForumType;
    public final String $articleType;
    /**
     * A double, so it goes through the double overload of put, unlike the string fields; no
     * rounding or conversion is applied.
     */
    public final double $stayLength;

    public ArticleStayPayload(String sourceEntrance, String articleId, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType, double stayLength) {
        super(1);
        this.$sourceEntrance = sourceEntrance;
        this.$articleId = articleId;
        this.$customerType = customerType;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$gameForumType = gameForumType;
        this.$articleType = articleType;
        this.$stayLength = stayLength;
    }

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException for any argument that is not a JsonObjectBuilder.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // Rejects a null builder before any field is written, so a failed call leaves the builder
        // untouched.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("source_entrance", this.$sourceEntrance);
        json.put("article_id", this.$articleId);
        json.put("customer_type", this.$customerType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
        json.put("stay_length", this.$stayLength);
    }
}
