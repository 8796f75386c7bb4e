/*
 * Describes a tap on the game status control in a game comment detail view. The captured game id,
 * game type and download status are written to the builder. They sit alongside the event name,
 * MetaUtil meta, the AppTracker launch and session ids, and a timestamp in seconds.
 */
package app.analytics;

import com.gh.common.exposure.meta.MetaUtil;
import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$ClickGameCommentStatusEvent extends Lambda implements Function1 {
        public final String $gameId;
        public final String $gameType;
        /**
         * Sent under the key download_state, not download_status, so readers of the record must
         * use that name.
         */
        public final String $downloadStatus;

        /**
         * Order is game id, game type, download status; all three are plain strings, so swapped
         * arguments are not caught by type checking.
         */
        public GameBbsTracker$ClickGameCommentStatusEvent(String gameId, String gameType, String downloadStatus) {
            super(1);
            this.$gameId = gameId;
            this.$gameType = gameType;
            this.$downloadStatus = downloadStatus;
        }

        /**
         * Casts to JsonObjectBuilder, delegates and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "click_game_comment_detail_game_status");
            json.put("game_id", this.$gameId);
            json.put("game_type", this.$gameType);
            json.put("download_state", this.$downloadStatus);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Truncated seconds, e.g. 4500 ms gives 4.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
