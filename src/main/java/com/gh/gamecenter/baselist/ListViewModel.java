/*
 * Drives paged loading for a list screen: each load asks the subclass for an Observable or, if
 * that is null, a Single for the current page, runs it on the IO scheduler and handles the result
 * on the main thread. Successful pages are appended to mListLiveData, with page 1 or an INIT start
 * beginning a new list, and game entries are region-filtered and enriched first. loadStatusControl
 * turns the page size into a LoadStatus on stateLiveData and advances the page, or keeps the
 * failed parameters in mRetryParams. stateLiveData also gates loadData, so a call while loading,
 * failed or finished does nothing.
 */
package com.gh.gamecenter.baselist;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.gh.common.filter.RegionSettingHelper;
import gamehelper.GameEntityFilter;
import app.extensions.ExtensionsKt;
import com.gh.download.DownloadManager;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.retrofit.Response;
import com.fenrovio.assistant.HaloApp;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;
import com.gh.gamecenter.common.baselist.BaseListViewModel;

public abstract class ListViewModel<LD, ID> extends BaseListViewModel<ID> implements OnDataObservable<LD> {

    /**
     * Passed to loadStatusControl in place of a page size to mean a failed request; real list
     * sizes are never negative.
     */
    public static final int REQUEST_FAILURE_SIZE = -100;

    /**
     * 存储数据的LiveData，通常来说只需要持有该LiveData对象
     */
    protected final MutableLiveData<List<LD>> mListLiveData;

    /**
     * 存储当前加载的参数
     */
    protected LoadParams mCurLoadParams;

    /**
     * 存储上次加载失败的参数
     * <p>
     * 重试时会使用该参数重新加载
     */
    protected LoadParams mRetryParams;

    /**
     * 首页加载条数少于该值时，加载状态会变为 {@link LoadStatus#INIT_OVER}
     */
    protected int mOverLimitSize;

    /**
     * Receives the HttpException of a failed request, except 404, which handleFailure treats as an
     * empty page instead.
     */
    protected final MutableLiveData<HttpException> mLoadExceptionLiveData = new MutableLiveData<>();

    /**
     * Order matters: mListLiveData exists before mergeResultLiveData runs, and initLoadParams must
     * run before mOverLimitSize reads the limit, e.g. a limit of 20 gives 10; the state starts as
     * INIT. mergeResultLiveData runs inside this constructor, before any subclass field
     * initializers.
     */
    public ListViewModel(Application application) {
        super(application);
        mListLiveData = new MutableLiveData<>();

        mergeResultLiveData();
        // 初始化加载参数
        initLoadParams();

        // 默认为每页数量的一半
        mOverLimitSize = mCurLoadParams.getLimit() / 2;
    }

    /**
     * 将各种单独的细分数据流合并成一个总的 LiveData
     * |---------------------------------|
     * | 子类注入的数据                   |
     * | |----------------------------|  |
     * | | 网络加载数据【mListLiveData】 |  |
     * | |----------------------------|  |
     * |---------------------------------|
     */
    protected abstract void mergeResultLiveData();

