package app.paging;

import com.gh.gamecenter.common.baselist.DataSource;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 分页数据源
 * 提供 fetchObservable 或 fetchFlowable 方法，子类实现分页数据的加载逻辑
 */
public interface PagedSource<T> extends DataSource<T> {

    /**
     * 提供指定页码的分页数据
     */
    Observable<List<T>> fetchObservable(int page);

    /**
     * 提供指定页码的分页数据，仅在 fetchObservable 返回 null 时使用
     */
    Single<List<T>> fetchFlowable(int page);

    /** The same page under the name that NormalListViewModel reads. */
    @Override
    default Observable<List<T>> getPageData(int page) {
        return fetchObservable(page);
    }

    @Override
    default Single<List<T>> getBiPageData(int page) {
        return fetchFlowable(page);
    }
}
