/*
 * Paged ViewModel that takes its pages from a PagedSource, in BaseListFragment the fragment
 * itself, and publishes each loaded list unchanged as its id list; the nested factory builds it
 * around that source.
 */
package com.gh.gamecenter.common.baselist;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import androidx.annotation.NonNull;

import java.util.List;

import io.reactivex.Single;

import app.paging.BasePagedViewModel;
import app.paging.PagedSource;

public class ListViewModel<T> extends BasePagedViewModel<T, T> {

    public PagedSource source;

    public ListViewModel(@NonNull Application application, PagedSource source) {
        super(application);
        this.source = source;
    }

    @Override
    public void initPaging() {
        // Each listData value is posted to idList as is, since items and ids share the type T.
        idList.addSource(listData, idList::postValue);
    }

    @Override
    public Single<List<T>> fetchFlowable(int page) {
        return source.fetchFlowable(page);
    }

    @Deprecated
    @Override
    public io.reactivex.Observable<List<T>> fetchObservable(int page) {
        return source.fetchObservable(page);
    }

    public static class ListViewModelFactory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        public final Application application;

        public final PagedSource source;

        public ListViewModelFactory(@NonNull Application application, PagedSource source) {
            this.application = application;
            this.source = source;
        }

        @SuppressWarnings("unchecked")
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // Builds a ListViewModel from the stored application and source; the cast to T is
            // unchecked.
            return (T) new ListViewModel(application, source);
        }
    }
}
