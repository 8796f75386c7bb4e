/*
 * Handles the server's answer to a follow or unfollow request for one user. On failure it shows an
 * error toast. On success it shows a toast chosen by the follow flag and posts an EBUserFollow
 * event with the user id and flag on the default EventBus. The model is used only to reach the
 * application context for the toasts.
 */
package com.gh.gamecenter.forum.home.follow.viewmodel;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import retrofit2.HttpException;

import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public final class FollowResponse extends Response<ResponseBody> {
    public final boolean follow;
    public final FollowHomeViewModel model;
    public final String userId;

    public FollowResponse(boolean follow, FollowHomeViewModel model, String userId) {
        this.follow = follow;
        this.model = model;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable HttpException e) {
        super.onFailure(e);
        ToastUtils.show(model.getApplication(), R.string.my_friend_attention_error);
    }

    @Override
    public void onResponse(@Nullable ResponseBody emptyResult) {
        if (follow) {
            ToastUtils.show(model.getApplication(), R.string.concern_success_toast);
        } else {
            ToastUtils.show(model.getApplication(), R.string.concern_cancel);
        }
        EventBus.getDefault().post(new EBUserFollow(userId, follow));
    }
}
