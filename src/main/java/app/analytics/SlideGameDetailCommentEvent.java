package app.analytics;

import app.tracker.AppTracker;

import functions.l_2;

import za0.m2_2;

import zb0.n0_2;

import json.JsonObjectBuilder;

public final class SlideGameDetailCommentEvent extends n0_2 implements l_2 {

    public final int slideContentNum;

    @Override
    public Object invoke(Object obj) {
        invoke((JsonObjectBuilder) obj);
        return m2_2.a;
    }

    /**
     * Unlike most events here, no location key is written.
     */
    public final void invoke(JsonObjectBuilder json) {
        json.put("event", "slide_game_detail_feed_comment");
        // Sent as given with no range check, so zero or negative counts pass through.
        json.put("slide_content_num", slideContentNum);
        json.put("meta", CommonMeta.get());
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
    }

    public SlideGameDetailCommentEvent(int i2) {
        slideContentNum = i2;
        super(1);
    }
}
