/*
 * Produces the analytics record for tapping a forum card in the recommendation feed. The four
 * captured strings (content type, content id, forum id and forum type) are copied into a
 * JsonObjectBuilder. Alongside them go fixed location and event names, the meta from MetaUtil, the
 * launch and session ids from AppTracker, and a timestamp in seconds.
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

public final class GameBbsTracker$ClickForYouForumEvent extends Lambda implements Function1 {
        public final String $contentType;
        public final String $contentId;
        public final String $bbsId;
        public final String $bbsType;

        /**
         * Stores the four values unchanged with no null or empty check, so whatever the caller
         * passes is exactly what invoke writes.
         */
        public GameBbsTracker$ClickForYouForumEvent(String contentType, String contentId, String bbsId, String bbsType) {
            super(1);
            this.$contentType = contentType;
            this.$contentId = contentId;
            this.$bbsId = bbsId;
            this.$bbsType = bbsType;
        }

        /**
         * Generic Function1 call: casts to JsonObjectBuilder, delegates to the typed overload and
         * hands back Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            // Location is written before the event key here, the reverse of the follow-click
            // record.
            json.put("location", "推荐信息流");
            json.put("event", "click_for_you_forum");
            json.put("content_type", this.$contentType);
            json.put("content_id", this.$contentId);
            json.put("bbs_id", this.$bbsId);
            json.put("bbs_type", this.$bbsType);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Seconds, truncated, so 999 ms still reads as 0.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
