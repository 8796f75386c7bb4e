/*
 * Connects QuestionsEditFragment's annotated fields and its onClick handler to the views of an
 * inflated layout. Each lookup is required, so a missing view or a view of the wrong type throws
 * while binding. The three clickable views pass clicks to the fragment through debouncing
 * listeners, and unbind undoes both the fields and the listeners.
 */
package com.gh.gamecenter.ask;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

public class QuestionsEditFragment_ViewBinding implements Unbinder {
  private QuestionsEditFragment target;

  private View tagAddView;

  private View tipsView;

  private View postView;

  /**
   * Runs on the UI thread. The field names in the description strings appear only in the exception
   * thrown when a view is missing or has the wrong type.
   */
  @UiThread
  public QuestionsEditFragment_ViewBinding(final QuestionsEditFragment target, View source) {
    this.target = target;

    target.mTagFl = Utils.findRequiredViewAsType(source, R.id.questionsedit_tag, "field 'mTagFl'", FlexboxLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.questionsedit_title, "field 'mTitle'", EditText.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.questionsedit_content, "field 'mContent'", EditText.class);
    target.mPicRv = Utils.findRequiredViewAsType(source, R.id.suggest_pic_rv, "field 'mPicRv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.questionsedit_tag_add, "field 'mTagAdd' and method 'onClick'");
    target.mTagAdd = Utils.castView(view, R.id.questionsedit_tag_add, "field 'mTagAdd'", TextView.class);
    tagAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.questionsedit_tips, "field 'mTips' and method 'onClick'");
    target.mTips = Utils.castView(view, R.id.questionsedit_tips, "field 'mTips'", TextView.class);
    tipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The post button has no field; only its click listener is bound, and the view is kept so
    // unbind can remove it.
    view = Utils.findRequiredView(source, R.id.questionsedit_post, "method 'onClick'");
    postView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears the six view fields and the three click listeners. Clearing target makes a second call
   * throw.
   */
  @Override
  public void unbind() {
    QuestionsEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTagFl = null;
    target.mTitle = null;
    target.mContent = null;
    target.mPicRv = null;
    target.mTagAdd = null;
    target.mTips = null;

    tagAddView.setOnClickListener(null);
    tagAddView = null;
    tipsView.setOnClickListener(null);
    tipsView = null;
    postView.setOnClickListener(null);
    postView = null;
  }
}
