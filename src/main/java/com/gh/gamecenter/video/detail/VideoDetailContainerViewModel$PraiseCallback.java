/*
 * Handles the result of a vote request on a video. Success changes nothing, while failure rolls
 * back the entity's local vote state and republishes it through the view model's video update
 * LiveData.
 */
package com.gh.gamecenter.video.detail;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.VideoEntity;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

public final class VideoDetailContainerViewModel$PraiseCallback extends BiResponse<ResponseBody> {
    public final VideoEntity $entity;
    public final VideoDetailContainerViewModel viewModel;

    @Override
    public void onSuccess(@NotNull ResponseBody data) {
    }

    @Override
    public void onFailure(@NotNull Exception exception) throws IOException {
        super.onFailure(exception);
        VideoEntity videoEntity = $entity;
        // For example, a vote count of 10 becomes 9 and voted becomes false, and the entity is
        // then posted so observers redraw it.
        videoEntity.setVote(videoEntity.getVote() - 1);
        videoEntity.getMe().setVoted(false);
        this.viewModel.getVideoUpdateLiveData().postValue($entity);
    }

    public VideoDetailContainerViewModel$PraiseCallback(VideoEntity videoEntity, VideoDetailContainerViewModel videoDetailContainerViewModel) {
        super();
        $entity = videoEntity;
        viewModel = videoDetailContainerViewModel;
    }
}
