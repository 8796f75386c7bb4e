/*
 * Binds MessageFragment's view fields with ButterKnife's Utils and sends clicks on the comment row
 * and the kefu row, through debouncing listeners, to the same onViewClicked(View), which receives
 * the clicked view. unbind() drops the target first and then clears the fields through a local
 * copy, so a second call throws IllegalStateException. Both stored click views lose their
 * listeners on unbind.
 */
package com.gh.gamecenter.message;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * Both clickable views are kept so unbind can remove their listeners.
   */
  private View messageCommentView;

  private View messageKefuView;

  public MessageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMessageCommentTv = Utils.findRequiredViewAsType(source, R.id.message_comment_tv, "field 'mMessageCommentTv'", TextView.class);
    target.mMessageCommentHint = Utils.findRequiredViewAsType(source, R.id.message_comment_hint, "field 'mMessageCommentHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.message_comment_ll, "field 'mMessageCommentLl' and method 'onViewClicked'");
    target.mMessageCommentLl = Utils.castView(view, R.id.message_comment_ll, "field 'mMessageCommentLl'", LinearLayout.class);
    messageCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMessageKefuTv = Utils.findRequiredViewAsType(source, R.id.message_kefu_tv, "field 'mMessageKefuTv'", TextView.class);
    // The kefu hint and the slide line are bound as plain View, with no type cast.
    target.mMessageKefuHint = Utils.findRequiredView(source, R.id.message_kefu_hint, "field 'mMessageKefuHint'");
    view = Utils.findRequiredView(source, R.id.message_kefu_rl, "field 'mMessageKefuRl' and method 'onViewClicked'");
    target.mMessageKefuRl = Utils.castView(view, R.id.message_kefu_rl, "field 'mMessageKefuRl'", RelativeLayout.class);
    messageKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mMessageSlideLine = Utils.findRequiredView(source, R.id.message_slide_line, "field 'mMessageSlideLine'");
    target.mMeaasgeViewPager = Utils.findRequiredViewAsType(source, R.id.meaasge_viewPager, "field 'mMeaasgeViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, unlike CommentFragment_ViewBinding; the local target still
    // reaches them.
    this.target = null;

    target.mMessageCommentTv = null;
    target.mMessageCommentHint = null;
    target.mMessageCommentLl = null;
    target.mMessageKefuTv = null;
    target.mMessageKefuHint = null;
    target.mMessageKefuRl = null;
    target.mMessageSlideLine = null;
    target.mMeaasgeViewPager = null;

    messageCommentView.setOnClickListener(null);
    messageCommentView = null;
    messageKefuView.setOnClickListener(null);
    messageKefuView = null;
  }
}
