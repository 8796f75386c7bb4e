/*
 * Paged list view model for either a user's fan list or their following list, chosen by comparing
 * pageSource with the fans screen's class name. The base ListViewModel calls loadData once per
 * page, and setupSources forwards each list that lands in listLiveData2 into listLiveData.
 * followOrUnfollow sends a request whose callback, FollowOrFansResponse, edits one entry of
 * listLiveData and reports its index through positionLiveData. Factory builds instances with the
 * page source and user id.
 */
package com.gh.gamecenter.personalhome;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.entity.FollowersOrFansEntity;
import com.gh.gamecenter.personalhome.fans.FansActivity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

public final class FollowersOrFansViewModel extends ListViewModel<FollowersOrFansEntity, FollowersOrFansEntity> {

    @NotNull
    public String pageSource;

    @NotNull
    public final String userId;

    /**
     * Carries the index of the row whose follow state changed, posted by FollowOrFansResponse
     * after a successful request.
     */
    @NotNull
    public final MutableLiveData<Integer> positionLiveData;

    public FollowersOrFansViewModel(@NotNull Application application, @NotNull String mPageSource, @NotNull String userId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mPageSource, "mPageSource");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.pageSource = mPageSource;
        this.userId = userId;
        this.positionLiveData = new MutableLiveData<>();
    }

    // Gives the follow callback access to the protected list data
    public static final MediatorLiveData<List<FollowersOrFansEntity>> getListData(FollowersOrFansViewModel model) {
        return model.listLiveData;
    }

    @Override
    public void setupSources() {
        // Registers listLiveData2 as a source of listLiveData so that every list the base class
        // loads is reposted to observers of listLiveData.
        MediatorLiveData<List<FollowersOrFansEntity>> mediatorLiveData = listLiveData;
        MutableLiveData<List<FollowersOrFansEntity>> mutableLiveData = listLiveData2;
        // Forwards each loaded list to the exposed list data
        final class SourceObserver extends Lambda implements Function1 {
            SourceObserver() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<FollowersOrFansEntity>) o);
                return Unit.INSTANCE;
            }

            /**
             * postValue delivers the list to observers on a later main-thread pass, not
             * synchronously inside this call.
             */
            public final void invoke(List<FollowersOrFansEntity> list) {
                getListData(FollowersOrFansViewModel.this).postValue(list);
            }
        }
        SourceObserver observer = new SourceObserver();
        mediatorLiveData.addSource(mutableLiveData, (v) -> {
            observer.invoke(v);
        });
    }

    /**
     * The callback is built first and given the position and target id so the reply can update the
     * right row. follow picks the followUser or unfollowUser endpoint, and the request runs on the
     * IO scheduler with the callback on the main thread. position must still index that row in the
     * current list for the flag update to take effect.
     */
    public final void followOrUnfollow(boolean follow, @NotNull String targetUserId, int position) {
        Intrinsics.checkNotNullParameter(targetUserId, "targetUserId");
        FollowOrFansResponse response = new FollowOrFansResponse(follow, this, position);
        response.targetUserId = targetUserId;
        (follow ? RetrofitManager.getInstance().getApi().followUser(targetUserId)
                : RetrofitManager.getInstance().getApi().unfollowUser(targetUserId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response);
    }

    @NotNull
    public final MutableLiveData<Integer> getPositionLiveData() {
        return this.positionLiveData;
    }

    @NotNull
    public final String getPageSource() {
        return this.pageSource;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setPageSource(@NotNull String s) {
        Intrinsics.checkNotNullParameter(s, "<set-?>");
        this.pageSource = s;
    }

    @Override
    @NotNull
    public Observable<List<FollowersOrFansEntity>> loadData(int page) {
        // Uses getFans when pageSource equals the fans activity's class name and getFollowers
        // otherwise; both take the viewed user's id, the app client id and the page number
        // supplied by the base list logic.
        Observable<List<FollowersOrFansEntity>> observable =
                Intrinsics.areEqual(this.pageSource, FansActivity.class.getName()) ?
                        RetrofitManager.getInstance().getApi()
                                .getFans(this.userId, HaloApp.getInstance().getClientId(), page) : RetrofitManager.getInstance()
                        .getApi().getFollowers(this.userId, HaloApp.getInstance().getClientId(), page);
        // Throws at once if the API returned a null observable, instead of handing null to the
        // list logic.
        Intrinsics.checkNotNull(observable);
        return observable;
    }


    /**
     * Passes the application, page source and user id into each new view model, since the plain
     * factory can only call a no-argument constructor.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;

        @NotNull
        public final String pageSource;

        @NotNull
        public final String userId;

        public Factory(@NotNull Application mApplication, @NotNull String mPageSource, @NotNull String mUserId) {
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(mPageSource, "mPageSource");
            Intrinsics.checkNotNullParameter(mUserId, "mUserId");
            this.application = mApplication;
            this.pageSource = mPageSource;
            this.userId = mUserId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Ignores modelClass and always returns a FollowersOrFansViewModel, cast unchecked to
            // T.
            return (T) new FollowersOrFansViewModel(this.application, this.pageSource, this.userId);
        }
    }
}
