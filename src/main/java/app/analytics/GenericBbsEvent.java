/*
 * Writes a forum event whose event name, location, bbs id and bbs type all come from the caller.
 * Nothing in the record is fixed except the common trailing fields, which the class adds itself:
 * meta, launch id, session id and the seconds timestamp.
 */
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
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("event", this.event);
        // location is supplied by the caller here, whereas most classes in this package hard-code
        // it.
        json.put("location", this.location);
        json.put("bbs_id", this.bbsId);
        json.put("bbs_type", this.bbsType);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    /**
     * Arguments are stored in order and never changed, so one instance always produces the same
     * four caller values.
     */
    public GenericBbsEvent(String event, String location, String bbsId, String bbsType) {
        super(1);
        this.event = event;
        this.location = location;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
    }

}
