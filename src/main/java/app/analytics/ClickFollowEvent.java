/*
 * Writes "click_follow" with a follow type, bbs id and type and a user id into a JSON builder,
 * adds a seconds timestamp, then applies GameBbsTracker's shared-field function. The four strings
 * are fixed at construction, so repeated invokes of one instance differ only in the timestamp.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "click_follow" record that GameBbsTracker.trackFollowEvent sends: "follow_type", "bbs_id", "bbs_type", "user_id", then the shared fields.
 */
public final class ClickFollowEvent extends Lambda implements Function1 {
    public final String $followType;
    public final String $bbsId;
    public final String $bbsType;
    public final String $userId;

    public ClickFollowEvent(String followType, String bbsId, String bbsType, String userId) {
        super(1);
        $followType = followType;
        $bbsId = bbsId;
        $bbsType = bbsType;
        $userId = userId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    /**
     * The timestamp and shared fields are written after the event's own keys, on the same builder.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "click_follow");
        json.put("follow_type", $followType);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        json.put("user_id", $userId);
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
