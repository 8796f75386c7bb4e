/*
 * Pages a game's rating comments into LiveData and handles comment likes, filters and the game's
 * overall rating. In RATING mode the constructor calls refreshAll, which resets paging and fetches
 * the rating; only a successful rating fetch loads the first comment page. refreshAll also queues
 * a scan that fills pendingApks with the game's uninstalled package names. FOLD_RATING mode skips
 * the rating and loads the first page directly. applyFilter rebuilds filterParams and reloads from
 * page 1, and fetchObservable reads those params on every page request. pendingApks is written by
 * the queued scan and read by findFirstAvailableApk, so both lock on the list.
 */
package com.gh.gamecenter.gamedetail.rating;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.Rating;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.analytics.ErrorHelper;
import com.gh.gamecenter.manager.PackagesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.HttpException;

import core.ThreadUtils;

import io.reactivex.Observable;

import kotlin.enums.EnumEntriesKt;

import kotlin.text.StringsKt;

import app.paging.LoadState;
import app.paging.LoadType;
import app.paging.PageInfo;

import toast.ToastUtils;

import okhttp3.ResponseBody;

import utils.FilterQueryBuilder;
import json.GsonHelper;

public final class RatingListViewModel extends BasePagedViewModel<RatingComment, RatingComment> {
    /**
     * Keys into filterParams. fetchObservable reads the device entry with the literal "device",
     * which has the same value as DEVICE_KEY.
     */
    @NotNull
    public static final String SORT_KEY = "sort";

    @NotNull
    public static final String DEVICE_KEY = "device";

    @NotNull
    public static final String STAR_KEY = "star";

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Supplies the id for every API call and the APK list scanned by collectPendingApks.
     */
    @NotNull
    public final GameEntity game;

    /**
     * Chooses the request shape in fetchObservable and whether the constructor loads the rating
     * first. It is fixed for the model's lifetime.
     */
    @NotNull
    public final RatingType type;

    public final ApiService2 api;

    /**
     * Set only by loadRating's success callback, just before the first page load is triggered.
     */
    @NotNull
    public final MutableLiveData<Rating> ratingLiveData;

    /**
     * Emptied and refilled by each applyFilter call. It holds a sort entry plus at most one of
     * device or star. Until applyFilter runs it is empty, so fetchObservable passes nulls.
     */
    @NotNull
    public final HashMap<String, String> filterParams;

    /**
     * Package names collected by collectPendingApks, kept in APK list order. Entries are only ever
     * added, never removed.
     */
    @NotNull
    public ArrayList<String> pendingApks;

    /**
     * Holds the raw sort label, starting at "默认". applyFilter overwrites it.
     */
    @NotNull
    public String sort;

    @NotNull
    public String filter;

    /**
     * Default-argument constructor. When bit 4 is set in mask, the ratingType argument is ignored
     * and RATING is used; for example, mask 4 with FOLD_RATING still builds a RATING model.
     */
    public RatingListViewModel(Application application, GameEntity gameEntity, RatingType ratingType, int mask, DefaultConstructorMarker marker) {
        this(application, gameEntity, (mask & 4) != 0 ? RatingType.RATING : ratingType);
    }

