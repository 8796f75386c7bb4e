package com.gh.gamecenter.baselist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.b.c;

import com.gh.gamecenter.R;

public class ListFragment_ViewBinding implements Unbinder {
    public ListFragment_ViewBinding(ListFragment listFragment, View view) {
        listFragment.mListRv = c.d(view, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        listFragment.mListRefresh = c.b(view, R.id.list_refresh, "field 'mListRefresh'", SwipeRefreshLayout.class);
        // Found with plain findViewById, so a layout without reuse_ll_loading leaves mListLoading
        // null; ListFragment null-checks it before use.
        listFragment.mListLoading = view.findViewById(R.id.reuse_ll_loading);
        listFragment.mReuseNoConn = c.b(view, R.id.reuse_no_connection, "field 'mReuseNoConn'", LinearLayout.class);
        listFragment.mReuseNoData = c.b(view, R.id.reuse_none_data, "field 'mReuseNoData'", LinearLayout.class);
    }
}
