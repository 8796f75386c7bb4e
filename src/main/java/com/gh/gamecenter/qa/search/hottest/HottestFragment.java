/*
 * Supplies the hottest tab's adapter and page source, while the base reads the arguments and
 * drives paging. Each page asks searchAskContents for the current key with no content type, sort
 * "hot", and the column and tag scope.
 */
package com.gh.gamecenter.qa.search.hottest;

import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.qa.entity.SearchHottestEntity;
import com.gh.gamecenter.qa.search.base.SearchContentAdapter;
import com.gh.gamecenter.qa.search.base.SearchResultFragment;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * The question search's hottest tab: answers, questions and posts that match, most voted first.
 */
public class HottestFragment extends SearchResultFragment<SearchHottestEntity> {

    private SearchContentAdapter adapter;

    @Override
    public ListAdapter getAdapter() {
        // Created on the first call and kept after it, so the list and the footer retry both act
        // on one adapter.
        if (adapter == null) {
            adapter = new SearchContentAdapter(getContext(), this, mEntrance);
        }
        return adapter;
    }

    @Override
    public Observable<List<SearchHottestEntity>> provideDataObservable(int page) {
        // searchKey is read for every page, so pages after updateSearchKey use the new key.
        return RetrofitManager.getInstance().getApi()
                .searchAskContents(searchKey, null, "hot", columnId, questionTag, page);
    }
}
