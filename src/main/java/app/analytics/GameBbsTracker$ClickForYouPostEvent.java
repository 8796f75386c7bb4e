/*
 * Fills a JsonObjectBuilder with a post-click record for the recommendation feed. No values are
 * captured, so every key except meta, launch id, session id and the seconds timestamp is a fixed
 * string.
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

public final class GameBbsTracker$ClickForYouPostEvent extends Lambda implements Function1 {
        /**
         * A single shared instance is enough because the lambda holds no per-call state; each
         * invoke still reads the meta, ids and clock afresh.
         */
        public static final GameBbsTracker$ClickForYouPostEvent INSTANCE = new GameBbsTracker$ClickForYouPostEvent();

        public GameBbsTracker$ClickForYouPostEvent() {
            super(1);
        }

        /**
         * Casts the untyped argument to JsonObjectBuilder, runs the typed invoke and returns
         * Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            // Event, location and entrance are constants, so two records from this class differ
            // only in the fields read at run time.
            json.put("event", "click_for_you_post");
            json.put("location", "推荐信息流");
            json.put("entrance", "推荐页信息流");
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
