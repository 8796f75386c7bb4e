/*
 * Extends the base list binding by also binding the empty-state skip button to mSkipHint and
 * routing its debounced clicks to the fragment's onViewClick.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.gh.gamecenter.baselist.ListFragment_ViewBinding;

public class AskQuestionsHotFragment_ViewBinding extends ListFragment_ViewBinding {
  private AskQuestionsHotFragment target;

  private View skipHintView;

  @UiThread
  public AskQuestionsHotFragment_ViewBinding(final AskQuestionsHotFragment target,
      View source) {
    // The base binding runs first, so its views are bound before the skip button.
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
}
