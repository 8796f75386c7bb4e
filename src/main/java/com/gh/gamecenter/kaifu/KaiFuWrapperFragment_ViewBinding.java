/*
 * Binds KaiFuWrapperFragment's two floating buttons and sends clicks on both to onViewClick, which
 * tells them apart by view id. unbind clears the fields and both listeners, and calling it twice
 * throws IllegalStateException.
 */
package com.gh.gamecenter.kaifu;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class KaiFuWrapperFragment_ViewBinding implements Unbinder {
  private KaiFuWrapperFragment target;
  private View curTimeView;
  private View nextTimeView;

  public KaiFuWrapperFragment_ViewBinding(KaiFuWrapperFragment target, View source) {
    this.target = target;

    // mSkipCurTime stays a plain View, while the next button is cast to ImageView because its icon
    // and rotation are changed.
    View view = Utils.findRequiredView(source, R.id.kaifu_skip_cur_time, "field 'mSkipCurTime' and method 'onViewClick'");
    target.mSkipCurTime = view;
    curTimeView = view;
    curTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kaifu_skip_next_time, "field 'mSkipNextTime' and method 'onViewClick'");
    target.mSkipNextTime = Utils.castView(view, R.id.kaifu_skip_next_time, "field 'mSkipNextTime'", ImageView.class);
    nextTimeView = view;
    nextTimeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    KaiFuWrapperFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipCurTime = null;
    target.mSkipNextTime = null;

    // Detaching the listeners removes the click path into the fragment after unbind.
    curTimeView.setOnClickListener(null);
    curTimeView = null;
    nextTimeView.setOnClickListener(null);
    nextTimeView = null;
  }
}
