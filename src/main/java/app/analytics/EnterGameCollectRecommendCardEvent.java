/*
 * Writes the "enter_game_collect_recommend_card" record, which has no captured values. It adds the
 * current time in whole seconds, then GameBbsTracker's common fields.
 */
package app.analytics;

import json.JsonObjectBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.jetbrains.annotations.NotNull;

/**
 * The "enter_game_collect_recommend_card" record that GameBbsTracker.trackBbsDefaultEvent sends, then the shared fields.
 */
public final class EnterGameCollectRecommendCardEvent extends Lambda implements Function1 {
    /**
     * No state is captured, so one instance behind a private constructor serves every call.
     */
    public static final EnterGameCollectRecommendCardEvent INSTANCE = new EnterGameCollectRecommendCardEvent();

    private EnterGameCollectRecommendCardEvent() {
        super(1);
    }

    /**
     * Bridge: casts, delegates, and returns Unit.
     */
    @Override
    public Object invoke(Object o) {
        invoke((JsonObjectBuilder) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        json.put("event", "enter_game_collect_recommend_card");
        // Stamped at each call, so repeated uses of the single instance get fresh times.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        GameBbsTracker.INSTANCE.commonFields().invoke(json);
    }
}
