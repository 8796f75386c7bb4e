package com.gh.gamecenter.common.baselist;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Source of one page of list data for LazyListFragment and NormalListViewModel: a page comes
 * from getPageData, or from getBiPageData when that returns null. A source returns null from the
 * one it does not use.
 */
public interface DataSource<T> {

    Observable<List<T>> getPageData(int page);

    Single<List<T>> getBiPageData(int page);
}
