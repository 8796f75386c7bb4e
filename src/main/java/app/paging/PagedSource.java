package app.paging;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * 分页数据源
 * 提供 fetchObservable 或 fetchFlowable 方法，子类实现分页数据的加载逻辑
 */
public interface PagedSource<T> {

    /**
     * 提供指定页码的分页数据
     */
    Observable<List<T>> fetchObservable(int page);

    /**
     * 提供指定页码的分页数据，仅在 fetchObservable 返回 null 时使用
     */
    Single<List<T>> fetchFlowable(int page);
}
