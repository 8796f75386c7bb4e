/*
 * Fills a builder with the record for opening a game-collection detail view. It carries the
 * captured collection title and id as game_collect_title and game_collect_id, the same keys the
 * author-click record uses. A seconds timestamp and the common field set from GameBbsTracker
 * follow.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$EnterGameCollectDetailEvent extends Lambda implements Function1 {
        public final String $title;
        public final String $id;

        /**
         * Takes title before id; both are written unchanged.
         */
        public GameBbsTracker$EnterGameCollectDetailEvent(String title, String id) {
            super(1);
            this.$title = title;
            this.$id = id;
        }

        /**
         * Casts, delegates and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "enter_game_collect_detail");
            json.put("game_collect_title", this.$title);
            json.put("game_collect_id", this.$id);
            json.put("timestamp", System.currentTimeMillis() / 1000);
            // Applied after the event's own keys, on this same builder.
            app.analytics.GameBbsTracker.INSTANCE.commonFields().invoke(json);
        }
    }
