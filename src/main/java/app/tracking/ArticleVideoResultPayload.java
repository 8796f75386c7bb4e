/*
 * Captures ten strings describing an article video play and its result, and copies them into a
 * JsonObjectBuilder when invoked. It writes the same nine keys in the same order as
 * ArticleActivityPayload, followed by a trailing "result" key. The untyped invoke casts its
 * argument to the builder, delegates to the typed invoke and returns Unit.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArticleVideoResultPayload extends Lambda implements Function1 {
    public final String $articleId;
    public final String $customerType;
    public final String $videoId;
    public final String $playType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $activityTag;
    public final String $gameForumType;
    public final String $articleType;
    public final String $result;

    /**
     * The parameter order matches the key order written by invoke, so positional arguments map one
     * to one onto keys.
     */
    public ArticleVideoResultPayload(String articleId, String customerType, String videoId, String playType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType, String result) {
        super(1);
        this.$articleId = articleId;
        this.$customerType = customerType;
        this.$videoId = videoId;
        this.$playType = playType;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$gameForumType = gameForumType;
        this.$articleType = articleType;
        this.$result = result;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("article_id", this.$articleId);
        json.put("customer_type", this.$customerType);
        json.put("video_id", this.$videoId);
        json.put("play_type", this.$playType);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        json.put("game_forum_type", this.$gameForumType);
        json.put("article_type", this.$articleType);
        // This is the only key the payload adds beyond the article-activity fields.
        json.put("result", this.$result);
    }
}
