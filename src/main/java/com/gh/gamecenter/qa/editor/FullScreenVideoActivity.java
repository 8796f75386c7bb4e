/*
 * Plays one video full screen and reports where playback stopped. onCreate reads the launch extras
 * into fields, binds the layout, then hands title, URL, poster and resume point to playVideo,
 * whose progress listener keeps the position field current. That field feeds analytics events from
 * the player's log callback and from finish. finish also returns the URL and position to a caller
 * that started the screen for a result. onPause pauses playback and stores the current position
 * keyed by the URL's MD5, and onResume restarts it.
 */
package com.gh.gamecenter.qa.editor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import app.analytics.EventLogUtils;
import app.adapter2.VideoPlaybackHelper;
import app.tracking.ExtensionsKt;
import app.tracking.NetworkUtils2;
import app.utils.DensityUtils;
import app.utils.Md5Utils;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.common.base.activity.BaseActivity;
import com.gh.gamecenter.databinding.ActivityFullScreenVideoBinding;
import com.gh.gamecenter.forum.home.VideoAutoPlayHelper;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 全屏播放视频
 */
public final class FullScreenVideoActivity extends BaseActivity {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Companion.createIntent passes this to startActivityForResult when launched from an Activity,
     * so the caller can match the returned URL and position against it.
     */
    public static final int REQUEST_CODE = 10013;

    @NotNull
    public String videoUrl = "";
    @NotNull
    public String qaId = "";
    @NotNull
    public String qaTitle = "";
    @NotNull
    public String videoId = "";
    /**
     * A missing extra leaves -1, and the logs send sequence + 1, so an absent sequence reports 0.
     */
    public int sequence = -1;
    /**
     * Holds the last playback position in milliseconds from the progress listener in playVideo. It
     * stays -1 until the first callback and feeds both event logs and the result intent.
     */
    public int position = -1;
    /**
     * Zero, the default when the extra is missing, turns off all progress logging and so also
     * keeps the progress division from running with a zero divisor.
     */
    public int videoLength;
    /**
     * Read from "is_qa_feedback". Intents from Companion.createIntent never set it, so screens
     * opened that way log nothing.
     */
    public boolean isQaFeedback;

    public ActivityFullScreenVideoBinding mBinding;

    @Override
    public int getLayoutResId() {
        return com.gh.gamecenter.R.layout.activity_full_screen_video;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 26 the requested orientation is left unchanged. On every other level it comes
        // from "is_landscape", which defaults to landscape when absent.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O) {
            setRequestedOrientation(getIntent().getBooleanExtra("is_landscape", true) ?
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        DensityUtils.setupWindow(this);
        DensityUtils.resetDensity(this);

        // The binding must be assigned before playVideo and the listener setup below, because all
        // of them go through mBinding.
        ActivityFullScreenVideoBinding inflate = ActivityFullScreenVideoBinding.bind(mContentView);
        Intrinsics.checkNotNullExpressionValue(inflate, "bind(...)");
        mBinding = inflate;

        String urlExtra = getIntent().getStringExtra("url");
        // Every string extra falls back to "", so the non-null fields never hold null.
        videoUrl = urlExtra == null ? "" : urlExtra;
        isQaFeedback = getIntent().getBooleanExtra("is_qa_feedback", false);
        String idExtra = getIntent().getStringExtra("id");
        qaId = idExtra == null ? "" : idExtra;
        String titleExtra = getIntent().getStringExtra("qa_title");
        qaTitle = titleExtra == null ? "" : titleExtra;
        sequence = getIntent().getIntExtra("sequence", -1);
        String videoIdExtra = getIntent().getStringExtra("video_id");
        videoId = videoIdExtra == null ? "" : videoIdExtra;
        videoLength = getIntent().getIntExtra("video_length", 0);
        String posterPath = getIntent().getStringExtra("posterPath");
        String posterPathResult = posterPath == null ? "" : posterPath;
        String navigationTitleExtra = getIntent().getStringExtra("navigationTitle");
        String navigationTitle = navigationTitleExtra == null ? "" : navigationTitleExtra;

        // A value of -1 means there is no resume point, and playVideo then skips the start seek.
        long seekPosition = getIntent().getLongExtra("position", -1);

        mBinding.videoView.getBackBtn().setOnClickListener(view -> onBackClick(view));

        // The player's mute state is left alone unless this extra is explicitly false.
        // createIntent never sets it.
        if (getIntent().getBooleanExtra("video_mute", true) == false) {
            mBinding.videoView.setVideoIsMuted(false);
        }

        playVideo(navigationTitle, videoUrl, posterPathResult, seekPosition);

        mBinding.videoView.setLogCallback(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String eventType) {
                Intrinsics.checkNotNullParameter(eventType, "it");
                String action = "";
                // Any label not listed here keeps action empty, and the check below then logs
                // nothing for it.
                switch (eventType) {
                    case "拖动":
                        action = "qa_video_drag_progress";
                        break;
                    case "取消静音":
                        action = "qa_video_cancel_mute";
                        break;
                    case "重新播放":
                        action = "qa_video_replay";
                        break;
                    case "点击静音":
                        action = "qa_video_click_mute";
                        break;
                    case "播放完毕":
                        action = "qa_video_finish";
                        break;
                    case "开始播放":
                        action = "qa_video_play";
                        break;
                    case "暂停播放":
                        action = "qa_video_pause";
                        break;
                }

                if (isQaFeedback && !action.isEmpty() && videoLength != 0) {
                    // Converts milliseconds to seconds and clamps the -1 start value to 0.
                    // Example: position 45000 with videoLength 180 gives 45 seconds; 45 / 180 =
                    // 0.25 after rounding to four decimals, and 45 is logged as the whole-second
                    // position.
                    float videoPosition = (position / 1000F) < 0 ? 0F : position / 1000F;
                    float progress = com.gh.gamecenter.common.utils.ExtensionsKt.formatFloatDecimal(videoPosition / videoLength, 4);
                    EventLogUtils.logVideoPlayProgress(
                            action, qaId, qaTitle, "帮助视频", sequence + 1,
                            videoId, "点击播放", progress, (int) videoPosition
                    );
                }

                return Unit.INSTANCE;
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public static /* synthetic */ void createIntent$default(
                Companion companion, Context context, String title, String videoUrl, String posterPath, long position, boolean isLandscape, int mask, Object marker) {
            // Fills defaults from the mask bits. Bit 16 replaces position with -1 (no resume
            // point) and bit 32 replaces isLandscape with true, so mask 48 applies both.
            companion.createIntent(context, title, videoUrl, posterPath, (mask & 16) != 0 ? -1 : position, (mask & 32) != 0 ? true : isLandscape);
        }

        public final void createIntent(@NotNull Context context, @NotNull String title, @NotNull String url, @NotNull String poster, long position, boolean isLandscape) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(poster, "poster");
            Intent intent = new Intent(context, FullScreenVideoActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("position", position);
            intent.putExtra("navigationTitle", title);
            intent.putExtra("posterPath", poster);
            intent.putExtra("is_landscape", isLandscape);
            // Only an Activity can receive the result set in finish. Any other context starts the
            // screen plainly and gets nothing back.
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, FullScreenVideoActivity.REQUEST_CODE);
            } else {
                context.startActivity(intent);
            }
        }
    }

