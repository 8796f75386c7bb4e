/*
 * Builds the record for submitting a post. It combines the caller's event name, bbs id, bbs type
 * and activity tag with three counts read from a QuoteCountEntity. The counts are fetched from the
 * entity only when invoke runs, not at construction. Meta, launch id, session id and a timestamp
 * in seconds complete the record.
 */
package app.analytics;

import app.tracker.AppTracker;

import com.gh.gamecenter.entity.QuoteCountEntity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class PostSubmitEvent extends Lambda implements Function1 {

    public final String event;

    public final String bbsId;

    public final String bbsType;

    public final String activityTag;

    /**
     * Must be non-null, because invoke calls its three getters without a check.
     */
    public final QuoteCountEntity quote;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        // Uses the same fixed location label as CalbeTorClickEvent, whatever bbsType says.
        json.put("location", "发提问页");
        json.put("event", event);
        json.put("meta", CommonMeta.get());
        json.put("bbs_id", bbsId);
        json.put("bbs_type", bbsType);
        // activityTag is written as given, including when it is empty.
        json.put("activity_tag", activityTag);
        // The three getters feed the edit_* keys in order. For example, counts of 120, 3 and 1
        // give edit_text_num 120, edit_img_num 3 and edit_video_ref_num 1.
        json.put("edit_text_num", quote.getTextCount());
        json.put("edit_img_num", quote.getImageCount());
        json.put("edit_video_ref_num", quote.getVideoCount());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public PostSubmitEvent(String event, String bbsId, String bbsType, String activityTag, QuoteCountEntity quoteCountEntity) {
        super(1);
        this.event = event;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
        this.activityTag = activityTag;
        this.quote = quoteCountEntity;
    }
}
