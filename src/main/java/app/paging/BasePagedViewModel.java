/*
 * Drives page-by-page loading for a list. loadData picks a mode, and fetchData asks the subclass
 * for a page stream, subscribes on the IO scheduler and delivers on the main thread. Each result
 * then goes through appendData or handleError into onPageLoaded. onPageLoaded is the one place
 * that sets the finished load state and either moves currentPage forward or parks it in
 * pendingPage after a failure, so the next fetch asks for the same page again. The list, the load
 * state and HTTP errors are published through LiveData for the page to observe.
 */
package app.paging;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.common.retrofit.Response;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

import com.therouter.TheRouter;

import app.bridge2.GameResponseProvider;

import org.jetbrains.annotations.NotNull;

import retrofit2.HttpException;

/**
 * 基础的分页配置与分页请求逻辑入口，监听分页状态变化
 * @param <LD> 数据类型
 * @param <ID> 标识类型
 */
public abstract class BasePagedViewModel<LD, ID> extends PagedViewModel<ID> implements PagedSource<LD> {

    /**
     * Sentinel item count passed to onPageLoaded for a failed page; being negative, it cannot
     * clash with a real count.
     */
    public static final int DEFAULT_THRESHOLD = -100;

    /**
     * 当页码数据请求异常时，记录页码以支持重试
     */
    public PageInfo pendingPage;

    /**
     * 当前分页相关信息
     */
    public PageInfo currentPage;

    public final MutableLiveData<List<LD>> listData = new MutableLiveData<>();

    /**
     * 记录 HTTP 请求报错信息
     */
    public final MutableLiveData<HttpException> errorData = new MutableLiveData<>();

    /**
     * Minimum first-page size for the list to count as having more; below it the first page ends
     * as INIT_OVER, while later pages here stop only on zero.
     */
    public int threshold;

