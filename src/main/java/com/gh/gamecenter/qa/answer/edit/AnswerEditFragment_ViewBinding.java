/*
 * Binds an AnswerEditFragment to views under a root view: it fills the title, rich editor, image
 * icon and placeholder fields, and sends clicks on the icon to the fragment's onClick through a
 * debouncing listener. The constructor must run before the fragment uses those fields. unbind
 * undoes this once, nulling the fields and removing the listener.
 */
package com.gh.gamecenter.qa.answer.edit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.common.view.RichEditor;
import com.gh.gamecenter.R;

public class AnswerEditFragment_ViewBinding implements Unbinder {
  private AnswerEditFragment target;

  private View imgIconView;

  @UiThread
  public AnswerEditFragment_ViewBinding(final AnswerEditFragment target, View source) {
    this.target = target;

    target.mTitle = Utils.b(source, R.id.answer_edit_title, "field 'mTitle'", TextView.class);
    target.mEditContent = Utils.b(source, R.id.answer_edit_content, "field 'mEditContent'", RichEditor.class);
    View view;
    view = Utils.a(source, R.id.answer_edit_img_icon, "field 'mImgIcon' and method 'onClick'");
    target.mImgIcon = Utils.c(view, R.id.answer_edit_img_icon, "field 'mImgIcon'", ImageView.class);
    // Kept so unbind can later remove the click listener from this same view.
    imgIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mEditPlaceholder = Utils.a(source, R.id.answer_placeholder, "field 'mEditPlaceholder'");
  }

  @Override
  public void unbind() {
    AnswerEditFragment target = this.target;
    // A second unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mEditContent = null;
    target.mImgIcon = null;
    target.mEditPlaceholder = null;

    // The fragment fields are cleared first; this listener lives on the view itself, so it is
    // removed separately.
    imgIconView.setOnClickListener(null);
    imgIconView = null;
  }
}
