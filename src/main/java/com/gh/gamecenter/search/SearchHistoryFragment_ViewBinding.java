/*
 * Wires SearchHistoryFragment to its layout. Four view fields are looked up by id with
 * ButterKnife's findRequiredViewAsType, which fails when a view is missing or has the wrong type,
 * and clicks on the clean view are sent to onDeleteClick. unbind nulls the fields, removes that
 * listener and drops the target, so calling it twice throws IllegalStateException.
 */
package com.gh.gamecenter.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class SearchHistoryFragment_ViewBinding implements Unbinder {
  private SearchHistoryFragment target;

  /**
   * Held so that unbind can remove the listener set on it, since the anonymous listener keeps a
   * reference to the fragment.
   */
  private View cleanView;

  @UiThread
  public SearchHistoryFragment_ViewBinding(final SearchHistoryFragment target, View source) {
    this.target = target;

    target.mSearchHotTv = Utils.findRequiredViewAsType(source, R.id.search_hot_tv, "field 'mSearchHotTv'", TextView.class);
    target.mSearchHistoryRl = Utils.findRequiredViewAsType(source, R.id.search_history_ll, "field 'mSearchHistoryRl'", RelativeLayout.class);
    target.mSearchHotRv = Utils.findRequiredViewAsType(source, R.id.search_hot_rv, "field 'mSearchHotRv'", RecyclerView.class);
    target.mSearchHistoryRv = Utils.findRequiredViewAsType(source, R.id.search_history_rv, "field 'mSearchHistoryRv'", RecyclerView.class);
    cleanView = Utils.findRequiredView(source, R.id.search_history_clean, "method 'onDeleteClick'");
    // A DebouncingOnClickListener ignores a click that arrives right after another one, so a quick
    // burst of taps calls onDeleteClick once.
    cleanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSearchHotTv = null;
    target.mSearchHistoryRl = null;
    target.mSearchHotRv = null;
    target.mSearchHistoryRv = null;

    // Removing the listener releases the anonymous class's hold on the fragment, so the view no
    // longer reaches it after unbinding.
    cleanView.setOnClickListener(null);
    cleanView = null;
  }
}
