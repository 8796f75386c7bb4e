package com.gh.gamecenter.baselist;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Source of one page of list data. ListViewModel loads a page through provideDataObservable, or
 * through provideDataSingle when the Observable is null; a list view model returns null from the
 * one it does not use.
 */
public interface OnDataObservable<DataType> {

    Observable<List<DataType>> provideDataObservable(int page);

    Single<List<DataType>> provideDataSingle(int page);
}
