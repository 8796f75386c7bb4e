/*
 * Callbacks through which ListRepository gets each page's request and reports paging state,
 * finished loads, errors and refreshes.
 */
package com.gh.gamecenter.baselist;

import java.util.List;

import rx.Observable;

/**
 * 文件备注 列表加载回调接口
 */

public interface OnListLoadListener {

    void onHasMore();

    void onNoMore();

    void onEmptyData();

    <T> Observable<List<T>> getRequestObservable();

    void onLoadFinished();

    void onLoadError();

    void onLoadMoreError();

    void onRefresh();
}
