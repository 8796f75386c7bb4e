/*
 * Auto-plays videos in a RecyclerView once scrolling stops. On each idle scroll state, it records
 * the visible adapter range and releases the current video if it has moved off screen. It then
 * looks through that range for the first fully visible video whose top is at or below minTop. That
 * video's play is scheduled on a main-thread Handler 100 ms later, and DelayedPlayRunnable starts
 * it only if the stored video preference and the network allow. currentVideo and the single
 * pending delayedPlayRunnable are shared by every method. Whenever a video is dropped, its
 * playback position is saved under the MD5 of its URL.
 */
package gamedetail.video;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.VideoPlaybackHelper;

import com.gh.gamecenter.gamedetail.video.TopVideoView;
import com.fenrovio.assistant.HaloApp;

import com.gh.common.util.NetworkUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.utils.Md5Utils;
import app.utils.SharedPrefsHelper;

import scroll.ScrollCalculatorHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

@SourceDebugExtension({"SMAP\nGameDetailScrollCalculatorHelper.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailScrollCalculatorHelper.kt\ncom/gh/gamecenter/gamedetail/video/GameDetailScrollCalculatorHelper\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,136:1\n1#2:137\n*E\n"})
public final class GameDetailScrollCalculatorHelper {
    @NotNull
    public final RecyclerView recyclerView;

    // The view id searched for inside each item view to find its TopVideoView.
    public final int videoViewId;

    // The smallest window y, in pixels, that a video's top edge may have and still be auto-played.
    public final int minTop;

    @Nullable
    public TopVideoView currentVideo;

    // lastPosition and firstPosition form an inclusive range of adapter positions.
    // onScrollStateChanged sets both, and playVisibleVideo reads them.
    public int lastPosition;

    public int firstPosition;

    // The Handler is bound to the main looper, so delayed play always runs on the UI thread.
    @NotNull
    public final Handler handler;

    // At most one play is pending at a time. A new one replaces the old, and any release cancels
    // it.
    @Nullable
    public DelayedPlayRunnable delayedPlayRunnable;

    public GameDetailScrollCalculatorHelper(@NotNull RecyclerView listRv, int videoViewId, int minTop) {
        Intrinsics.checkNotNullParameter(listRv, "listRv");
        this.recyclerView = listRv;
        this.videoViewId = videoViewId;
        this.minTop = minTop;
        this.firstPosition = -1;
        this.handler = new Handler(Looper.getMainLooper());
    }

    // Lets the inner runnable reach playVideo on its outer helper.
    public static final void startPlaying(GameDetailScrollCalculatorHelper helper, TopVideoView video) {
        helper.playVideo(video);
    }

    /**
     * Saves the playback position and resets the current video once it is no longer
     * laid out on screen (reported at 0,0).
     */
    public final void releaseIfDetached() {
        TopVideoView topVideoView = this.currentVideo;
        if (topVideoView != null) {
            int[] location = new int[2];
            Intrinsics.checkNotNull(topVideoView);
            topVideoView.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            if (x == 0 && y == 0) {
                TopVideoView playingVideo = this.currentVideo;
                long currentPositionWhenPlaying = playingVideo != null ? playingVideo.getCurrentPositionWhenPlaying() : 0;
                ScrollCalculatorHelper.CacheStore cacheStore = ScrollCalculatorHelper.cacheStore;
                TopVideoView urlVideo = this.currentVideo;
                // The position is saved under the MD5 of the video URL, which is the same key
                // releaseVideo uses.
                String contentMd5 = Md5Utils.getContentMD5(urlVideo != null ? urlVideo.getUrl() : null);
                Intrinsics.checkNotNullExpressionValue(contentMd5, "getContentMD5(...)");
                cacheStore.save(contentMd5, currentPositionWhenPlaying);
                TopVideoView resetVideo = this.currentVideo;
                if (resetVideo != null) {
                    resetVideo.onVideoReset();
                }
                // Clearing currentVideo lets the next scan treat any video, including this one, as
                // a new candidate.
                this.currentVideo = null;
                DelayedPlayRunnable pendingRunnable = this.delayedPlayRunnable;
                if (pendingRunnable != null) {
                    this.handler.removeCallbacks(pendingRunnable);
                }
            }
        }
    }

