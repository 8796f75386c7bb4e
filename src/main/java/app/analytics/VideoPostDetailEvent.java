/*
 * Records an event named by the caller under a fixed location label, with the referenced user,
 * content type and forum fields. It then adds content id, video id and sequence only when they
 * carry a value. The required fields come first, together with meta, launch id, session id and the
 * seconds timestamp, and the three optional ones come last.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class VideoPostDetailEvent extends Lambda implements Function1 {

    public final String event;

    public final String userId;

    public final String contentType;

    public final String bbsId;

    public final String bbsType;

    public final String contentId;

    public final String videoId;

    public final int sequence;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "视频帖详情页");
        json.put("event", this.event);
        json.put("meta", CommonMeta.get());

        // Unlike the optional ids below, these four fields are written even when empty.
        json.put("ref_user_id", this.userId);
        json.put("content_type", this.contentType);
        json.put("bbs_id", this.bbsId);
        json.put("bbs_type", this.bbsType);
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // An empty contentId or videoId omits its key. null would throw NullPointerException at
        // length(), so null is not accepted for either id.
        if (this.contentId.length() > 0) {
            json.put("content_id", this.contentId);
        }
        if (this.videoId.length() > 0) {
            json.put("video_id", this.videoId);
        }
        // Zero counts as a real position. For example, sequence 0 is written, while -1 or any
        // other negative value omits the key, so a negative value marks that there is no sequence.
        if (this.sequence >= 0) {
            json.put("sequence", this.sequence);
        }
    }

    /**
     * The last parameter, n, is stored as sequence.
     */
    public VideoPostDetailEvent(String event, String userId, String contentType, String bbsId, String bbsType, String contentId, String videoId, int n) {
        super(1);
        this.event = event;
        this.userId = userId;
        this.contentType = contentType;
        this.bbsId = bbsId;
        this.bbsType = bbsType;
        this.contentId = contentId;
        this.videoId = videoId;
        this.sequence = n;
    }
}
