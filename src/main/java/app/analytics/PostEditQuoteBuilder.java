/*
 * Writes a post-editing event into a JSON builder: forum id and type, activity tag and an
 * originality flag come from the constructor, and six content counts are read from a
 * QuoteCountEntity. Shared meta, the tracker's launch and session ids and a seconds timestamp
 * complete the record.
 */
package app.analytics;

import app.tracker.AppTracker;

import com.gh.gamecenter.entity.QuoteCountEntity;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PostEditQuoteBuilder extends Lambda implements Function1 {
    public final String $activityTag;
    public final String $bbsId;
    public final String $bbsType;
    public final String $event;
    public final boolean $isOriginal;
    /**
     * Queried only when invoke runs, so the counts come from the entity at that moment, not at
     * construction; a null entity throws NullPointerException there.
     */
    public final QuoteCountEntity $quote;

    public PostEditQuoteBuilder(String event, String bbsId, String bbsType, String activityTag, boolean isOriginal, QuoteCountEntity quote) {
        super(1);
        this.$event = event;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
        this.$activityTag = activityTag;
        this.$isOriginal = isOriginal;
        this.$quote = quote;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "发布帖子页");
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        json.put("activity_tag", this.$activityTag);
        // The originality flag is written as a JSON boolean under posts_is_original.
        json.put("posts_is_original", this.$isOriginal);
        json.put("edit_text_num", this.$quote.getTextCount());
        json.put("edit_img_num", this.$quote.getImageCount());
        json.put("edit_video_ref_num", this.$quote.getVideoCount());
        json.put("edit_answer_ref_num", this.$quote.getAnswerCount());
        // The article count goes to edit_content_ref_num, not a key named after articles.
        json.put("edit_content_ref_num", this.$quote.getArticleCount());
        json.put("edit_game_ref_num", this.$quote.getGameCount());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
