/*
 * Backs the user search list. search() stores the key and type and triggers a refresh. The base
 * class then calls getBiPageData for each page, which records the page number and calls the
 * searchUsers API. setupSources forwards each page to listLiveData and reports a result event only
 * for page 1. follow and unfollow share requestFollow, which posts the request and hands the
 * outcome to FollowRequestCallback.
 */
package com.gh.gamecenter.forum.search;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import app.crash.GlobalActivityState;

import helper.AnalyticsTracker;

import app.paging.LoadType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import y9.TrackHelper;

public final class UserSearchListViewModel extends ListViewModel<FollowersOrFansEntity, FollowersOrFansEntity> {
    /**
     * Page most recently requested by getBiPageData; the setupSources observer reads it to decide
     * whether to report a result event.
     */
    public int pageIndex;
    @NotNull
    public String searchKey = "";
    @NotNull
    public String entrance = "";
    @NotNull
    public String searchType = SearchType.DEFAULT.getValue();

    public UserSearchListViewModel(@NotNull Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @NotNull
    public final String getEntrance() {
        return this.entrance;
    }

    @NotNull
    public final String getSearchKey() {
        return this.searchKey;
    }

    public final void setEntrance(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.entrance = str;
    }

    public final void setSearchKey(@NotNull String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.searchKey = str;
    }

    /**
     * The request runs on the io scheduler and its result is delivered on the main thread, so the
     * callback's toasts and the caller's callback run on the UI thread.
     */
    public final void requestFollow(boolean isFollow, String userId, Function0<Unit> callback) {
        Observable<ResponseBody> observable;
        if (isFollow) {
            observable = RetrofitManager.getInstance().getApi().followUser(userId);
        } else {
            observable = RetrofitManager.getInstance().getApi().unfollowUser(userId);
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowRequestCallback(isFollow, this, callback, userId));
    }

    @Override
    public void setupSources() {
        MediatorLiveData<List<FollowersOrFansEntity>> resultLiveData = this.listLiveData;
        MutableLiveData<List<FollowersOrFansEntity>> rawLiveData = this.rawListLiveData;
        // Every raw page is posted straight through; the pageIndex check only limits tracking, not
        // the data delivered.
        resultLiveData.addSource(rawLiveData, list -> {
            this.listLiveData.postValue(list);
            // Report whether the first page had any result
            if (this.pageIndex == 1) {
                TrackHelper.INSTANCE.trackSearchUserResult(GlobalActivityState.getInstance().getPageName(), GlobalActivityState.getInstance().getPageId(),
                        getEntrance(), getSearchKey(), SearchActivity.Companion.getSearchTypeName(this.searchType), !list.isEmpty());
            }
        });
    }

    public final int getPageSize() {
        return this.pager.getPageSize();
    }

    public final void follow(@NotNull String userId, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        requestFollow(true, userId, callback);
    }

    public final void search(@NotNull String searchKey, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchKey = searchKey;
        this.searchType = searchType;
        // The stored key and type must be set before loadData, because getBiPageData reads the
        // fields instead of taking parameters.
        loadData(LoadType.REFRESH);
    }

    public final void unfollow(@NotNull String userId, @NotNull Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        requestFollow(false, userId, callback);
    }

    @Override
    @NotNull
    public Observable<List<FollowersOrFansEntity>> getBiPageData(int page) {
        // Recorded before the request is built so that the result observer can tell a first page
        // from later pages.
        this.pageIndex = page;
        if (page == 1) {
            // Logged only on page 1, so scrolling through later pages does not count as new
            // searches.
            AnalyticsTracker.logUserSearch(SearchType.Companion.fromValue(this.searchType).toChinese(), this.searchKey, this.entrance);
        }
        // Only the key and the page are sent; searchType is used here only for tracking.
        Observable<List<FollowersOrFansEntity>> observableSearchUsers = RetrofitManager.getInstance().getApi().searchUsers(this.searchKey, page);
        Intrinsics.checkNotNullExpressionValue(observableSearchUsers, "searchUsers(...)");
        return observableSearchUsers;
    }
}
