/*
 * Adds the empty-state skip button to the base list binding. The button is stored in mSkipHint and
 * its debounced clicks go to onViewClick. unbind clears the field and the listener before handing
 * off to the base unbind.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AskQuestionsNewBodyFragment_ViewBinding extends ListFragment_ViewBinding {
  private AskQuestionsNewBodyFragment target;

  private View skipHintView;

  @UiThread
  public AskQuestionsNewBodyFragment_ViewBinding(final AskQuestionsNewBodyFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reuse_nodata_skip_tv_btn, "field 'mSkipHint' and method 'onViewClick'");
    target.mSkipHint = view;
    skipHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AskQuestionsNewBodyFragment target = this.target;
    // A repeated unbind throws here, before the base class is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSkipHint = null;

    // Removing the listener drops the anonymous listener's reference to the fragment.
    skipHintView.setOnClickListener(null);
    skipHintView = null;

    super.unbind();
  }
}
