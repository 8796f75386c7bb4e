package com.gh.gamecenter.personalhome.home.game;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import a50.Function0;

import b40.Unit;

import b50.Intrinsics;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.personalhome.rating.MyRating;
import com.gh.gamecenter.retrofit.RetrofitManager;

import dd0.NotNull;
import dd0.Nullable;

import h8.ErrorDialogs;

import app.paging.LoadType;

import java.util.List;

import kg0.HttpException;

import utils.FilterQueryBuilder;
import json.GsonHelper;

import n20.b0_2;
import n20.k0_2;

import q20.AndroidSchedulers;

import q30.Schedulers;

import ua0.ResponseBody;

import apiservice.ApiService2;

import toast.ToastUtils;

/**
 * Pages through a user's rating comments filtered by FilterType, and likes or unlikes single
 * comments.
 */
public final class UserCommentHistoryViewModel extends ListViewModel<MyRating, MyRating> {
    public final ApiService2 api;
    @NotNull
    public FilterType filterType;
    @NotNull
    public String userId;

    /**
     * Each value is sent as the "type" of the filter query. ALL sends an empty string.
     */
    public enum FilterType {
        ALL(""),
        JINGXUAN("jingxuan"),
        ANLIWALL("anliwall");
        
        @NotNull
        private final String value;

        FilterType(String str) {
            this.value = str;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    /**
     * Passes the application and user id into the view model, which has no no-argument
     * constructor.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String userId;

        public Factory(@NotNull Application mApplication, @NotNull String mUserId) {
            Intrinsics.p(mApplication, "mApplication");
            Intrinsics.p(mUserId, "mUserId");
            this.application = mApplication;
            this.userId = mUserId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.p(modelClass, "modelClass");
            return (T) new UserCommentHistoryViewModel(this.application, this.userId);
        }
    }

    public UserCommentHistoryViewModel(@NotNull Application application, @NotNull String userId) {
        super(application);
        Intrinsics.p(application, "application");
        Intrinsics.p(userId, "userId");
        this.userId = userId;
        this.api = RetrofitManager.getInstance().getApi();
        // Starts unfiltered.
        this.filterType = FilterType.ALL;
    }

    @Override
    public void mergeResultLiveData() {
        // Each loaded list is passed on unchanged. postValue accepts it from any thread and
        // delivers it on the main thread.
        mResultLiveData.addSource(mListLiveData, list -> mResultLiveData.postValue(list));
    }

    /**
     * Built for every page request, so it always reflects the current filterType.
     */
    public final String getFilterQuery() {
        String filterQuery = FilterQueryBuilder.getFilterQuery("view", "halo", "type", this.filterType.getValue());
        Intrinsics.o(filterQuery, "getFilterQuery(...)");
        return filterQuery;
    }

    @NotNull
    public final FilterType getFilterType() {
        return this.filterType;
    }

    /**
     * Reloads from the first page only when the filter actually changes. Passing the same type
     * again does nothing.
     */
    public final void changeFilter(@NotNull FilterType type) {
        Intrinsics.p(type, "type");
        if (this.filterType != type) {
            this.filterType = type;
            load(LoadType.REFRESH);
        }
    }

    /**
     * userId and the filter are read on each request, so setUserId or setFilterType take effect on
     * the next load.
     */
    @Override
    @NotNull
    public k0_2<List<MyRating>> getBiPageData(int page) {
        k0_2<List<MyRating>> myRating = this.api.getMyRating(this.userId, page, getFilterQuery());
        Intrinsics.o(myRating, "getMyRating(...)");
        return myRating;
    }

    @Override
    @Nullable
    public b0_2<List<MyRating>> provideDataObservable(int page) {
        return null;
    }

    /**
     * Removes the like from a comment. callback runs only when the request succeeds. On failure an
     * error dialog is shown with the server's error body.
     */
    public final void cancelLike(@NotNull String gameId, @NotNull String commentId, @NotNull final Function0<Unit> callback) {
        Intrinsics.p(gameId, "gameId");
        Intrinsics.p(commentId, "commentId");
        Intrinsics.p(callback, "callback");
        this.api.cancelVoteComment(gameId, commentId).H5(Schedulers.d()).Z3(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    String str;
                    kg0.Response<?> response;
                    ResponseBody errorBody;
                    // A missing exception, response or error body leaves str null for the error
                    // dialog.
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.e()) != null) {
                        str = errorBody.string();
                    }
                    else {
                        str = null;
                    }
                    Application application = UserCommentHistoryViewModel.this.getApplication();
                    Intrinsics.o(application, "getApplication(...)");
                    ErrorDialogs.showError(application, str, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                ToastUtils.showToast(UserCommentHistoryViewModel.this.getApplication(), "取消点赞");
                callback.invoke();
            }

            // Rethrows checked exceptions from reading the error body without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    /**
     * Likes a comment. callback runs on success and also when the server's error code says the
     * comment is already liked.
     */
    public final void like(@NotNull String gameId, @NotNull String commentId, @NotNull final Function0<Unit> callback) {
        Intrinsics.p(gameId, "gameId");
        Intrinsics.p(commentId, "commentId");
        Intrinsics.p(callback, "callback");
        this.api.voteComment(gameId, commentId).H5(Schedulers.d()).Z3(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    boolean alreadyVoted;
                    String str;
                    kg0.Response<?> response;
                    ResponseBody errorBody;
                    ErrorEntity errorEntity;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.e()) != null) {
                        str = errorBody.string();
                    }
                    else {
                        str = null;
                    }
                    if (str != null) {
                        Object parsed;
                        try {
                            // A body that is not valid JSON is logged and treated as having no
                            // error entity, so the generic error dialog is shown.
                            parsed = GsonHelper.getGson().fromJson(str, new ErrorEntityTypeToken().getType());
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            parsed = null;
                        }
                        errorEntity = (ErrorEntity) parsed;
                    }
                    else {
                        errorEntity = null;
                    }
                    if (errorEntity != null) {
                        Integer code = errorEntity.getCode();
                        if (code == null || code.intValue() != 403008) {
                            alreadyVoted = false;
                        }
                        else {
                            alreadyVoted = true;
                        }
                        // The comment was already liked, so treat it as a success
                        if (alreadyVoted) {
                            // Goes through onResponse so the toast and callback match a real
                            // success.
                            onResponse(null);
                            return;
                        }
                    }
                    Application application = UserCommentHistoryViewModel.this.getApplication();
                    Intrinsics.o(application, "getApplication(...)");
                    ErrorDialogs.showError(application, str, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                ToastUtils.showToast(UserCommentHistoryViewModel.this.getApplication(), "点赞成功");
                callback.invoke();
            }

            // Rethrows checked exceptions from reading the error body without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Unlike changeFilter, this does not reload the list.
     */
    public final void setFilterType(@NotNull FilterType filterType) {
        Intrinsics.p(filterType, "<set-?>");
        this.filterType = filterType;
    }

    public final void setUserId(@NotNull String str) {
        Intrinsics.p(str, "<set-?>");
        this.userId = str;
    }
}
