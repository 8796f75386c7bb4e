/*
 * Records a guide detail click into a JSON builder. The guide id, collection id and entrance
 * captured by the constructor are written first, followed by a timestamp in seconds and the common
 * fields from GameBbsTracker rather than EventLogUtils.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "guide_click_detail" record that GameBbsTracker.trackGuideDetailEvent sends: "guide_id", "collection_id", "entrance", then the shared fields.
 */
public final class GuideClickDetailEvent extends Lambda implements Function1 {
    public final String $guideId;
    public final String $collectionId;
    public final String $entrance;

    public GuideClickDetailEvent(String guideId, String collectionId, String entrance) {
        super(1);
        $guideId = guideId;
        $collectionId = collectionId;
        $entrance = entrance;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "guide_click_detail");
        json.put("guide_id", $guideId);
        json.put("collection_id", $collectionId);
        json.put("entrance", $entrance);
        // Integer division drops the milliseconds, so 12,345 ms since the epoch is written as 12
        // seconds.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
