/*
 * Binds MyGameFragment's list, empty-state and skeleton view fields from the inflated layout by
 * id, and clears them on unbind.
 */
package com.gh.gamecenter.mygame;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

/**
 * MyGameFragment 初始化
 */
public final class MyGameFragment_ViewBinding implements Unbinder {
  private MyGameFragment target;

  public MyGameFragment_ViewBinding(MyGameFragment target, View source) {
    this.target = target;

    target.mInstallRv = Utils.b(source, R.id.fm_install_rv_show, "field 'mInstallRv'", RecyclerView.class);
    target.mNoDataSkip =
        Utils.b(source, R.id.reuse_nodata_skip, "field 'mNoDataSkip'", LinearLayout.class);
    target.mNoDataSkipHint =
        Utils.b(source, R.id.reuse_nodata_skip_tv_hint, "field 'mNoDataSkipHint'", TextView.class);
    target.mNoDataSkipBtn =
        Utils.b(source, R.id.reuse_nodata_skip_tv_btn, "field 'mNoDataSkipBtn'", TextView.class);
    // The skeleton is bound as a plain View, found without any cast.
    target.mListSkeleton = Utils.findRequiredView(source, R.id.list_skeleton, "field 'mListSkeleton'");
  }

  @Override
  public void unbind() {
    MyGameFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared here; none of these views had a listener attached.
    target.mInstallRv = null;
    target.mNoDataSkip = null;
    target.mNoDataSkipHint = null;
    target.mNoDataSkipBtn = null;
    target.mListSkeleton = null;
  }
}
