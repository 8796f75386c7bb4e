/*
 * Binds the hint text, the grid and the reset button of AskTabOrderFragment to its fields and
 * routes reset clicks to the fragment's onClick; unbind clears them again.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class AskTabOrderFragment_ViewBinding implements Unbinder {
  private AskTabOrderFragment target;

  /**
   * The reset view is kept separately so unbind can remove its listener after the fragment's field
   * has been nulled.
   */
  private View resetView;

  @UiThread
  public AskTabOrderFragment_ViewBinding(final AskTabOrderFragment target, View source) {
    this.target = target;

    View view;
    target.mAsktabOrderHint = Utils.findRequiredViewAsType(source, R.id.asktab_order_hint, "field 'mAsktabOrderHint'", TextView.class);
    target.mAsktabOrderRv = Utils.findRequiredViewAsType(source, R.id.asktab_order_rv, "field 'mAsktabOrderRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.asktab_order_reset, "field 'mAsktabOrderReset' and method 'onClick'");
    // The same view is cast to TextView for the field, while the uncast reference receives the
    // click listener.
    target.mAsktabOrderReset = Utils.castView(view, R.id.asktab_order_reset, "field 'mAsktabOrderReset'", TextView.class);
    resetView = view;
    // Clicks pass through a debouncing listener that filters rapid repeats before onClick shows
    // the reset dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AskTabOrderFragment target = this.target;
    // A second unbind throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAsktabOrderHint = null;
    target.mAsktabOrderRv = null;
    target.mAsktabOrderReset = null;

    resetView.setOnClickListener(null);
    resetView = null;
  }
}
