/*
 * Pages the gift list of one game for the list fragment. provideDataSingle returns everything on
 * page 1 by chaining the list request and a status request through DorsaniaListLoader,
 * DorsaniaStatusSuccess, DorsaniaStatusError and SubscribeErrorHandler, each of which completes
 * the same emitter. Factory builds the model with the game taken from the fragment's arguments.
 */
package gamedetail.dorsania;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import apiservice.ApiService2;

import app.paging.BasePagedViewModel;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import rx.Observable;
import rx.Single;

public final class DorsaniaListViewModel extends BasePagedViewModel<DorsaniaEntity, DorsaniaEntity> {
   /**
    * May be null; the list request then goes out with a null game id.
    */
   @Nullable
   public final GameEntity game;
   /**
    * Taken once at construction; DorsaniaListLoader also uses it for the status request.
    */
   public final ApiService2 api;

   public DorsaniaListViewModel(@NotNull Application application, @Nullable GameEntity game) {
      super(application);
      this.game = game;
      this.api = RetrofitManager.getInstance().getApi();
   }

   @Override
   public void initPaging() {
      MediatorLiveData<List<DorsaniaEntity>> resultLiveData = this.resultLiveData;
      MutableLiveData<List<DorsaniaEntity>> listData = this.listData;
      // Registers listData as a source, so each change of listData runs the lambda on
      // resultLiveData.
      resultLiveData.addSource(listData, list -> this.resultLiveData.n(list));
   }

   @Override
   @SuppressLint("CheckResult")
   @NotNull
   public Single<List<DorsaniaEntity>> provideDataSingle(int page) {
      // All gifts come with the first page, later pages are empty
      return Single.create(emitter -> {
         // Page 1 fetches the list and then its statuses through DorsaniaListLoader. A failed list
         // fetch reaches the emitter as an error.
         if (page == 1) {
            GameEntity gameEntity = this.game;
            Single single = this.api.getGameDorsaniaList(gameEntity != null ? gameEntity.getId() : null).l(ExtensionsKt.toMainThreadTransformer());
            Function1 onLoaded = new DorsaniaListLoader(emitter, this);
            Function1 onError = new SubscribeErrorHandler(emitter);
            // One of the two callbacks runs: the loader path ends in onSuccess on every branch,
            // the error path in onError.
            single.subscribe(onLoaded::invoke, onError::invoke);
         } else {
            emitter.onSuccess(new ArrayList<>());
         }
      });
   }

   @Override
   @Nullable
   public Observable<List<DorsaniaEntity>> fetchObservable(int page) {
      // Returns null; data for this model comes from provideDataSingle.
      return null;
   }

   /**
    * modelClass is ignored; it always builds a DorsaniaListViewModel for the captured game.
    */
   public static final class Factory extends ViewModelProvider.NewInstanceFactory {
      @Nullable
      public final GameEntity game;

      public Factory(@Nullable GameEntity game) {
         this.game = game;
      }

      @Override
      @NotNull
      public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
         // The application comes from the app singleton, not from the provider.
         Application application = HaloApp.getInstance().getApplication();
         GameEntity game = this.game;
         return (T) new DorsaniaListViewModel(application, game);
      }
   }
}
