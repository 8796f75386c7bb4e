/*
 * Pages a list of forums in one of three modes fixed at construction: the user's followed forums,
 * hot forums, or a name search. The paging base class calls fetchObservable for each page; that
 * method records the page number and picks the API call by type. initPaging then mirrors every
 * loaded list into idList and sends tracking for first pages. Non-search modes load as soon as the
 * view model is built, while search mode waits for updateSearch to set the key and refresh. follow
 * and unfollow run single requests whose subscriptions are kept in disposables until onCleared.
 */
package com.gh.gamecenter.qa.dialog;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import account.UserSession;

import app.analytics.EventLogUtils;

import apiservice.ApiService2;

import com.gh.gamecenter.SearchActivity;
import com.gh.gamecenter.SearchType;
import com.gh.gamecenter.entity.ForumEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import app.crash.GlobalActivityState;

import app.tracking.SensorsBridge;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

public final class ForumSearchViewModel extends BasePagedViewModel<ForumEntity, ForumEntity> {
    /**
     * Holds the constructor arguments, because the view-model provider only passes the class to
     * create. create returns a ForumSearchViewModel cast to T whatever class is asked for, so it
     * must be requested for ForumSearchViewModel.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String searchKey;
        @NotNull
        public final String searchType;
        @NotNull
        public final String sourceEntrance;
        @NotNull
        public final String type;

        public Factory(@NotNull String type, @NotNull String searchKey, @NotNull String searchType, @NotNull String sourceEntrance) {
            super();
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(searchKey, "searchKey");
            Intrinsics.checkNotNullParameter(searchType, "searchType");
            Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
            this.type = type;
            this.searchKey = searchKey;
            this.searchType = searchType;
            this.sourceEntrance = sourceEntrance;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // The application comes from the global app instance rather than from the provider's
            // owner.
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            String type = this.type;
            String searchKey = this.searchKey;
            String searchType = this.searchType;
            String sourceEntrance = this.sourceEntrance;
            return (T) new ForumSearchViewModel(application, type, searchKey, searchType, sourceEntrance);
        }

        @NotNull
        public final String getSearchKey() {
            return this.searchKey;
        }

        @NotNull
        public final String getSearchType() {
            return this.searchType;
        }

        @NotNull
        public final String getType() {
            return this.type;
        }
    }

    @NotNull
    public final ApiService2 api;
    @NotNull
    public final CompositeDisposable disposables;
    /**
     * Last page number requested through fetchObservable; the list callback in initPaging reads it
     * to decide whether to report results.
     */
    public int page;
    @NotNull
    public String searchKey;
    @NotNull
    public String searchType;
    @NotNull
    public String sourceEntrance;
    @NotNull
    public final String type;

