/*
 * Writes a badge-click event for the forum detail page into a JSON builder; event name and
 * location are fixed, while badge id, forum id and forum type come from the constructor.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ForumBadgeClickBuilder extends Lambda implements Function1 {
    public final String $badgeId;
    public final String $bbsId;
    public final String $bbsType;

    /**
     * All three are Strings, taken in badge, forum id, forum type order, so swapped arguments are
     * not caught at compile time.
     */
    public ForumBadgeClickBuilder(String badgeId, String bbsId, String bbsType) {
        super(1);
        this.$badgeId = badgeId;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("event", "click_forum_detail_badge");
        json.put("location", "论坛详情页");
        json.put("badge_id", this.$badgeId);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        // Meta is written after the event-specific keys here; it and the tail fields are read at
        // invoke time, so a reused instance stamps current values.
        json.put("meta", CommonMeta.get());
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
