/*
 * Loads a game's gifts for the paging base class as one single page. Page one fetches the list for
 * the game's id and passes it to DorsaniaStatusLoader, which adds per-gift statuses before the
 * Single completes. A failed list request fails the Single through EmitErrorCallback. Results
 * reach the observed list through mergeResultLiveData.
 */
package com.gh.gamecenter.gamedetail.dorsania;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import apiservice.ApiService2;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public final class DorsaniaListViewModel extends ListViewModel<DorsaniaEntity, DorsaniaEntity> {
   /**
    * May be null; the request then sends a null id.
    */
   @Nullable
   public final GameEntity game;
   /**
    * Taken from RetrofitManager once in the constructor and shared with DorsaniaStatusLoader
    * through access$getApi$p.
    */
   public final ApiService2 api;

    @Override
    @SuppressLint("CheckResult")
    @NotNull
    public Single<List<DorsaniaEntity>> provideDataSingle(int page) {
        // Single.create defers the work: loadPage runs once per subscription, and one of the
        // callbacks settles the emitter later.
        Single<List<DorsaniaEntity>> single = Single.create(emitter -> loadPage(page, this, emitter));
        return single;
    }

    public static final void loadPage(int page, DorsaniaListViewModel model, SingleEmitter<List<DorsaniaEntity>> emitter) {
        // 只有第一页需要请求，其余页返回空列表
        if (page == 1) {
            ApiService2 api = model.api;
            GameEntity game = model.game;
            // ioToMainSingleTransformer runs the request off the main thread and delivers its
            // result on it.
            Single single = api.getGameLibaos(game != null ? game.getId() : null).compose(ExtensionsKt.ioToMainSingleTransformer());
            Function1 successCallback = new DorsaniaStatusLoader(emitter, model);
            Function1 errorCallback = new EmitErrorCallback(emitter);
            // The emitter is passed on, not settled here. For example, a list of three gifts goes
            // on to the status request, while an empty list is emitted at once by the loader.
            single.subscribe(list -> onListLoaded(successCallback, list), error -> onListFailed(errorCallback, error));
        } else {
            emitter.onSuccess(new ArrayList<>());
        }
    }

    public static final void onListLoaded(Function1 callback, Object list) {
        callback.invoke(list);
    }

    public static final void onListFailed(Function1 callback, Object error) {
        callback.invoke(error);
    }

    @Override
    @Nullable
    public Observable<List<DorsaniaEntity>> provideDataObservable(int page) {
        // Returns null; this model supplies its pages only through provideDataSingle.
        return null;
    }

    @Override
    public void mergeResultLiveData() {
        // Each value the base class puts in mListLiveData is posted unchanged to listLiveData.
        // postValue lets this happen off the main thread as well.
        MediatorLiveData<List<DorsaniaEntity>> mediator = this.listLiveData;
        MutableLiveData<List<DorsaniaEntity>> source = this.mListLiveData;
        Function1 function = new Function1<List<DorsaniaEntity>, Unit>() {
            @Override
            public Unit invoke(List<DorsaniaEntity> list) {
                DorsaniaListViewModel.this.listLiveData.postValue(list);
                return Unit.INSTANCE;
            }
        };
        mediator.addSource(source, o -> forwardList(function, o));
    }

    public static final void forwardList(Function1 function, Object o) {
        function.invoke(o);
    }

    public DorsaniaListViewModel(@NotNull Application application, @Nullable GameEntity game) {
        super(application);
        this.game = game;
        this.api = RetrofitManager.getInstance().getApi();
    }

   /**
    * Static accessors that DorsaniaStatusLoader uses to reach the api and the game.
    */
   public static final ApiService2 access$getApi$p(final DorsaniaListViewModel $this) {
      return $this.api;
   }

   public static final GameEntity access$getGame$p(final DorsaniaListViewModel $this) {
      return $this.game;
   }

   public static final MediatorLiveData access$getMediatorLiveData$p(final DorsaniaListViewModel $this) {
      return $this.listLiveData;
   }

   public static final class Factory extends ViewModelProvider.NewInstanceFactory {
      @Nullable
      public final GameEntity game;

      public Factory(@Nullable GameEntity game) {
         this.game = game;
      }

      @Override
      @NotNull
      public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
         // The Application comes from the app singleton, not from a parameter. modelClass is not
         // consulted, and the result is cast unchecked to T.
         Application application = HaloApp.getInstance().getApplication();
         Object viewModel = new DorsaniaListViewModel(application, this.game);
         return (T) viewModel;
      }
   }
}
