/*
 * A paged view model whose items also act as their own ids, with every page request handed to the
 * DataSource it was built with. The nested Factory passes the Application and DataSource into the
 * constructor when ViewModelProvider creates the model.
 */
package com.gh.gamecenter.common.baselist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;


import java.util.List;

import app.paging.BasePagedViewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

public class NormalListViewModel<T> extends BasePagedViewModel<T, T> {

    /**
     * Supplies both page request forms, and the page number is passed to it unchanged.
     */
    public DataSource dataSource;

    public NormalListViewModel(@NonNull Application application, DataSource dataSource) {
        super(application);
        this.dataSource = dataSource;
    }

    @Override
    public void initPaging() {
        // Republishes each new listData value as the id list, so ids and items always hold the
        // same list object.
        idList.addSource(
            listData, new Observer<List<T>>() {
                @Override
                public void onChanged(List<T> list) {
                    idList.postValue(list);
                }
            });
    }

    @Override
    public Single<List<T>> fetchFlowable(int page) {
        return dataSource.getBiPageData(page);
    }

    @Override
    @Deprecated
    public Observable<List<T>> fetchObservable(int page) {
        return dataSource.getPageData(page);
    }

    /**
     * Needed because the view model's constructor takes arguments that the default no-argument
     * factory cannot provide.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        public final Application application;
        public final DataSource dataSource;

        public Factory(@NonNull Application application, DataSource dataSource) {
            this.application = application;
            this.dataSource = dataSource;
        }

        /**
         * Builds a NormalListViewModel for any modelClass requested, so the cast only holds when
         * that class is requested.
         */
        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
            // noinspection unchecked
            return (T)new NormalListViewModel(application, dataSource);
        }
    }
}
