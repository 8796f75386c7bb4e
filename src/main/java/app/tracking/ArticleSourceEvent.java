/*
 * Captures eight strings describing where an article was reached from, then writes them into a
 * JsonObjectBuilder when invoked as a Function1. The untyped invoke casts and delegates to the
 * typed invoke, which makes eight put calls, one per field.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ArticleSourceEvent extends Lambda implements kotlin.jvm.functions.Function1 {
    public final String $activityTag;
    public final String $articleId;
    public final String $articleType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $customerType;
    public final String $gameForumType;
    public final String $sourceEntrance;

    /**
     * Parameter order differs from the field declarations, with sourceEntrance first and articleId
     * last. Positional callers must follow this signature, or values land under the wrong keys.
     */
    public ArticleSourceEvent(String sourceEntrance, String customerType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType, String articleId) {
        super(1);
        this.$sourceEntrance = sourceEntrance;
        this.$customerType = customerType;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$gameForumType = gameForumType;
        this.$articleType = articleType;
        this.$articleId = articleId;
    }

    @Override
    public Object invoke(Object builder) {
        // A non-JsonObjectBuilder argument throws ClassCastException here.
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@org.jetbrains.annotations.NotNull JsonObjectBuilder json) {
        // A null builder throws before any key is put.
        Intrinsics.checkNotNullParameter(json, "$this$json");
        // Keys follow constructor order, starting with source_entrance and ending with article_id.
        json.put("source_entrance", this.$sourceEntrance);
        json.put("customer_type", this.$customerType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
        json.put("article_id", this.$articleId);
    }
}
