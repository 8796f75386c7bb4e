/*
 * Handles the result of a follow or unfollow request for AnswerDetailViewModel. On success it
 * posts the follow flag to the view model's followLiveData and sends an EBUserFollow event on the
 * default EventBus. On failure it shows a toast and leaves followLiveData untouched.
 */
package com.gh.gamecenter.qa.answer.detail;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class FollowResponse extends Response<ResponseBody> {

    public final boolean follow;
    public final AnswerDetailViewModel viewModel;
    public final String userId;

    public FollowResponse(boolean follow, AnswerDetailViewModel viewModel, String userId) {
        this.follow = follow;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void onFailure(HttpException httpException) {
        super.onFailure(httpException);
        ToastUtils.showToast(this.viewModel.getApplication(), R.string.follow_failure);
    }

    @Override
    public void onResponse(ResponseBody responseBody) {
        super.onResponse(responseBody);
        // The posted value matches the request type: true for a follow, false for an unfollow.
        if (this.follow) {
            AnswerDetailViewModel.accessFollowLiveData(this.viewModel).postValue(Boolean.TRUE);
        } else {
            AnswerDetailViewModel.accessFollowLiveData(this.viewModel).postValue(Boolean.FALSE);
        }
        // The event carries the same user id and flag, so other subscribers can update their own
        // follow state.
        EventBus.getDefault().post(new EBUserFollow(this.userId, this.follow));
    }
}
