/*
 * Binds KaiFuVpFragment's annotated fields to their layout views and routes clicks on the
 * no-connection view to the fragment's onClick. unbind clears the fields and the listener, and a
 * second unbind throws IllegalStateException.
 */
package com.gh.gamecenter.kaifu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class KaiFuVpFragment_ViewBinding implements Unbinder {
  private KaiFuVpFragment target;
  private View clickView;

  public KaiFuVpFragment_ViewBinding(KaiFuVpFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.kaifu_rv, "field 'mRecyclerView'", RecyclerView.class);
    target.mKaifuItemTimeTv = Utils.findRequiredViewAsType(source, R.id.kaifu_item_time_tv, "field 'mKaifuItemTimeTv'", TextView.class);
    target.mKaifuItemHeaderIv = Utils.findRequiredViewAsType(source, R.id.kaifu_item_header, "field 'mKaifuItemHeaderIv'", ImageView.class);
    target.mKaiFuTimeLl = Utils.findRequiredViewAsType(source, R.id.kaifu_item_time, "field 'mKaiFuTimeLl'", LinearLayout.class);
    target.mLoading = Utils.findRequiredView(source, R.id.loading, "field 'mLoading'");
    // The no-connection view is both a bound field and the click source, so it is looked up once
    // and then cast for the field.
    View view = Utils.findRequiredView(source, R.id.reuse_no_connection, "field 'mNoConn' and method 'onClick'");
    target.mNoConn = Utils.castView(view, R.id.reuse_no_connection, "field 'mNoConn'", LinearLayout.class);
    clickView = view;
    // Butter Knife's debouncing listener ignores a click that arrives while a previous click is
    // still being handled.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mNoneData = Utils.findRequiredViewAsType(source, R.id.reuse_none_data, "field 'mNoneData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    KaiFuVpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mKaifuItemTimeTv = null;
    target.mKaifuItemHeaderIv = null;
    target.mKaiFuTimeLl = null;
    target.mLoading = null;
    target.mNoConn = null;
    target.mNoneData = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
