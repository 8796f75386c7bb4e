/*
 * Records the forum selection panel being shown, tagged with the publish content type the caller
 * passes in. It uses the same fixed location label as ForumPanelSelectEvent, plus MetaUtil meta,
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

public final class GameBbsTracker$ViewSelectForumPanelEvent extends Lambda implements Function1 {
        public final String $publishContentType;

        public GameBbsTracker$ViewSelectForumPanelEvent(String publishContentType) {
            super(1);
            this.$publishContentType = publishContentType;
        }

        /**
         * Casts to JsonObjectBuilder and returns Unit.INSTANCE after the typed invoke.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("location", "选择论坛面板");
            json.put("event", "view_select_forum_panel");
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            // Written even when empty; of the two panel records, only ForumPanelSelectEvent omits
            // empty values.
            json.put("publish_content_type", this.$publishContentType);
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Truncated to whole seconds.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
