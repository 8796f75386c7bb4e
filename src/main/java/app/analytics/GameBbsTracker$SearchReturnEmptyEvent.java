/*
 * Records a search that returned no results. It carries the search type and key captured at
 * construction, along with the event name, MetaUtil meta, AppTracker launch and session ids and a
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

public final class GameBbsTracker$SearchReturnEmptyEvent extends Lambda implements Function1 {
        public final String $searchType;
        public final String $key;

        public GameBbsTracker$SearchReturnEmptyEvent(String searchType, String key) {
            super(1);
            this.$searchType = searchType;
            this.$key = key;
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
            json.put("event", "search_return_empty");
            json.put("search_type", this.$searchType);
            // Stored under key, not the search_key used by the search click records, so consumers
            // read a different field here.
            json.put("key", this.$key);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
