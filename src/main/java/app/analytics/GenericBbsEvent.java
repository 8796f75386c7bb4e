package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GenericBbsEvent extends Lambda implements Function1 {

    public final String event;

    public final String location;

    public final String bbsId;

    public final String bbsType;

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return Unit.INSTANCE;
    }

    /**
     * Unlike the fixed-page events, location comes from the caller along with event and forum
     * identity. None of these values is checked for empty.
     */
    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        json.put("location", this.location);
        json.put("bbs_id", this.bbsId);
        json.put("bbs_type", this.bbsType);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    /**
     * Arguments are positional: event, location, bbsId, bbsType.
     */
    public GenericBbsEvent(String str, String str2, String str3, String str4) {
        super(1);
        this.event = str;
        this.location = str2;
        this.bbsId = str3;
        this.bbsType = str4;
    }

}
