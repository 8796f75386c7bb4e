/*
 * On a follow response, this callback marks the video's author as followed on the entity and posts
 * the entity to the view model's follow LiveData. It then shows a toast and posts an EBUserFollow
 * event with the author's id and true on the default EventBus. Only onResponse is overridden.
 */
package com.gh.gamecenter.video.detail;

import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.VideoEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;
public final class VideoDetailContainerViewModel$FollowCallback extends Response<ResponseBody> {
    public final VideoEntity $entity;
    public final VideoDetailContainerViewModel viewModel;

    @Override
    public void onResponse(@Nullable ResponseBody responseBody) {
        super.onResponse(responseBody);
        $entity.getMe().setFollowing(true);
        this.viewModel.getFollowLiveData().postValue($entity);
        ToastUtils.showToast(this.viewModel.getApplication(), "关注成功");
        // getUser() must return non-null here, or this line throws after the LiveData and toast
        // updates have already happened.
        EventBus.getDefault().post(new EBUserFollow($entity.getUser().getId(), true));
    }

    public VideoDetailContainerViewModel$FollowCallback(VideoEntity videoEntity, VideoDetailContainerViewModel videoDetailContainerViewModel) {
        super();
        $entity = videoEntity;
        viewModel = videoDetailContainerViewModel;
    }
}
