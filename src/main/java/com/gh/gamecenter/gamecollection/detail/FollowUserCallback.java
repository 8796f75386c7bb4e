/*
 * Handles the result of a follow or unfollow request for one user. On failure it shows an error
 * toast. On success it shows a toast picked by the follow flag, writes that flag into the view
 * model's follow state, and posts an EBUserFollow event on the default EventBus so other screens
 * can update.
 */
package com.gh.gamecenter.gamecollection.detail;

import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBUserFollow;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

public final class FollowUserCallback extends com.gh.gamecenter.common.retrofit.Response<okhttp3.ResponseBody> {

    /**
     * True for a follow request and false for an unfollow; it picks the success toast and is the
     * value published on success.
     */
    public final boolean follow;
    public final GameCollectionPosterViewModel viewModel;
    public final String userId;

    public FollowUserCallback(boolean follow, com.gh.gamecenter.gamecollection.detail.GameCollectionPosterViewModel model, java.lang.String userId) {
        super();
        this.follow = follow;
        this.viewModel = model;
        this.userId = userId;
    }

    @java.lang.Override()
    public void onFailure(@org.jetbrains.annotations.Nullable()
    retrofit2.HttpException exception) {
        super.onFailure(exception);
        ToastUtils.showToast(viewModel.getApplication(), 2131886661);
    }

    @java.lang.Override()
    public void onResponse(@org.jetbrains.annotations.Nullable()
    okhttp3.ResponseBody response) {
        super.onResponse(response);
        if (follow) {
            ToastUtils.showToast(viewModel.getApplication(), 2131886315);
        } else {
            ToastUtils.showToast(viewModel.getApplication(), R.string.concern_cancel);
        }
        // postValue queues the update for the main thread, so it works whatever thread the
        // response arrives on.
        viewModel.getFollowState().postValue(follow);
        EventBus.getDefault().post(new EBUserFollow(userId, follow));
    }
}
