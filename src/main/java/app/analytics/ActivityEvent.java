/*
 * Builds one forum activity record into a JSON builder when invoked. Unlike the other records
 * here, its event name is not fixed but taken from the constructor, so one class serves several
 * event names.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackActivityEvent sends: "event", "bbs_id", "bbs_type", "activity_tag", "index", "original_type", then the shared fields.
 */
public final class ActivityEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $bbsId;
    public final String $bbsType;
    public final String $activityTag;
    public final int $index;
    public final String $originalType;

    public ActivityEvent(String event, String bbsId, String bbsType, String activityTag, int index, String originalType) {
        super(1);
        $event = event;
        $bbsId = bbsId;
        $bbsType = bbsType;
        $activityTag = activityTag;
        $index = index;
        $originalType = originalType;
    }

    @Override
    public Object invoke(Object o) {
        // Casts its argument, so only a JsonObjectBuilder is accepted; the Unit return is what
        // Function1 requires.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", $event);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("activity_tag", $activityTag);
        json.put("index", $index);
        json.put("original_type", $originalType);
        // Converts the millisecond clock to seconds with truncation: 61500 ms gives 61.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // The shared fields follow in the same builder, after the record's own keys.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
