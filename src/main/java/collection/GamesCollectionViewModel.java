/*
 * Pages game collection lists for one user from one of three sources, chosen by type: favorites
 * from the API for "collect", a local history database for "history", and the user's own lists
 * from the API for anything else. Each page goes through ProvideDataFunction, which filters every
 * collection's games by region before the list reaches listData. initPaging mirrors listData into
 * idList, which the removal methods then edit in place. Like, submit and delete calls go to the
 * API and report back through a callback or the deleted and submitted LiveData, and submit and
 * delete show a toast on failure.
 */
package collection;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GamesCollectionEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import core.AppExecutors;

import app.tracking.ExtensionsKt;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import retrofit2.HttpException;

import app.utils.TimeUtils;
import app.utils.ToastUtils2;

public final class GamesCollectionViewModel extends BasePagedViewModel<GamesCollectionEntity, GamesCollectionEntity> {
    /**
     * Fetched once at construction from RetrofitManager and reused for every request this model
     * makes.
     */
    public final ApiService2 api;
    @NotNull
    public final MutableLiveData<GamesCollectionEntity> deletedLiveData;
    /**
     * Read only on the default branch of fetchFlowable, so it has no effect for the "collect" and
     * "history" types.
     */
    public final boolean isDisplayFilter;
    @NotNull
    public final MutableLiveData<GamesCollectionEntity> submittedLiveData;
    @NotNull
    public String type;
    @NotNull
    public String userId;

    public GamesCollectionViewModel(@NotNull Application application, @NotNull String userId, @NotNull String type, boolean isDisplayFilter) {
        super(application);
        this.userId = userId;
        this.type = type;
        this.isDisplayFilter = isDisplayFilter;
        this.api = RetrofitManager.getInstance().getApi();
        this.deletedLiveData = new MutableLiveData<>();
        this.submittedLiveData = new MutableLiveData<>();
    }

    /**
     * Lets ViewModelProvider build this model with its extra arguments. create ignores modelClass
     * and casts a new GamesCollectionViewModel to T, so it fits only requests for that class.
     */
    public static final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
        @NotNull
        public final String userId;
        @NotNull
        public final String type;
        public final boolean filterEnabled;

