/*
 * Loads one user's game comments page by page for the paging base class and handles liking and
 * unliking a comment. Each page request sends userId, the page number and a filter query built
 * from the current FilterType. changeFilter swaps the type and triggers a refresh, while
 * setFilterType only stores it. like and cancelLike run their request on the io scheduler and
 * deliver on the main thread, showing a toast and invoking the caller's callback on success.
 * Errors go to ErrorHelper, except that like treats error code 403008 as a success.
 */
package com.gh.gamecenter.personalhome.home.game;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.personalhome.rating.MyRating;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ErrorHelper;

import app.paging.LoadType;

import java.util.List;

import retrofit2.HttpException;

import utils.FilterQueryBuilder;
import json.GsonHelper;

import io.reactivex.Observable;
import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import apiservice.ApiService2;

import toast.ToastUtils;

public final class UserCommentHistoryViewModel extends BasePagedViewModel<MyRating, MyRating> {
    public final ApiService2 api;
    /**
     * Starts as ALL and is read on every page fetch through getFilterQuery.
     */
    @NotNull
    public FilterType filterType;
    @NotNull
    public String userId;

    /**
     * Each value is sent as the "type" entry of the filter query; ALL sends an empty string.
     */
    public enum FilterType {
        ALL(""),
        JINGXUAN("jingxuan"),
        ANLIWALL("anliwall");
        
        @NotNull
        private final String value;

        FilterType(String value) {
            this.value = value;
        }

        @NotNull
        public final String getValue() {
            return this.value;
        }
    }

    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;
        @NotNull
        public final String userId;

        public Factory(@NotNull Application mApplication, @NotNull String mUserId) {
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(mUserId, "mUserId");
            this.application = mApplication;
            this.userId = mUserId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // modelClass is only null-checked and the cast is unchecked, so this factory serves
            // only UserCommentHistoryViewModel.
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (T) new UserCommentHistoryViewModel(this.application, this.userId);
        }
    }

    public UserCommentHistoryViewModel(@NotNull Application application, @NotNull String userId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(userId, "userId");
        this.userId = userId;
        this.api = RetrofitManager.getInstance().getApi();
        this.filterType = FilterType.ALL;
    }

    @Override
    public void initPaging() {
        // Each list posted to listData is reposted unchanged to idList, since both type parameters
        // are MyRating; postValue accepts the update from any thread.
        idList.addSource(listData, list -> idList.postValue(list));
    }

    public final String getFilterQuery() {
        // Pairs view=halo with type set to the filter's value. For example, JINGXUAN adds type
        // "jingxuan" and ALL adds an empty type; the exact string format comes from
        // FilterQueryBuilder.
        String filterQuery = FilterQueryBuilder.getFilterQuery("view", "halo", "type", this.filterType.getValue());
        Intrinsics.checkNotNullExpressionValue(filterQuery, "getFilterQuery(...)");
        return filterQuery;
    }

    @NotNull
    public final FilterType getFilterType() {
        return this.filterType;
    }

    public final void changeFilter(@NotNull FilterType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Picking the filter already in use does nothing. A new filter is stored before loadData,
        // so the refresh builds its query from it.
        if (this.filterType != type) {
            this.filterType = type;
            loadData(LoadType.REFRESH);
        }
    }

    @Override
    @NotNull
    public Single<List<MyRating>> fetchFlowable(int page) {
        // The filter query is built at call time, so each page uses whichever filterType is
        // current.
        Single<List<MyRating>> myRating = this.api.getUserGameComments(this.userId, page, getFilterQuery());
        Intrinsics.checkNotNullExpressionValue(myRating, "getMyRating(...)");
        return myRating;
    }

    @Override
    @Nullable
    public Observable<List<MyRating>> fetchObservable(int page) {
        return null;
    }

    public final void cancelLike(@NotNull String gameId, @NotNull String commentId, @NotNull final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // On success the callback runs on the main thread after the toast; on failure it is never
        // invoked.
        this.api.unvoteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    String errorJson;
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    // A missing exception, response or error body leaves errorJson null for the error
                    // dialog.
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        // string() reads the body and can throw an IOException, which the catch
                        // below rethrows through sneakyThrow without a throws clause.
                        errorJson = errorBody.string();
                    }
                    else {
                        errorJson = null;
                    }
                    Application application = UserCommentHistoryViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    // A null errorJson is passed through as it is.
                    ErrorHelper.handleErrorJson(application, errorJson);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                // The toast comes first, then the callback, so the caller updates its row only
                // after a successful unvote.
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

    public final void like(@NotNull String gameId, @NotNull String commentId, @NotNull final Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(gameId, "gameId");
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.api.voteGameComment(gameId, commentId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    boolean alreadyVoted;
                    String errorJson;
                    retrofit2.Response<?> response;
                    ResponseBody errorBody;
                    ErrorEntity errorEntity;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorJson = errorBody.string();
                    }
                    else {
                        errorJson = null;
                    }
                    if (errorJson != null) {
                        Object parsed;
                        try {
                            // A body that does not parse into ErrorEntity is logged and treated as
                            // no entity, so it falls through to the generic error handling below.
                            parsed = GsonHelper.getGson().fromJson(errorJson, new ErrorEntityTypeToken().getType());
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
                        // Example: a body that parses to code 403008 sets alreadyVoted, and
                        // onResponse(null) shows the success toast and runs the callback. Any
                        // other code, or no code, goes to ErrorHelper.
                        Integer code = errorEntity.getCode();
                        if (code == null || code.intValue() != 403008) {
                            alreadyVoted = false;
                        }
                        else {
                            alreadyVoted = true;
                        }
                        // The comment was already liked, so treat it as a success
                        if (alreadyVoted) {
                            onResponse(null);
                            return;
                        }
                    }
                    Application application = UserCommentHistoryViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ErrorHelper.handleErrorJson(application, errorJson);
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
     * Unlike changeFilter, this does not reload; the new type only takes effect on the next page
     * fetch.
     */
    public final void setFilterType(@NotNull FilterType filterType) {
        Intrinsics.checkNotNullParameter(filterType, "<set-?>");
        this.filterType = filterType;
    }

    /**
     * A new userId only affects later fetches; rows already loaded stay.
     */
    public final void setUserId(@NotNull String userId) {
        Intrinsics.checkNotNullParameter(userId, "<set-?>");
        this.userId = userId;
    }
}
