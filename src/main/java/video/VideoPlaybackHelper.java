package video;

import app.utils.SharedPrefsHelper;

/**
 * The stored video playback state: the play positions that the video lists save under
 * "content_video_play_record" (VideoAutoPlayHelper.PlayRecordStore) and read back to resume a video.
 * clear() drops them all, so every video starts from the beginning again.
 */
public final class VideoPlaybackHelper {
    private static final VideoPlaybackHelper INSTANCE = new VideoPlaybackHelper();

    private VideoPlaybackHelper() {
    }

    public static VideoPlaybackHelper getInstance() {
        return INSTANCE;
    }

    public void clear() {
        SharedPrefsHelper.remove("content_video_play_record");
    }
}
