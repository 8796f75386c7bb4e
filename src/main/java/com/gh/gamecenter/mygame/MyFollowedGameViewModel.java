/*
 * Pages the current user's followed games. fetchObservable requests the follow list for the
 * signed-in user id and passes it through two filters. initPaging marks every loaded entity as
 * followed before publishing it to idList. cancelConcern unfollows on the server and, on success,
 * calls removeGame to update the local list.
 */
package com.gh.gamecenter.mygame;

import android.app.Application;

import gamehelper.GameEntityFilter;
import app.paging.BasePagedViewModel;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import com.gh.common.filter.RegionSettingHelper;
import gamehelper.ConcernHelper;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.paging.LoadType;

import io.reactivex.Observable;

import toast.ToastUtils;

import app.analytics.EventTracker;

import account.UserSession;

public final class MyFollowedGameViewModel extends BasePagedViewModel<GameEntity, GameEntity> {

    public MyFollowedGameViewModel(Application application) {
        super(application);
    }

    @Override
    public void initPaging() {
        // On each listData emission every entity is flagged as followed, then the same list is
        // posted to idList.
        idList.addSource(listData, list -> {
            for (GameEntity entity : list) {
                entity.setFollowed(true);
            }
            idList.postValue(list);
        });
    }

    /**
     * Returns an empty list rather than null before the first load.
     */
    public final List<GameEntity> getGames() {
        List<GameEntity> value = listData.getValue();
        return value == null ? CollectionsKt.emptyList() : value;
    }

    /**
     * Removes the game with a matching id together with the run of related entries right after it,
     * and stops at the first non-related entry. Example: removing A from [A, A1 related, A2
     * related, B, B1 related] leaves [B, B1]. The list is changed in place and then posted again.
     */
    public final void removeGame(String gameId) {
        List<GameEntity> value = listData.getValue();
        if (value != null) {
            Iterator<GameEntity> iterator = value.iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                GameEntity entity = iterator.next();
                if (Objects.equals(entity.getId(), gameId)) {
                    found = true;
                    iterator.remove();
                    continue;
                }
                // After the removed game, the run of related-follow entries right after it goes as well
                if (!found) {
                    continue;
                }
                if (!entity.isRelated()) {
                    break;
                }
                iterator.remove();
            }
            // If nothing is left, the list is reloaded from the server instead of posting an empty
            // list.
            if (value.size() == 0) {
                loadData(LoadType.REFRESH);
                return;
            }
            listData.postValue(value);
        }
    }

    /**
     * On failure it only shows a toast. On success it records the unfollow event and then removes
     * the game locally.
     */
    public final void cancelConcern(GameEntity gameEntity) {
        ConcernHelper.INSTANCE.cancelConcern(gameEntity.getId(), new ConcernHelper.ConcernCallback() {
            @Override
            public void onError() {
                ToastUtils.toast(MyFollowedGameViewModel.this.getApplication(),
                        com.gh.gamecenter.R.string.concern_cancel_failure);
            }

            @Override
            public void onSuccess() {
                EventTracker.trackConcern(MyFollowedGameViewModel.this.getApplication(), gameEntity.getName(),
                        gameEntity.getId(),
                        HaloApp.getInstance().getApplication().getString(com.gh.gamecenter.R.string.cancel_concern));
                MyFollowedGameViewModel.this.removeGame(gameEntity.getId());
            }
        });
    }

    @Override
    public Observable<List<GameEntity>> fetchObservable(int page) {
        return RetrofitManager.getInstance().getApi().getConcern(UserSession.getInstance().getUserId())
                .map(GameEntityFilter.filterListFunc).map(RegionSettingHelper.gameListFilter);
    }
}