    /**
     * Body of the observer that initPaging registers. It hands each value from listData to the
     * PostListLambda.
     */
    public static final void forwardList(kotlin.jvm.functions.Function1 function, Object o) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(o);
    }

    public static final MediatorLiveData access$getListLiveData(RatingListViewModel ratingViewModel) {
        return ratingViewModel.idList;
    }

    /**
     * Passes a result code to onPageLoaded. loadRating sends 0 for a 404 and -100 for any other
     * failure.
     */
    public static final void access$handleLoadResult(RatingListViewModel ratingViewModel, int result) {
        ratingViewModel.onPageLoaded(result);
    }

    public final void setFilter(@NotNull String filter) {
        Intrinsics.checkNotNullParameter(filter, "<set-?>");
        this.filter = filter;
    }

    public final void setPendingApks(@NotNull ArrayList<String> pendingApks) {
        Intrinsics.checkNotNullParameter(pendingApks, "<set-?>");
        this.pendingApks = pendingApks;
    }

    public final void setSort(@NotNull String sort) {
        Intrinsics.checkNotNullParameter(sort, "<set-?>");
        this.sort = sort;
    }

    /**
     * Sends an unvote request on the io scheduler and handles the result on the main thread. On
     * success it shows the "取消点赞" toast and runs callback. On failure the error body text goes to
     * ErrorHelper and callback is not run.
     */
    public final void cancelCommentLike(@NotNull String commentId, @NotNull kotlin.jvm.functions.Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.api.unvoteGameComment(this.game.getId(), commentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    retrofit2.Response response;
                    ResponseBody errorBody;
                    String errorString;
                    // errorString stays null when there is no exception, no HTTP response or no
                    // error body, and handleErrorJson then receives null.
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        // Reading the body can throw an IOException. The catch below rethrows it
                        // unchanged.
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    Application application = RatingListViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ErrorHelper.handleErrorJson(application, errorString, false);
                } catch (Throwable throwable) {
                    // sneakyThrow always throws itself, so this outer throw never runs; it only
                    // satisfies Java's flow rules for a method that must end here.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                // Unlike likeComment's success handler, this one also calls the base onResponse
                // before the toast.
                super.onResponse(responseBody);
                ToastUtils.show(RatingListViewModel.this.getApplication(), "取消点赞");
                callback.invoke();
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // The cast to T is erased at runtime, so the original throwable propagates as it
                // is, checked or not.
                throw (T) thrown;
            }
        });
    }

    /**
     * Sends a vote request with the same threading as cancelCommentLike. A failure whose parsed
     * error code is 403008 is routed to the success path.
     */
    public final void likeComment(@NotNull String commentId, @NotNull kotlin.jvm.functions.Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(commentId, "commentId");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.api.voteGameComment(this.game.getId(), commentId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                try {
                    retrofit2.Response response;
                    ResponseBody errorBody;
                    String errorString;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.errorBody()) != null) {
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    ErrorEntity errorEntity;
                    if (errorString != null) {
                        Object parsed;
                        try {
                            // A body that is not valid JSON prints its stack trace and yields
                            // null, which then falls through to the generic error handling below.
                            parsed = GsonHelper.getGson().fromJson(errorString, new ErrorEntityType().getType());
                        } catch (Exception e) {
                            e.printStackTrace();
                            parsed = null;
                        }
                        errorEntity = (ErrorEntity) parsed;
                    } else {
                        errorEntity = null;
                    }
                    // Error code 403008 is handled the same way as a successful like
                    Integer code = errorEntity != null ? errorEntity.getCode() : null;
                    if (code != null && code.intValue() == 403008) {
                        // Calling onResponse(null) shows the "点赞成功" toast and runs callback,
                        // exactly as a real success would.
                        onResponse(null);
                        return;
                    }
                    Application application = RatingListViewModel.this.getApplication();
                    Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                    ErrorHelper.handleErrorJson(application, errorString, false);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                ToastUtils.show(RatingListViewModel.this.getApplication(), "点赞成功");
                callback.invoke();
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * Makes idList mirror listData: every list set on listData is re-posted to idList through
     * PostListLambda.
     */
    @Override
    public void initPaging() {
        MediatorLiveData<List<RatingComment>> liveData = this.idList;
        MutableLiveData<List<RatingComment>> listLiveData2 = this.listData;
        final class PostListLambda extends Lambda implements kotlin.jvm.functions.Function1 {
            PostListLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<RatingComment>) o);
                return Unit.INSTANCE;
            }

            public final void invoke(List<RatingComment> list) {
                // Uses postValue rather than setValue, which LiveData allows from any thread and
                // delivers on the main thread.
                RatingListViewModel.access$getListLiveData(RatingListViewModel.this).postValue(list);
            }
        }
        kotlin.jvm.functions.Function1 function = new PostListLambda();
        liveData.addSource(listLiveData2, o -> forwardList(function, o));
    }

    /**
     * Follows the order of pendingApks and returns the first package that is installed by now.
     * Returns null when none match or the list is still empty.
     */
    @Nullable
    public final String findFirstAvailableApk() {
        ArrayList<String> list = this.pendingApks;
        // Locks the same list object that the add in collectPendingApks locks, so iteration does
        // not run while the scan is appending.
        synchronized (list) {
            for (String packageName : list) {
                if (PackagesManager.isInstalled(packageName)) {
                    return packageName;
                }
            }
        }
        return null;
    }

    /**
     * Maps the UI labels to query params. "默认" gives an empty sort, "热门" gives vote:-1, and any
     * other value gives time:-1. For example, ("热门", "4星") yields {sort=vote:-1, star=4}. A null
     * sortType is stored as 默认 in sort, but the comparisons use the argument, so it maps to
     * time:-1.
     */
    public final void applyFilter(@Nullable String sortType, @Nullable String filterType) {
        this.sort = sortType == null ? "默认" : sortType;
        this.filter = filterType == null ? "" : filterType;
        this.filterParams.clear();
        if (Intrinsics.areEqual(sortType, "默认")) {
            this.filterParams.put(SORT_KEY, "");
        } else if (Intrinsics.areEqual(sortType, "热门")) {
            this.filterParams.put(SORT_KEY, "vote:-1");
        } else {
            this.filterParams.put(SORT_KEY, "time:-1");
        }
        // "同设备" sends MANUFACTURER|MODEL as the device filter. The device and star filters are
        // exclusive, and a null or unmatched filterType adds neither.
        if (Intrinsics.areEqual(filterType, "同设备")) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Build.MANUFACTURER);
            sb2.append('|');
            sb2.append(Build.MODEL);
            this.filterParams.put("device", sb2.toString());
        } else if (filterType != null && StringsKt.contains(filterType, "星", false)) {
            // Strips every 星 from the label to get the star value, so "5星" becomes "5".
            this.filterParams.put(STAR_KEY, StringsKt.replace(filterType, "星", "", false));
        }
        // Restarts paging at page 1 and sets loadState before issuing the new first-page request.
        this.currentPage = new PageInfo(1);
        this.loadState.setValue(LoadState.LIST_LOADED);
        loadData(LoadType.NORMAL);
    }

    @NotNull
    public final String getFilter() {
        return this.filter;
    }

    @NotNull
    public final HashMap<String, String> getFilterParams() {
        return this.filterParams;
    }

    @NotNull
    public final GameEntity getGame() {
        return this.game;
    }

    /**
     * In RATING mode, device and star come from filterParams; absent entries reach
     * FilterQueryBuilder as null, and sort is read as well. In FOLD_RATING mode filterParams is
     * ignored and a fixed fold=true filter with an empty sort is sent.
     */
    @Override
    @Nullable
    public Observable<List<RatingComment>> fetchObservable(int page) {
        return this.type == RatingType.RATING
                ? this.api.getGameComments(this.game.getId(), page, FilterQueryBuilder.build("device", this.filterParams.get("device"), "star", this.filterParams.get("star")),
                this.filterParams.get(SORT_KEY)) : this.api.getGameComments(this.game.getId(), page, FilterQueryBuilder.build("fold", "true"), "");
    }

    /**
     * Returns the page number held by currentPage, which applyFilter resets to 1.
     */
    public final int getCurrentPage() {
        return this.currentPage.getPage();
    }

    @NotNull
    public final ArrayList<String> getPendingApks() {
        return this.pendingApks;
    }

    /**
     * Fetches the rating for the game and this device's Build.MODEL. Success stores the rating and
     * then loads the first comment page, so in RATING mode the list waits for this call.
     */
    public final void loadRating() {
        this.api.getGameRating(this.game.getId(), Build.MODEL).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Response<Rating>() {
            @Override
            public void onResponse(@Nullable Rating rating) {
                RatingListViewModel.this.getRatingLiveData().setValue(rating);
                RatingListViewModel.this.loadData(LoadType.NORMAL);
            }

            @Override
            public void onFailure(@Nullable HttpException httpException) {
                // A null exception counts as code 0, so it takes the -100 branch like any non-404
                // failure.
                if ((httpException != null ? httpException.code() : 0) == 404) {
                    RatingListViewModel.access$handleLoadResult(RatingListViewModel.this, 0);
                } else {
                    RatingListViewModel.access$handleLoadResult(RatingListViewModel.this, -100);
                }
            }
        });
    }

    @NotNull
    public final MutableLiveData<Rating> getRatingLiveData() {
        return this.ratingLiveData;
    }

    @NotNull
    public final String getSort() {
        return this.sort;
    }

    @NotNull
    public final RatingType getType() {
        return this.type;
    }

    /**
     * resetPaging runs before loadRating, whose success triggers loadData. collectPendingApks
     * appends without clearing, so repeated calls can add the same package names again.
     */
    public final void refreshAll() {
        resetPaging();
        loadRating();
        collectPendingApks();
    }

    /**
     * Queues a scan of the game's APK list. A package name is added when it is non-empty, not
     * installed, and PackagesManager.hasUpdate reports no update for this game.
     */
    public final void collectPendingApks() {
        final class CollectApksLambda extends Lambda implements kotlin.jvm.functions.Function0 {
            CollectApksLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke2();
                return Unit.INSTANCE;
            }

            public final void invoke2() {
                for (ApkEntity apkEntity : RatingListViewModel.this.getGame().getApkList()) {
                    String packageName = apkEntity.getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        PackagesManager updateManager = PackagesManager.INSTANCE;
                        if (!PackagesManager.isInstalled(packageName) && !updateManager.hasUpdate(RatingListViewModel.this.getGame().getId(), packageName)) {
                            ArrayList<String> list = RatingListViewModel.this.getPendingApks();
                            // The isEmpty check above already ruled out null, so this check does
                            // not fail here.
                            Intrinsics.checkNotNull(packageName);
                            synchronized (list) {
                                list.add(packageName);
                            }
                        }
                    }
                }
            }
        }
        // The scan is handed to ThreadUtils.postTask instead of running inline, so pendingApks may
        // still be partial when it is read.
        ThreadUtils.postTask$default(false, false, new CollectApksLambda(), 3, null);
    }

    /**
     * Loading starts during construction, so creating the model already issues network requests.
     */
    public RatingListViewModel(@NotNull Application application, @NotNull GameEntity gameEntity, @NotNull RatingType ratingType) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(gameEntity, "game");
        Intrinsics.checkNotNullParameter(ratingType, "type");
        this.game = gameEntity;
        this.type = ratingType;
        this.api = RetrofitManager.getInstance().getApi();
        this.ratingLiveData = new MutableLiveData<>();
        this.filterParams = new HashMap<>();
        this.pendingApks = new ArrayList<>();
        this.sort = "默认";
        this.filter = "";
        if (ratingType == RatingType.RATING) {
            // Applies a threshold of 1 for RATING only; FOLD_RATING keeps the base class value.
            setThreshold(1);
        }
        if (ratingType == RatingType.RATING) {
            // RATING goes through refreshAll, where the page load waits for the rating;
            // FOLD_RATING loads the first page immediately.
            refreshAll();
        } else {
            loadData(LoadType.NORMAL);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Builds RatingListViewModel with the game and type given here.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final Application application;

        @NotNull
        public final GameEntity game;

        @NotNull
        public final RatingType type;

        /**
         * Applies the same mask rule as the ViewModel's default-argument constructor: bit 4 set
         * means RATING.
         */
        public Factory(Application application, GameEntity gameEntity, RatingType ratingType, int mask, DefaultConstructorMarker defaultConstructorMarker) {
            this(application, gameEntity, (mask & 4) != 0 ? RatingType.RATING : ratingType);
        }

        @NotNull
        public final RatingType getType() {
            return this.type;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Every call builds a new model from the stored arguments. modelClass is only
            // null-checked and does not affect which class is built.
            return (T) new RatingListViewModel(this.application, this.game, this.type);
        }

        public Factory(@NotNull Application mApplication, @NotNull GameEntity gameEntity, @NotNull RatingType ratingType) {
            super();
            Intrinsics.checkNotNullParameter(mApplication, "mApplication");
            Intrinsics.checkNotNullParameter(gameEntity, "game");
            Intrinsics.checkNotNullParameter(ratingType, "type");
            this.application = mApplication;
            this.game = gameEntity;
            this.type = ratingType;
        }
    }

    /**
     * RATING lists filterable, sortable comments with a rating header. FOLD_RATING lists comments
     * requested with fold=true, without filters.
     */
    public enum RatingType {
        RATING,
        FOLD_RATING;

        /**
         * Built once from values() and returned by getEntries.
         */
        private static final kotlin.enums.EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        @NotNull
        public static kotlin.enums.EnumEntries<RatingType> getEntries() {
            return $ENTRIES;
        }
    }
}
