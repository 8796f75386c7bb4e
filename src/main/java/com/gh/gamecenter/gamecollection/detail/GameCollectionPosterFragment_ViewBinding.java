/*
 * Wires four views of GameCollectionPosterFragment's layout to the fragment's onClick, one
 * forwarding listener each: the back button, user icon, user name and follow text. No field of
 * target is assigned and no reference to it is stored, so unbind has nothing to clear.
 */
package com.gh.gamecenter.gamecollection.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;

public final class GameCollectionPosterFragment_ViewBinding implements Unbinder {
  public GameCollectionPosterFragment_ViewBinding(final GameCollectionPosterFragment target,
      View source) {
    View view;
    view = c.c(source, R.id.backIv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.userIcon, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.userName, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = c.c(source, R.id.followTv, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Empty because the constructor kept no state; repeated calls have no effect.
   */
  @Override
  public void unbind() {
  }
}
