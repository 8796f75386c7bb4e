package app.paging;

import android.app.Application;

import androidx.lifecycle.q0_2;

import com.gh.gamecenter.common.retrofit.Response;

import app.meta.m0_2;
import app.meta.o0_2;

import l90.b0_2;

import resource.Resource;

import vj0.h_2;

/**
 * 用于处理分页列表和附加数据的加载，附加数据和列表在独立的接口返回
 * @param <LD> 列表数据类型
 * @param <ID> ID类型
 * @param <HD> 附加数据类型
 */
public abstract class PagedRemoteViewModel<LD, ID, HD> extends BasePagedViewModel<LD, ID> {

    public final q0_2<Resource<HD>> resultData = new q0_2<>();


    public PagedRemoteViewModel(@m0_2 Application application) {
        super(application);
    }

    public q0_2<Resource<HD>> getResultData() {
        return resultData;
    }

    /**
     * 加载附加数据，成功后再加载列表数据
     */
    public final void loadInitial() {
        // The list fetch starts only from onResponse, so a failed header request leaves the list
        // unloaded.
        b0_2<HD> interfaceObs = createObservable();
        interfaceObs
                .H5(oa0.b_2.d())
                .Z3(o90.a_2.c())
                .subscribe(new Response<HD>() {
                    @Override
                    public void onFailure(@o0_2 h_2 exception) {
                        // 404 maps to INIT_EXCEPTION; any other error, or a null one, maps to
                        // INIT_FAILED.
                        if (exception != null && exception.code() == 404) {
                            loadState.q(LoadState.INIT_EXCEPTION);
                        } else {
                            loadState.q(LoadState.INIT_FAILED);
                        }
                        resultData.n(Resource.error(exception));
                    }

                    @Override
                    public void onResponse(@o0_2 HD response) {
                        resultData.n(Resource.success(response));
                        loadState.q(LoadState.INIT_LOADED);
                        // fetchData then sees INIT_LOADED and starts the first page.
                        fetchData();
                    }
                });
    }

    @Override
    public void loadData(LoadType loadType) {
        // Until header data exists, every load type restarts from the header request.
        if (loadType == LoadType.REFRESH || resultData.f() == null) {
            resetPaging();
            loadInitial();
        } else if (loadType == LoadType.RETRY) {
            // RETRY sets LIST_LOADED so that fetchData's state gate lets the request through.
            loadState.q(LoadState.LIST_LOADED);
            fetchData();
        } else {
            fetchData();
        }
    }

    @Override
    public void onPageLoaded(int count) {
        // Unlike the base class, the first page also gets LIST states. With threshold 10, a page
        // of 10 stays LIST_LOADED and a page of 9 gives LIST_OVER.
        if (count == BasePagedViewModel.DEFAULT_THRESHOLD) {
            loadState.q(LoadState.LIST_FAILED);
        } else if (count != 0 && count >= threshold) {
            loadState.q(LoadState.LIST_LOADED);
        }  else {
            loadState.q(LoadState.LIST_OVER);
        }
        // A failed page stays pending, so the retry fetches the same page number.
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
    @m0_2
    public abstract b0_2<HD> createObservable();
}
