/*
 * Writes a guide click record that holds the constructor's guide id and a seconds timestamp taken
 * at invoke time. GameBbsTracker's common fields then fill the rest of the same builder.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "guide_click" record that GameBbsTracker.trackGuideClickEvent sends: "guide_id", then the shared fields.
 */
public final class GuideClickEvent extends Lambda implements Function1 {
    public final String $guideId;

    public GuideClickEvent(String guideId) {
        super(1);
        $guideId = guideId;
    }

    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "guide_click");
        json.put("guide_id", $guideId);
        // The clock is read on each invoke, not at construction, so a reused instance writes a
        // fresh timestamp each time.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
