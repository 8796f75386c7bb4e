/*
 * Serves mini-game search results: each page is fetched from the new API client and mapped to
 * search rows by GameItemMapper. Subject and source-game lookups answer with empty lists, and
 * subject submission does nothing.
 */
package minigame;

import com.gh.gamecenter.entity.SearchSubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.Collections;
import java.util.List;

import apiservice.ApiService2;

import io.reactivex.Observable;
import io.reactivex.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import search.SearchApi;
import search.SearchItemData;

import searchresult.SearchRepository;

/**
 * Search results for mini games come from the mini-game search endpoint only.
 */
public final class MiniGameSearchResultRepository implements SearchRepository {
   @NotNull
   public final ApiService2 api;

   public MiniGameSearchResultRepository(@NotNull ApiService2 api) {
      this.api = api;
   }

   /**
    * Uses the shared new API client from RetrofitManager.
    */
   public MiniGameSearchResultRepository() {
      this(RetrofitManager.getInstance().getNewApi());
   }

   @Override
   @NotNull
   public Observable<List<SearchItemData>> getSearchRankList(@Nullable String searchKey, @NotNull String typeName, int page) {
      // Pages hold 20 games; typeName is not used.
      Observable games = this.api.searchMiniGames(searchKey, page, 20);
      // Each emitted game list becomes one list of rows in the same order.
      Observable items = games.map(data -> GameItemMapper.INSTANCE.invoke((List<GameEntity>) data));
      return items;
   }

   /**
    * Does nothing: no request is made and no error is raised.
    */
   @Override
   public void submitSearchSubject(@NotNull String placeHolderId, @NotNull String typeName, @Nullable String searchKey, @NotNull SearchSubjectEntity subject) {
   }

   // Columns and third-party source games are not merged into mini-game results.
   @Override
   @NotNull
   public Observable<List<SearchSubjectEntity>> getSearchSubjects(@Nullable String searchKey, int page) {
      return Observable.just(Collections.<SearchSubjectEntity>emptyList());
   }

   @Override
   @NotNull
   public Single<List<GameEntity>> getWechatSourceGames(int size) {
      // size is ignored; a single empty list is emitted and the Single succeeds.
      return Single.just(Collections.<GameEntity>emptyList());
   }

   @Override
   @NotNull
   public Single<List<GameEntity>> getDspSourceGames(@Nullable String dspSource, @Nullable String dspSlotId, int size) {
      // Ignores all arguments and succeeds with an empty list.
      return Single.just(Collections.<GameEntity>emptyList());
   }
}
