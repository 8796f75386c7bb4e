package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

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

    /**
     * Takes the player of this key out of fullscreen, if one of the activity's content views is
     * that player in fullscreen; false when there is none (the back press is then not consumed).
     */
    public static boolean backFromWindowFull(Context context, String key) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) return false;
        ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
        VideoPlaybackHelper manager = managers.get(key);
        if (content == null || manager == null) return false;
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof GSYBaseVideoPlayer && ((GSYBaseVideoPlayer) child).isIfCurrentIsFullscreen()
                    && ((GSYBaseVideoPlayer) child).getGSYVideoManager() == manager) {
                return ((GSYBaseVideoPlayer) child).backFromWindowFull(context);
            }
        }
        return false;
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
