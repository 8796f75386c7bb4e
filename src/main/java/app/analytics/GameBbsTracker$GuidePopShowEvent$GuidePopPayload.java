/*
 * Builds the nested payload object for the guide pop-up show record: a one-argument function over
 * a JsonObjectBuilder that writes only the captured guide id under guide_pop_id.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$GuidePopShowEvent$GuidePopPayload extends Lambda implements Function1 {
            public final String $guideId;

            public GameBbsTracker$GuidePopShowEvent$GuidePopPayload(String guideId) {
                super(1);
                this.$guideId = guideId;
            }

            /**
             * Casts the argument, runs the typed invoke and returns Unit.INSTANCE.
             */
            @Override
            public Object invoke(Object builder) {
                invoke((JsonObjectBuilder) builder);
                return Unit.INSTANCE;
            }

            public final void invoke(@NotNull JsonObjectBuilder json) {
                Intrinsics.checkNotNullParameter(json, "$this$json");
                // The sole key; the event name, meta and timestamp are written by
                // GuidePopShowEvent at the outer level.
                json.put("guide_pop_id", this.$guideId);
            }
        }
