/*
 * Records an event named by the caller, with the referenced user id, content type, bbs id and bbs
 * type, under the same fixed location label as QuestionDetailEvent. The five values are captured
 * at construction. Meta, launch id, session id and the seconds timestamp are read fresh each time
 * invoke runs.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class QuestionPostEvent extends Lambda implements Function1 {

    public final String event;

    public final String userId;

    public final String contentType;

    public final String bbsId;

    public final String bbsType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "提问帖详情");
        json.put("event", this.event);
        json.put("meta", CommonMeta.get());
        // Unlike in GameClickEvent, ref_user_id is written even when userId is empty.
        json.put("ref_user_id", this.userId);
        json.put("content_type", this.contentType);
        json.put("bbs_id", this.bbsId);
        json.put("bbs_type", this.bbsType);
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    /**
     * Arguments are stored in parameter order and are final afterwards.
     */
    public QuestionPostEvent(String event, String userId, String contentType, String bbsId, String bbsType) {
        super(1);
        this.event = event;
        this.userId = userId;
        this.contentType = contentType;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }
}
