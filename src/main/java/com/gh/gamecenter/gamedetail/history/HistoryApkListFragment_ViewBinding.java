/*
 * Adds one binding on top of the list fragment binding. The superclass constructor runs first,
 * then noDataTv is taken from reuse_tv_none_data with TextView.class. No unbind is declared here.
 */
package com.gh.gamecenter.gamedetail.history;

import android.view.View;
import android.widget.TextView;

import butterknife.b.c;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public final class HistoryApkListFragment_ViewBinding extends ListFragment_ViewBinding {
  public HistoryApkListFragment_ViewBinding(HistoryApkListFragment target, View source) {
    super(target, source);

    target.noDataTv = c.d(source, R.id.reuse_tv_none_data, "field 'noDataTv'", TextView.class);
  }
}
