/*
 * Binds ListFragment's views from its inflated layout. Only the RecyclerView is required. The
 * other views may be absent and are then left null, which is why ListFragment checks them before
 * use. unbind clears all five fields.
 */
package com.gh.gamecenter.baselist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class ListFragment_ViewBinding implements Unbinder {
    private ListFragment target;

    public ListFragment_ViewBinding(ListFragment listFragment, View view) {
        this.target = listFragment;
        // Throws if list_rv is missing or is not a RecyclerView.
        listFragment.mListRv = Utils.findRequiredViewAsType(view, R.id.list_rv, "field 'mListRv'", RecyclerView.class);
        listFragment.mListRefresh = Utils.findOptionalViewAsType(view, R.id.list_refresh, "field 'mListRefresh'", SwipeRefreshLayout.class);
        // Plain lookup with no type check; null when the layout has no loading view.
        listFragment.mListLoading = view.findViewById(R.id.reuse_ll_loading);
        listFragment.mReuseNoConn = Utils.findOptionalViewAsType(view, R.id.reuse_no_connection, "field 'mReuseNoConn'", LinearLayout.class);
        listFragment.mReuseNoData = Utils.findOptionalViewAsType(view, R.id.reuse_none_data, "field 'mReuseNoData'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ListFragment target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mListRv = null;
        target.mListRefresh = null;
        target.mListLoading = null;
        target.mReuseNoConn = null;
        target.mReuseNoData = null;
    }
}