    /**
     * @param title    视频标题
     * @param videoUrl 视频地址
     */
    public final void playVideo(String title, String videoUrl, String posterPath, long seekPosition) {
        GSYVideoOptionBuilder optionBuilder = new GSYVideoOptionBuilder()
                .setIsTouchWigetFull(false)
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setShowFullAnimation(false)
                .setSeekRatio(1F)
                .setUrl(videoUrl)
                .setVideoTitle(title)
                .setCacheWithPlay(true)
                .setGSYVideoProgressListener((progress, secProgress, currentPosition, duration) -> {
                    // The millisecond value is narrowed into the int field that the logs and
                    // finish read.
                    position = currentPosition;
                });
        if (seekPosition != -1L) {
            optionBuilder.setSeekOnStart(seekPosition);
        }
        // build must come after the optional seek so that setSeekOnStart is part of the applied
        // options.
        optionBuilder.build(mBinding.videoView);
        mBinding.videoView.updateThumb(posterPath);
        // Playback starts on Wi-Fi or with a resume point. With a resume point the builder's seek
        // applies; without one the view resumes from the position it stored for this video.
        if (NetworkUtils2.isWifiConnected(this) || seekPosition != -1L) {
            mBinding.videoView.startPlayLogic2(seekPosition == -1L);
        }
        mBinding.videoView.registerVolumeObserver(this);
    }

    @Override
    public void finish() {
        // Sends a final "qa_video_shut" event using the same seconds and progress formula as the
        // log callback.
        if (isQaFeedback && videoLength != 0) {
            float videoPosition = (position / 1000F) < 0 ? 0F : position / 1000F;
            float progress = com.gh.gamecenter.common.utils.ExtensionsKt.formatFloatDecimal(videoPosition / videoLength, 4);
            EventLogUtils.logVideoPlayProgress(
                    "qa_video_shut", qaId, qaTitle, "帮助视频",
                    sequence + 1, videoId, "点击播放", progress, (int) videoPosition
            );
        }
        // isFinishing turns true once finish has run, so the result is set only on the first call.
        // It carries the URL and the int position last reported by the progress listener.
        if (!isFinishing()) {
            Intent intent = new Intent();
            intent.putExtra("url", videoUrl);
            intent.putExtra("position", position);
            setResult(RESULT_OK, intent);
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video tied to this view's key before releasing the view itself.
        VideoPlaybackHelper.releaseAllVideos(mBinding.videoView.getKey());
        mBinding.videoView.release();
    }

    @Override
    public void onPause() {
        super.onPause();
        VideoPlaybackHelper.getCustomManager(mBinding.videoView.getKey()).pause();
        // This local long shadows the position field, which is not updated here.
        long position = mBinding.videoView.getCurrentPosition();
        // The key is the MD5 of the URL, so the same URL always maps to the same stored position.
        VideoAutoPlayHelper.recordStore.savePlayedPosition(
                Md5Utils.getContentMD5(videoUrl), position);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the manager that onPause paused, looked up by the same view key.
        VideoPlaybackHelper.getCustomManager(mBinding.videoView.getKey()).start();
    }

    private void onBackClick(View view) {
        // Sends the back button through finish, so the closing event and the result are produced
        // as for any other exit.
        finish();
    }
}
