/*
 * A ListViewModel whose item and result types are the same T. Page loading goes straight to the
 * OnDataObservable it is built with, and loaded pages pass unchanged to listLiveData. The nested
 * Factory lets a ViewModelProvider build it with that source, since the default factory needs a
 * no-argument or Application constructor.
 */
package com.gh.gamecenter.baselist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * A list view model whose pages come from the screen that shows them (its OnDataObservable, the
 * ListFragment); ListFragment builds it through Factory.
 */
public class ListViewModelFactory<T> extends ListViewModel<T, T> {

    /**
     * The screen that supplies the pages, held for the view model's whole life.
     */
    private final OnDataObservable<T> dataObservable;

    public ListViewModelFactory(Application application, OnDataObservable<T> dataObservable) {
        super(application);
        this.dataObservable = dataObservable;
    }

    @Override
    protected void mergeResultLiveData() {
        // Loaded items are shown as they are.
        listLiveData.addSource(mListLiveData, listLiveData::setValue);
    }

    @Override
    public Observable<List<T>> provideDataObservable(int page) {
        // Both provide methods only delegate. Which of them the base class calls is up to
        // ListViewModel.
        return dataObservable.provideDataObservable(page);
    }

    @Override
    public Single<List<T>> provideDataSingle(int page) {
        return dataObservable.provideDataSingle(page);
    }

    /**
     * create ignores modelClass and always returns a ListViewModelFactory. This Factory must
     * therefore only be used to request that class; asking for any other class fails with a
     * ClassCastException where the result is used.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        private final Application application;
        private final OnDataObservable<?> dataObservable;

        public Factory(Application application, OnDataObservable<?> dataObservable) {
            this.application = application;
            this.dataObservable = dataObservable;
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public <VM extends ViewModel> VM create(@NonNull Class<VM> modelClass) {
            // The element type is erased, so the T the screen sees is whatever its
            // OnDataObservable actually emits.
            return (VM) new ListViewModelFactory<>(application, (OnDataObservable<Object>) dataObservable);
        }
    }
}
