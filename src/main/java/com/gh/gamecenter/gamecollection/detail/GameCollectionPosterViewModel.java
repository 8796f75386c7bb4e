/*
 * Holds the follow state for a poster screen and sends follow or unfollow requests. followUser
 * picks the API call by the follow flag, runs it on the IO scheduler and delivers the result on
 * the Android main thread. A FollowUserCallback then writes the outcome back into followState.
 */
package com.gh.gamecenter.gamecollection.detail;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.retrofit.RetrofitManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class GameCollectionPosterViewModel extends AndroidViewModel {

    /**
     * Stays empty until a follow or unfollow succeeds; a failed request leaves it unchanged.
     */
    @org.jetbrains.annotations.NotNull
    public androidx.lifecycle.MutableLiveData<java.lang.Boolean> followState = new MutableLiveData<>();

    public final void followUser(@org.jetbrains.annotations.NotNull()
    java.lang.String userId, boolean follow) {
        (follow ? RetrofitManager.getInstance().getApi().followUser(userId)
                : RetrofitManager.getInstance().getApi().unfollowUser(userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FollowUserCallback(follow, this, userId));
    }

    public GameCollectionPosterViewModel(@org.jetbrains.annotations.NotNull()
    android.app.Application application) {
        super(application);
    }

    @org.jetbrains.annotations.NotNull()
    public final androidx.lifecycle.MutableLiveData<java.lang.Boolean> getFollowState() {
        return followState;
    }

    /**
     * FollowUserCallback reads getFollowState() only when the response arrives, so after a swap
     * the result goes to the new instance and observers of the old one get nothing.
     */
    public final void setFollowState(@org.jetbrains.annotations.NotNull()
    androidx.lifecycle.MutableLiveData<java.lang.Boolean> followState) {
        this.followState = followState;
    }
}
