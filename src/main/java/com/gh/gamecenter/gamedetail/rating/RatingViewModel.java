package com.gh.gamecenter.gamedetail.rating;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import b40.s2_2;

import b50.l0_2;
import b50.n0_2;
import b50.w_2;

import com.gh.gamecenter.common.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.ErrorEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.Rating;
import com.gh.gamecenter.entity.RatingComment;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import dd0.l_2;
import dd0.m_2;

import helper.ErrorDialogs;
import helper.UpdateManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kg0.h_2;

import manager.AdManager;

import n20.b0_2;

import p40.c_2;

import p50.e0_2;
import p50.f0_2;

import app.paging.LoadState;
import app.paging.LoadType;
import paging.Pager;

import toast.ToastUtils;

import ua0.g0_2;

import utils.FilterQueryBuilder;
import json.GsonHelper;

public final class RatingViewModel extends ListViewModel<RatingComment, RatingComment> {
    @l_2
    public static final String SORT_KEY = "sort";

    @l_2
    public static final String DEVICE_KEY = "device";

    @l_2
    public static final String STAR_KEY = "star";

    @l_2
    public static final Companion Companion = new Companion(null);

    @l_2
    public final GameEntity game;

    @l_2
    public final RatingType type;

    public final ApiService2 api;

    @l_2
    public final MutableLiveData<Rating> ratingLiveData;

    @l_2
    public final HashMap<String, String> filterParams;

    @l_2
    public ArrayList<String> pendingApks;

    @l_2
    public String sort;

    @l_2
    public String filter;

    /**
     * When bit 4 of mask is set the type argument was left out and RATING is used; other mask bits
     * are ignored.
     */
    public RatingViewModel(Application application, GameEntity gameEntity, RatingType ratingType, int mask, w_2 defaultConstructorMarker) {
        this(application, gameEntity, (mask & 4) != 0 ? RatingType.RATING : ratingType);
    }

    /**
     * Passes every value from listLiveData2 to function unchanged.
     */
    public static final void setupSources$lambda$0(a50.l_2 function, Object o) {
        l0_2.p(function, "$tmp0");
        function.invoke(o);
    }

    public static final MediatorLiveData access$getListLiveData(RatingViewModel ratingViewModel) {
        return ratingViewModel.listLiveData;
    }

    public static final void access$handleLoadResult(RatingViewModel ratingViewModel, int result) {
        ratingViewModel.handleLoadResult(result);
    }

    public final void setFilter(@l_2 String str) {
        l0_2.p(str, "<set-?>");
        this.filter = str;
    }

    public final void setPendingApks(@l_2 ArrayList<String> arrayList) {
        l0_2.p(arrayList, "<set-?>");
        this.pendingApks = arrayList;
    }

    public final void setSort(@l_2 String str) {
        l0_2.p(str, "<set-?>");
        this.sort = str;
    }

