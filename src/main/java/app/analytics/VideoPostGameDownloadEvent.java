/*
 * Records a game download action under the same fixed location label as VideoPostDetailEvent. The
 * record holds the caller's event name, game id, bbs id, content id and game category, followed by
 * meta, launch id, session id and a timestamp in seconds. The download state is optional and is
 * appended last, only when it is non-empty.
 */
package app.analytics;

import app.tracker.AppTracker;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import json.JsonObjectBuilder;

public final class VideoPostGameDownloadEvent extends Lambda implements Function1 {

    public final String event;

    public final String gameId;

    public final String bbsId;

    public final String contentId;

    public final String gameCategory;

    public final String downloadState;

    @Override
    public Object invoke(Object builder) {
        invoke((JsonObjectBuilder) builder);
        return Unit.INSTANCE;
    }

    public final void invoke(JsonObjectBuilder json) {
        json.put("location", "视频帖详情页");
        json.put("event", this.event);
        json.put("meta", CommonMeta.get());
        json.put("game_id", this.gameId);
        json.put("bbs_id", this.bbsId);
        // content_id is written unconditionally here, whereas VideoPostDetailEvent skips it when
        // it is empty.
        json.put("content_id", this.contentId);
        json.put("game_category", this.gameCategory);
        json.put("launch_id", AppTracker.INSTANCE.getLaunchId());
        json.put("session_id", AppTracker.INSTANCE.getSessionId());
        json.put("timestamp", System.currentTimeMillis() / 1000);
        // For example, "" writes no download_state key, while any non-empty text is written as it
        // is. A null value would throw NullPointerException at length().
        if (this.downloadState.length() > 0) {
            json.put("download_state", this.downloadState);
        }
    }

    /**
     * Arguments are stored in parameter order, and all six are final.
     */
    public VideoPostGameDownloadEvent(String event, String gameId, String bbsId, String contentId, String gameCategory, String downloadState) {
        super(1);
        this.event = event;
        this.gameId = gameId;
        this.bbsId = bbsId;
        this.contentId = contentId;
        this.gameCategory = gameCategory;
        this.downloadState = downloadState;
    }
}
