/*
 * Builds a recommendation-feed record whose event name is chosen by the caller. The captured name
 * is written under event, with a fixed location label, MetaUtil meta, AppTracker launch and
 * session ids, and a seconds timestamp.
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

public final class GameBbsTracker$ForYouFeedEvent extends Lambda implements Function1 {
        /**
         * Any string is accepted and written exactly, so the same class can serve several feed
         * event names.
         */
        public final String $event;

        public GameBbsTracker$ForYouFeedEvent(String event) {
            super(1);
            this.$event = event;
        }

        /**
         * Generic entry; casts to JsonObjectBuilder and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", this.$event);
            json.put("location", "推荐信息流");
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Truncated seconds.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
