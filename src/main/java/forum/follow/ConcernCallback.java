/*
 * Handles the reply to one follow or unfollow request for a user, using the view model only for
 * its Application context. A failure shows a load-failed toast. A reply, whatever its body holds,
 * shows a follow or cancel toast chosen by isFollow.
 */
package forum.follow;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import org.greenrobot.eventbus.EventBus;

import toast.ToastUtils;

import retrofit2.HttpException;

public final class ConcernCallback extends Response<ResponseBody> {
    private final boolean isFollow;
    private final FollowHomeViewModel viewModel;
    private final String userId;

    public ConcernCallback(boolean isFollow, FollowHomeViewModel viewModel, String userId) {
        super();
        this.isFollow = isFollow;
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable HttpException exception) {
        super.onFailure(exception);
        ToastUtils.showToast(viewModel.getApplication(), R.string.loading_failed_hint);
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        if (isFollow) {
            ToastUtils.showToast(viewModel.getApplication(), R.string.concern_success);
        } else {
            ToastUtils.showToast(viewModel.getApplication(), R.string.concern_cancel);
        }
        // The event is posted only on a reply, so subscribers update the user's follow state just
        // when the request went through.
        EventBus.getDefault().post(new EBUserFollow(userId, isFollow));
    }
}
