/*
 * Builds the JSON record for a follow click on the search page as a one-argument function over a
 * JsonObjectBuilder. The constructor captures the follow type, forum id, forum type and referenced
 * user id. invoke writes those four values next to a fixed event name and location label, then
 * adds the current meta, launch id, session id and a timestamp in seconds. Nothing is sent here;
 * the caller decides when the builder runs.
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

public final class GameBbsTracker$ClickFollowEvent extends Lambda implements Function1 {
        public final String $followType;
        public final String $bbsId;
        public final String $bbsType;
        public final String $userId;

        public GameBbsTracker$ClickFollowEvent(String followType, String bbsId, String bbsType, String userId) {
            // Passing 1 to Lambda declares the function's arity as one argument, matching
            // Function1.
            super(1);
            this.$followType = followType;
            this.$bbsId = bbsId;
            this.$bbsType = bbsType;
            this.$userId = userId;
        }

        /**
         * Untyped entry point required by Function1. It casts the argument, so anything other than
         * a JsonObjectBuilder fails with ClassCastException. It returns Unit.INSTANCE because the
         * typed overload returns nothing.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            // Throws on a null builder before any key is written.
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "click_follow");
            json.put("location", "搜索页");
            json.put("follow_type", this.$followType);
            json.put("bbs_id", this.$bbsId);
            json.put("bbs_type", this.$bbsType);
            json.put("ref_user_id", this.$userId);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Integer division truncates milliseconds to whole seconds; for example, 12345678 ms
            // becomes 12345.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