    /**
     * The callback runs only after a successful response. A failure shows an error dialog instead,
     * and the comment's liked state is left to the caller.
     */
    public final void cancelCommentLike(@l_2 String commentId, @l_2 a50.a_2<s2_2> callback) {
        l0_2.p(commentId, "commentId");
        l0_2.p(callback, "callback");
        this.api.cancelVoteRatingComment(this.game.getId(), commentId).H5(q30.b_2.d()).Z3(q20.a_2.c()).subscribe(new Response<g0_2>() {
            @Override
            public void onFailure(@m_2 h_2 httpException) {
                try {
                    kg0.m_2 response;
                    g0_2 errorBody;
                    String errorString;
                    // The raw error body is read only when the exception, its response and the
                    // body all exist. Otherwise handleError gets null.
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.e()) != null) {
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    Application application = RatingViewModel.this.getApplication();
                    l0_2.o(application, "getApplication(...)");
                    ErrorDialogs.handleError(application, errorString, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    // Any failure while reading the body, including checked exceptions, is
                    // rethrown out of onFailure unchanged.
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@m_2 g0_2 responseBody) {
                super.onResponse(responseBody);
                ToastUtils.show(RatingViewModel.this.getApplication(), "取消点赞");
                callback.invoke();
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    /**
     * On success and on error code 403008 the "点赞成功" toast is shown and callback runs. Any other
     * failure shows the error dialog.
     */
    public final void likeComment(@l_2 String commentId, @l_2 a50.a_2<s2_2> callback) {
        l0_2.p(commentId, "commentId");
        l0_2.p(callback, "callback");
        this.api.voteRatingComment(this.game.getId(), commentId).H5(q30.b_2.d()).Z3(q20.a_2.c()).subscribe(new Response<g0_2>() {
            @Override
            public void onFailure(@m_2 h_2 httpException) {
                try {
                    kg0.m_2 response;
                    g0_2 errorBody;
                    String errorString;
                    if (httpException != null && (response = httpException.response()) != null && (errorBody = response.e()) != null) {
                        errorString = errorBody.string();
                    } else {
                        errorString = null;
                    }
                    ErrorEntity errorEntity;
                    // If the body is missing or cannot be parsed, there is no code, and the
                    // generic error dialog is shown.
                    if (errorString != null) {
                        Object obj;
                        try {
                            obj = GsonHelper.getGson().n(errorString, new ErrorEntityType().g());
                        } catch (Exception e) {
                            e.printStackTrace();
                            obj = null;
                        }
                        errorEntity = (ErrorEntity) obj;
                    } else {
                        errorEntity = null;
                    }
                    // Error code 403008 is handled the same way as a successful like
                    Integer code = errorEntity != null ? errorEntity.getCode() : null;
                    if (code != null && code.intValue() == 403008) {
                        // The response body is null here, and onResponse does not read it.
                        onResponse(null);
                        return;
                    }
                    Application application = RatingViewModel.this.getApplication();
                    l0_2.o(application, "getApplication(...)");
                    ErrorDialogs.handleError(application, errorString, false, null, null, null, null, null, null, 508, null);
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onResponse(@m_2 g0_2 responseBody) {
                ToastUtils.show(RatingViewModel.this.getApplication(), "点赞成功");
                callback.invoke();
            }

            // Rethrows checked exceptions without declaring them
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    @Override
    public void setupSources() {
        // Every list set on listLiveData2 is copied into listLiveData with postValue. This works
        // from any thread, but posts made before the main thread runs are merged into the latest
        // one.
        MediatorLiveData<List<RatingComment>> liveData = this.listLiveData;
        MutableLiveData<List<RatingComment>> listLiveData2 = this.listLiveData2;
        final class PostListLambda extends n0_2 implements a50.l_2 {
            PostListLambda() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((List<RatingComment>) o);
                return s2_2.a;
            }

            public final void invoke(List<RatingComment> list) {
                RatingViewModel.access$getListLiveData(RatingViewModel.this).postValue(list);
            }
        }
        a50.l_2 function = new PostListLambda();
        liveData.addSource(listLiveData2, o -> setupSources$lambda$0(function, o));
    }

    /**
     * Follows the order of pendingApks and returns the first package UpdateManager lists as
     * available. Returns null when none match or the list is still empty.
     */
    @m_2
    public final String findFirstAvailableApk() {
        for (String packageName : this.pendingApks) {
            if (UpdateManager.INSTANCE.getAvailablePackages().contains(packageName)) {
                return packageName;
            }
        }
        return null;
    }

    /**
     * The sort and filter fields keep null replaced by "默认" and "". The query parameters are built
     * from the raw arguments.
     */
    public final void applyFilter(@m_2 String sortType, @m_2 String filterType) {
        this.sort = sortType == null ? "默认" : sortType;
        this.filter = filterType == null ? "" : filterType;
        // Cleared first so a device or star value from an earlier filter does not carry into this
        // query.
        this.filterParams.clear();
        // An empty sort value asks for the default order. "热门" maps to vote:-1, and anything else,
        // including null, maps to time:-1.
        if (l0_2.g(sortType, "默认")) {
            this.filterParams.put(SORT_KEY, "");
        } else if (l0_2.g(sortType, "热门")) {
            this.filterParams.put(SORT_KEY, "vote:-1");
        } else {
            this.filterParams.put(SORT_KEY, "time:-1");
        }
        // Device and star filters are mutually exclusive. For example "5星" sends star=5, and "同设备"
        // sends "maker|model" built from the Build fields.
        if (l0_2.g(filterType, "同设备")) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Build.MANUFACTURER);
            sb2.append('|');
            sb2.append(Build.MODEL);
            this.filterParams.put("device", sb2.toString());
        } else if (filterType != null && f0_2.T2(filterType, "星", false, 2, null)) {
            this.filterParams.put(STAR_KEY, e0_2.i2(filterType, "星", "", false, 4, null));
        }
        // The pager restarts at page 1 and the state is reset before loading, so the filtered list
        // replaces the old pages instead of being appended to them.
        this.pager = new Pager(1);
        this.stateLiveData.setValue(LoadState.LIST_LOADED);
        loadData(LoadType.NORMAL);
    }

    @l_2
    public final String getFilter() {
        return this.filter;
    }

    @l_2
    public final HashMap<String, String> getFilterParams() {
        return this.filterParams;
    }

    @l_2
    public final GameEntity getGame() {
        return this.game;
    }

    @Override
    @m_2
    public b0_2<List<RatingComment>> loadPage(int page) {
        // RATING sends the device and star filters and the chosen sort. Absent keys yield null.
        // FOLD_RATING ignores filterParams and always asks for fold=true with an empty sort.
        return this.type == RatingType.RATING
                ? this.api.getRatingComments(this.game.getId(), page, FilterQueryBuilder.build("device", this.filterParams.get("device"), "star", this.filterParams.get("star")),
                this.filterParams.get(SORT_KEY)) : this.api.getRatingComments(this.game.getId(), page, FilterQueryBuilder.build("fold", "true"), "");
    }

    public final int getCurrentPage() {
        return this.pager.getPage();
    }

    @l_2
    public final ArrayList<String> getPendingApks() {
        return this.pendingApks;
    }

    /**
     * Comments are loaded only after the rating summary arrives. A failure skips the comment load
     * and reports 0 for HTTP 404, or -100 for any other error, including a null exception.
     */
    public final void loadRating() {
        this.api.getRating(this.game.getId(), Build.MODEL).H5(q30.b_2.d()).Z3(q20.a_2.c()).subscribe(new Response<Rating>() {
            @Override
            public void onResponse(@m_2 Rating rating) {
                RatingViewModel.this.getRatingLiveData().setValue(rating);
                RatingViewModel.this.loadData(LoadType.NORMAL);
            }

            @Override
            public void onFailure(@m_2 h_2 httpException) {
                if ((httpException != null ? httpException.code() : 0) == 404) {
                    RatingViewModel.access$handleLoadResult(RatingViewModel.this, 0);
                } else {
                    RatingViewModel.access$handleLoadResult(RatingViewModel.this, -100);
                }
            }
        });
    }

    @l_2
    public final MutableLiveData<Rating> getRatingLiveData() {
        return this.ratingLiveData;
    }

    @l_2
    public final String getSort() {
        return this.sort;
    }

    @l_2
    public final RatingType getType() {
        return this.type;
    }

    /**
     * The pager is reset before loadRating because a successful rating response starts loadData,
     * which must begin from the first page.
     */
    public final void refreshAll() {
        resetPager();
        loadRating();
        collectPendingApks();
    }

    /**
     * Appends, in the background, every non-empty package name from the game's APK list that is
     * neither installed nor updatable. The list is not cleared before appending.
     */
    public final void collectPendingApks() {
        final class CollectApksLambda extends n0_2 implements a50.a_2 {
            CollectApksLambda() {
                super(0);
            }

            @Override
            public Object invoke() {
                invoke2();
                return s2_2.a;
            }

            public final void invoke2() {
                for (ApkEntity apkEntity : RatingViewModel.this.getGame().getApkList()) {
                    String packageName = apkEntity.getPackageName();
                    if (!TextUtils.isEmpty(packageName)) {
                        UpdateManager updateManager = UpdateManager.INSTANCE;
                        if (!updateManager.getInstalledPackages().contains(packageName) && !updateManager.getUpdatablePackages().contains(packageName)) {
                            ArrayList<String> list = RatingViewModel.this.getPendingApks();
                            l0_2.m(packageName);
                            list.add(packageName);
                        }
                    }
                }
            }
        }
        AdManager.runAsync(false, false, new CollectApksLambda(), 3, null);
    }

    /**
     * Loading starts as soon as the model is built. RATING fetches the rating summary first and
     * uses a preload threshold of 1. FOLD_RATING loads its comment list directly.
     */
    public RatingViewModel(@l_2 Application application, @l_2 GameEntity gameEntity, @l_2 RatingType ratingType) {
        super(application);
        l0_2.p(application, "application");
        l0_2.p(gameEntity, "game");
        l0_2.p(ratingType, "type");
        this.game = gameEntity;
        this.type = ratingType;
        this.api = RetrofitManager.getInstance().getApi();
        this.ratingLiveData = new MutableLiveData<>();
        this.filterParams = new HashMap<>();
        this.pendingApks = new ArrayList<>();
        this.sort = "默认";
        this.filter = "";
        if (ratingType == RatingType.RATING) {
            setPreloadThreshold(1);
        }
        if (ratingType == RatingType.RATING) {
            refreshAll();
        } else {
            loadData(LoadType.NORMAL);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(w_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Builds RatingViewModel with the game and type given here.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {
        @l_2
        public final Application application;

        @l_2
        public final GameEntity game;

        @l_2
        public final RatingType type;

        /**
         * Same rule as the model: bit 4 of mask means the type was omitted, so RATING is used.
         */
        public Factory(Application application, GameEntity gameEntity, RatingType ratingType, int mask, w_2 defaultConstructorMarker) {
            this(application, gameEntity, (mask & 4) != 0 ? RatingType.RATING : ratingType);
        }

        @l_2
        public final RatingType getType() {
            return this.type;
        }

        @Override
        @l_2
        public <T extends ViewModel> T create(@l_2 Class<T> modelClass) {
            l0_2.p(modelClass, "modelClass");
            // modelClass is not checked, so requesting any other class fails only when the result
            // is used.
            return (T) new RatingViewModel(this.application, this.game, this.type);
        }

        public Factory(@l_2 Application mApplication, @l_2 GameEntity gameEntity, @l_2 RatingType ratingType) {
            super();
            l0_2.p(mApplication, "mApplication");
            l0_2.p(gameEntity, "game");
            l0_2.p(ratingType, "type");
            this.application = mApplication;
            this.game = gameEntity;
            this.type = ratingType;
        }
    }

    /**
     * RATING is the filterable comment list with a rating summary. FOLD_RATING is the list
     * requested with fold=true.
     */
    public enum RatingType {
        RATING,
        FOLD_RATING;

        private static final p40.a_2 $ENTRIES = c_2.c(values());

        @l_2
        public static p40.a_2<RatingType> getEntries() {
            return $ENTRIES;
        }
    }
}
