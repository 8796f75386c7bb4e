/*
 * Records a tap on one result in a search list. The constructor captures eight values: tab type,
 * content type and id, the result's position, forum id and type, the referenced user id and the
 * search key. invoke writes each under its own key after the event name and search-page location.
 * It then adds MetaUtil meta, AppTracker launch and session ids and a seconds timestamp.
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

public final class GameBbsTracker$ClickSearchListEvent extends Lambda implements Function1 {
        public final String $tabType;
        public final String $contentType;
        public final String $contentId;
        /**
         * The only non-string value; written as an int under sequence with no range check, so zero
         * or negative positions pass through unchanged.
         */
        public final int $sequence;
        public final String $bbsId;
        public final String $bbsType;
        public final String $userId;
        public final String $searchKey;

        /**
         * Eight positional arguments, seven of them strings, so callers must keep this exact
         * order; the user id is written out as ref_user_id.
         */
        public GameBbsTracker$ClickSearchListEvent(String tabType, String contentType, String contentId, int sequence, String bbsId, String bbsType, String userId, String searchKey) {
            super(1);
            this.$tabType = tabType;
            this.$contentType = contentType;
            this.$contentId = contentId;
            this.$sequence = sequence;
            this.$bbsId = bbsId;
            this.$bbsType = bbsType;
            this.$userId = userId;
            this.$searchKey = searchKey;
        }

        /**
         * Casts the argument, runs the typed invoke and returns Unit.INSTANCE.
         */
        @Override
        public Object invoke(Object builder) {
            invoke((JsonObjectBuilder) builder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull JsonObjectBuilder json) {
            Intrinsics.checkNotNullParameter(json, "$this$json");
            json.put("event", "click_search_list");
            json.put("location", "搜索页");
            json.put("tab_type", this.$tabType);
            json.put("content_type", this.$contentType);
            json.put("content_id", this.$contentId);
            json.put("sequence", this.$sequence);
            json.put("bbs_id", this.$bbsId);
            json.put("bbs_type", this.$bbsType);
            json.put("ref_user_id", this.$userId);
            json.put("search_key", this.$searchKey);
            json.put("meta", MetaUtil.INSTANCE.getMeta());
            json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
            json.put("session_id", AppTracker.INSTANCE.getSessionId());
            // Truncated to whole seconds.
            json.put("timestamp", System.currentTimeMillis() / 1000);
        }
    }
