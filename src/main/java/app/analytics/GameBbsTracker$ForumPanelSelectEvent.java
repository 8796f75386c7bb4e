/*
 * Records an action in the forum selection panel. The event name, entrance, forum id and forum
 * type are captured. invoke writes the fixed panel location, the event name, meta, launch and
 * session ids and a seconds timestamp. It then adds each of the other three values only when it is
 * non-empty, so an empty value leaves its key out instead of writing an empty string.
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

public final class GameBbsTracker$ForumPanelSelectEvent extends Lambda implements Function1 {
        public final String $event;
        public final String $bbsId;
        public final String $bbsType;
        public final String $entrance;

        /**
         * Argument order (event, entrance, forum id, forum type) differs from the field order
         * above; callers must follow the constructor, not the declarations.
         */
        public GameBbsTracker$ForumPanelSelectEvent(String event, String entrance, String bbsId, String bbsType) {
            super(1);
            this.$event = event;
            this.$entrance = entrance;
            this.$bbsId = bbsId;
            this.$bbsType = bbsType;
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
            json.put("location", "选择论坛面板");
            json.put("event", this.$event);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            json.put("timestamp", System.currentTimeMillis() / 1000);
            // Each check calls length(), so a null string throws here rather than being skipped.
            // For example, entrance "" with forum id "12" writes bbs_id but no entrance key.
            if (this.$entrance.length() > 0) {
                json.put("entrance", this.$entrance);
            }
            if (this.$bbsId.length() > 0) {
                json.put("bbs_id", this.$bbsId);
            }
            if (this.$bbsType.length() > 0) {
                json.put("bbs_type", this.$bbsType);
            }
        }
    }
