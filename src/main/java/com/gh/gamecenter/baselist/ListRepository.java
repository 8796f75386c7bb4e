/*
 * Paged list loader: each load asks the listener for a request and runs it off the main thread.
 * Back on the main thread, it reports the outcome through listener callbacks and publishes the
 * received page to a LiveData. Three flags block overlapping requests, requests past the end and
 * requests after a failure; REFRESH clears them and the count, while RETRY clears only the error
 * flag. The LiveData carries each page on its own rather than the accumulated list, so observers
 * receive one page per emission.
 */
package com.gh.gamecenter.baselist;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.retrofit.Response;

import java.util.List;

import retrofit2.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 文件备注 通用列表加载管理类
 */

public class ListRepository<T> {

    private OnListLoadListener listener;
    private MutableLiveData<List<T>> liveData;
    /**
     * noMore stops further pages after an empty or short page, loading blocks a second request
     * while one is pending, and hasError blocks loads after a failure until RETRY or REFRESH.
     */
    private boolean noMore, loading, hasError;
    /**
     * Items received since the last refresh; zero means the next response is treated as the first
     * page.
     */
    private int loadedCount = 0;

    public ListRepository(OnListLoadListener listener) {
        this.listener = listener;
        liveData = new MutableLiveData<>();
    }

    private void loadPage() {

        Observable<List<T>> observable = listener.getRequestObservable();

        // A null observable also skips the request, without changing any flag.
        if (loading || noMore || hasError || observable == null) {
            return;
        }

        loading = true;

        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Response<List<T>>() {
                    @Override
                    public void onResponse(List<T> response) {
                        super.onResponse(response);

                        int size = response.size();

                        // An empty first page is only reported as empty data: it sets no flag and
                        // publishes nothing, so a later NORMAL load sends the request again.
                        if (size == 0 && loadedCount == 0) {
                            listener.onEmptyData();
                        } else {
                            // && binds tighter than ||, so the end is reached on any empty later
                            // page or on a first page of fewer than 20 items. Example: a first
                            // page of 12 sets noMore; a first page of 20 followed by a page of 0
                            // sets it on the second load; a later page of 5 does not.
                            if (size == 0 || loadedCount == 0 && size < 20) {
                                noMore = true;
                                listener.onNoMore();
                            } else {
                                listener.onHasMore();
                            }

                            loadedCount += size;

                            listener.onLoadFinished();

                            // The page is published after onLoadFinished, so the listener runs
                            // before observers get it.
                            setData(response);
                        }

                        loading = false;
                        hasError = false;
                    }

                    @Override
                    public void onFailure(HttpException error) {
                        super.onFailure(error);
                        loading = false;
                        hasError = true;

                        // A failure after some data has loaded reports the load-more error, and a
                        // failure before any data reports the initial load error.
                        if (loadedCount > 0) {
                            listener.onLoadMoreError();
                        } else {
                            listener.onLoadError();
                        }
                    }
                });
    }

    private void resetState() {
        loadedCount = 0;
        noMore = false;
        hasError = false;
    }

    /**
     * A null type is treated as NORMAL, which loads the next page if the flags allow it. REFRESH
     * calls onRefresh before resetting. Loading is not cleared, so a refresh made while a request
     * is pending sends nothing.
     */
    protected void load(LoadType loadType) {

        if (loadType == null) {
            loadType = LoadType.NORMAL;
        }

        switch (loadType) {
            case REFRESH:
                listener.onRefresh();
                resetState();
                break;
            case RETRY:
                hasError = false;
                break;
        }

        loadPage();
    }

    protected int getLoadedCount() {
        return loadedCount;
    }

    private void setData(List<T> data) {
        liveData.setValue(data);
    }

    public LiveData<List<T>> getData() {
        return liveData;
    }
}
