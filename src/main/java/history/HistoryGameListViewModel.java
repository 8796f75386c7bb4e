/*
 * Supplies the paged list of recently played games. Each page is read from the local history
 * database, enriched with game digests fetched from the API, and published through
 * mutablePagedListData. It also removes games from both the stored history and the shown list,
 * refreshing when the list becomes empty. DataSingleLambda, ErrorForwarder and
 * GameDigestSubscriber reach its api and mergeResults through the static access helpers.
 */
package history;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.retrofit.ApiService;

import app.paging.BasePagedViewModel;
import app.paging.LoadType;
import app.utils.TimeUtils;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import core.AppExecutors;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HistoryGameListViewModel
extends BasePagedViewModel<GameEntity, GameEntity> {
    /**
     * Shared API client used to request one digest per history entry.
     */
    public final ApiService api = RetrofitManager.getInstance().getApi();

    public HistoryGameListViewModel(@NotNull Application application) {
        super(application);
    }

    public static final ApiService access$getApi$p(HistoryGameListViewModel historyGameListViewModel) {
        return historyGameListViewModel.api;
    }

    public static final MediatorLiveData<List<GameEntity>> access$getMutablePagedListData$p(HistoryGameListViewModel historyGameListViewModel) {
        return historyGameListViewModel.mutablePagedListData;
    }

    public static final void access$mergeResults(HistoryGameListViewModel historyGameListViewModel, SingleEmitter<List<GameEntity>> singleEmitter, List<HistoryGameEntity> list, List<GameEntity> list2) {
        historyGameListViewModel.mergeResults(singleEmitter, list, list2);
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<GameEntity>> mediatorLiveData = this.mutablePagedListData;
        MutableLiveData<List<GameEntity>> listData = this.listData;
        // Every list loaded into listData is passed on to the observed result list
        mediatorLiveData.addSource(listData, list -> this.mutablePagedListData.n(list));
    }

    // Falls back to the locally stored entries when no game digest could be fetched
    public final void mergeResults(SingleEmitter<List<GameEntity>> singleEmitter, List<HistoryGameEntity> list, List<GameEntity> list2) {
        // Example: if a page of three entries gets no digests, it emits three entities built by
        // toGameEntity; if even one digest arrived, only the fetched list is emitted.
        if (list2.isEmpty()) {
            ArrayList<GameEntity> collection = new ArrayList<>();
            for (HistoryGameEntity historyGameEntity : list) {
                collection.add(historyGameEntity.toGameEntity());
            }
            singleEmitter.onSuccess(collection);
        } else {
            singleEmitter.onSuccess(list2);
        }
    }

    /**
     * Edits the shown list in place; when no value is set yet, nothing is deleted, not even from
     * storage.
     */
    public final void removeGamesByIds(@NotNull List<String> ids) {
        List<GameEntity> list = this.mutablePagedListData.getValue();
        if (list == null) {
            return;
        }
        for (String id : ids) {
            // Each id is removed from stored history first, then the first shown entity with that
            // id is dropped from the list.
            HistoryHelper.deleteGameEntity(id);
            GameEntity found = null;
            for (GameEntity gameEntity : list) {
                if (Intrinsics.areEqual(gameEntity.getId(), id)) {
                    found = gameEntity;
                    break;
                }
            }
            list.remove(found);
        }
        // Example: removing two of three games republishes a one-item list, while removing all
        // three schedules a refresh on the main executor after 100 ms instead.
        if (list.size() == 0) {
            AppExecutors.mainExecutor().postDelayed(() -> this.loadData(LoadType.REFRESH), 100L);
        } else {
            this.mutablePagedListData.n(list);
        }
    }

    public final void removeGame(@NotNull GameEntity gameEntity) {
        List<GameEntity> list = this.mutablePagedListData.getValue();
        if (list == null) {
            return;
        }
        HistoryHelper.deleteGameEntity(gameEntity.getId());
        // Removal from the list matches on the entity's equals, while the storage deletion uses
        // its id.
        list.remove(gameEntity);
        if (list.size() == 0) {
            AppExecutors.mainExecutor().postDelayed(() -> this.loadData(LoadType.REFRESH), 100L);
        } else {
            this.mutablePagedListData.n(list);
        }
    }

    // Reads one page of the stored history, then fetches the digest of each game in it
    @Override
    @SuppressLint(value={"CheckResult"})
    @NotNull
    public Single<List<GameEntity>> provideDataSingle(int page) {
        Single<List<GameEntity>> single = Single.create(singleEmitter -> {
            // Pages hold 20 rows, so page 1 reads offset 0 and page 3 reads offset 40;
            // TimeUtils.millisMonthsAgo(3) is passed as the third query argument. The query runs
            // on io and delivers on the main thread.
            Single<List<HistoryGameEntity>> historySingle = HistoryDatabase.Companion.getInstance().getGameDao().queryPage(20, (page - 1) * 20, TimeUtils.millisMonthsAgo(3)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            Function1 onHistoryLoaded = new DataSingleLambda(singleEmitter, this);
            Function1 onError = new ErrorForwarder(singleEmitter);
            // Each subscription to the returned Single starts its own query with its own emitter,
            // and results and errors go to the two helper functions.
            historySingle.subscribe(list -> onHistoryLoaded.invoke(list), throwable -> onError.invoke(throwable));
        });
        return single;
    }

    @Override
    @Nullable
    public Observable<List<GameEntity>> provideDataObservable(int page) {
        return null;
    }

}
