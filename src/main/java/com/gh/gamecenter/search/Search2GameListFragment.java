/*
 * Hosts the game-list search results. Keys are stored by SetKeys and used when onCreateView builds
 * a vertical RecyclerView with a Search2GameListAdapter, which starts the request itself. Size
 * queries and clearing are passed on to that adapter. On destroy, AppController is asked to cancel
 * pending requests tagged with this fragment's simple class name.
 */
package com.gh.gamecenter.search;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.base.AppController;
import com.gh.gamecenter.R;

public class Search2GameListFragment extends Fragment {

    private RecyclerView bodyView;
    private Search2GameListAdapter adapter;
    private String keys;


    /**
     * Passes the call to the adapter, so onCreateView must have run and a search must have
     * finished.
     */
    public int getListSize() {
        return adapter.getListSize();
    }

    /**
     * Must be called before the view is created; later changes do not restart the search.
     */
    public void SetKeys(String keys) {
        this.keys = keys;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savadInstanceState) {
        View search2_gamelist_Layout = inflater.inflate(R.layout.search2_gamelist_fragment, container, false);
        bodyView = (RecyclerView) search2_gamelist_Layout.findViewById(R.id.search_gamelist);
        //设置recyclerView 固定大小，提高性能(listView 本身的大小) acticity对应的xml根元素需只需要占整个屏幕
        bodyView.setHasFixedSize(true);
        // 使用线性布局管理器
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        bodyView.setLayoutManager(llm);
        adapter = new Search2GameListAdapter(getActivity(), keys);
        bodyView.setAdapter(adapter);
        return search2_gamelist_Layout;
    }

    /**
     * Before onCreateView the adapter does not exist yet, so the call only logs an error instead
     * of clearing.
     */
    public void clearSearchResult() {
        if (adapter == null){
            Log.e("result","adapter is null");
        }else{
            adapter.clearSearchResult();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppController.getInstance().canclePendingRequests(Search2GameListFragment.class.getSimpleName());
    }
}
