package forum.search;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import ih0.g0_2;

import eventbus.c_2;

import annotations3.m_2;

import app.utils.ToastUtils2;

import vj0.h_2;

import za0.m2_2;

/**
 * Handles the result of one follow or unfollow request for a single user.
 */
public final class FollowCallback extends Response<g0_2> {
    private final boolean isFollow;
    private final FollowersViewModel viewModel;
    private final yb0.a_2<m2_2> callback;
    private final String userId;

    public FollowCallback(boolean isFollow, FollowersViewModel viewModel, yb0.a_2<m2_2> callback, String userId) {
        this.isFollow = isFollow;
        this.viewModel = viewModel;
        this.callback = callback;
        this.userId = userId;
    }

    /**
     * On failure only a toast is shown. callback is not run and no follow event is posted.
     */
    @Override
    public void onFailure(@m_2 h_2 exception) {
        super.onFailure(exception);
        ToastUtils2.showToast(this.viewModel.m0(), R.string.loading_failed_hint);
    }

    @Override
    public void onResponse(@m_2 g0_2 response) {
        super.onResponse(response);
        if (this.isFollow) {
            ToastUtils2.showToast(this.viewModel.m0(), R.string.concern_success);
        } else {
            ToastUtils2.showToast(this.viewModel.m0(), R.string.concern_already_cancel);
        }
        // callback runs only on success, after the toast. The EBUserFollow event with the same
        // userId and direction is posted after it.
        this.callback.invoke();
        EBUserFollow event = new EBUserFollow(this.userId, this.isFollow);
        c_2.f().o(event);
    }
}
