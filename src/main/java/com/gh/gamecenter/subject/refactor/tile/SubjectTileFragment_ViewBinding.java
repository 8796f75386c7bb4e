/*
 * Sends clicks on the hottest and newest subject tab bar views to the same SubjectTileFragment
 * onClick, so that method must tell the tabs apart by the clicked view. Both views are kept in
 * fields so unbind can remove their listeners, and unbind may run only once.
 */
package com.gh.gamecenter.subject.refactor.tile;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public final class SubjectTileFragment_ViewBinding implements Unbinder {
  private SubjectTileFragment target;

  private View hottestTabView;

  private View newestTabView;

  @UiThread
  public SubjectTileFragment_ViewBinding(final SubjectTileFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.a(source, R.id.subject_tabbar_hottest, "method 'onClick'");
    hottestTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Reuses the local view variable, since the hottest view is already stored in its own field.
    view = Utils.a(source, R.id.subject_tabbar_newest, "method 'onClick'");
    newestTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    hottestTabView.setOnClickListener(null);
    hottestTabView = null;
    newestTabView.setOnClickListener(null);
    newestTabView = null;
  }
}