    public BasePagedViewModel(@NonNull Application application) {
        super(application);

        // initPaging runs inside this constructor, before subclass field initializers have run,
        // and resetPaging then replaces currentPage with a fresh page-1 PageInfo.
        initPaging();
        resetPaging();

        // The fresh PageInfo has pageSize 0, so getPageSize returns 20 and the threshold becomes
        // 10 unless resetPaging is overridden; setThreshold can change it later.
        this.threshold = currentPage.getPageSize() / 2;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    @Override
    public void loadData(LoadType loadType) {
        // REFRESH starts over at page 1 with state INIT, so the next result replaces the list
        // instead of extending it.
        if (loadType == LoadType.REFRESH) {
            resetPaging();
        } else if (loadType == LoadType.RETRY) {
            // After a failure the state is INIT_FAILED or LIST_FAILED, which fetchData refuses;
            // LIST_LOADED lets it run, and pendingPage makes it request the failed page.
            this.loadState.setValue(LoadState.LIST_LOADED);
        }

        // For NORMAL, fetchData's own state gate means repeated calls while a page is loading or
        // after the list has ended start no second request.
        fetchData();
    }

    public MutableLiveData<List<LD>> getListData() {
        return listData;
    }

    public MutableLiveData<HttpException> getErrorData() {
        return errorData;
    }

    public static void dispatchSuccess(BasePagedViewModel vm, List data, LoadState state) {
        vm.appendData(data, state);
    }

    public static void dispatchError(BasePagedViewModel vm, Exception exception) {
        vm.handleError(exception);
    }

    public final void handleError(Exception exception) {
        if (exception instanceof HttpException) {
            HttpException error = (HttpException) exception;
            // A 404 records an empty page, which advances the page and sets INIT_EMPTY or
            // LIST_OVER, then overrides that state with INIT_EXCEPTION on any page.
            if (error.code() == 404) {
                onPageLoaded(0);
                this.loadState.setValue(LoadState.INIT_EXCEPTION);
                this.errorData.postValue(error);
                return;
            }
        }
        // 标记当前页码异常
        onPageLoaded(BasePagedViewModel.DEFAULT_THRESHOLD);
        // Other failures keep the page for retry; only HTTP errors reach errorData, so other
        // exceptions change just the load state.
        if (exception instanceof HttpException) {
            this.errorData.postValue((HttpException) exception);
        }
    }

    /**
     * 更新分页的基础数据
     */
    public final void appendData(List<LD> data, LoadState state) {
        List<LD> listData = this.listData.getValue();
        // currentPage has not advanced yet, so page 1 means this result is the first page; a
        // captured INIT state after a refresh also starts a new list.
        if (listData == null || currentPage.getPage() == 1 || state == LoadState.INIT) {
            listData = new ArrayList<>();
        }
        // The provider may filter the page by keyword; onPageLoaded gets the unfiltered count, so
        // paging follows the server pages.
        int rawCount = data.size();
        GameResponseProvider provider = TheRouter.get(GameResponseProvider.class);
        if (provider != null) {
            data = (List<LD>) provider.handleGameResponses(data, this.keyword);
        }

        listData.addAll(data);
        this.listData.postValue(listData);
        // Example: the server sends 20 items and the filter keeps 12, so 12 are shown but
        // onPageLoaded(20) sees a full page and paging continues.
        onPageLoaded(rawCount);
    }


    public void resetPaging() {
        this.currentPage = new PageInfo(PageInfo.FIRST_PAGE);

        loadState.setValue(LoadState.INIT);
    }

    @SuppressLint("CheckResult")
    public void fetchData() {
        if (currentPage == null) resetPaging();

        // Read before it switches to a loading state; this earlier value goes to appendData, which
        // starts a new list when it was INIT.
        final LoadState state = loadState.getValue();
        // After a failure pendingPage is the same object as currentPage, so the retried request
        // uses the page number that failed.
        final PageInfo page = pendingPage == null ? currentPage : pendingPage;

        // 拉取数据
        Observable<List<LD>> obsDraft = fetchObservable(page.getPage());
        Single<List<LD>> obsFlow = fetchFlowable(page.getPage());

        if (obsDraft == null && obsFlow == null) {
            return;
        }

        // Only an idle or loadable state starts a request; loading, failed, over, empty and
        // exception states return without subscribing.
        if (state == null
                || state == LoadState.INIT_LOADED
                || state == LoadState.LIST_LOADED
                || state == LoadState.INIT) {
            // The loading state follows the page number, so page 1 shows INIT_LOADING and later
            // pages LIST_LOADING.
            if (currentPage.getPage() == PageInfo.FIRST_PAGE) {
                loadState.setValue(LoadState.INIT_LOADING);
            } else {
                loadState.setValue(LoadState.LIST_LOADING);
            }

            // 订阅分页请求
            if (obsDraft != null) {
                obsDraft
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .map(this::transform)
                        .subscribe(new Response<List<LD>>() {
                            @Override
                            public void onResponse(List<LD> response) {
                                dispatchSuccess(BasePagedViewModel.this, response, state);
                            }

                            @Override
                            public void onFailure(HttpException exception) {
                                dispatchError(BasePagedViewModel.this, exception);
                            }
                        });
            } else if (obsFlow != null) {
                obsFlow
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .map(this::transform)
                        .subscribe(new BiResponse<List<LD>>() {
                            @Override
                            public void onSuccess(List<LD> data) {
                                dispatchSuccess(BasePagedViewModel.this, data, state);
                            }

                            @Override
                            public void onFailure(@NotNull Exception e) {
                                dispatchError(BasePagedViewModel.this, e);
                            }
                        });
            }
        }
    }

    /**
     * 一页数据加载完成后，更新加载状态与页码
     * @param itemCount 本页加载的数据条数，DEFAULT_THRESHOLD 表示加载失败
     */
    public void onPageLoaded(int itemCount) {
        // With threshold 10 on page 1: 0 gives INIT_EMPTY, 6 gives INIT_OVER, 20 gives
        // INIT_LOADED; on later pages any count above 0 gives LIST_LOADED.
        if (currentPage.getPage() == PageInfo.FIRST_PAGE) {
            if (itemCount == 0) {
                loadState.setValue(LoadState.INIT_EMPTY);
            } else if (itemCount == DEFAULT_THRESHOLD) {
                loadState.setValue(LoadState.INIT_FAILED);
            } else if (itemCount < this.threshold) {
                loadState.setValue(LoadState.INIT_OVER);
            } else {
                loadState.setValue(LoadState.INIT_LOADED);
            }
        } else {
            if (itemCount == DEFAULT_THRESHOLD) {
                loadState.setValue(LoadState.LIST_FAILED);
            } else if (itemCount == 0) {
                loadState.setValue(LoadState.LIST_OVER);
            } else {
                loadState.setValue(LoadState.LIST_LOADED);
            }
        }
        // A failed page stays current and is parked in pendingPage; any other outcome, empty
        // included, clears the retry and advances the page.
        if (itemCount == DEFAULT_THRESHOLD) {
            pendingPage = currentPage;
        } else {
            pendingPage = null;
            currentPage.setPage(currentPage.getPage() + 1);
        }
    }

    /**
     * 数据转换回调，默认不进行处理
     * @param items 单页数据
     */
    public List<LD> transform(@NonNull List<LD> items) {
        // Subclasses override this to reshape each page before appendData sees it.
        return items;
    }

    /**
     * 初始化分页配置，构造时在 resetPaging 之前调用
     */
    public abstract void initPaging();

    @Override
    public Single<List<LD>> fetchFlowable(int page) {
        // Returns null by default, so subclasses that return an Observable from fetchObservable
        // need not override this.
        return null;
    }
}
