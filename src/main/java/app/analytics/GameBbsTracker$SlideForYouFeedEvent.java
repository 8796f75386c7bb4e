/*
 * Records a swipe in the recommendation feed with the captured slide content count. The count is
 * written as an int next to the fixed location and event name, MetaUtil meta, AppTracker launch
 * and session ids and a seconds timestamp.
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

/**
 * Holds a single int count and nothing else.
 */
public final class GameBbsTracker$SlideForYouFeedEvent extends Lambda implements Function1 {
        /**
         * Written as given; nothing stops zero or negative counts.
         */
        public final int $slideContentNum;

        public GameBbsTracker$SlideForYouFeedEvent(int slideContentNum) {
            super(1);
            this.$slideContentNum = slideContentNum;
        }

        /**
         * Generic entry; casts and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("location", "推荐信息流");
            json.put("event", "slide_for_you_feed_content");
            json.put("slide_content_num", this.$slideContentNum);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Whole seconds, e.g. 7200 ms gives 7.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
