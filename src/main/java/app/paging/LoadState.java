package app.paging;

/**
 * Only INIT, INIT_LOADED and LIST_LOADED, or no state at all, let fetchData start a request.
 */
public enum LoadState {
    INIT, // 初始状态
    INIT_LOADING, // 初始加载中
    INIT_LOADED, // 初始数据成功但还有更多
    INIT_FAILED, // 初始数据失败
    INIT_OVER, // 初始数据成功但无更多
    INIT_EMPTY, // 初始数据为空
    INIT_EXCEPTION, // 初始异常（404）
    LIST_LOADING, // 列表加载中
    LIST_LOADED, // 其他页成功但有更多
    LIST_FAILED, // 其他页失败
    LIST_OVER, // 其他页成功但无更多
}
