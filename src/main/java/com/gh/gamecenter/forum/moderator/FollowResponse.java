/*
 * Subscriber for one follow or unfollow request. On success it runs the caller's callback, shows a
 * toast chosen by isFollow, then posts an EBUserFollow with the user id and new state on the
 * default EventBus. On an HTTP failure it shows an error toast. Toasts use the view model's
 * Application as their context.
 */
package com.gh.gamecenter.forum.moderator;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import retrofit2.HttpException;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import okhttp3.ResponseBody;

public final class FollowResponse extends Response<ResponseBody> {
    public final Function0<Unit> onSuccess;
    public final boolean isFollow;
    public final ModeratorListViewModel viewModel;
    public final String userId;

    public FollowResponse(Function0<Unit> onSuccess, boolean isFollow, ModeratorListViewModel viewModel, String userId) {
        super();
        this.onSuccess = onSuccess;
        this.isFollow = isFollow;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void onFailure(HttpException exception) {
        super.onFailure(exception);
        ToastUtils.show(this.viewModel.getApplication(), 2131886661);
    }

    @Override
    public void onResponse(ResponseBody body) {
        super.onResponse(body);
        // The callback runs before the toast and the event post. Both happen on the thread
        // setFollow observes on, the main thread, so any state it sets is in place when
        // subscribers receive the event.
        this.onSuccess.invoke();
        if (this.isFollow) {
            ToastUtils.show(this.viewModel.getApplication(), 2131886315);
        } else {
            ToastUtils.show(this.viewModel.getApplication(), R.string.concern_cancel);
        }
        EventBus.getDefault().post(new EBUserFollow(this.userId, this.isFollow));
    }
}
