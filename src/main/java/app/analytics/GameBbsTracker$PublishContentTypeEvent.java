/*
 * Builds a record for the multimedia publishing page. The event name, publish content type and
 * publish media type come from the caller. invoke adds the fixed page location, MetaUtil meta,
 * AppTracker launch and session ids and a seconds timestamp.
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

public final class GameBbsTracker$PublishContentTypeEvent extends Lambda implements Function1 {
        public final String $event;
        public final String $publishContentType;
        public final String $publishMediaType;

        /**
         * Order is event, content type, media type; all are strings and none is validated, so
         * nulls or empty strings are written as given.
         */
        public GameBbsTracker$PublishContentTypeEvent(String event, String publishContentType, String publishMediaType) {
            super(1);
            this.$event = event;
            this.$publishContentType = publishContentType;
            this.$publishMediaType = publishMediaType;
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
            json.put("location", "多媒体页");
            // The caller chooses the event name, so this class is not tied to one event.
            json.put("event", this.$event);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("publish_content_type", this.$publishContentType);
            json.put("publish_media_type", this.$publishMediaType);
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
