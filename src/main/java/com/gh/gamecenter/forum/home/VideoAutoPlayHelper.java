/*
 * Chooses which video in a RecyclerView list plays automatically and remembers where played videos
 * stopped. A caller binds the list and visible range with bind, then feeds scroll states to
 * onScrollStateChanged. When scrolling goes idle, autoPlayVisible scans the visible positions for
 * a fully visible playable video whose window top is at least minY. It releases the previous video
 * and posts an AutoPlayTask 100 ms later. That task starts playback only if the player is idle and
 * the saved video option allows it on the current network. releaseCurrent also saves the stopped
 * position, keyed by the MD5 of the video URL, through PlayRecordStore.
 */
package com.gh.gamecenter.forum.home;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.fenrovio.assistant.HaloApp;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import app.adapter2.VideoPlaybackHelper;

import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils2;

import app.utils.Md5Utils;
import app.utils.SharedPrefsHelper;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VideoAutoPlayHelper {

    /**
     * Static, so every helper instance reads and writes the same play records.
     */
    @NotNull
    public static final PlayRecordStore recordStore = new PlayRecordStore();

    public static final class PlayRecordStore {

        /**
         * Returns 0 when no record exists for the key. A stored value that is not a number makes
         * Long.parseLong throw NumberFormatException.
         */
        public final long getPlayedPosition(@NotNull final String key) {
            final var playRecord = SharedPrefsHelper.getMap("content_video_play_record");
            final var position = playRecord.get(key);
            return position != null ? Long.parseLong(position) : 0;
        }

        /**
         * Reads the whole map, adds or overwrites this key, and writes the whole map back. The key
         * stays unique, and the newest position wins.
         */
        public final void savePlayedPosition(@NotNull final String key, long position) {
            final var playRecord = SharedPrefsHelper.getMap("content_video_play_record");
            playRecord.put(key, String.valueOf(position));
            SharedPrefsHelper.putMap("content_video_play_record", playRecord);
        }
    }

    /**
     * View ids looked up inside each item view. When both views are visible, the player view takes
     * priority over the cover view.
     */
    public final int playerViewId;
    public final int coverViewId;
    /**
     * Smallest window y accepted for a candidate's top edge. A view starting higher than this is
     * skipped even when its local rect is fully visible.
     */
    public final int minY;

    /**
     * Inclusive adapter range scanned by autoPlayVisible. A startPosition of -1 means nothing is
     * bound yet.
     */
    public int startPosition;
    public int endPosition;
    public int visibleCount;

    @Nullable
    public ArticleItemVideoView playingView;

    /**
     * Adapter position of playingView, or -1 when nothing plays. releaseCurrent uses it to index
     * videos when saving the position.
     */
    public int playingPosition;

    @NotNull
    public final Handler handler;

    @Nullable
    public AutoPlayTask autoPlayTask;

    @Nullable
    public List<? extends ForumVideoEntity> videos;

    @Nullable
    public RecyclerView recyclerView;

    public VideoAutoPlayHelper(final int playerViewId, final int coverViewId, final int minY) {
        this.playerViewId = playerViewId;
        this.coverViewId = coverViewId;
        this.minY = minY;

        this.startPosition = -1;
        this.playingPosition = -1;
        // Bound to the main looper so AutoPlayTask runs on the UI thread, where the player is
        // started.
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Nullable
    public final ArticleItemVideoView getPlayingView() {
        return this.playingView;
    }

    public final int getPlayingPosition() {
        return this.playingPosition;
    }

    @Nullable
    public final List<ForumVideoEntity> getVideos() {
        return (List<ForumVideoEntity>) this.videos;
    }

    @Nullable
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    /**
     * Replaces the list and visible range. For example, positions 3 and 7 give a visibleCount of
     * 4. It then lets releaseCurrent stop the current video unless that video is still fully
     * visible.
     */
    public final void bind(
            @Nullable List<? extends ForumVideoEntity> videoEntities,
            final int firstVisibleItemPosition,
            final int lastVisibleItemPosition) {
        this.videos = videoEntities;
        this.startPosition = firstVisibleItemPosition;
        this.endPosition = lastVisibleItemPosition;
        this.visibleCount = lastVisibleItemPosition - firstVisibleItemPosition;
        releaseCurrent();
    }

    public final void onScrollStateChanged(@Nullable RecyclerView recyclerView, int newState) {
        // Stored even while scrolling, because autoPlayVisible finds view holders through this
        // field rather than through its argument.
        this.recyclerView = recyclerView;
        if (newState != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }

        // Auto-play is only attempted once scrolling settles at idle.
        autoPlayVisible(recyclerView);
    }

    public final void autoPlayVisible(RecyclerView recyclerView) {
        if (recyclerView == null) return;

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Walks startPosition to endPosition inclusive. With the default startPosition of -1, the
        // first lookup is for position -1, which finds no holder, so the scan moves on.
        for (int i = startPosition; i < endPosition + 1; i++) {
            // A missing layout manager or an empty list ends the whole scan, not just the current
            // position.
            if (layoutManager == null) {
                break;
            }
            if (videos == null || videos.isEmpty()) {
                break;
            }

            var holder = this.recyclerView == null
                    ? null
                    : this.recyclerView.findViewHolderForAdapterPosition(i);

            var itemView = holder == null ? null : holder.itemView;

            var playerView = itemView == null ? null : itemView.findViewById(playerViewId);
            var coverView = itemView == null ? null : itemView.findViewById(coverViewId);

            View view = null;
            if (playerView != null && playerView.getVisibility() == View.VISIBLE) {
                view = playerView;
            } else if (coverView != null && coverView.getVisibility() == View.VISIBLE) {
                view = coverView;
            }

            if (view instanceof ArticleItemVideoView) {
                ForumVideoEntity videoEntity = null;
                // An entry is skipped if its index is past the list, or it has no URL, or its
                // status is "pending" or "fail".
                if (videos != null && i < videos.size()) {
                    videoEntity = ExtensionsKt.getOrNull(videos, i);
                }
                if (videoEntity == null) {
                    continue;
                }
                if (TextUtils.isEmpty(videoEntity.getUrl())) {
                    continue;
                }
                if (Intrinsics.areEqual(videoEntity.getStatus(), "pending") ||
                        Intrinsics.areEqual(videoEntity.getStatus(), "fail")) {
                    continue;
                }

                final Rect bounds = new Rect();
                var articleItemVideoView = (ArticleItemVideoView) view;
                articleItemVideoView.getLocalVisibleRect(bounds);
                int height = articleItemVideoView.getHeight();
                // Fully visible means the local visible rect spans 0 to the view height. For
                // example, with a height of 300, a rect from 0 to 300 passes, but one from 40 to
                // 300 is clipped and the scan moves to the next position.
                if (bounds.top == 0 && bounds.bottom == height) {
                    // A pending start is cancelled as soon as any fully visible candidate appears,
                    // even if it is the video already playing.
                    if (autoPlayTask != null) {
                        this.handler.removeCallbacks(autoPlayTask);
                        autoPlayTask = null;
                    }
                    // A candidate that is already the playing view is left alone, and the scan
                    // returns without restarting it.
                    if (!Intrinsics.areEqual(playingView, articleItemVideoView)) {
                        int[] position = new int[2];
                        articleItemVideoView.getLocationInWindow(position);
                        // 过滤掉顶部位置不完全显示的
                        if (position[1] < minY) {
                            continue;
                        }

                        autoPlayTask = new AutoPlayTask(articleItemVideoView);
                        if (this.playingView != null) {
                            // Stops the previous video by its key before the new view takes over
                            // playingView.
                            VideoPlaybackHelper.releaseAllVideos(this.playingView != null ? this.playingView.getKey() : null);
                        }
                        playingView = articleItemVideoView;
                        playingPosition = i;
                        // Playback starts 100 ms later. If another idle scroll finds a candidate
                        // first, this task is removed by the cancel above.
                        handler.postDelayed(autoPlayTask, 100);
                    }
                    // Only the first fully visible, playable video is considered. Later positions
                    // are not examined.
                    return;
                }
            }
        }
    }

    /**
     * Does nothing when no video plays or the playing view is still fully visible. Otherwise it
     * saves the current play position under the MD5 of the video URL, provided playingPosition
     * indexes the list. It then releases the video by key and clears the playing state.
     */
    public final void releaseCurrent() {
        Integer second = null;
        final Rect rect = new Rect();
        if (playingView != null) {
            if (playingView != null) {
                playingView.getLocalVisibleRect(rect);
            }
            if (playingView != null) {
                second = playingView.getHeight();
            }
            if (rect.top == 0 && rect.bottom == second) {
                return;
            }

            if (videos != null && playingPosition != -1 && playingPosition < videos.size()) {
                long currentPosition = 0;
                if (playingView != null) {
                    currentPosition = playingView.getCurrentPositionWhenPlaying();
                }

                ForumVideoEntity videoEntity = null;
                if (videos != null) {
                    videoEntity = ExtensionsKt.getOrNull(videos, playingPosition);
                }

                if (videoEntity != null) {
                    recordStore.savePlayedPosition(Md5Utils.stringMd5(videoEntity.getUrl()), currentPosition);
                }
            }

            VideoPlaybackHelper.releaseAllVideos(playingView != null ? playingView.getKey() : null);

            playingView = null;
            playingPosition = -1;
        }
    }

    /**
     * Returns the helper to its initial state. It cancels any pending start and releases playback
     * without saving the play position, unlike releaseCurrent.
     */
    public final void reset() {
        startPosition = -1;
        endPosition = 0;
        visibleCount = 0;

        if (autoPlayTask != null) {
            handler.removeCallbacks(autoPlayTask);
        }
        autoPlayTask = null;

        videos = null;
        if (playingView != null) {
            VideoPlaybackHelper.releaseAllVideos(playingView != null ? playingView.getKey() : null);
        }
        playingView = null;
        playingPosition = -1;

        recyclerView = null;
    }

    public final void setPlayingView(@Nullable ArticleItemVideoView articleItemVideoView) {
        this.playingView = articleItemVideoView;
    }

    public final void setPlayingPosition(int i) {
        this.playingPosition = i;
    }

    public final void setVideos(@Nullable List<? extends ForumVideoEntity> list) {
        this.videos = list;
    }

    public final void setRecyclerView(@Nullable RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Only ArticleItemVideoView players are started; any other player type is ignored.
     */
    public final void startPlayer(GSYBaseVideoPlayer player) {
        if (player instanceof ArticleItemVideoView) {
            ((ArticleItemVideoView) player).startPlayLogic();
        }
    }

    public static final void startPlay(
            VideoAutoPlayHelper receiver,
            GSYBaseVideoPlayer player) {
        receiver.startPlayer(player);
    }

    /**
     * Delayed start for one player. Being an inner class, it starts playback through its outer
     * helper.
     */
    public final class AutoPlayTask implements Runnable {

        @Nullable
        public GSYBaseVideoPlayer player;

        public AutoPlayTask(@Nullable GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Nullable
        public final GSYBaseVideoPlayer getPlayer() {
            return player;
        }

        public final void setPlayer(@Nullable GSYBaseVideoPlayer player) {
            this.player = player;
        }

        @Override
        public void run() {
            // Skips a player that is already in a playing state, so a duplicate post does not
            // restart it.
            if (null != player &&
                    !player.isInPlayingState()) {
                // The option defaults to "video_option_wifi". "video_option_all" plays on any
                // network, the Wi-Fi option plays only while Wi-Fi is connected, and any other
                // value never auto-plays.
                var option = SharedPrefsHelper.getStringOrDefault("content_video_option", "video_option_wifi");
                if (option == null) {
                    option = "video_option_wifi";
                }
                if (Intrinsics.areEqual(option, "video_option_all")) {
                    startPlay(VideoAutoPlayHelper.this, player);
                } else if (Intrinsics.areEqual(option, "video_option_wifi")) {
                    final var application = HaloApp.getInstance().asApplication();
                    if (NetworkUtils2.isWifiConnected(application)) {
                        startPlay(VideoAutoPlayHelper.this, player);
                    }
                }
            }
        }
    }
}
