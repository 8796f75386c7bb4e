/*
 * Backs a paged list of game collections whose source is chosen by type: "collect" reads favorites
 * from the API, "history" reads pages from the local history database, and any other value reads
 * the user's own lists. Each list placed on listData is reposted unchanged to idList. Delete,
 * submit and vote requests go to the API and report back through LiveData, toasts or a callback.
 * removeEntity and removeByIds edit idList's current list in place and trigger a refresh once it
 * becomes empty.
 */
package com.gh.gamecenter.collection;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.MapsKt;

import app.paging.LoadType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.HttpException;

import toast.ToastUtils;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;

import okhttp3.ResponseBody;

import apiservice.ApiService2;

import core.AppExecutors;

public final class GamesCollectionViewModel extends BasePagedViewModel<GamesCollectionEntity, GamesCollectionEntity> {

    /**
     * Retrofit service taken from RetrofitManager at construction and shared by every network call
     * here; initPaging and toggleCollection shadow it with locals of the same name.
     */
    public final ApiService2 api;

    /**
     * Receives the entity only after deleteEntity gets a successful response; nothing is posted on
     * failure.
     */
    public final MutableLiveData<GamesCollectionEntity> deletedLiveData;
    public MutableLiveData<GamesCollectionEntity> getDeletedLiveData() {
        return deletedLiveData;
    }

    /**
     * Fixed at construction; for user lists it switches the query to the display filter, which
     * sends no page_size.
     */
    public final boolean displayMode;
    public boolean isDisplayMode() {
        return displayMode;
    }

    /**
     * Receives the entity only after submitEntity succeeds; a failure just shows a toast.
     */
    public final MutableLiveData<GamesCollectionEntity> submittedLiveData;
    public MutableLiveData<GamesCollectionEntity> getSubmittedLiveData() {
        return submittedLiveData;
    }

    /**
     * Read on every fetchFlowable call, so changing it through setType affects only pages fetched
     * afterwards.
     */
    @NotNull
    public String type;
    @NotNull
    public String userId;

    public @NotNull String getType() {
        return type;
    }

    public @NotNull String getUserId() {
        return userId;
    }

    public void setType(@NotNull String type) {
        this.type = type;
    }

    public void setUserId(@NotNull String userId) {
        this.userId = userId;
    }

    public GamesCollectionViewModel(@NotNull Application application, @NotNull String userId, @NotNull String type,
                                    boolean displayMode) {
        super(application);
        this.api = RetrofitManager.getInstance().getApi();
        this.type = type;
        this.userId = userId;
        this.deletedLiveData = new MutableLiveData<>();
        this.submittedLiveData = new MutableLiveData<>();
        this.displayMode = displayMode;
    }

    @Override
    public void initPaging() {
        // idList is the mediator holding the results and listData is the source added to it here,
        // so every list set on listData is posted to idList.
        final MediatorLiveData<List<GamesCollectionEntity>> all = idList;
        final MutableLiveData<List<GamesCollectionEntity>> api = listData;

        Function1<List<GamesCollectionEntity>, Unit> function = new Function1<List<GamesCollectionEntity>, Unit>() {
            @Override
            public Unit invoke(List<GamesCollectionEntity> data) {
                getResultLiveData().postValue(data);
                return Unit.INSTANCE;
            }
        };
        all.addSource(api, value -> dispatchValue(function, value));
    }

    @Override
    @NotNull
    public Single<List<GamesCollectionEntity>> fetchFlowable(int page) {
        Single<List<GamesCollectionEntity>> apiLiveData;
        // Intrinsics.areEqual is null-safe equality, so type is compared by content.
        if (Intrinsics.areEqual(type, "collect")) {
            apiLiveData = api.getFavoriteGameLists(userId, page);
        } else if (Intrinsics.areEqual(type, "history")) {
            // History is capped at five pages: page 6 and beyond complete with an empty list
            // without touching the database.
            if (page > 5) {
                apiLiveData = Single.create(emitter -> emptyListResult(emitter));
            } else {
                // Pages are 1-based with 20 rows each, so page 3 reads 20 rows starting at offset
                // 40.
                apiLiveData = HistoryDatabase.Companion.getInstance().getGamesCollectionDao().loadCollectionPage(20,
                        (page - 1) * 20, 0L);
            }
        } else {
            Map<String, Object> params;
            // Display mode sends filter "display:" with the page and no page_size; the normal
            // query asks for 15 per page.
            if (displayMode) {
                params = MapsKt.mutableMapOf(TuplesKt.to("filter", "display:"),
                        TuplesKt.to("page", page));
            } else {
                params = MapsKt.mutableMapOf(TuplesKt.to("page", page),
                        TuplesKt.to("page_size", 15));
            }
            apiLiveData = api.getUserGameLists(userId, params);
        }

        // Every source goes through EntityMapper, so each entity's region-filtered games are dropped before the
        // list is emitted.
        return apiLiveData.flatMap(value -> applyFlatMap(EntityMapper.INSTANCE, value));
    }

    @Override
    @Nullable
    public io.reactivex.Observable<List<GamesCollectionEntity>> fetchObservable(final int page) {
        return null;
    }

