/*
 * Wires a CleanApkActivity to its layout by writing ten view fields on the target. The delete
 * button and the no-data skip button also get click listeners that call target.onClick. Those two
 * views are held in private fields so unbind can remove the listeners without relying on the
 * target's fields, which it clears first. unbind reverses every assignment and rejects a second
 * call.
 */
package com.gh.gamecenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CleanApkActivity_ViewBinding<T extends CleanApkActivity> implements Unbinder {
  protected T target;

  private View deleteBtnView;

  private View nodataSkipBtnView;

  public CleanApkActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mApkCount = Utils.a(source, R.id.apk_count, "field 'mApkCount'", TextView.class);
    target.mApkRv = Utils.a(source, R.id.apk_rv, "field 'mApkRv'", RecyclerView.class);
    // The delete button is both a target field and a click source; deleteBtnView keeps a separate
    // reference so unbind can detach the listener.
    view = Utils.a(source, R.id.delete_btn, "field 'mApkDeleteBtn' and method 'onClick'");
    target.mApkDeleteBtn = Utils.b(view, R.id.delete_btn, "field 'mApkDeleteBtn'", TextView.class);
    deleteBtnView = view;
    // Both listeners go to the same target.onClick, so that method must tell the delete and skip
    // buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mApkSelectAll = Utils.a(source, R.id.select_game_all, "field 'mApkSelectAll'", CheckBox.class);
    target.mScanPb = Utils.a(source, R.id.scan_pb, "field 'mScanPb'", ProgressBar.class);
    target.mNodataSkipTv = Utils.a(source, R.id.reuse_nodata_skip_tv_hint, "field 'mNodataSkipTv'", TextView.class);
    view = Utils.a(source, R.id.reuse_nodata_skip_tv_btn, "field 'mNodataSkipBtn' and method 'onClick'");
    target.mNodataSkipBtn = Utils.b(view, R.id.reuse_nodata_skip_tv_btn, "field 'mNodataSkipBtn'", TextView.class);
    nodataSkipBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mNodataSkipLl = Utils.a(source, R.id.reuse_nodata_skip, "field 'mNodataSkipLl'", LinearLayout.class);
    target.mDeleteBottom = Utils.a(source, R.id.delete_bottom, "field 'mDeleteBottom'", LinearLayout.class);
    target.mInstallAllData = Utils.a(source, R.id.select_game_installed_ll, "field 'mInstallAllData'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The guard turns a repeated unbind into an IllegalStateException rather than a
    // NullPointerException on the field writes below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mApkCount = null;
    target.mApkRv = null;
    target.mApkDeleteBtn = null;
    target.mApkSelectAll = null;
    target.mScanPb = null;
    target.mNodataSkipTv = null;
    target.mNodataSkipBtn = null;
    target.mNodataSkipLl = null;
    target.mDeleteBottom = null;
    target.mInstallAllData = null;

    deleteBtnView.setOnClickListener(null);
    deleteBtnView = null;
    nodataSkipBtnView.setOnClickListener(null);
    nodataSkipBtnView = null;

    this.target = null;
  }
}
