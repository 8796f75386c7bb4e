/*
 * Records a click on the author of a recommended game-collection card. The title and id captured
 * at construction go into the builder with the event name and a seconds timestamp. The field set
 * from GameBbsTracker.commonFields() is then applied to the same builder.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$ClickGameCollectRecommendCardAuthorEvent extends Lambda implements Function1 {
        public final String $title;
        public final String $id;

        public GameBbsTracker$ClickGameCollectRecommendCardAuthorEvent(String title, String id) {
            super(1);
            this.$title = title;
            this.$id = id;
        }

        /**
         * Casts and delegates; a non-builder argument throws ClassCastException.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "click_game_collect_recommend_card_author");
            json.put("game_collect_title", this.$title);
            json.put("game_collect_id", this.$id);
            json.put("timestamp", System.currentTimeMillis() / 1000);
            // Writes no meta, launch-id or session-id key directly; everything beyond these four
            // keys comes from commonFields(), applied last.
            app.analytics.GameBbsTracker.INSTANCE.commonFields().invoke(json);
        }
    }