    /**
     * Deletes on the server; the entity is posted to deletedLiveData only on a successful
     * response, and a failure shows a toast instead.
     */
    public void deleteEntity(@NotNull final GamesCollectionEntity entity) {
        api.deleteGameList(entity.getId())
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        super.onFailure(e);
                        ToastUtils.show("删除失败");
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        getDeletedLiveData().postValue(entity);
                    }
                });
    }

    /**
     * Same pattern as deleteEntity: success posts the entity to submittedLiveData, failure only
     * shows a toast.
     */
    public void submitEntity(@NotNull final GamesCollectionEntity entity) {
        api.submitGameList(entity.getId())
                .compose(ExtensionsKt.ioToMainObservableTransformer())
                .subscribe(new Response<ResponseBody>() {
                    @Override
                    public void onFailure(@Nullable HttpException e) {
                        super.onFailure(e);
                        ToastUtils.show("投稿失败");
                    }

                    @Override
                    public void onResponse(@Nullable ResponseBody responseBody) {
                        super.onResponse(responseBody);
                        getSubmittedLiveData().postValue(entity);
                    }
                });
    }


    /**
     * Forwards each value the mediator receives from listData to the posting function built in
     * initPaging.
     */
    private static void dispatchValue(Function1<List<GamesCollectionEntity>, Unit> dispatched, List<GamesCollectionEntity> value) {
        dispatched.invoke(value);
    }

    private MediatorLiveData<List<GamesCollectionEntity>> getResultLiveData() {
        return idList;
    }

    /**
     * Carries the constructor arguments for ViewModelProvider; create ignores modelClass and
     * always returns a GamesCollectionViewModel, cast unchecked to T.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String userId;

        @NotNull
        public final String type;

        public final boolean displayMode;

        public Factory(@NotNull String mUserId, @NotNull String mType, boolean displayMode) {
            this.userId = mUserId;
            this.type = mType;
            this.displayMode = displayMode;
        }

        @SuppressWarnings("unchecked")
        @NotNull
        @Override
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            // The Application comes from HaloApp, not from the caller.
            final Application application = HaloApp.getInstance().getApplication();
            return (T) new GamesCollectionViewModel(application, userId, type, displayMode);
        }
    }


    /**
     * Deletes the entity's history record and then removes it from the list already held by
     * idList, editing that list in place; if idList holds no list yet, neither step runs.
     */
    public void removeEntity(@NotNull GamesCollectionEntity gamesCollectionEntity) {
        final List<GamesCollectionEntity> entities = idList.getValue();
        if (entities != null) {
            HistoryHelper.deleteGamesCollectionEntity(gamesCollectionEntity.getId());
            entities.remove(gamesCollectionEntity);
            if (entities.size() == 0) {
                // An emptied list triggers a REFRESH load after 100 ms on the main executor
                // instead of being posted as empty.
                AppExecutors.mainExecutor().postDelayed(() -> refreshAfterRemove(GamesCollectionViewModel.this), 100L);
            } else {
                idList.postValue(entities);
            }
        }
    }

    private static void refreshAfterRemove(GamesCollectionViewModel viewModel) {
        viewModel.loadData(LoadType.REFRESH);
    }

    // 点赞/取消赞
    @SuppressLint("CheckResult")
    public void toggleCollection(@NotNull String gameCollectionId, boolean liked, @NotNull Function0<Unit> successCallback) {
        final Single<ResponseBody> api;
        // liked true sends a vote and false removes it; LikeResponse shows the result toast, runs
        // successCallback on success, and gets this model so it can reach the Application on
        // failure.
        if (liked) {
            api = this.api.voteGameList(gameCollectionId);
        } else {
            api = this.api.unvoteGameList(gameCollectionId);
        }
        api.compose(ExtensionsKt.ioToMainSingleTransformer())
                .subscribe(new LikeResponse(liked, successCallback, this));
    }

    /**
     * Batch form of removeEntity: for each id the history record is deleted and the first entity
     * with an equal id is removed from idList's current list.
     */
    public void removeByIds(@NotNull List<String> ids) {
        final List<GamesCollectionEntity> entities = idList.getValue();
        if (entities != null) {
            for (String id : ids) {
                HistoryHelper.deleteGamesCollectionEntity(id);
                GamesCollectionEntity re = null;
                for (GamesCollectionEntity e : entities) {
                    if (Intrinsics.areEqual(e.getId(), id)) {
                        re = e;
                        break;
                    }
                }
                entities.remove(re);
            }

            // Same rule as removeEntity: an empty result refreshes after 100 ms, otherwise the
            // edited list is reposted.
            if (entities.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> refreshAfterBatchRemove(GamesCollectionViewModel.this), 100L);
            } else {
                idList.postValue(entities);
            }
        }
    }

    /**
     * Result emitted for history pages past the fifth.
     */
    private static void emptyListResult(SingleEmitter<List<GamesCollectionEntity>> emitter) {
        emitter.onSuccess(new ArrayList<>());
    }

    private static void refreshAfterBatchRemove(GamesCollectionViewModel viewModel) {
        viewModel.loadData(LoadType.REFRESH);
    }

    /**
     * Raw-typed bridge that runs EntityMapper on a fetched page and casts its result to
     * SingleSource for flatMap.
     */
    private static SingleSource applyFlatMap(Function1 function, Object value) {
        return (SingleSource) function.invoke(value);
    }
}
