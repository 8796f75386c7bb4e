/*
 * Loads browsing-history games from the local history database in pages and lets the UI delete
 * entries from both storage and the list on screen. fetchFlowable reads 20 rows per page and maps
 * them to GameEntity. initPaging forwards every loaded list from listData into idList, which is
 * the list the two remove methods edit. After a removal, the edited list is posted back to idList,
 * or a refresh is scheduled if it became empty.
 */
package com.gh.gamecenter.history;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.common.history.HistoryDatabase;
import com.gh.common.history.HistoryHelper;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.entity.HistoryGameEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import app.paging.LoadType;

import core.AppExecutors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.Single;

public final class HistoryGameListViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
    public HistoryGameListViewModel(Application application) {
        super(application);
    }

    /**
     * Deletes each id from storage, then removes from the idList list the first element whose id
     * equals it. The list is edited in place, so observers only learn of the change through the
     * postValue at the end.
     */
    public final void removeHistoryGames(List<String> ids) {
        List<GameEntity> value = this.idList.getValue();
        if (value != null) {
            for (String id : ids) {
                HistoryHelper.deleteGameEntity(id);
                Iterator<GameEntity> iterator = value.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // no match: only a null entry, if any, is removed
                        value.remove(null);
                        break;
                    }
                    GameEntity entity = iterator.next();
                    if (Objects.equals(entity.getId(), id)) {
                        value.remove(entity);
                        break;
                    }
                }
            }
            // An emptied list is not posted. A REFRESH load is scheduled on the main executor 100
            // ms later instead.
            if (value.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                this.idList.postValue(value);
            }
        }
    }

    /**
     * Single-entity form of removeHistoryGames. Storage is deleted by id, but the list element is
     * removed by the list's own equality, not by id.
     */
    public final void removeHistoryGame(GameEntity gameEntity) {
        List<GameEntity> value = this.idList.getValue();
        if (value != null) {
            HistoryHelper.deleteGameEntity(gameEntity.getId());
            value.remove(gameEntity);
            if (value.size() == 0) {
                AppExecutors.mainExecutor().postDelayed(() -> loadData(LoadType.REFRESH), 100L);
            } else {
                this.idList.postValue(value);
            }
        }
    }

    @Override
    public Single<List<GameEntity>> fetchFlowable(int page) {
        // history is only paged up to page 5
        if (page > 5) {
            // Pages above 5 emit an empty list, so at most 5 × 20 = 100 history games are ever
            // shown.
            Single<List<GameEntity>> create = Single.create(emitter -> emitter.onSuccess(new ArrayList<>()));
            return create;
        }
        // Offset is (page - 1) * 20 with limit 20. For example, page 3 reads rows 40 to 59.
        Single<List<HistoryGameEntity>> loadPage = HistoryDatabase.Companion.getInstance().getHistoryGameDao().getHistoryPage((page - 1) * 20, 20, 0L);
        Single<List<GameEntity>> map = loadPage.map(list -> HistoryToGameMapper.INSTANCE.invoke(list));
        return map;
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        return null;
    }

    @Override
    public void initPaging() {
        MediatorLiveData<List<GameEntity>> mediatorLiveData = this.idList;
        MutableLiveData<List<GameEntity>> mutableLiveData = this.listData;
        // Each new listData value is reposted to idList, so the remove methods always edit the
        // most recently loaded list.
        mediatorLiveData.addSource(mutableLiveData, list -> this.idList.postValue(list));
    }
}
