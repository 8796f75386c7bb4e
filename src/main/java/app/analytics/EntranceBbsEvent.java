/*
 * Writes a forum entrance record whose event name is supplied by the caller, along with the
 * entrance, forum id and forum type. It stamps the time in whole seconds and then applies
 * GameBbsTracker's common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackEntranceBbsEvent sends: "event", "entrance", "bbs_id", "bbs_type", then the shared fields.
 */
public final class EntranceBbsEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $entrance;
    public final String $bbsId;
    public final String $bbsType;

    public EntranceBbsEvent(String event, String entrance, String bbsId, String bbsType) {
        super(1);
        $event = event;
        $entrance = entrance;
        $bbsId = bbsId;
        $bbsType = bbsType;
    }

    /**
     * Function1 bridge: casts, forwards, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The event key holds the caller's string, so the record's name is chosen per instance.
        json.put("event", $event);
        json.put("entrance", $entrance);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        // Milliseconds divided by 1000 with the remainder dropped, e.g. 9,999 gives 9.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
