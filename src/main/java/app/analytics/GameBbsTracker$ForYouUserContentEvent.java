/*
 * Builds a recommendation-feed record about a user's content. The event name, referenced user id
 * and content type are supplied by the caller. The location, meta, launch id, session id and
 * seconds timestamp are filled in at invoke time.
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

public final class GameBbsTracker$ForYouUserContentEvent extends Lambda implements Function1 {
        public final String $event;
        public final String $userId;
        public final String $contentType;

        /**
         * Arguments run event, user id, content type; the user id is written as ref_user_id.
         */
        public GameBbsTracker$ForYouUserContentEvent(String event, String userId, String contentType) {
            super(1);
            this.$event = event;
            this.$userId = userId;
            this.$contentType = contentType;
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
            json.put("location", "推荐信息流");
            // The event key takes whatever string was captured, so the caller alone decides the
            // event name.
            json.put("event", this.$event);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("ref_user_id", this.$userId);
            json.put("content_type", this.$contentType);
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
