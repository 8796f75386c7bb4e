/*
 * Handles the server reply to a follow or unfollow request for a user. A failure shows a
 * load-failed toast. A success shows a toast chosen by the isFollow value given at construction,
 * flips the follower flag on the view model's current collection, posts isFollow to the
 * followed-state live data and sends a user follow event with the user id on the default event
 * bus.
 */
package com.gh.gamecenter.gamecollection.detail;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GamesCollectionDetailEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.MeEntity;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import toast.ToastUtils;

public final class ConcernFollowCallback extends Response<ResponseBody> {
    public final boolean isFollow;
    public final GameCollectionDetailViewModel viewModel;
    public final String userId;

    public ConcernFollowCallback(boolean isFollow, GameCollectionDetailViewModel gameCollectionDetailViewModel, String userId) {
        super();
        this.isFollow = isFollow;
        this.viewModel = gameCollectionDetailViewModel;
        this.userId = userId;
    }

    @Override
    public void onFailure(@Nullable HttpException httpException) {
        super.onFailure(httpException);
        ToastUtils.showToastRes(this.viewModel.getApplication(), R.string.loading_failed_hint);
    }

    @Override
    public void onResponse(@Nullable ResponseBody responseBody) {
        super.onResponse(responseBody);
        if (this.isFollow) {
            ToastUtils.showToastRes(this.viewModel.getApplication(), R.string.concern_success);
        } else {
            ToastUtils.showToastRes(this.viewModel.getApplication(), R.string.concern_cancel);
        }
        GamesCollectionDetailEntity collection = this.viewModel.getCollection();
        MeEntity me = collection != null ? collection.getMe() : null;
        if (me != null) {
            GamesCollectionDetailEntity collection2 = this.viewModel.getCollection();
            // wasFollower reads the flag before it is flipped; a missing collection or me entity
            // counts as not following, so the flag becomes true.
            boolean wasFollower = false;
            if (collection2 != null) {
                MeEntity me2 = collection2.getMe();
                if (me2 != null && me2.isFollower()) {
                    wasFollower = true;
                }
            }
            me.setFollower(!wasFollower);
        }
        // The posted value is the requested action, not the flag just written above.
        this.viewModel.getFollowedState().postValue(this.isFollow);
        EventBus.getDefault().post(new EBUserFollow(this.userId, this.isFollow));
    }
}
