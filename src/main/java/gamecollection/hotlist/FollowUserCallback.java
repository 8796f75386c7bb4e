package gamecollection.hotlist;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import ih0.g0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import annotations3.Nullable;

import toast.ToastUtils;

import vj0.h_2;

/**
 * Handles the response to both follow and unfollow. The flag picks the toast text and is posted
 * with the user id in an EBUserFollow.
 */
public final class FollowUserCallback extends Response<g0_2> {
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
    public void onResponse(@Nullable g0_2 response) {
        super.onResponse(response);
        // The callback runs only on success, before the toast and the post. On failure only a
        // toast is shown.
        this.callback.invoke();
        if (this.follow) {
            ToastUtils.showToast(this.viewModel.getApplication(), R.string.concern_success);
        } else {
            ToastUtils.showToast(this.viewModel.getApplication(), R.string.concern_cancel);
        }

        oj0.c_2.f().o(new EBUserFollow(this.userId, this.follow));
    }

    @Override
    public void onFailure(@Nullable h_2 exception) {
        super.onFailure(exception);
        ToastUtils.showToast(this.viewModel.getApplication(), R.string.loading_failed_hint);
    }
}
