/*
 * Supplies paged game search results as an RxJava Observable by calling searchGameLists on an
 * ApiService2 and converting the single response to an Observable. Companion.create builds a
 * repository on the new API service from RetrofitManager.
 */
package search;

import org.jetbrains.annotations.NotNull;

import com.gh.gamecenter.retrofit.RetrofitManager;

import apiservice.ApiService2;

import home.custom.CustomPageModel;

import io.reactivex.Observable;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SearchGameRepository {
   @NotNull
   public static final SearchGameRepository.Companion Companion = new SearchGameRepository.Companion(null);
   @NotNull
   public final ApiService2 api;

   public SearchGameRepository(ApiService2 api) {
      this.api = api;
   }

   @NotNull
   public final Observable<List<CustomPageModel.CollectionModel.CollectionContent>> searchGames(@NotNull String key, int page) {
      // The request and its paging depend on the service. Results reach a caller only after it
      // subscribes to the returned Observable, which emits the list once.
      Observable<List<CustomPageModel.CollectionModel.CollectionContent>> result = this.api.searchGameLists(key, page).toObservable();
      return result;
   }

   public SearchGameRepository(ApiService2 api, DefaultConstructorMarker marker) {
      this(api);
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final SearchGameRepository create() {
         // Each call fetches the service from the shared RetrofitManager instance, so repositories
         // made this way share that service.
         ApiService2 newApi = RetrofitManager.getInstance().getNewApi();
         return new SearchGameRepository(newApi, null);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