    protected void loadData() {
        if (mCurLoadParams == null) {
            initLoadParams();
        }

        // loadStatusControl stores mCurLoadParams itself as the retry parameters, so a retry asks
        // again for the page that failed.
        LoadParams loadParams = mRetryParams != null ? mRetryParams : mCurLoadParams;

        Observable<List<LD>> observable = provideDataObservable(loadParams.getPage());
        Single<List<LD>> single = provideDataSingle(loadParams.getPage());

        // Read before the loading state is set below, so handleSuccess can still tell that this
        // load began from INIT.
        final LoadStatus currentStatus = stateLiveData.getValue();

        // Only null, INIT, INIT_LOADED and LIST_LOADED let a load start; failed, empty and over
        // states block it too, which is why a RETRY first resets the state.
        if ((observable == null && single == null) || (currentStatus != null && currentStatus != LoadStatus.INIT_LOADED && currentStatus != LoadStatus.LIST_LOADED && currentStatus != LoadStatus.INIT)) {
            // 没有数据源或正在加载时不执行加载操作
            return;
        }

        if (mCurLoadParams.getPage() == 1) {
            stateLiveData.setValue(LoadStatus.INIT_LOADING);
        } else {
            stateLiveData.setValue(LoadStatus.LIST_LOADING);
        }

        if (observable != null) {
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this::filterData)
                    .subscribe(new Response<List<LD>>() {

                        @Override
                        public void onResponse(List<LD> response) {
                            deliverResult(response);
                        }

                        public void deliverResult(List<LD> response) {
                            handleSuccess(response, currentStatus);
                        }

                        @Override
                        public void onFailure(HttpException e) {
                            handleFailure(e);
                        }
                    });
        } else if (single != null) {
            single.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(this::filterData)
                    .subscribe(new BiResponse<List<LD>>() {
                        @Override
                        public void onSuccess(List<LD> response) {
                            deliverResult(response);
                        }

                        public void deliverResult(List<LD> response) {
                            handleSuccess(response, currentStatus);
                        }

                        @Override
                        public void onFailure(Exception e) {
                            handleFailure(e);
                        }
                    });
        }
    }

    /**
     * 如果子类有对数据进行过滤操作，应该在子类重写该方法
     *
     * @param data 原始数据
     * @return 过滤后的数据
     */
    protected List<LD> filterData(List<LD> data) {
        return data;
    }

    private void handleSuccess(List<LD> response, LoadStatus currentStatus) {
        List<LD> allData = mListLiveData.getValue();
        // Page 1 or a load begun from INIT replaces the earlier pages instead of appending to
        // them.
        if (allData == null || mCurLoadParams.getPage() == 1 || currentStatus == LoadStatus.INIT) {
            allData = new ArrayList<>();
        }
        // Only the first element's type decides whether the page is treated as games; region
        // filtering can shrink it, and that smaller size is what loadStatusControl sees.
        if (response.size() > 0 && response.get(0) instanceof GameEntity) {
            @SuppressWarnings("unchecked") List<GameEntity> data = RegionSettingHelper.filterGameEntities((List<GameEntity>) response);
            response = (List<LD>) data; // 过滤游戏

            if (!data.isEmpty()) {
                for (GameEntity gameEntity : data) {
                    gameEntity.setEntryMap(DownloadManager.getInstance(HaloApp.getInstance().getApplication()).getEntitiesByTag(gameEntity.getName()));

                    // Welcome-dialog info is attached only when pageName contains the "(启动弹窗)"
                    // marker and at most one '+'.
                    if (pageName.contains("(启动弹窗)") && ExtensionsKt.countOccurrences(pageName, "+") <= 1) {
                        gameEntity.setWelcomeDialogInfoIfAvailable();
                    }

                    GameEntityFilter.filterApks(gameEntity);
                }
            }
        }

        allData.addAll(response);

        // 汇总数据到 mListLiveData 中
        mListLiveData.postValue(allData);

        loadStatusControl(response.size());
    }

    private void handleFailure(Exception e) {
        // A 404 counts as a page with no items: INIT_EMPTY on page 1, LIST_OVER later, and the
        // page still advances.
        if (e instanceof HttpException && ((HttpException) e).code() == HttpURLConnection.HTTP_NOT_FOUND) { // 404
            loadStatusControl(0);
        } else {
            loadStatusControl(REQUEST_FAILURE_SIZE);

            if (e instanceof HttpException) {
                mLoadExceptionLiveData.postValue((HttpException) e);
            }
        }
    }

    /**
     * With mOverLimitSize 10: page 1 returning 7 items gives INIT_OVER and 15 gives INIT_LOADED;
     * page 3 returning 0 gives LIST_OVER.
     */
    protected void loadStatusControl(int size) {
        // 根据返回情况判断状态
        if (mCurLoadParams.getPage() == 1) {
            if (size == 0) {
                stateLiveData.setValue(LoadStatus.INIT_EMPTY);
            } else if (size == REQUEST_FAILURE_SIZE) {
                stateLiveData.setValue(LoadStatus.INIT_FAILED);
            } else if (size < mOverLimitSize) {
                stateLiveData.setValue(LoadStatus.INIT_OVER);
            } else {
                stateLiveData.setValue(LoadStatus.INIT_LOADED);
            }
        } else {
            if (size == REQUEST_FAILURE_SIZE) {
                stateLiveData.setValue(LoadStatus.LIST_FAILED);
            } else if (size == 0) {
                stateLiveData.setValue(LoadStatus.LIST_OVER);
            } else {
                stateLiveData.setValue(LoadStatus.LIST_LOADED);
            }
        }

        // A failure keeps the page for retry; any other outcome clears the retry and moves on,
        // e.g. page 2 becomes 3.
        if (size == REQUEST_FAILURE_SIZE) {
            mRetryParams = mCurLoadParams;
        } else {
            mRetryParams = null;
            // 处理下次应该加载的页数
            mCurLoadParams.setPage(mCurLoadParams.getPage() + 1);
        }
    }

    protected void initLoadParams() {
        mCurLoadParams = new LoadParams(1);
        stateLiveData.setValue(LoadStatus.INIT);
    }

    public void setOverLimitSize(int overLimitSize) {
        mOverLimitSize = overLimitSize;
    }

    /**
     * BaseListViewModel's entry point: the same as load(type).
     */
    @Override
    public void loadData(LoadType type) {
        load(type);
    }

    /**
     * REFRESH restarts at page 1; RETRY replaces the failed state with LIST_LOADED so loadData's
     * check passes; other types load the next page only if the state allows.
     */
    public void load(LoadType type) {
        if (type == LoadType.REFRESH) {
            // 恢复默认参数
            initLoadParams();
        } else if (type == LoadType.RETRY) {
            // 处于失败状态时无法通过 loadData 的判断, 故需要重置状态
            stateLiveData.setValue(LoadStatus.LIST_LOADED);
        }
        loadData();
    }

    public MutableLiveData<HttpException> getLoadExceptionLiveData() {
        return mLoadExceptionLiveData;
    }

    @Override
    public Single<List<LD>> provideDataSingle(int page) {
        return null;
    }
}
