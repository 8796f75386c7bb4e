/*
 * Shows the signed-in user's community articles in a paged list through ListFragment: the base
 * class asks provideDataObservable for each page and fills the adapter that getAdapter returns.
 * The fragment is the adapter's click listener, so footer taps come back to onListClick, which
 * restarts a failed page.
 */
package com.gh.gamecenter.qa.article;

import android.view.View;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListAdapter;
import com.gh.gamecenter.baselist.ListFragment;
import com.gh.gamecenter.baselist.ListViewModelFactory;
import com.gh.gamecenter.baselist.LoadStatus;
import com.gh.gamecenter.baselist.LoadType;
import com.gh.gamecenter.feature.entity.ArticleEntity;
import com.gh.gamecenter.retrofit.RetrofitManager;

import account.UserSession;

import java.util.List;

import io.reactivex.Observable;

/**
 * The signed-in user's community articles, page by page, in a plain list; a tap opens the
 * article.
 */
public class SimpleArticleListFragment extends ListFragment<ArticleEntity, ListViewModelFactory> {

    private SimpleArticleListAdapter adapter;

    @Override
    public ListAdapter getAdapter() {
        // The adapter is built once and then reused; passing this makes the fragment receive the
        // footer's clicks.
        if (adapter == null) {
            adapter = new SimpleArticleListAdapter(getContext(), this, mEntrance);
        }
        return adapter;
    }

    @Override
    public Observable<List<ArticleEntity>> provideDataObservable(int page) {
        // The user id is read from the session again on every page request, not stored in the
        // fragment.
        return RetrofitManager.getInstance().getApi()
                .getUserCommunityArticles(UserSession.getInstance().getUserId(), page);
    }

    @Override
    public void onListClick(View view, int position, Object data) {
        // A footer tap retries only after a failed page.
        if (view.getId() == R.id.footerview_item && adapter.isLoadFailed()) {
            // The adapter is marked as retrying before the view model loads the failed page again.
            adapter.setLoadStatus(LoadStatus.RETRY);
            viewModel.load(LoadType.RETRY);
        }
    }
}
