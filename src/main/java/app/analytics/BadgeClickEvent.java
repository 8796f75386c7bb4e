/*
 * Writes one badge click record into the JSON builder it is invoked with, using the three ids held
 * since construction.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "badge_click" record that GameBbsTracker.trackBadgeClickEvent sends: "badge_id", "bbs_id", "bbs_type", then the shared fields.
 */
public final class BadgeClickEvent extends Lambda implements Function1 {
    public final String $badgeId;
    public final String $bbsId;
    public final String $bbsType;

    public BadgeClickEvent(String badgeId, String bbsId, String bbsType) {
        super(1);
        $badgeId = badgeId;
        $bbsId = bbsId;
        $bbsType = bbsType;
    }

    @Override
    public Object invoke(Object o) {
        // Only a JsonObjectBuilder argument is accepted; anything else fails the cast.
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "badge_click");
        json.put("badge_id", $badgeId);
        json.put("bbs_id", $bbsId);
        json.put("bbs_type", $bbsType);
        // Truncates to whole seconds: 2999 ms gives 2.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // The shared fields follow, in the same builder.
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
