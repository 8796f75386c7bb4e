/*
 * Builds the search-page view record. It combines a fixed event name and search-page location, the
 * entrance captured by the constructor, MetaUtil meta, AppTracker launch and session ids and a
 * seconds timestamp.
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

public final class GameBbsTracker$ViewSearchEvent extends Lambda implements Function1 {
        public final String $entrance;

        public GameBbsTracker$ViewSearchEvent(String entrance) {
            super(1);
            this.$entrance = entrance;
        }

        /**
         * Casts the argument, delegates and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "view_search");
            json.put("location", "搜索页");
            // The only caller-supplied value, written without a null or empty check, unlike the
            // panel-select record, which drops an empty entrance.
            json.put("entrance", this.$entrance);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
