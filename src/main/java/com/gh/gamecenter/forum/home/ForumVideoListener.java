/*
 * Handles events from an ArticleItemVideoView for one forum video post. It reports playback start
 * and end to SensorsBridge, opens the share grid, writes mute changes into the entity, and hands
 * fullscreen requests to OrientationUtils. Tracking and share fields come from the author's auth
 * text, the forum (bbs) data and its game's category label. Missing values fall back to "", except
 * the forum type, which falls back to "综合论坛". The entity is held by reference, so setVideoIsMuted
 * changes the same object other holders see.
 */
package com.gh.gamecenter.forum.home;

import android.app.Activity;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;
import app.tracking.ShareHelper;

import account.UserSession;

import com.gh.gamecenter.common.entity.AdditionalParamsEntity;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 视频播放器回调
 */
public final class ForumVideoListener implements ArticleItemVideoView.Listener {

    /**
     * Post whose id, author, forum and labels fill every tracking and share call. Its mute flag is
     * also written here.
     */
    @NotNull
    public final ForumVideoEntity videoEntity;

    /**
     * Used only to switch screen orientation before fullscreen.
     */
    @NotNull
    public final OrientationUtils orientationUtils;

    public ForumVideoListener(
            @NotNull final ForumVideoEntity entity,
            @NotNull final OrientationUtils orientationUtils) {
        this.videoEntity = entity;
        this.orientationUtils = orientationUtils;
    }

    /**
     * Sends the end-of-playing event with a completion flag. It is "是" at 95 percent or more and
     * "否" below, so 95 counts as finished and 94 does not. The user must be non-null; only its auth
     * and auth text may be null.
     */
    @Override
    public void onSeekRestore(final int percent) {
        // Tag activity name and type label are passed as they are, with no fallback. Every other
        // nullable field is replaced by a default first.
        SensorsBridge.INSTANCE.trackVideoEndPlaying(
                videoEntity.getUser().getAuth() == null || videoEntity.getUser().getAuth().getText() == null
                        ? ""
                        : videoEntity.getUser().getAuth().getText(),
                videoEntity.getId(),
                "视频贴",
                videoEntity.getId(),
                videoEntity.getBbs() == null || videoEntity.getBbs().getId() == null ? "" : videoEntity.getBbs().getId(),
                videoEntity.getBbs() == null || videoEntity.getBbs().getTypeText() == null ? "综合论坛" : videoEntity.getBbs().getTypeText(),
                videoEntity.getTagActivityName(),
                videoEntity.getBbs() == null
                        ? ""
                        : videoEntity.getBbs().getGame() == null
                                ? ""
                                : videoEntity.getBbs().getGame().getCategoryLabel() == null
                                        ? ""
                                        : videoEntity.getBbs().getGame().getCategoryLabel(),
                videoEntity.getTypeLabel(),
                percent >= 95 ? "是" : "否");
    }

    @Override
    public void onShareClicked(@NotNull final ArticleItemVideoView videoView) {
        final var poster = videoEntity.getPoster();

        String url;
        // Outside the dev environment the link is the mobile video page; in dev it is the resource
        // play page. Both end with the post id, which becomes "null" in the string if the id is
        // null.
        if (ExtensionsKt.isNotDevEnv()) {
            url = "https://m.videosite.example/video/" + videoEntity.getId();
        } else {
            url = "https://resource.videosite.example/page/video_play/video/video.html?video=" + videoEntity.getId();
        }
        // Unlike the tracking calls, the share params turn a null id and a null tag activity name
        // into "".
        final var additionalParams = new AdditionalParamsEntity();
        additionalParams.setContentType("视频帖");
        additionalParams.setContentId(videoEntity.getId() == null ? "" : videoEntity.getId());
        additionalParams.setBbsId(videoEntity.getBbs() == null || videoEntity.getBbs().getId() == null ? "" : videoEntity.getBbs().getId());
        additionalParams.setBbsType(videoEntity.getBbs() == null || videoEntity.getBbs().getTypeText() == null ? "综合论坛" : videoEntity.getBbs().getTypeText());
        additionalParams.setCustomerType(videoEntity.getUser().getAuth() == null || videoEntity.getUser().getAuth().getText() == null
                ? ""
                : videoEntity.getUser().getAuth().getText());
        additionalParams.setActivityTagName(videoEntity.getTagActivityName() == null ? "" : videoEntity.getTagActivityName());
        additionalParams.setGameForumType(videoEntity.getBbs() == null
                ? ""
                : videoEntity.getBbs().getGame() == null
                        ? ""
                        : videoEntity.getBbs().getGame().getCategoryLabel() == null
                                ? ""
                                : videoEntity.getBbs().getGame().getCategoryLabel());
        // The signed-in user's id is attached as the referring user of the share.
        final var userId = UserSession.getInstance().getUserId();
        additionalParams.setRefUserId(userId);

        // The share grid needs an Activity. A view whose context is any other Context, such as a
        // wrapper, makes the method return and show nothing, discarding the params built above.
        final var context = videoView.getContext() instanceof Activity
                ? (Activity) videoView.getContext()
                : null;
        if (context == null) return;

        // The share outcome is passed to ShareCallback, whose handlers are empty.
        ShareHelper.getInstance(videoView.getContext()).showShareGrid(
                context,
                videoView,
                url,
                poster,
                videoEntity.getTitle(),
                videoEntity.getDes(), ShareHelper.ShareType.video,
                videoEntity.getId(),
                additionalParams,
                new ShareCallback());
    }

    @Override
    public void onMuteChanged(final boolean muted) {
        // Stores the new mute state on the shared entity so later code reading this entity gets
        // the current value.
        this.videoEntity.setVideoIsMuted(muted);
    }

    @Override
    public void onAutoHide() {
        // The start-playing event is sent when the controls auto-hide. It carries the same fields
        // as the end event in onSeekRestore but has no completion flag.
        SensorsBridge.INSTANCE.trackVideoStartPlaying(
                videoEntity.getUser().getAuth() == null || videoEntity.getUser().getAuth().getText() == null
                        ? ""
                        : videoEntity.getUser().getAuth().getText(),
                videoEntity.getId(),
                "视频贴",
                videoEntity.getId(),
                videoEntity.getBbs() == null || videoEntity.getBbs().getId() == null ? "" : videoEntity.getBbs().getId(),
                videoEntity.getBbs() == null || videoEntity.getBbs().getTypeText() == null ? "综合论坛" : videoEntity.getBbs().getTypeText(),
                videoEntity.getTagActivityName(),
                videoEntity.getBbs() == null
                        ? ""
                        : videoEntity.getBbs().getGame() == null
                        ? ""
                        : videoEntity.getBbs().getGame().getCategoryLabel() == null
                        ? ""
                        : videoEntity.getBbs().getGame().getCategoryLabel(),
                videoEntity.getTypeLabel());
    }

    @Override
    public void onBeforeFullscreen() {
        // Lets OrientationUtils change the screen orientation before the player goes fullscreen.
        orientationUtils.resolveByClick();
    }
}
