/*
 * Paged view model for the signed-in user's followed games. provideDataObservable fetches the
 * follow list and runs it through the region filter and then the entity filter.
 * mergeResultLiveData marks each fetched game as followed before publishing it. cancelConcern asks
 * ConcernHelper to drop the follow and, on success, removes the game and its trailing associated
 * games from the list.
 */
package mygame;

import android.app.Application;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.Iterator;
import java.util.List;

import account.UserSession;

import app.analytics.EventTracker;
import app.paging.BasePagedViewModel;
import app.paging.LoadType;

import gamehelper.ConcernHelper;
import gamehelper.GameEntityFilter;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import toast.ToastUtils;

public final class MyFollowedGameViewModel extends BasePagedViewModel<GameEntity, GameEntity> {
   public MyFollowedGameViewModel(@NotNull Application application) {
      super(application);
   }

   @Override
   public void mergeResultLiveData() {
      // Every game in this list is one the user follows
      this.resultLiveData.addSource(this.listData, list -> {
         Iterator<GameEntity> iterator = list.iterator();
         while (iterator.hasNext()) {
            iterator.next().setConcerned(true);
         }
         // The flags are set on the same list instance that is published, so listData and
         // resultLiveData hold the same entities.
         this.resultLiveData.setValue(list);
      });
   }

   @NotNull
   public final List<GameEntity> getCurrentGames() {
      List<GameEntity> list = this.listData.getValue();
      return list == null ? CollectionsKt.emptyList() : list;
   }

   /**
    * Edits the list held by listData in place, then sets it again to notify observers. For
    * example, with [A, B associated, C associated, D, E associated], removing A drops A, B and C,
    * stops at D, and keeps E. An unknown id removes nothing but still republishes the list. A list
    * left empty triggers a refresh instead of being published.
    */
   public final void removeGameById(@NotNull String gameId) {
      List<GameEntity> list = this.listData.getValue();
      if (list != null) {
         Iterator<GameEntity> iterator = list.iterator();
         boolean removed = false;
         // Removes the game and, once it has been found, the associated games listed after it
         while (iterator.hasNext()) {
            GameEntity gameEntity = iterator.next();
            if (Intrinsics.areEqual(gameEntity.getId(), gameId)) {
               removed = true;
               iterator.remove();
               continue;
            }
            if (!removed) {
               continue;
            }
            if (!gameEntity.isAssociated()) {
               break;
            }
            iterator.remove();
         }
         if (list.size() == 0) {
            this.loadData(LoadType.REFRESH);
            return;
         }
         this.listData.setValue(list);
      }
   }

   public final void cancelConcern(@NotNull final GameEntity gameEntity) {
      ConcernHelper.INSTANCE.cancelConcern(gameEntity.getId(), new ConcernHelper.ConcernCallback() {
         @Override
         public void onError() {
            // On failure, the list is left unchanged and only a toast is shown.
            ToastUtils.showToast(MyFollowedGameViewModel.this.getApplication(), R.string.concern_cancel_failure);
         }

         @Override
         public void onSuccess() {
            // On success, the cancel is tracked first and the game is then removed from the list.
            EventTracker.trackConcern(MyFollowedGameViewModel.this.getApplication(), gameEntity.getName(), gameEntity.getId(),
                  HaloApp.getInstance().asApplication().getString(R.string.cancel_concern));
            MyFollowedGameViewModel.this.removeGameById(gameEntity.getId());
         }
      });
   }

   @Override
   @Nullable
   public Observable<List<GameEntity>> provideDataObservable(int page) {
      // Reads the user id from the session at call time, so each load uses whoever is signed in.
      return RetrofitManager.getInstance().getApi().getConcern(UserSession.getInstance().getUserId())
            .map(RegionSettingHelper.gameListFilter)
            .map(GameEntityFilter.filterListFunc);
   }
}
