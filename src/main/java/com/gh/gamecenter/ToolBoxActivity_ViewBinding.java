/*
 * Fills ToolBoxActivity's view fields from the inflated layout by id and routes taps on the
 * empty-data and no-connection views to the activity's onClick. Each required lookup carries a
 * description string that Butter Knife uses in the exception it throws when a view is missing or
 * has the wrong type.
 */
package com.gh.gamecenter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;

public class ToolBoxActivity_ViewBinding implements Unbinder {
  /**
   * source must already contain the activity's layout, because every field is looked up in it; the
   * package-private fields can be assigned only because this class is in the same package.
   */
  public ToolBoxActivity_ViewBinding(final ToolBoxActivity target, View source) {
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'searchEt'", EditText.class);
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'searchTv'", TextView.class);
    target.backTv = Utils.findRequiredView(source, R.id.tv_back, "field 'backTv'");
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.toolbox_appbar, "field 'mAppBar'", AppBarLayout.class);
    target.mToolboxRv = Utils.findRequiredViewAsType(source, R.id.toolbox_rv, "field 'mToolboxRv'", RecyclerView.class);
    View view;
    // One lookup serves both the field and its click listener, so the view is found once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.reuse_none_data, "field 'mNoneData' and method 'onClick'");
    target.mNoneData = Utils.castView(view, R.id.reuse_none_data, "field 'mNoneData'", LinearLayout.class);
    // A debouncing listener ignores rapid repeated taps before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mNoneDataTv = Utils.findRequiredViewAsType(source, R.id.reuse_tv_none_data, "field 'mNoneDataTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConnection' and method 'onClick'");
    target.mNoConnection = Utils.castView(view, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    // Both views call the same onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.toolbox_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    target.mLoading = Utils.findRequiredView(source, R.id.reuse_ll_loading, "field 'mLoading'");
  }

  @Override
  public void unbind() {
  }
}
