/*
 * Records a jump out of a custom column. The constructor captures the column title, game id and
 * name, link type and title, and entrance. invoke writes each under a same-named key with the
 * event name and a seconds timestamp. GameBbsTracker.commonFields() is then applied to the same
 * builder.
 */
package app.analytics;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$CustomColumnJumpEvent extends Lambda implements Function1 {
        public final String $title;
        public final String $gameId;
        public final String $gameName;
        public final String $linkType;
        public final String $linkTitle;
        public final String $entrance;

        /**
         * Six strings in a fixed order; none is checked, so a null or empty value reaches the
         * builder as given.
         */
        public GameBbsTracker$CustomColumnJumpEvent(String title, String gameId, String gameName, String linkType, String linkTitle, String entrance) {
            super(1);
            this.$title = title;
            this.$gameId = gameId;
            this.$gameName = gameName;
            this.$linkType = linkType;
            this.$linkTitle = linkTitle;
            this.$entrance = entrance;
        }

        /**
         * Generic entry point; casts to JsonObjectBuilder and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "custom_column_jump");
            json.put("title", this.$title);
            json.put("game_id", this.$gameId);
            json.put("game_name", this.$gameName);
            json.put("link_type", this.$linkType);
            json.put("link_title", this.$linkTitle);
            json.put("entrance", this.$entrance);
            json.put("timestamp", System.currentTimeMillis() / 1000);
            // Applied last, so it sees a builder that already holds every event-specific key.
            app.analytics.GameBbsTracker.INSTANCE.commonFields().invoke(json);
        }
    }
