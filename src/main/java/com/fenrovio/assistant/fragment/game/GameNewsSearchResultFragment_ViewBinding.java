/*
 * Binds the news search result fragment's list, search field, search TextView and its empty,
 * loading and no-connection views from a root view, and clears them all in unbind.
 */
package com.fenrovio.assistant.fragment.game;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class GameNewsSearchResultFragment_ViewBinding implements Unbinder {
    private GameNewsSearchResultFragment target;

    public GameNewsSearchResultFragment_ViewBinding(GameNewsSearchResultFragment target, View source) {
        this.target = target;
        target.mNewsSearchRv = Utils.d(source, R.id.gamedetail_news_rv, "field 'mNewsSearchRv'", RecyclerView.class);
        target.mNewsSearchTv = Utils.d(source, R.id.tv_search, "field 'mNewsSearchTv'", TextView.class);
        target.mNoneData = Utils.d(source, R.id.reuse_none_data, "field 'mNoneData'", LinearLayout.class);
        target.mNewsSearchEt = Utils.d(source, R.id.et_search, "field 'mNewsSearchEt'", EditText.class);
        target.mLoading = Utils.d(source, R.id.gamedetail_news_ll_loading, "field 'mLoading'", LinearLayout.class);
        target.mNoConn = Utils.d(source, R.id.reuse_no_connection, "field 'mNoConn'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        GameNewsSearchResultFragment target = this.target;
        // The first unbind nulls target, so a second call throws IllegalStateException instead of
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the views once unbind has run.
        target.mNewsSearchRv = null;
        target.mNewsSearchTv = null;
        target.mNoneData = null;
        target.mNewsSearchEt = null;
        target.mLoading = null;
        target.mNoConn = null;
    }
}
