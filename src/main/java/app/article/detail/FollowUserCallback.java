/*
 * Handles the result of one follow or unfollow request, keeping the flag, the view model and the
 * user id it needs afterwards. On success it posts the flag to followLiveData, records it through
 * syncFollowState and broadcasts EBUserFollow; on failure it only shows a load-failure toast.
 */
package app.article.detail;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import app.toast.ToastHelper;

public final class FollowUserCallback extends Response<ResponseBody> {
    public final boolean follow;
    public final ArticleDetailViewModel viewModel;
    public final String userId;

    public FollowUserCallback(boolean follow, ArticleDetailViewModel viewModel, String userId) {
        super();
        this.follow = follow;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override  // com.gh.gamecenter.common.retrofit.Response
    public void onFailure(@Nullable HttpException e) {
        super.onFailure(e);
        ToastHelper.show(viewModel.getApplication(), R.string.loading_failed_hint);
    }

    @Override  // com.gh.gamecenter.common.retrofit.Response
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        // Both branches post the flag itself, so false here means the unfollow succeeded, not that
        // the request failed.
        if (follow) {
            viewModel.getFollowLiveData().postValue(true);
            ArticleDetailViewModel.syncFollowState(viewModel, true);
        }
        else {
            viewModel.getFollowLiveData().postValue(false);
            ArticleDetailViewModel.syncFollowState(viewModel, false);
        }

        // Sent on the default EventBus only after a successful response, carrying the target
        // user's id and the new follow state.
        org.greenrobot.eventbus.EventBus.getDefault().post(new EBUserFollow(userId, follow));
    }
}
