/*
 * Writes the fixed view_post_video event into a JSON builder with the caller's entrance, forum id
 * and forum type, shared meta, the tracker's launch and session ids and a seconds timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoPostViewBuilder extends Lambda implements Function1 {
    public final String $bbsId;
    public final String $bbsType;
    public final String $entrance;

    /**
     * Entrance comes first, then forum id and forum type; all three are written as given, so empty
     * strings yield empty values rather than missing keys.
     */
    public VideoPostViewBuilder(String entrance, String bbsId, String bbsType) {
        super(1);
        this.$entrance = entrance;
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
        json.put("location", "发视频帖页");
        json.put("event", "view_post_video");
        json.put("meta", CommonMeta.get());
        json.put("entrance", this.$entrance);
        json.put("bbs_id", this.$bbsId);
        json.put("bbs_type", this.$bbsType);
        // The tracker singleton is read on each invoke, so the ids are whatever it returns at that
        // moment.
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
