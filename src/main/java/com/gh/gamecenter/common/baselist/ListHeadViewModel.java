/*
 * Loads a separate head resource before the paged list and starts the first list page only after
 * the head arrives. loadData sends refresh, a missing head result or a failed head load through
 * resetPaging and loadHead, and sends every other call straight to fetchData. On success, loadHead
 * publishes the head, sets INIT_LOADED and then calls fetchData. On failure it sets an init error
 * state and publishes an error resource, so the next loadData call loads the head again.
 * onPageLoaded turns each page's success count into a list state and decides whether the page
 * number moves forward.
 */
package com.gh.gamecenter.common.baselist;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;

import app.paging.BasePagedViewModel;
import app.paging.LoadState;
import app.paging.LoadType;

import retrofit2.HttpException;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.schedulers.Schedulers;

import resource.Resource;

/**
 * 在页面中使用注意 ：HD 和 LD 属于完全不同的基础数据类型 （HD - Head Data ， LD - List Data)，HD不会通过{@link #transform}进行
 * 基础类型转换。
 */
public abstract class ListHeadViewModel<LD, ID, HD> extends BasePagedViewModel<LD, ID> {

    /**
     * Stays null until the first head result is posted, and loadData treats null as meaning the
     * head has not been loaded yet.
     */
    public final MutableLiveData<Resource<HD>> headLiveData = new MutableLiveData<>();

    public ListHeadViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void loadData(LoadType type) {
        // The head is loaded first on refresh, when no head result exists yet, or when the head
        // request failed. The first list page is fetched only after the head succeeds.
        if (type == LoadType.REFRESH || headLiveData.getValue() == null
                || loadState.getValue() == LoadState.INIT_FAILED
                || loadState.getValue() == LoadState.INIT_EXCEPTION) {
            resetPaging();
            loadHead();
            return;
        } else if (type == LoadType.RETRY) {
            // LIST_LOADED lets fetchData's state check pass after a failure.
            loadState.setValue(LoadState.LIST_LOADED);
        }
        fetchData();
    }

    @Override
    public void onPageLoaded(int successCnt) {
        // A success count equal to DEFAULT_THRESHOLD is taken as a failed page request, not as a
        // count of items.
        if (successCnt == DEFAULT_THRESHOLD) {
            loadState.setValue(LoadState.LIST_FAILED);
        } else {
            // A short page marks the end of the list: if threshold is 20, a count of 12 or 0 gives
            // LIST_OVER, and a count of 20 gives LIST_LOADED.
            if (successCnt == 0 || successCnt < threshold) {
                loadState.setValue(LoadState.LIST_OVER);
            } else {
                loadState.setValue(LoadState.LIST_LOADED);
            }
        }
        if (successCnt == DEFAULT_THRESHOLD) {
            // The failed page is kept in pendingPage and the page number stays the same, so a
            // retry requests that same page again.
            pendingPage = currentPage;
        } else {
            pendingPage = null;
            // The page number only moves forward after a page that did not fail.
            currentPage.setPage(currentPage.getPage() + 1);
        }
    }

    public final void loadHead() {
        getHeadObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<HD>() {
                    @Override
                    public void onResponse(@Nullable HD response) {
                        headLiveData.postValue(Resource.success(response));
                        // INIT_LOADED is set before fetchData so the first page is requested only
                        // once the head state is loaded.
                        loadState.setValue(LoadState.INIT_LOADED);
                        fetchData();
                    }

                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        // A null exception counts as an ordinary failure, and only an HTTP 404
                        // gives INIT_EXCEPTION.
                        if (exception != null && exception.code() == 404) {
                            loadState.setValue(LoadState.INIT_EXCEPTION);
                        } else {
                            loadState.setValue(LoadState.INIT_FAILED);
                        }
                        headLiveData.postValue(Resource.error(exception));
                    }
                });
    }

    /**
     * Subclasses supply the head request, which is subscribed on the io scheduler with results
     * delivered on the main thread.
     */
    @NonNull
    public abstract Observable<HD> getHeadObservable();

    public MutableLiveData<Resource<HD>> getHeadLiveData() {
        return headLiveData;
    }
}
