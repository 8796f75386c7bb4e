package app.adapter2;

import android.content.Context;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * One playback manager per player key: each video view returns getCustomManager(key) from
 * getGSYVideoManager, so several players on one page play, mute and release apart.
 */
public class VideoPlaybackHelper extends GSYVideoManager {
    private static final Map<String, VideoPlaybackHelper> managers = new HashMap<>();
    private Context context;
    private boolean muted;

    public static synchronized VideoPlaybackHelper getCustomManager(String key) {
        VideoPlaybackHelper manager = managers.get(key);
        if (manager == null) {
            manager = new VideoPlaybackHelper();
            managers.put(key, manager);
        }
        return manager;
    }

    /** Ends the playback of the manager of this key and drops it. */
    public static synchronized void releaseAllVideos(String key) {
        VideoPlaybackHelper manager = managers.remove(key);
        if (manager == null) return;
        GSYMediaPlayerListener current = manager.listener();
        manager.releaseMediaPlayer();
        if (current != null) current.onCompletion();
        manager.setListener(null);
        manager.setLastListener(null);
    }

    /** Ends the playback of every keyed manager. */
    public static synchronized void releaseAll() {
        for (String key : new ArrayList<>(managers.keySet())) releaseAllVideos(key);
    }

    public void init(Context context) {
        this.context = context;
    }

    /** A muted player keeps playing when another app takes the audio focus. */
    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
