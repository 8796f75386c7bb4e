/*
 * Receives the result of uploading a video poster image. On success it stores the returned image
 * URL as the entity's poster and continues to publishVideo with the same local flag and path. On
 * error it clears the loading dialog and shows a toast.
 */
package com.gh.gamecenter.qa.video.publish;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.common.base.fragment.WaitingDialogFragment;
import com.gh.gamecenter.feature.entity.ForumVideoEntity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

import helper.ImageUploader;

public final class PosterUploadCallback implements ImageUploader.UploadCallback {
    public final ForumVideoEntity forumVideo;

    public final VideoPublishViewModel model;

    public final boolean isLocal;

    public final String localPath;

    public PosterUploadCallback(ForumVideoEntity forumVideoEntity, VideoPublishViewModel videoPublishViewModel, boolean isLocal, String localPath) {
        forumVideo = forumVideoEntity;
        model = videoPublishViewModel;
        this.isLocal = isLocal;
        this.localPath = localPath;
    }

    @Override
    public void onError(@Nullable Throwable error) {
        model.getLoading().postValue(new WaitingDialogFragment.Params("", false));
        // An HTTP 403 gets the image-violation message; any other error, including a null one,
        // gets the network-retry message.
        if (error != null && error instanceof HttpException && ((HttpException) error).code() == 403)
            ToastUtils.show(model.getApplication(), "图片违规，请重新编辑");
        else ToastUtils.show(model.getApplication(), "保存失败，请检查网络正常后再重试");
    }

    @Override
    public void onSuccess(@NotNull String imageUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        // Mutates the entity that was passed in, so the poster URL becomes part of what
        // publishVideo serializes.
        forumVideo.setPoster(imageUrl);
        model.publishVideo(isLocal, forumVideo, localPath);
    }

    @Override
    public void onProgress(long uploaded, long total) {}
}
