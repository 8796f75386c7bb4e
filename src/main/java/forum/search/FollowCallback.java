/*
 * Handles the result of a follow or unfollow request sent by FollowersViewModel.requestFollow. On
 * failure it shows a loading-failed toast. On success it shows a follow or unfollow toast chosen
 * by isFollow, runs the caller's callback, then posts an EBUserFollow event with the user id and
 * direction on the default EventBus. Each toast uses the view model's Application as its context.
 */
package forum.search;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import org.jetbrains.annotations.Nullable;

import app.utils.ToastUtils2;

import retrofit2.HttpException;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FollowCallback extends Response<ResponseBody> {
    private final boolean isFollow;
    private final FollowersViewModel viewModel;
    private final Function0<Unit> callback;
    private final String userId;

    public FollowCallback(boolean isFollow, FollowersViewModel viewModel, Function0<Unit> callback, String userId) {
        this.isFollow = isFollow;
        this.viewModel = viewModel;
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        // The superclass handler runs first, before any toast.
        super.onFailure(exception);
        ToastUtils2.showToast(this.viewModel.getApplication(), R.string.loading_failed_hint);
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        if (this.isFollow) {
            ToastUtils2.showToast(this.viewModel.getApplication(), R.string.concern_success);
        } else {
            ToastUtils2.showToast(this.viewModel.getApplication(), R.string.concern_already_cancel);
        }
        // The caller's callback runs before the event is posted.
        this.callback.invoke();
        EBUserFollow event = new EBUserFollow(this.userId, this.isFollow);
        EventBus.getDefault().post(event);
    }
}
