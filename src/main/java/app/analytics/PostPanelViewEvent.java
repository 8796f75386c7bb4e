/*
 * Records showing the post panel, with the caller's entrance and the forum's bbs id and bbs type.
 * The location and event name are fixed. Meta, launch id, session id and a seconds timestamp are
 * read from shared state on each invoke.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

/**
 * 发布面板
 */
public final class PostPanelViewEvent extends Lambda implements Function1 {

    public final String entrance;

    public final String bbsId;

    public final String bbsType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "发布面板");
        json.put("event", "view_post_panel");
        json.put("meta", CommonMeta.get());
        // entrance, bbsId and bbsType are written unchanged, and empty values still produce their
        // keys.
        json.put("entrance", entrance);
        json.put("bbs_id", bbsId);
        json.put("bbs_type", bbsType);
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public PostPanelViewEvent(String entrance, String bbsId, String bbsType) {
        super(1);
        this.entrance = entrance;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }
}
