/*
 * Handles the result of one follow or unfollow request for userId. On success it runs the caller's
 * onSuccess first, shows a toast whose text depends on isFollow, then posts an EBUserFollow event
 * with userId and isFollow on the default EventBus. On failure it shows only a load-failure toast:
 * onSuccess does not run and no event is posted.
 */
package com.gh.gamecenter.forum.moderator;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import retrofit2.HttpException;

public final class FollowCallback extends Response<ResponseBody> {
    public final Function0<Unit> onSuccess;
    /**
     * true for a follow request and false for unfollow; it picks the toast text and is copied into
     * the event.
     */
    public final boolean isFollow;
    public final ModeratorViewModel viewModel;
    public final String userId;

    public FollowCallback(Function0<Unit> onSuccess, boolean isFollow, ModeratorViewModel viewModel, String userId) {
        this.onSuccess = onSuccess;
        this.isFollow = isFollow;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        ToastUtils.toast(viewModel.getApplication(), R.string.loading_failed_hint);
    }

    @Override
    public void onResponse(@Nullable ResponseBody body) {
        super.onResponse(body);
        onSuccess.invoke();
        if (isFollow) {
            ToastUtils.toast(viewModel.getApplication(), R.string.concern_success);
        } else {
            ToastUtils.toast(viewModel.getApplication(), R.string.concern_cancel);
        }
        EventBus.getDefault().post(new EBUserFollow(userId, isFollow));
    }
}
