/*
 * Handles the result of a follow or unfollow request started by
 * UserSearchListViewModel.requestFollow. A failure only shows a toast. A success shows a toast
 * chosen by isFollow, runs the caller's callback, and then posts an EBUserFollow event so
 * subscribers such as UserSearchListFragment can update the matching user row.
 */
package com.gh.gamecenter.forum.search;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import retrofit2.HttpException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import okhttp3.ResponseBody;
import toast.ToastUtils;

public final class FollowRequestCallback extends Response<ResponseBody> {
    public final Function0<Unit> callback;
    public final boolean isFollow;
    public final UserSearchListViewModel model;
    public final String userId;

    public FollowRequestCallback(boolean isFollow, UserSearchListViewModel model, Function0<Unit> callback, String userId) {
        this.isFollow = isFollow;
        this.model = model;
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        // The toast uses the view model's Application, so it does not need a live Activity.
        ToastUtils.show(this.model.getApplication(), 2131886661);
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        if (this.isFollow) {
            ToastUtils.show(this.model.getApplication(), 2131886315);
        } else {
            ToastUtils.show(this.model.getApplication(), R.string.concern_already_cancel);
        }
        // The callback runs before the event is posted, so the caller's own update happens before
        // any subscriber reacts.
        this.callback.invoke();
        EventBus.getDefault().post(new EBUserFollow(this.userId, this.isFollow));
    }
}
