/*
 * Captures nine article, video and forum strings at construction and copies each into a
 * JsonObjectBuilder under a snake_case key when invoked. The Function1 entry point casts its
 * argument to the builder and forwards to the typed invoke, so a caller holding this only as a
 * Function1 can still fill a builder. That entry point always returns Unit. The fields are final,
 * so one instance writes the same values each time it is applied.
 */
package app.tracking;

import json.JsonObjectBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ArticleActivityPayload extends Lambda implements Function1 {
    public final String $articleId;
    public final String $customerType;
    public final String $videoId;
    public final String $playType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $activityTag;
    public final String $gameForumType;
    public final String $articleType;

    public ArticleActivityPayload(String articleId, String customerType, String videoId, String playType, String bbsId, String bbsType, String activityTag, String gameForumType, String articleType) {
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
    }

    @Override
    public Object invoke(Object builder) {
        // The cast throws ClassCastException if the argument is not a JsonObjectBuilder.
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
    }
}
