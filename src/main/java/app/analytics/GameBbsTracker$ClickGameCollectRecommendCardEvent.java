/*
 * Builds the click record for a recommended game-collection card. It carries the tab name captured
 * by the constructor, a seconds timestamp, and whatever GameBbsTracker.commonFields() adds when
 * applied to the same builder.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$ClickGameCollectRecommendCardEvent extends Lambda implements Function1 {
        public final String $tabName;

        public GameBbsTracker$ClickGameCollectRecommendCardEvent(String tabName) {
            super(1);
            this.$tabName = tabName;
        }

        /**
         * Bridge for the generic call; returns Unit.INSTANCE after the typed invoke.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "click_game_collect_recommend_card");
            json.put("tab_name", this.$tabName);
            json.put("timestamp", System.currentTimeMillis() / 1000);
            // Runs after the event's own keys, and the function returned by commonFields()
            // receives this same builder reference.
            app.analytics.GameBbsTracker.INSTANCE.commonFields().invoke(json);
        }
    }
