/*
 * Shows the saved search history as a vertical list in a fragment. onCreateView builds the list
 * and gives the adapter a dao, either the one passed to the constructor or a new one.
 * clearSearchResult passes straight to that adapter, so it must not be called before onCreateView
 * has run. onDestroy cancels pending requests tagged with this class's simple name.
 */
package com.gh.gamecenter.search;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.AppController;
import com.gh.gamecenter.R;
import com.gh.gamecenter.db.SearchHistoryDao;

public class Search3HistoryFragment extends Fragment {

    private SearchHistoryDao dao;

    private RecyclerView bodyView;
    private Search3HistoryAdapter adapter;

    public Search3HistoryFragment() {
    }

    /**
     * The dao kept here is reused by onCreateView instead of opening a new one.
     */
    public Search3HistoryFragment(SearchHistoryDao dao) {
        this.dao = dao;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.search3_history_fragment, container, false);

        bodyView = (RecyclerView) rootView.findViewById(R.id.search_history);
        // Tells RecyclerView that changes to the adapter's items do not change the list's own
        // size.
        bodyView.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        bodyView.setLayoutManager(llm);
        // A fragment recreated by the system comes through the no-argument constructor without a
        // dao, so it opens its own.
        if (dao == null) {
            dao = new SearchHistoryDao(getActivity());
        }
        adapter = new Search3HistoryAdapter(getActivity(), dao);
        bodyView.setAdapter(adapter);

        return rootView;
    }

    /**
     * Throws NullPointerException if called before onCreateView, while adapter is still null.
     */
    public void clearSearchResult() {
        adapter.clearSearchResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        AppController.getInstance().canclePendingRequests(Search3HistoryFragment.class.getSimpleName());
    }
}
