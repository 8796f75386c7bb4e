/*
 * Handles the reply to a play-count report. When the JSON reply's msg field equals "success", it
 * adds one to the entity's local play count and posts the entity through the view model's video
 * update LiveData. Any other msg leaves the entity unchanged.
 */
package com.gh.gamecenter.video.detail;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.entity.VideoEntity;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VideoDetailContainerViewModel$ViewCountCallback extends BiResponse<JsonObject> {
    public final VideoEntity $entity;
    public final VideoDetailContainerViewModel viewModel;

    @Override
    public void onSuccess(@NotNull JsonObject data) {
        if (Intrinsics.areEqual("success", data.get("msg").getAsString())) {
            VideoEntity videoEntity = $entity;
            // For example, a play count of 41 becomes 42 before the entity is posted.
            videoEntity.setPlayCount(videoEntity.getPlayCount() + 1);
            this.viewModel.getVideoUpdateLiveData().postValue($entity);
        }
    }

    public VideoDetailContainerViewModel$ViewCountCallback(VideoEntity videoEntity, VideoDetailContainerViewModel videoDetailContainerViewModel) {
        super();
        $entity = videoEntity;
        viewModel = videoDetailContainerViewModel;
    }
}
