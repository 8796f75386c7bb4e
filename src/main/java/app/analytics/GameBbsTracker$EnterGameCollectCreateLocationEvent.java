/*
 * Writes the record for entering the game-collection creation location. It holds the event name,
 * the captured entrance and a seconds timestamp, followed by the fields from
 * GameBbsTracker.commonFields().
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$EnterGameCollectCreateLocationEvent extends Lambda implements Function1 {
        public final String $entrance;

        public GameBbsTracker$EnterGameCollectCreateLocationEvent(String entrance) {
            super(1);
            this.$entrance = entrance;
        }

        /**
         * Casts and delegates to the typed invoke, then returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "enter_game_collect_create_location");
            json.put("entrance", this.$entrance);
            // Division by 1000 truncates, e.g. 4999 ms gives 4.
            json.put("timestamp", System.currentTimeMillis() / 1000);
            app.analytics.GameBbsTracker.INSTANCE.commonFields().invoke(json);
        }
    }
