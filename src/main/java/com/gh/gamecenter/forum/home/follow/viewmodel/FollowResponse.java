package com.gh.gamecenter.forum.home.follow.viewmodel;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import kg0.h_2;

import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import ua0.g0_2;

import zc0.c_2;

/**
 * Reports the outcome of a follow or unfollow request; follow picks which toast is shown.
 */
public final class FollowResponse extends Response<g0_2> {
    public final boolean follow;
    public final FollowHomeViewModel model;
    public final String userId;

    public FollowResponse(boolean follow, FollowHomeViewModel model, String userId) {
        this.follow = follow;
        this.model = model;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable h_2 e) {
        super.onFailure(e);
        ToastUtils.show(model.getApplication(), R.string.my_friend_attention_error);
    }

    @Override
    public void onResponse(@Nullable g0_2 emptyResult) {
        if (follow) {
            ToastUtils.show(model.getApplication(), R.string.concern_success_toast);
        } else {
            ToastUtils.show(model.getApplication(), R.string.concern_cancel);
        }
        // The EBUserFollow event is sent only on success, after the toast. A failure shows the
        // error toast and sends nothing.
        c_2.f().o(new EBUserFollow(userId, follow));
    }
}
