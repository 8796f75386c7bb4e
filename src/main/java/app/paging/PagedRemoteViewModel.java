/*
 * Loads a separate header payload first and then the paged list. loadInitial subscribes to
 * createObservable and posts the outcome to resultData as a Resource; on success it starts the
 * first page through the inherited fetchData path. loadData restarts this sequence whenever the
 * header is missing or failed. onPageLoaded replaces the base rules, so every page, the first
 * included, reports LIST_* states and must reach threshold to count as having more.
 */
package app.paging;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.Response;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;

import resource.Resource;
import resource.Status;

import retrofit2.HttpException;

/**
 * 用于处理分页列表和附加数据的加载，附加数据和列表在独立的接口返回
 * @param <LD> 列表数据类型
 * @param <ID> ID类型
 * @param <HD> 附加数据类型
 */
public abstract class PagedRemoteViewModel<LD, ID, HD> extends BasePagedViewModel<LD, ID> {

    public final MutableLiveData<Resource<HD>> resultData = new MutableLiveData<>();


    public PagedRemoteViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Resource<HD>> getResultData() {
        return resultData;
    }

    /**
     * 加载附加数据，成功后再加载列表数据
     */
    public final void loadInitial() {
        Observable<HD> interfaceObs = createObservable();
        interfaceObs
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Response<HD>() {
                    @Override
                    public void onFailure(@Nullable HttpException exception) {
                        // A 404 maps to INIT_EXCEPTION; other failures, a null exception included,
                        // map to INIT_FAILED, and the error still reaches resultData.
                        if (exception != null && exception.code() == 404) {
                            loadState.setValue(LoadState.INIT_EXCEPTION);
                        } else {
                            loadState.setValue(LoadState.INIT_FAILED);
                        }
                        resultData.postValue(Resource.error(exception));
                    }

                    @Override
                    public void onResponse(@Nullable HD response) {
                        resultData.postValue(Resource.success(response));
                        // INIT_LOADED passes fetchData's state gate; right after loadData has
                        // reset paging, currentPage is page 1, so fetchData then shows
                        // INIT_LOADING.
                        loadState.setValue(LoadState.INIT_LOADED);
                        fetchData();
                    }
                });
    }

    @Override
    public void loadData(LoadType loadType) {
        // Example: if the header request failed, even a NORMAL or RETRY call resets to page 1 and
        // requests the header again.
        if (loadType == LoadType.REFRESH || resultData.getValue() == null
                || resultData.getValue().status == Status.ERROR) {
            resetPaging();
            loadInitial();
        } else if (loadType == LoadType.RETRY) {
            // LIST_LOADED lets fetchData past its gate, and pendingPage makes it repeat the failed
            // page.
            loadState.setValue(LoadState.LIST_LOADED);
            fetchData();
        } else {
            fetchData();
        }
    }

    @Override
    public void onPageLoaded(int count) {
        if (count == BasePagedViewModel.DEFAULT_THRESHOLD) {
            loadState.setValue(LoadState.LIST_FAILED);
        } else if (count != 0 && count >= threshold) {
            loadState.setValue(LoadState.LIST_LOADED);
        }  else {
            loadState.setValue(LoadState.LIST_OVER);
        }
        if (count == BasePagedViewModel.DEFAULT_THRESHOLD) {
            pendingPage = currentPage;
        } else {
            pendingPage = null;
            currentPage.setPage(currentPage.getPage() + 1);
        }
    }

    /**
     * @return 请求附加数据的 Observable
     */
    @NonNull
    public abstract Observable<HD> createObservable();
}
