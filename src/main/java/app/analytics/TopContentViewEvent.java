/*
 * Records the view_top_content event under a fixed location label, with the forum's bbs id and bbs
 * type, plus meta, launch id, session id and a timestamp in seconds. Each instance holds one
 * forum's id and type and can be invoked repeatedly.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

/**
 * 置顶内容页
 */
public final class TopContentViewEvent extends Lambda implements Function1 {

    public final String bbsId;

    public final String bbsType;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "置顶内容页");
        json.put("event", "view_top_content");
        json.put("meta", CommonMeta.get());
        // bbsId and bbsType are written unchanged, and empty strings still produce their keys.
        json.put("bbs_id", bbsId);
        json.put("bbs_type", bbsType);
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public TopContentViewEvent(String bbsId, String bbsType) {
        super(1);
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }
}
