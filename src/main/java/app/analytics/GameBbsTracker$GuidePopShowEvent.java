/*
 * Writes the guide pop-up show record. It holds the event name, a payload object built from the
 * guide id by GuidePopPayload, MetaUtil meta and a seconds timestamp. It writes no launch_id or
 * session_id key.
 */
package app.analytics;

import com.gh.common.exposure.meta.MetaUtil;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$GuidePopShowEvent extends Lambda implements Function1 {
        public final String $guideId;

        public GameBbsTracker$GuidePopShowEvent(String guideId) {
            super(1);
            this.$guideId = guideId;
        }

        /**
         * Generic entry; casts and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "guide_pop_show");
            // The result of buildJson on a new GuidePopPayload is stored under payload, which
            // keeps guide_pop_id out of the top-level keys.
            json.put("payload", json.buildJson(new GameBbsTracker$GuidePopShowEvent$GuidePopPayload(this.$guideId)));
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
