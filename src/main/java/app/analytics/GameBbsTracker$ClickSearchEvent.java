/*
 * Produces the search click record. The search key and entrance captured at construction go into
 * the builder with a fixed event name and the search-page location label. Launch and session ids
 * from AppTracker and a seconds timestamp are added as well.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class GameBbsTracker$ClickSearchEvent extends Lambda implements Function1 {
        public final String $key;
        public final String $entrance;

        public GameBbsTracker$ClickSearchEvent(String key, String entrance) {
            super(1);
            this.$key = key;
            this.$entrance = entrance;
        }

        /**
         * Untyped Function1 entry; casts, delegates and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "click_search");
            json.put("location", "搜索页");
            json.put("search_key", this.$key);
            json.put("entrance", this.$entrance);
            // Meta here comes from CommonMeta.getMeta() rather than MetaUtil, which the sibling
            // search-list and search-view records use. MetaUtil is accordingly not imported in
            // this file.
            json.put("meta", CommonMeta.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Seconds by integer division; for example, 2999 ms gives 2.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
