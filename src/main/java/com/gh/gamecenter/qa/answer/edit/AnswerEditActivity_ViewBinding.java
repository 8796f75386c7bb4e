/*
 * Wires three image views of the answer editor to the activity's onClick, after the base
 * rich-editor bindings have run. Each view is required, so a layout missing any of the three ids
 * fails when the binding is built.
 */
package com.gh.gamecenter.qa.answer.edit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.base.BaseRichEditorActivity_ViewBinding;
import com.gh.gamecenter.R;

public final class AnswerEditActivity_ViewBinding extends BaseRichEditorActivity_ViewBinding {
  public AnswerEditActivity_ViewBinding(AnswerEditActivity target,
      android.view.View source) {
    super(target, source);

    android.view.View view;
    view = Utils.findRequiredView(source, R.id.question_images_1, "method 'onClick'");
    // ButterKnife's debouncing listener drops a tap that arrives while an earlier click is still
    // being handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_images_2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.question_images_3, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }
}
