/*
 * Binds four views of a GameNewsActivity: two RecyclerViews from the androidx package, plus the
 * shared no-data LinearLayout and TextView. Each lookup uses ButterKnife's findRequiredViewAsType.
 * It finds the view by id and casts it to the given class, and it reports an error naming the
 * description string when the view is absent or of another type.
 */
package com.gh.gamecenter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GameNewsActivity_ViewBinding<T extends GameNewsActivity> implements Unbinder {
  protected T target;

  public GameNewsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.game_news_list = Utils.findRequiredViewAsType(source, R.id.game_news_list, "field 'game_news_list'", RecyclerView.class);
    target.game_news_top_type_list = Utils.findRequiredViewAsType(source, R.id.game_news_top_type_list, "field 'game_news_top_type_list'", RecyclerView.class);
    target.mNoDataLl = Utils.findRequiredViewAsType(source, R.id.reuse_none_data, "field 'mNoDataLl'", LinearLayout.class);
    target.mNoDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mNoDataTv'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws IllegalStateException here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.game_news_list = null;
    target.game_news_top_type_list = null;
    target.mNoDataLl = null;
    target.mNoDataTv = null;

    this.target = null;
  }
}
