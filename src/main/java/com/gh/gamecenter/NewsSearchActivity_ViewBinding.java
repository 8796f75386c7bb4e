/*
 * Assigns six views of a NewsSearchActivity: the results RecyclerView, a search TextView and
 * EditText, and a loading LinearLayout. The other two are the shared no-data and no-connection
 * panels. There are no listeners, so unbind only resets these fields and then the target.
 */
package com.gh.gamecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NewsSearchActivity_ViewBinding<T extends NewsSearchActivity> implements Unbinder {
  protected T target;

  public NewsSearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Every field name here matches its R.id name, and each description string repeats that name.
    target.gamedetail_news_rv = Utils.a(source, R.id.gamedetail_news_rv, "field 'gamedetail_news_rv'", RecyclerView.class);
    target.tv_search = Utils.a(source, R.id.tv_search, "field 'tv_search'", TextView.class);
    target.reuse_none_data = Utils.a(source, R.id.reuse_none_data, "field 'reuse_none_data'", LinearLayout.class);
    target.et_search = Utils.a(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.gamedetail_news_ll_loading = Utils.a(source, R.id.gamedetail_news_ll_loading, "field 'gamedetail_news_ll_loading'", LinearLayout.class);
    target.reuse_no_connection = Utils.a(source, R.id.reuse_no_connection, "field 'reuse_no_connection'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard makes a repeated unbind fail with IllegalStateException before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gamedetail_news_rv = null;
    target.tv_search = null;
    target.reuse_none_data = null;
    target.et_search = null;
    target.gamedetail_news_ll_loading = null;
    target.reuse_no_connection = null;

    this.target = null;
  }
}
