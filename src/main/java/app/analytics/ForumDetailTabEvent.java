/*
 * Builds a forum-detail analytics record from six strings supplied by the caller, with only the
 * location label fixed. A caller constructs one instance per event and passes it a
 * JsonObjectBuilder. invoke copies the stored fields under their keys, then appends the shared
 * meta object, the current launch and session ids from AppTracker, and a timestamp in seconds.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class ForumDetailTabEvent extends Lambda implements Function1 {

    public final String event;

    public final String userId;

    public final String contentType;

    public final String tabInfo;
    
    public final String bbsId;
    
    public final String bbsType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * No field is checked or skipped, unlike in GameClickEvent, so every key appears in each
     * record even when its value is empty.
     */
    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        json.put("location", "论坛详情页");
        json.put("ref_user_id", this.userId);
        json.put("content_type", this.contentType);
        json.put("tab_info", this.tabInfo);
        json.put("bbs_id", this.bbsId);
        json.put("bbs_type", this.bbsType);
        // Meta, launch id, session id and time are read on each invoke rather than at
        // construction, so a reused instance reports the values current at the moment it is
        // invoked.
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public ForumDetailTabEvent(String event, String userId, String contentType, String tabInfo, String bbsId, String bbsType) {
        super(1);
        this.event = event;
        this.userId = userId;
        this.contentType = contentType;
        this.tabInfo = tabInfo;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }
}
