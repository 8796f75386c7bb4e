/*
 * Writes a caller-named event with bbs_id, bbs_type, activity_tag, a quoted flag and a
 * QuoteCountEntity into a JsonObjectBuilder, stamps the time in seconds, then runs
 * GameBbsTracker's common fields on the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import com.gh.gamecenter.entity.QuoteCountEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The record that GameBbsTracker.trackQuotePostEvent sends: "event", "bbs_id", "bbs_type", "activity_tag", "quoted", "quote", then the shared fields.
 */
public final class QuotePostEvent extends Lambda implements Function1 {
    public final String $event;
    public final String $bbsId;
    public final String $bbsType;
    public final String $activityTag;
    /**
     * A primitive boolean, so the "quoted" key always gets true or false and never null.
     */
    public final boolean $quoted;
    /**
     * Held by reference, so changes to this entity before invoke show up in the record.
     */
    public final QuoteCountEntity $quote;

    public QuotePostEvent(String event, String bbsId, String bbsType, String activityTag, boolean quoted, QuoteCountEntity quote) {
        super(1);
        $event = event;
        $bbsId = bbsId;
        $bbsType = bbsType;
        $activityTag = activityTag;
        $quoted = quoted;
        $quote = quote;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", $event);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("activity_tag", $activityTag);
        json.put("quoted", $quoted);
        json.put("quote", $quote);
        // Seconds since the epoch by integer division: 60500 ms gives 60, taken at invoke time.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
