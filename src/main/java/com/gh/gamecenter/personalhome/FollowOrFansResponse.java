/*
 * Handles the server reply to a follow or unfollow request made from a row of a follower or fan
 * list. On success it may show a toast and sets the following flag on the entity at the stored
 * position in the view model's list. It then posts that position so the row can be redrawn, and
 * broadcasts an EBUserFollow event carrying targetUserId. On failure it only shows a toast.
 * targetUserId is not a constructor argument, so the caller sets it before subscribing.
 */
package com.gh.gamecenter.personalhome;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.eventbus.EBUserFollow;

import org.jetbrains.annotations.Nullable;

import java.util.List;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class FollowOrFansResponse extends Response<ResponseBody> {

    public final boolean follow;

    public final FollowersOrFansViewModel model;

    public final int position;

    /**
     * Assigned after construction by FollowersOrFansViewModel.followOrUnfollow; if it is left
     * unset, the posted event carries null.
     */
    public String targetUserId;

    public FollowOrFansResponse(boolean follow, FollowersOrFansViewModel model, int position) {
        super();
        this.follow = follow;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onFailure(@Nullable HttpException e) {
        ToastUtils.toast(model.getApplication(), R.string.post_failure_hint);
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        if (follow) {
            ToastUtils.toast(model.getApplication(), R.string.follow_success);
        }

        List<FollowersOrFansEntity> data = FollowersOrFansViewModel.getListData(model).getValue();
        // The size check skips the flag update when the list is missing or has shrunk since the
        // request, e.g. position 5 with 3 items, but the position is still posted below.
        if (data != null && data.size() > position) {
            data.get(position).getRelation().setFollowing(follow);
        }

        model.getPositionLiveData().postValue(position);

        EventBus.getDefault().post(new EBUserFollow(targetUserId, follow));
    }
}
