/*
 * Handles the response to a request that removes a video from the user's collection. On success it
 * clears the entity's collected flag, posts the entity to the view model's video update LiveData
 * and shows a toast. On failure it runs the base handling and then toasts the exception's
 * localized message.
 */
package com.gh.gamecenter.video.detail;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.VideoEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import toast.ToastUtils;

public final class VideoDetailContainerViewModel$CancelCollectCallback extends BiResponse<ResponseBody> {
    public final VideoEntity $entity;
    public final VideoDetailContainerViewModel viewModel;

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
        $entity.getMe().setCollected(false);
        // postValue passes the value to the main thread, so this line works even when the callback
        // runs on a background thread.
        this.viewModel.getVideoUpdateLiveData().postValue($entity);
        ToastUtils.showToast(this.viewModel.getApplication(), "取消收藏");
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        super.onFailure(exception);
        ToastUtils.showToast(this.viewModel.getApplication(), exception.getLocalizedMessage());
    }

    public VideoDetailContainerViewModel$CancelCollectCallback(VideoEntity videoEntity, VideoDetailContainerViewModel videoDetailContainerViewModel) {
        super();
        $entity = videoEntity;
        viewModel = videoDetailContainerViewModel;
    }
}
