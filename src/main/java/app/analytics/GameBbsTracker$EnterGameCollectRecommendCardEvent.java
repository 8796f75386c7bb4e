/*
 * Emits the entry record for the recommended game-collection card. It carries only its event name,
 * a seconds timestamp and whatever GameBbsTracker.commonFields() adds.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$EnterGameCollectRecommendCardEvent extends Lambda implements Function1 {
        /**
         * Stateless, so one shared instance serves every call; each invoke still reads the clock
         * anew.
         */
        public static final GameBbsTracker$EnterGameCollectRecommendCardEvent INSTANCE = new GameBbsTracker$EnterGameCollectRecommendCardEvent();

        public GameBbsTracker$EnterGameCollectRecommendCardEvent() {
            super(1);
        }

        /**
         * Casts the argument and returns Unit.INSTANCE after delegating.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "enter_game_collect_recommend_card");
            json.put("timestamp", System.currentTimeMillis() / 1000);
            app.analytics.GameBbsTracker.INSTANCE.commonFields().invoke(json);
        }
    }