    @Nullable
    public final TopVideoView getCurrentVideo() {
        return this.currentVideo;
    }

    @NotNull
    public final RecyclerView getRecyclerView() {
        return this.recyclerView;
    }

    public final void onScrollStateChanged(int firstVisible, int lastVisible, int newState) {
        // State 0 is RecyclerView.SCROLL_STATE_IDLE, so this work happens only when scrolling
        // stops. The range is stored first because playVisibleVideo reads it, and the release runs
        // first so a detached video is no longer current.
        if (newState == 0) {
            this.firstPosition = firstVisible;
            this.lastPosition = lastVisible;
            releaseIfDetached();
            playVisibleVideo(this.recyclerView);
        }
    }

    /**
     * Schedules delayed playback of the first fully visible video between the first and
     * last visible positions that lies at or below {@link #minTop}.
     */
    public final void playVisibleVideo(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The end is exclusive, so the range is inclusive of lastPosition. For example, first 2
        // and last 4 checks positions 2, 3 and 4.
        int end = this.lastPosition + 1;
        for (int position = this.firstPosition; position < end; position++) {
            if (layoutManager == null) {
                return;
            }
            RecyclerView.ViewHolder holder = this.recyclerView.findViewHolderForAdapterPosition(position);
            View itemView;
            if (holder != null) {
                itemView = holder.itemView;
            } else {
                itemView = null;
            }
            View findViewById = itemView != null ? itemView.findViewById(this.videoViewId) : null;
            // A visibility of 0 is View.VISIBLE. Items without a bound holder, or without a
            // visible TopVideoView, are skipped.
            if (findViewById != null && findViewById.getVisibility() == 0 && findViewById instanceof TopVideoView) {
                Rect rect = new Rect();
                TopVideoView topVideoView = (TopVideoView) findViewById;
                topVideoView.getLocalVisibleRect(rect);
                int width = topVideoView.getWidth();
                int height = topVideoView.getHeight();
                // The video counts as fully visible only when its local visible rect covers its
                // whole size. For example, a 1080×608 view must report (0,0,1080,608), and a view
                // clipped by 100 px at the top reports top 100 and is skipped.
                if (rect.left == 0 && rect.right == width && rect.top == 0 && rect.bottom == height) {
                    // Any pending play is cancelled as soon as a fully visible video is found,
                    // even if that video turns out to be current or sits above minTop.
                    DelayedPlayRunnable pendingRunnable = this.delayedPlayRunnable;
                    if (pendingRunnable != null) {
                        Handler pendingHandler = this.handler;
                        Intrinsics.checkNotNull(pendingRunnable);
                        pendingHandler.removeCallbacks(pendingRunnable);
                        this.delayedPlayRunnable = null;
                    }
                    // If the fully visible video is already current, it keeps playing and the scan
                    // stops.
                    if (Intrinsics.areEqual((Object) this.currentVideo, (Object) topVideoView)) {
                        return;
                    }
                    int[] location = new int[2];
                    topVideoView.getLocationInWindow(location);
                    // For example, with minTop 200, a video whose top is at y 150 is passed over
                    // and the loop moves to the next position. A video at y 200 or more qualifies.
                    if (location[1] >= this.minTop) {
                        DelayedPlayRunnable previousRunnable = this.delayedPlayRunnable;
                        if (previousRunnable != null) {
                            this.handler.removeCallbacks(previousRunnable);
                        }
                        this.delayedPlayRunnable = new DelayedPlayRunnable(topVideoView);
                        TopVideoView playingVideo = this.currentVideo;
                        if (playingVideo != null && playingVideo != null) {
                            // The old video is reset right away. currentVideo stays set until
                            // playVideo runs.
                            playingVideo.onVideoReset();
                        }
                        Handler postHandler = this.handler;
                        DelayedPlayRunnable nextRunnable = this.delayedPlayRunnable;
                        Intrinsics.checkNotNull(nextRunnable);
                        // The scan returns here, so only the first qualifying video in the range
                        // is scheduled.
                        postHandler.postDelayed(nextRunnable, 100);
                        return;
                    }
                }
            }
        }
    }

