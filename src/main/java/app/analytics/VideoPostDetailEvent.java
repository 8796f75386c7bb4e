package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

/**
 * One payload for the video post detail page; location is fixed, while the event name comes from
 * the caller.
 */
public final class VideoPostDetailEvent extends Lambda implements Function1 {

    public final String event;

    public final String userId;

    public final String contentType;

    public final String bbsId;

    public final String bbsType;

    public final String contentId;

    public final String videoId;

    public final int sequence;

    /**
     * Untyped entry point; any argument that is not a JsonObjectBuilder fails the cast.
     */
    @Override
    public Object invoke(Object obj2) {
        invoke((JsonObjectBuilder) obj2);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "视频帖详情页");
        json.put("event", this.event);
        json.put("meta", CommonMeta.get());

        json.put("ref_user_id", this.userId);
        json.put("content_type", this.contentType);
        json.put("bbs_id", this.bbsId);
        json.put("bbs_type", this.bbsType);
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        // Truncated to whole seconds, e.g. 1700000000999 ms becomes 1700000000.
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // An empty contentId or videoId leaves its key out, and a null one throws here.
        if (this.contentId.length() > 0) {
            json.put("content_id", this.contentId);
        }
        if (this.videoId.length() > 0) {
            json.put("video_id", this.videoId);
        }
        // Zero is still sent; any negative sequence drops the key.
        if (this.sequence >= 0) {
            json.put("sequence", this.sequence);
        }
    }

    /**
     * Arguments are positional and mostly strings, so swapping two still compiles.
     */
    public VideoPostDetailEvent(String str, String str2, String str3, String str4, String str5, String str6, String str7, int n) {
        super(1);
        this.event = str;
        this.userId = str2;
        this.contentType = str3;
        this.bbsId = str4;
        this.bbsType = str5;
        this.contentId = str6;
        this.videoId = str7;
        this.sequence = n;
    }
}
