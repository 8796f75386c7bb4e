/*
 * Writes a forum filter record whose event name comes from the caller. It adds the forum id and
 * type, user id, filter tag and entrance, stamps the time in whole seconds, and finishes with
 * GameBbsTracker's common fields on the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackFilterEvent sends: "event", "bbs_id", "bbs_type", "user_id", "filter_tag", "entrance", then the shared fields.
 */
public final class FilterEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $bbsId;
    public final String $bbsType;
    public final String $userId;
    public final String $filterTag;
    public final String $entrance;

    public FilterEvent(String event, String bbsId, String bbsType, String userId, String filterTag, String entrance) {
        super(1);
        $event = event;
        $bbsId = bbsId;
        $bbsType = bbsType;
        $userId = userId;
        $filterTag = filterTag;
        $entrance = entrance;
    }

    /**
     * Bridge: casts to JsonObjectBuilder, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        // The record's name is the caller's string, so one class can produce differently named
        // filter records.
        json.put("event", $event);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("user_id", $userId);
        json.put("filter_tag", $filterTag);
        json.put("entrance", $entrance);
        // Truncated seconds, e.g. 1,999 ms gives 1; taken when invoke runs, not at construction.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // Applied last, after the timestamp.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
