/*
 * Writes the fixed slide_detail_tab_page event into a JSON builder with the caller's
 * slide_video_num count, shared meta, the tracker's launch and session ids and a seconds
 * timestamp.
 */
package app.analytics;

import app.tracker.AppTracker;

import json.JsonObjectBuilder;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VideoDetailTabBuilder extends Lambda implements Function1 {
    public final int $slideVideoNum;

    public VideoDetailTabBuilder(int slideVideoNum) {
        super(1);
        this.$slideVideoNum = slideVideoNum;
    }

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    /**
     * Location and event name are constants, so two instances differ only in the count.
     */
    public final void invoke(@NotNull JsonObjectBuilder json) {
        Intrinsics.checkNotNullParameter(json, "$this$json");
        json.put("location", "视频帖详情页");
        json.put("event", "slide_detail_tab_page");
        json.put("meta", CommonMeta.get());
        // Written as a JSON number exactly as passed; zero or negative values are not filtered.
        json.put("slide_video_num", this.$slideVideoNum);
        AppTracker tracker = AppTracker.INSTANCE;
        json.put("launch_id", tracker.getLaunchId());
        json.put("session_id", tracker.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }
}