    public ForumSearchViewModel(@NotNull Application application, @NotNull String type, @NotNull String searchKey, @NotNull String searchType, @NotNull String sourceEntrance) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        Intrinsics.checkNotNullParameter(sourceEntrance, "sourceEntrance");
        this.type = type;
        this.searchKey = searchKey;
        this.searchType = searchType;
        this.sourceEntrance = sourceEntrance;
        ApiService2 apiService = RetrofitManager.getInstance().getApi();
        Intrinsics.checkNotNullExpressionValue(apiService, "getApi(...)");
        this.api = apiService;
        this.disposables = new CompositeDisposable();
        // Search mode skips the initial load and waits for updateSearch to supply the key and
        // refresh; attention and hot modes refresh at once.
        if(!ChooseForumContainerFragment.ChooseForumType.SEARCH.getValue().equals(type)) {
            this.loadData(LoadType.REFRESH);
        }
    }

    public final void follow(@NotNull String bbsId, @NotNull Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        // Runs the request on the io scheduler and delivers the result on the main thread, so
        // onSuccess may touch views. Keeping the disposable lets onCleared dispose of a request
        // still in flight.
        Disposable disposable = this.api.followBbs(bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FollowResponse(onSuccess));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    @NotNull
    public final String getSearchKey() {
        return this.searchKey;
    }

    @NotNull
    public final String getSearchType() {
        return this.searchType;
    }

    @NotNull
    public final String getSourceEntrance() {
        return this.sourceEntrance;
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<ForumEntity>> resultLiveData = this.idList;
        LiveData<List<ForumEntity>> listLiveData = this.listData;
        // idList mirrors listData. postValue lets this callback run off the main thread.
        final Function1<List<ForumEntity>, Unit> onListChanged = new Function1<List<ForumEntity>, Unit>() {
            @Override
            public Unit invoke(List<ForumEntity> list) {
                ForumSearchViewModel.this.idList.postValue(list);
                // Only the first page reports the search result
                if(ForumSearchViewModel.this.page == 1) {
                    // The last argument reports whether the page came back non-empty; the top
                    // page's name and id are read at the moment the list arrives.
                    SensorsBridge.INSTANCE.trackForumSearchResultReturn(GlobalActivityState.getTopPage().getPageName(), GlobalActivityState.getTopPage().getPageId(), ForumSearchViewModel.this.getSourceEntrance(), ForumSearchViewModel.this.getSearchKey(), SearchActivity.getSearchTypeLabel(ForumSearchViewModel.this.getSearchType()), !list.isEmpty());
                }
                return Unit.INSTANCE;
            }
        };
        // MediatorLiveData forwards listData changes to this callback only while idList itself has
        // an active observer.
        resultLiveData.addSource(listLiveData, list -> onListChanged.invoke(list));
    }

    public final void setSearchKey(@NotNull String searchKey) {
        Intrinsics.checkNotNullParameter(searchKey, "<set-?>");
        this.searchKey = searchKey;
    }

    public final void setSearchType(@NotNull String searchType) {
        Intrinsics.checkNotNullParameter(searchType, "<set-?>");
        this.searchType = searchType;
    }

    public final void setSourceEntrance(@NotNull String sourceEntrance) {
        Intrinsics.checkNotNullParameter(sourceEntrance, "<set-?>");
        this.sourceEntrance = sourceEntrance;
    }

    /**
     * Same pattern as follow but with UnfollowResponse, so a cleared view model drops a pending
     * unfollow result.
     */
    public final void unfollow(@NotNull String bbsId, @NotNull Function0<Unit> onSuccess) {
        Intrinsics.checkNotNullParameter(bbsId, "bbsId");
        Intrinsics.checkNotNullParameter(onSuccess, "onSuccess");
        Disposable disposable = this.api.unfollowBbs(bbsId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnfollowResponse(onSuccess));
        Intrinsics.checkNotNullExpressionValue(disposable, "subscribe(...)");
        this.disposables.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear disposes every pending follow or unfollow subscription but leaves the container
        // usable for later requests.
        this.disposables.clear();
    }

    @Override
    @NotNull
    public Observable<List<ForumEntity>> fetchObservable(int page) {
        // Stored before the request starts, so it holds the most recently requested page rather
        // than the page whose list arrives next.
        this.page = page;
        // The search-show event is logged on the first page of each search only, with the search
        // type converted through SearchType.parse.
        if(page == 1 && Intrinsics.areEqual(this.type, ChooseForumContainerFragment.ChooseForumType.SEARCH.getValue())) {
            EventLogUtils.logSearchBbsShow(SearchType.Companion.parse(this.searchType).toChinese(), this.searchKey, this.sourceEntrance);
        }
        // For example, type ATTENTION ignores page and fetches the current user's followed forums,
        // and HOT fetches hot forums for page. Any other type, SEARCH included, searches by
        // searchKey for page.
        return Intrinsics.areEqual(this.type, ChooseForumContainerFragment.ChooseForumType.ATTENTION.getValue()) ? this.api.getFollowedBbses(UserSession.getInstance().getUserId()) : (Intrinsics.areEqual(this.type, ChooseForumContainerFragment.ChooseForumType.HOT.getValue()) ? this.api.getHotBbses(page) : this.api.searchBbsesByName(this.searchKey, page));
    }

    /**
     * Replaces both search fields and then refreshes, which is how search mode gets its first
     * load; the tracking in initPaging and fetchObservable then uses the new values.
     */
    public final void updateSearch(@NotNull String searchKey, @NotNull String searchType) {
        Intrinsics.checkNotNullParameter(searchKey, "searchKey");
        Intrinsics.checkNotNullParameter(searchType, "searchType");
        this.searchKey = searchKey;
        this.searchType = searchType;
        this.loadData(LoadType.REFRESH);
    }
}
