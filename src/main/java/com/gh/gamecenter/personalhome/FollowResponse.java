/*
 * Handles the server reply to a follow or unfollow of the user shown on a user home page. On
 * success it updates the PersonalEntity held by UserHomeViewModel, setting the following flag and
 * moving the fan count by one. It reposts that entity so observers redraw, and broadcasts
 * EBUserFollow for the page's user id. On failure it shows a failure toast after the base
 * handling.
 */
package com.gh.gamecenter.personalhome;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.eventbus.EBUserFollow;
import com.gh.gamecenter.feature.entity.PersonalEntity;

import org.jetbrains.annotations.Nullable;

import retrofit2.HttpException;

import okhttp3.ResponseBody;

import toast.ToastUtils;

import org.greenrobot.eventbus.EventBus;

public final class FollowResponse extends Response<ResponseBody> {
    public final boolean follow;

    public final UserHomeViewModel model;

    public FollowResponse(boolean follow, UserHomeViewModel model) {
        super();
        this.follow = follow;
        this.model = model;
    }

    @Override
    public void onFailure(@Nullable HttpException e) {
        super.onFailure(e);
        ToastUtils.toast(model.getApplication(), R.string.follow_failure);
    }

    @Override
    public void onResponse(@Nullable ResponseBody response) {
        super.onResponse(response);
        if (follow) {
            ToastUtils.toast(model.getApplication(), R.string.follow_success);
        }

        PersonalEntity p = model.getPersonalLiveData().getValue();
        if (p != null) {
            p.getRelation().setFollowing(follow);
            // Fans go up by one on follow and down by one on unfollow, e.g. 10 becomes 11 or 9;
            // the count is adjusted locally rather than fetched again.
            p.getCount().setFans(follow ? p.getCount().getFans() + 1: p.getCount().getFans() - 1);
            // The object is changed in place, so reposting it is what tells observers that the
            // profile changed.
            model.getPersonalLiveData().postValue(p);
        }

        EventBus.getDefault().post(new EBUserFollow(model.getUserId(), follow));
    }
}