    // Does nothing when no video is current. Otherwise it saves the position, releases all videos
    // that share the current key, cancels any pending play and clears currentVideo.
    public final void releaseVideo() {
        TopVideoView releasedVideo = this.currentVideo;
        if (releasedVideo != null) {
            long currentPositionWhenPlaying = releasedVideo != null ? releasedVideo.getCurrentPositionWhenPlaying() : 0;
            ScrollCalculatorHelper.CacheStore cacheStore = ScrollCalculatorHelper.cacheStore;
            TopVideoView urlVideo = this.currentVideo;
            String contentMd5 = Md5Utils.getContentMD5(urlVideo != null ? urlVideo.getUrl() : null);
            Intrinsics.checkNotNullExpressionValue(contentMd5, "getContentMD5(...)");
            cacheStore.save(contentMd5, currentPositionWhenPlaying);
            TopVideoView keyVideo = this.currentVideo;
            VideoPlaybackHelper.releaseAllVideos(keyVideo != null ? keyVideo.getKey() : null);
            DelayedPlayRunnable pendingRunnable = this.delayedPlayRunnable;
            if (pendingRunnable != null) {
                this.handler.removeCallbacks(pendingRunnable);
            }
            this.currentVideo = null;
        }
    }

    public final void setCurrentVideo(@Nullable TopVideoView topVideoView) {
        this.currentVideo = topVideoView;
    }

    public final void playVideo(TopVideoView topVideoView) {
        if (topVideoView != null) {
            // startPlayback(true) starts the video, and currentVideo is then assigned even when
            // the argument is null.
            topVideoView.startPlayback(true);
        }
        this.currentVideo = topVideoView;
    }

    // An inner class, so each runnable plays through the helper that created it.
    public final class DelayedPlayRunnable implements Runnable {
        @Nullable
        public TopVideoView videoView;

        public DelayedPlayRunnable(@Nullable TopVideoView videoView) {
            this.videoView = videoView;
        }

        @Nullable
        public final TopVideoView getVideoView() {
            return this.videoView;
        }

        public final void setVideoView(@Nullable TopVideoView videoView) {
            this.videoView = videoView;
        }

        @Override
        public void run() {
            TopVideoView video = this.videoView;
            if (video != null) {
                Intrinsics.checkNotNull(video);
                // A video that is already playing is left untouched.
                if (!video.isInPlayingState()) {
                    // A missing or null preference falls back to "video_option_wifi".
                    // "video_option_all" plays on any network, "video_option_wifi" plays only
                    // while Wi-Fi is connected, and any other value never auto-plays.
                    String stringOrDefault = SharedPrefsHelper.getStringOrDefault("home_or_detail_video_option", "video_option_wifi");
                    if (stringOrDefault == null) {
                        stringOrDefault = "video_option_wifi";
                    }
                    if (Intrinsics.areEqual((Object) stringOrDefault, (Object) "video_option_all")) {
                        GameDetailScrollCalculatorHelper.startPlaying(GameDetailScrollCalculatorHelper.this, this.videoView);
                    } else if (Intrinsics.areEqual((Object) stringOrDefault, (Object) "video_option_wifi")
                            && NetworkUtils.isWifiConnected(HaloApp.getInstance().asApplication())) {
                        GameDetailScrollCalculatorHelper.startPlaying(GameDetailScrollCalculatorHelper.this, this.videoView);
                    }
                }
            }
        }
    }
}