        public ViewModelFactory(@NotNull String mUserId, @NotNull String mType, boolean filterEnabled) {
            this.userId = mUserId;
            this.type = mType;
            this.filterEnabled = filterEnabled;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Application application = HaloApp.getInstance().getApplication();
            return (T) new GamesCollectionViewModel(application, this.userId, this.type, this.filterEnabled);
        }
    }

    @Override
    @Nullable
    public io.reactivex.Observable<List<GamesCollectionEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    @NotNull
    public Single<List<GamesCollectionEntity>> fetchFlowable(int page) {
        Map map;
        Single<List<GamesCollectionEntity>> single;
        String currentType = this.type;
        // areEqual compares the strings and tolerates null. Any other value, including an empty
        // string, falls through to the user's own lists.
        if (Intrinsics.areEqual(currentType, "collect")) {
            single = this.api.getFavoriteGameLists(this.userId, page);
        } else if (Intrinsics.areEqual(currentType, "history")) {
            // History pages hold 20 rows from offset (page - 1) * 20, so pages are 1-based: page 1
            // reads offset 0, page 3 reads offset 40. The cutoff from millisMonthsAgo(3) is passed
            // on to the query.
            single = HistoryDatabase.Companion.getInstance().getGamesCollectionDao().loadCollectionPage(20, (page - 1) * 20, TimeUtils.millisMonthsAgo(3));
        } else {
            // With the filter flag, the query sends a display filter and the page number but no
            // page_size. Without it, it sends the page and a fixed page_size of 15. For example,
            // page 2 without the filter gives {page=2, page_size=15}.
            if (this.isDisplayFilter) {
                map = MapsKt.mapOf(TuplesKt.to("filter", "display:"), TuplesKt.to("page", Integer.valueOf(page)));
            } else {
                map = MapsKt.mapOf(TuplesKt.to("page", Integer.valueOf(page)), TuplesKt.to("page_size", Integer.valueOf(15)));
            }
            single = this.api.getUserGameLists(this.userId, map);
        }
        // Remote and local sources alike are flat-mapped through the shared function, so region
        // filtering applies to every page. An error from the source Single skips the function and
        // propagates.
        Function1<List<GamesCollectionEntity>, SingleSource<? extends List<GamesCollectionEntity>>> provideData = ProvideDataFunction.INSTANCE;
        Single<List<GamesCollectionEntity>> flatMap = single.flatMap(provideData::invoke);
        return flatMap;
    }

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> getDeletedLiveData() {
        return this.deletedLiveData;
    }

    public final boolean isDisplayFilter() {
        return this.isDisplayFilter;
    }

    @NotNull
    public final MutableLiveData<GamesCollectionEntity> getSubmittedLiveData() {
        return this.submittedLiveData;
    }

    @Override
    public void initPaging() {
        // The removal methods edit idList. addSource forwards each new listData value into it
        // unchanged, so after every load both hold the same list object.
        MediatorLiveData<List<GamesCollectionEntity>> mediatorLiveData = this.idList;
        final class gamesListObserver extends Lambda<Unit> implements Function1<List<GamesCollectionEntity>, Unit> {
            @Override
            public Unit invoke(List<GamesCollectionEntity> gamesCollectionEntityList) {
                GamesCollectionViewModel.this.idList.setValue(gamesCollectionEntityList);
                return Unit.INSTANCE;
            }

            public gamesListObserver() {
                super(1);
            }
        }

        Function1<List<GamesCollectionEntity>, Unit> observer = new gamesListObserver();
        mediatorLiveData.addSource(this.listData, value -> observer.invoke(value));
    }

    @NotNull
    public final String getType() {
        return this.type;
    }

    @NotNull
    public final String getUserId() {
        return this.userId;
    }

    public final void setType(@NotNull String type) {
        this.type = type;
    }

    public final void setUserId(@NotNull String userId) {
        this.userId = userId;
    }

    /**
     * Chooses vote or unvote by isLike, delivers the result on the main thread and hands it to
     * LikeResponse. On success LikeResponse shows a toast and runs successCallback. The
     * subscription is not kept, so it cannot be cancelled from here.
     */
    @SuppressLint({"CheckResult"})
    public final void likeCollection(@NotNull String gameCollectionId, boolean isLike, @NotNull Function0<Unit> successCallback) {
        Single<ResponseBody> request;
        if (isLike) {
            request = this.api.voteGameList(gameCollectionId);
        } else {
            request = this.api.unvoteGameList(gameCollectionId);
        }
        request.compose(ExtensionsKt.toMainThreadTransformer()).subscribe(new LikeResponse(isLike, successCallback, this));
    }

    /**
     * Sends only the entity id. On success the whole entity is posted to submittedLiveData; on
     * failure the base handler runs first, then a toast appears.
     */
    public final void postCollection(@NotNull final GamesCollectionEntity gamesCollectionEntity) {
        this.api.submitGameList(gamesCollectionEntity.getId()).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                ToastUtils2.showToast("投稿失败");
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                GamesCollectionViewModel.this.getSubmittedLiveData().setValue(gamesCollectionEntity);
            }
        });
    }

    /**
     * Mirrors postCollection with deleteGameList. A confirmed delete posts the entity to
     * deletedLiveData; a failure shows a toast.
     */
    public final void deleteCollection(@NotNull final GamesCollectionEntity gamesCollectionEntity) {
        this.api.deleteGameList(gamesCollectionEntity.getId()).compose(ExtensionsKt.toMainThreadFlowable()).subscribe(new Response<ResponseBody>() {
            @Override
            public void onFailure(@Nullable HttpException httpException) {
                super.onFailure(httpException);
                ToastUtils2.showToast("删除失败");
            }

            @Override
            public void onResponse(@Nullable ResponseBody responseBody) {
                super.onResponse(responseBody);
                GamesCollectionViewModel.this.getDeletedLiveData().setValue(gamesCollectionEntity);
            }
        });
    }

    /**
     * Edits idList's current list in place. It first deletes the local history row by id, then
     * removes the entity by equals. If idList has no value, nothing happens, not even the history
     * delete. When the list empties, a REFRESH is scheduled 100 ms later instead of publishing the
     * empty list; otherwise the same list is set again so observers see the change.
     */
    public final void removeEntity(@NotNull final GamesCollectionEntity gamesCollectionEntity) {
        List<GamesCollectionEntity> value = this.idList.getValue();
        if (value != null) {
            HistoryHelper.deleteGamesCollectionEntity(gamesCollectionEntity.getId());
            value.remove(gamesCollectionEntity);
            if (value.size() == 0) {
                // Reload after a short delay once the list is empty
                AppExecutors.mainExecutor().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        GamesCollectionViewModel.reloadAfterRemoval(GamesCollectionViewModel.this);
                    }
                }, 100L);
            } else {
                this.idList.setValue(value);
            }
        }
    }

    /**
     * Batch form of removeEntity. For each id it deletes the history row and removes the first
     * entity with that id, found by a linear scan, so the cost grows as the number of ids times
     * the list size. The same empty check then chooses between a delayed refresh and setting
     * idList again.
     */
    public final void removeEntities(@NotNull List<String> ids) {
        List<GamesCollectionEntity> value = this.idList.getValue();
        if (value != null) {
            Iterator<String> idIterator = ids.iterator();
            while (idIterator.hasNext()) {
                String id = idIterator.next();
                HistoryHelper.deleteGamesCollectionEntity(id);
                Object found;
                Iterator<GamesCollectionEntity> entityIterator = value.iterator();
                while (true) {
                    if (entityIterator.hasNext()) {
                        Object next = entityIterator.next();
                        if (Intrinsics.areEqual(((GamesCollectionEntity) next).getId(), id)) {
                            found = next;
                            break;
                        }
                    } else {
                        found = null;
                        break;
                    }
                }
                value.remove((GamesCollectionEntity) found);
            }
            if (value.size() == 0) {
                // Reload after a short delay once the list is empty
                AppExecutors.mainExecutor().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        GamesCollectionViewModel.reloadAfterBatchRemoval(GamesCollectionViewModel.this);
                    }
                }, 100L);
            } else {
                this.idList.setValue(value);
            }
        }
    }

    /**
     * Both static helpers run a REFRESH load and serve as targets of the delayed runnables in the
     * removal methods.
     */
    public static final void reloadAfterRemoval(GamesCollectionViewModel viewModel) {
        viewModel.loadData(LoadType.REFRESH);
    }

    public static final void reloadAfterBatchRemoval(GamesCollectionViewModel viewModel) {
        viewModel.loadData(LoadType.REFRESH);
    }
}
