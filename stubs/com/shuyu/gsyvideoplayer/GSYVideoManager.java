// Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu.gsyvideoplayer, not served): the
// playback manager. Decoding and rendering video is a renderer and is not rebuilt here: prepare
// reports the source prepared on the main thread, and the position is the time spent playing,
// so the views' state machine (play, pause, resume, seek, complete, error, release) runs with
// their covers shown. Subclass it for keyed managers.
package com.shuyu.gsyvideoplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Map;

public class GSYVideoManager implements GSYVideoViewBridge {
    private static GSYVideoManager instance;
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private String url;
    private boolean cacheFile;
    private boolean playing;
    private long basePosition;
    private long startedAt;
    private float speed = 1f;

    public static synchronized GSYVideoManager instance() {
        if (instance == null) instance = new GSYVideoManager();
        return instance;
    }

    /** Pauses what the shared manager plays. */
    public static void onPause() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) current.onVideoPause();
    }

    /** Resumes what the shared manager played. */
    public static void onResume() {
        GSYMediaPlayerListener current = instance().listener();
        if (current != null) current.onVideoResume(true);
    }

    /** Ends all playback of the shared manager and tells its views. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener();
        manager.releaseMediaPlayer();
        if (current != null) current.onCompletion();
        manager.setListener(null);
        manager.setLastListener(null);
        manager.setPlayTag("");
        manager.setPlayPosition(-22);
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public String getPlayTag() {
        return playTag;
    }

    @Override
    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    @Override
    public void prepare(String url, Map<String, String> mapHeadData, boolean loop, float speed, boolean cache, File cachePath, String overrideExtension) {
        releaseMediaPlayer();
        this.url = url;
        this.speed = speed;
        this.cacheFile = url != null && (url.startsWith("file:") || url.startsWith("/"));
        mainHandler.post(() -> {
            GSYMediaPlayerListener current = listener();
            if (current == null) return;
            if (TextUtils.isEmpty(this.url)) {
                current.onError(-1, -1);
            } else {
                current.onPrepared();
            }
        });
    }

    @Override
    public void start() {
        if (playing || url == null) return;
        playing = true;
        startedAt = SystemClock.elapsedRealtime();
    }

    @Override
    public void pause() {
        if (!playing) return;
        basePosition = getCurrentPosition();
        playing = false;
    }

    @Override
    public void stop() {
        pause();
    }

    @Override
    public void seekTo(long time) {
        basePosition = Math.max(0, time);
        startedAt = SystemClock.elapsedRealtime();
        mainHandler.post(() -> {
            GSYMediaPlayerListener current = listener();
            if (current != null) current.onSeekComplete();
        });
    }

    @Override
    public void releaseMediaPlayer() {
        mainHandler.removeCallbacksAndMessages(null);
        playing = false;
        basePosition = 0;
        url = null;
        cacheFile = false;
    }

    @Override
    public long getCurrentPosition() {
        if (!playing) return basePosition;
        return basePosition + (long) ((SystemClock.elapsedRealtime() - startedAt) * speed);
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public boolean isCacheFile() {
        return cacheFile;
    }

    @Override
    public void setSpeed(float speed, boolean soundTouch) {
        basePosition = getCurrentPosition();
        startedAt = SystemClock.elapsedRealtime();
        this.speed = speed;
    }
}
