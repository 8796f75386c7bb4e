/*
 * Supplies the questions tab's adapter and page source, and the base handles arguments and paging.
 * Each page calls searchAskContents with the key, content type "question", sort "hot", and the
 * column and tag scope.
 */
package com.gh.gamecenter.qa.search.question;

import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.qa.entity.SearchHottestEntity;
import com.gh.gamecenter.qa.search.base.SearchContentAdapter;
import com.gh.gamecenter.qa.search.base.SearchResultFragment;
import com.gh.gamecenter.retrofit.RetrofitManager;

import java.util.List;

import io.reactivex.Observable;

/**
 * The question search's questions tab: matching questions, most voted first.
 */
public class QuestionsFragment extends SearchResultFragment<SearchHottestEntity> {

    private SearchContentAdapter adapter;

    @Override
    public ListAdapter getAdapter() {
        // Built lazily once and then returned on every later call.
        if (adapter == null) {
            adapter = new SearchContentAdapter(getContext(), this, mEntrance);
        }
        return adapter;
    }

    @Override
    public Observable<List<SearchHottestEntity>> provideDataObservable(int page) {
        // The key is read per page, so pages after updateSearchKey search the new key.
        return RetrofitManager.getInstance().getApi()
                .searchAskContents(searchKey, "question", "hot", columnId, questionTag, page);
    }
}
