/*
 * Loads a column collection and its list of links for the detail fragment. fetchCollection
 * requests the collection header, posts it to collectionLiveData and keeps its name. It then
 * starts the paged list load from the base ListViewModel, which gets its pages from
 * provideDataObservable. loadData routes refresh, retry and plain loads, but fetches the header
 * first whenever collectionLiveData has no value yet. Factory builds each instance from a
 * collection id and the application object taken from HaloApp.
 */
package com.gh.gamecenter.game.columncollection.detail;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.gh.gamecenter.baselist.ListViewModel;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.retrofit.Response;
import com.gh.gamecenter.entity.GameColumnCollection;
import com.gh.gamecenter.retrofit.RetrofitManager;
import com.fenrovio.assistant.HaloApp;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;

import java.util.List;

import retrofit2.HttpException;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import apiservice.ApiService2;

import kotlin.jvm.functions.Function1;

public final class ColumnCollectionDetailViewModel extends ListViewModel<LinkEntity, LinkEntity> {
    @NotNull
    public final String collectionId;

    /**
     * API taken once in the constructor and used for both the header request and the link pages.
     */
    public final ApiService2 api;

    @NotNull
    public String collectionName;

    @NotNull
    public final MutableLiveData<GameColumnCollection> collectionLiveData;

    public ColumnCollectionDetailViewModel(@NotNull Application application, @NotNull String mCollectionId) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(mCollectionId, "mCollectionId");
        this.collectionId = mCollectionId;
        this.api = RetrofitManager.getInstance().getApi();
        this.collectionName = "";
        this.collectionLiveData = new MutableLiveData<>();
    }

    /**
     * Accessors that let the anonymous Response subclass reach the inherited load state, list live
     * data and loader.
     */
    public static final MutableLiveData<LoadStatus> access$getLoadStateLiveData$p(ColumnCollectionDetailViewModel columnCollectionDetailViewModel) {
        return columnCollectionDetailViewModel.stateLiveData;
    }

    public static final MediatorLiveData<List<LinkEntity>> access$getListLiveData$p(ColumnCollectionDetailViewModel columnCollectionDetailViewModel) {
        return columnCollectionDetailViewModel.listLiveData;
    }

    public static final void access$loadColumnList(ColumnCollectionDetailViewModel columnCollectionDetailViewModel) {
        columnCollectionDetailViewModel.loadData();
    }

    public static final void access$setCollectionName$p(ColumnCollectionDetailViewModel columnCollectionDetailViewModel, String collectionName) {
        columnCollectionDetailViewModel.collectionName = collectionName;
    }

    /**
     * Applies the stored function to a value; the mediator uses it as its observer callback.
     */
    public static final void invokeObserver(Function1 function, Object value) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(value);
    }

    @Override
    public void loadData(@NotNull LoadType loadType) {
        Intrinsics.checkNotNullParameter(loadType, "loadType");
        // With no header yet, the params are reset and the header is requested instead; the list
        // load only starts from the header's success callback.
        if (this.collectionLiveData.getValue() == null) {
            initLoadParams();
            fetchCollection();
        } else if (loadType == LoadType.REFRESH) {
            initLoadParams();
            loadData();
        } else if (loadType == LoadType.RETRY) {
            // Retry resets the status to LIST_LOADED and then requests the page again.
            this.stateLiveData.setValue(LoadStatus.LIST_LOADED);
            loadData();
        } else {
            // Any other load type just continues paging with the current params.
            loadData();
        }
    }

    @Override
    public void mergeResultLiveData() {
        MediatorLiveData<List<LinkEntity>> mediatorLiveData = this.listLiveData;
        MutableLiveData<List<LinkEntity>> mutableLiveData = this.mListLiveData;
        final Function1 function1 = list -> {
            // postValue hands each emission to listLiveData unchanged; observers see it on the
            // main thread after the current work finishes.
            ColumnCollectionDetailViewModel.access$getListLiveData$p(this).postValue((List<LinkEntity>) list);
            return Unit.INSTANCE;
        };
        mediatorLiveData.addSource(mutableLiveData, value -> invokeObserver(function1, value));
    }

    @NotNull
    public final String getCollectionId() {
        return this.collectionId;
    }

    @NotNull
    public final MutableLiveData<GameColumnCollection> getCollectionLiveData() {
        return this.collectionLiveData;
    }

    @SuppressLint("CheckResult")
    public final void fetchCollection() {
        // The request runs on the IO scheduler, and its result is handled on the main thread.
        this.api.getColumnCollection(this.collectionId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Response<GameColumnCollection>() {
            @Override
            public void onResponse(@Nullable GameColumnCollection data) {
                super.onResponse(data);
                // postValue means observers get the collection after this callback returns, while
                // the list load below starts right away.
                ColumnCollectionDetailViewModel.this.getCollectionLiveData().postValue(data);
                ColumnCollectionDetailViewModel columnCollectionDetailViewModel = ColumnCollectionDetailViewModel.this;
                String name = data != null ? data.getName() : null;
                if (name == null) {
                    name = "";
                }
                ColumnCollectionDetailViewModel.access$setCollectionName$p(columnCollectionDetailViewModel, name);
                // Runs even when data is null, so a list load is attempted without a header.
                ColumnCollectionDetailViewModel.access$loadColumnList(ColumnCollectionDetailViewModel.this);
            }

            @Override
            public void onFailure(@Nullable HttpException exception) {
                super.onFailure(exception);
                // A 404 gives INIT_EXCEPTION; any other failure, including a null exception, gives
                // INIT_FAILED.
                if (exception != null && exception.code() == 404) {
                    ColumnCollectionDetailViewModel.access$getLoadStateLiveData$p(ColumnCollectionDetailViewModel.this).setValue(LoadStatus.INIT_EXCEPTION);
                } else {
                    ColumnCollectionDetailViewModel.access$getLoadStateLiveData$p(ColumnCollectionDetailViewModel.this).setValue(LoadStatus.INIT_FAILED);
                }
            }
        });
    }

    @Override
    @NotNull
    public Observable<List<LinkEntity>> provideDataObservable(int position) {
        // Requests the page that the base list asks for by position, for this view model's
        // collection id.
        Observable<List<LinkEntity>> observable = this.api.getCollectionContentLinks(this.collectionId, position);
        Intrinsics.checkNotNullExpressionValue(observable, "getCollectionContentLinks(...)");
        return observable;
    }

    @NotNull
    public final String getCollectionName() {
        return this.collectionName;
    }

    public final int getSpanCount() {
        GameColumnCollection value = this.collectionLiveData.getValue();
        // Example: style "1-2" gives 2 columns; any other style, or no collection yet, gives 1.
        return Intrinsics.areEqual(value != null ? value.getStyle() : null, "1-2") ? 2 : 1;
    }

    /**
     * Carries the collection id into each view model it builds; the id is "" when the fragment had
     * none.
     */
    public static final class Factory extends ViewModelProvider.NewInstanceFactory {

        @NotNull
        public final String collectionId;

        public Factory(@NotNull String collectionId) {
            Intrinsics.checkNotNullParameter(collectionId, "collectionId");
            this.collectionId = collectionId;
        }

        @Override
        @NotNull
        public <T extends ViewModel> T create(@NotNull Class<T> modelClass) {
            Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // Ignores modelClass and always builds a ColumnCollectionDetailViewModel from the
            // application object taken from HaloApp.
            Application application = HaloApp.getInstance().getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            return (T) new ColumnCollectionDetailViewModel(application, this.collectionId);
        }
    }
}
