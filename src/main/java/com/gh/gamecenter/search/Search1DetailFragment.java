/*
 * Hosts the single-column search result list. The caller sets the search keys, then onCreateView
 * inflates the layout, sets up a vertical RecyclerView and builds a Search1DetailFragmentAdapter.
 * That adapter sends the network search itself and switches the layout's status panels, so keys
 * must be set before the view is created. clearSearchResult is passed on to that adapter, and on
 * destroy AppController is asked to cancel pending requests tagged with this fragment's simple
 * class name.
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

public class Search1DetailFragment extends Fragment {

    private RecyclerView bodyView;
    private Search1DetailFragmentAdapter adapter;
    private String keys;

    /**
     * Only stores the keys. They are read once in onCreateView, so keys set after the view exists
     * do not start a new search.
     */
    public void SetKeys(String key) {
        this.keys = key;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savadInstanceState) {

        View view = inflater.inflate(R.layout.search1_fragment, container, false);

        bodyView = (RecyclerView) view.findViewById(R.id.search_detail);
        //设置recyclerView 固定大小，提高性能(listView 本身的大小) acticity对应的xml根元素需只需要占整个屏幕
        bodyView.setHasFixedSize(true);
        // 使用线性布局管理器
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        bodyView.setLayoutManager(llm);
        // The whole inflated layout is passed in so the adapter can toggle its loading, empty and
        // no-connection panels. Building the adapter queues the request at once.
        adapter = new Search1DetailFragmentAdapter(getActivity(), view, keys);
        bodyView.setAdapter(adapter);

        return view;
    }

    /**
     * Requires onCreateView to have run, since adapter is only assigned there.
     */
    public void clearSearchResult() {
        adapter.clearSearchResult();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().canclePendingRequests(Search1DetailFragment.class.getSimpleName());
    }
}
