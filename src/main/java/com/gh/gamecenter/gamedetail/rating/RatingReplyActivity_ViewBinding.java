/*
 * Extends the list activity binding for RatingReplyActivity with a single click handler. After the
 * superclass constructor runs, answer_comment_send_btn gets a listener whose a method passes the
 * clicked view to target.onViewClick.
 */
package com.gh.gamecenter.gamedetail.rating;

import android.view.View;

import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListActivity_ViewBinding;

public final class RatingReplyActivity_ViewBinding extends ListActivity_ViewBinding {
  /**
   * target is final so the anonymous listener below can capture it.
   */
  public RatingReplyActivity_ViewBinding(final RatingReplyActivity target, View source) {
    super(target, source);

    View view;
    view = c.c(source, R.id.answer_comment_send_btn, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }
}
