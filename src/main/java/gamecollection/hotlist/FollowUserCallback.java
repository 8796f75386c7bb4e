/*
 * Handles the result of a follow or unfollow request for one user; the follow flag says which of
 * the two it answers. On success it runs the caller's callback, shows a toast picked by the flag
 * and broadcasts an EBUserFollow event.
 */
package gamecollection.hotlist;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import okhttp3.ResponseBody;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

import retrofit2.HttpException;

public final class FollowUserCallback extends Response<ResponseBody> {
    public final Function0<Unit> callback;
    public final boolean follow;
    public final PlayerCreationViewModel viewModel;
    public final String userId;

    public FollowUserCallback(Function0<Unit> callback, boolean follow, PlayerCreationViewModel viewModel, String userId) {
        this.callback = callback;
        this.follow = follow;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        this.callback.invoke();
        if (this.follow) {
            ToastUtils.showToast(this.viewModel.getApplication(), R.string.concern_success);
        } else {
            ToastUtils.showToast(this.viewModel.getApplication(), R.string.concern_cancel);
        }

        // The event goes out on the default EventBus after the toast and carries the same follow
        // flag that chose the toast.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(this.userId, this.follow));
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        // Failure only shows a generic failure toast. The callback is not run and no event is
        // posted.
        super.onFailure(exception);
        ToastUtils.showToast(this.viewModel.getApplication(), R.string.loading_failed_hint);
    }
}
