/*
 * Writes one forum-scoped event into a JSON builder: the constructor captures location, event,
 * forum id and forum type, and invoke adds them along with shared meta, launch and session ids,
 * and a timestamp, all read fresh on each call.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BbsLocationEventBuilder extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $event;
    public final String $location;

    public BbsLocationEventBuilder(String location, String event, String bbsId, String bbsType) {
        super(1);
        this.$location = location;
        this.$event = event;
        this.$bbsId = bbsId;
        this.$bbsType = bbsType;
    }

    /**
     * Function1 entry point; the cast throws ClassCastException for anything but a
     * JsonObjectBuilder, and the result is always Unit.
     */
    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", this.$location);
        json.put("event", this.$event);
        json.put("meta", CommonMeta.get());
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        // Integer division truncates to whole seconds, e.g. 12345678 ms gives 12345.
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
