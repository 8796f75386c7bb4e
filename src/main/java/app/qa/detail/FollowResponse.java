/*
 * Handles the result of a follow or unfollow request started by
 * QuestionDetailViewModel.requestFollow. On success it writes the follow flag to the view model's
 * follow LiveData, posts a sync record for the question under the IS_FOLLOWER key, and broadcasts
 * an EBUserFollow event for the author. On failure it shows the loading-failed toast. The base
 * Response handler runs first on both paths.
 */
package app.qa.detail;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.common.syncpage.SyncDataEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.qa.entity.QuestionsDetailEntity;

import org.greenrobot.eventbus.EventBus;

import sync.SyncManager;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import app.utils.ToastUtils2;

public final class FollowResponse extends Response<ResponseBody> {
    /**
     * True for a follow request and false for an unfollow; this one flag decides every value
     * written on success.
     */
    public final boolean follow;
    public final QuestionDetailViewModel viewModel;
    public final String authorId;

    public FollowResponse(boolean follow, QuestionDetailViewModel questionDetailViewModel, String authorId) {
        this.follow = follow;
        this.viewModel = questionDetailViewModel;
        this.authorId = authorId;
    }

    @Override
    public void onFailure(@Nullable HttpException httpException) {
        super.onFailure(httpException);
        toast.ToastUtils.showToast(this.viewModel.getApplication(), R.string.loading_failed_hint);
    }

    @Override
    public void onResponse(@Nullable ResponseBody responseBody) {
        super.onResponse(responseBody);
        if (this.follow) {
            this.viewModel.getFollowStateLiveData().setValue(Boolean.TRUE);
        } else {
            this.viewModel.getFollowStateLiveData().setValue(Boolean.FALSE);
        }
        SyncManager syncManager = SyncManager.INSTANCE;
        QuestionsDetailEntity questionDetail = this.viewModel.getQuestionDetail();
        String id;
        // An empty id is used when the question has not loaded or has no id.
        if (questionDetail == null || (id = questionDetail.getId()) == null) {
            id = "";
        }
        syncManager.postSyncData(new SyncDataEntity(id, "IS_FOLLOWER", Boolean.valueOf(this.follow), true, false, true));
        // authorId is the user id passed to the follow or unfollow endpoint.
        EventBus.getDefault().post(new EBUserFollow(this.authorId, this.follow));
    }
}
