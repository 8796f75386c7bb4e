/*
 * Wires a MessageDetailActivity to its layout. The constructor looks up each required view in the
 * given source, stores it in the activity's fields, and attaches listeners that forward clicks and
 * one touch to the activity's handler methods. The four views that carry listeners are also kept
 * in private fields so unbind can detach them later. unbind is meant to follow construction once:
 * it nulls the activity's view fields, removes the listeners and drops the target, so a second
 * call throws.
 */
package com.gh.gamecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; a null here is how unbind detects
   * bindings that were already cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View commentSendView;

  private View commentHintView;

  private View closeCommentView;

  private View backView;

  @UiThread
  public MessageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the id is missing from the source or the view has the wrong type; the quoted text
    // names the field in that error.
    target.mMessageDetailRv = Utils.findRequiredViewAsType(source, R.id.message_detail_rv, "field 'mMessageDetailRv'", RecyclerView.class);
    target.mMessageDetailUserRl = Utils.findRequiredViewAsType(source, R.id.message_detail_user_rl, "field 'mMessageDetailUserRl'", RelativeLayout.class);
    target.mMessageDetailCommentRl = Utils.findRequiredViewAsType(source, R.id.message_detail_comment_rl, "field 'mMessageDetailCommentRl'", RelativeLayout.class);
    target.mMessageDetailIconDv = Utils.findRequiredViewAsType(source, R.id.comment_user_icon, "field 'mMessageDetailIconDv'", SimpleDraweeView.class);
    target.mMessageDetailUserNameTv = Utils.findRequiredViewAsType(source, R.id.comment_user_name, "field 'mMessageDetailUserNameTv'", TextView.class);
    // Looked up once and used both for the field and for the click handler, so the error text
    // names both.
    View view = Utils.findRequiredView(source, R.id.comment_send, "field 'mMessageDetailCommentSend' and method 'OnSendCommentListener'");
    target.mMessageDetailCommentSend = Utils.castView(view, R.id.comment_send, "field 'mMessageDetailCommentSend'", TextView.class);
    commentSendView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on send
    // calls OnSendCommentListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSendCommentListener();
      }
    });
    target.mMessageDetailEt = Utils.findRequiredViewAsType(source, R.id.message_detail_comment_et, "field 'mMessageDetailEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.message_detail_comment_hint_rl, "field 'mMessageDetailCommentHintRl' and method 'OnHintClikListener'");
    target.mMessageDetailCommentHintRl = Utils.castView(view, R.id.message_detail_comment_hint_rl, "field 'mMessageDetailCommentHintRl'", RelativeLayout.class);
    commentHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnHintClikListener();
      }
    });
    target.mMessageDetailSv = Utils.findRequiredViewAsType(source, R.id.message_detail_sv, "field 'mMessageDetailSv'", ScrollView.class);
    target.mMessageDetailLine = Utils.findRequiredView(source, R.id.message_detail_hint_line, "field 'mMessageDetailLine'");
    target.mNoConnection = Utils.findRequiredViewAsType(source, R.id.reuse_no_connection, "field 'mNoConnection'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.message_detail_close_comment, "field 'mColseCommentV' and method 'OnRecyclerTouchListener'");
    target.mColseCommentV = view;
    closeCommentView = view;
    // A touch listener, not debounced. The boolean from OnRecyclerTouchListener is returned as is,
    // and true marks the touch event as consumed by this view.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.OnRecyclerTouchListener();
      }
    });
    // Bound for its click method only, with no field on the activity, so this private field is its
    // only reference.
    view = Utils.findRequiredView(source, R.id.actionbar_rl_back, "method 'OnBackClikListener'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBackClikListener();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageDetailRv = null;
    target.mMessageDetailUserRl = null;
    target.mMessageDetailCommentRl = null;
    target.mMessageDetailIconDv = null;
    target.mMessageDetailUserNameTv = null;
    target.mMessageDetailCommentSend = null;
    target.mMessageDetailEt = null;
    target.mMessageDetailCommentHintRl = null;
    target.mMessageDetailSv = null;
    target.mMessageDetailLine = null;
    target.mNoConnection = null;
    target.mColseCommentV = null;

    // Listeners are cleared so the views no longer hold anonymous classes that capture the
    // activity.
    commentSendView.setOnClickListener(null);
    commentSendView = null;
    commentHintView.setOnClickListener(null);
    commentHintView = null;
    closeCommentView.setOnTouchListener(null);
    closeCommentView = null;
    backView.setOnClickListener(null);
    backView = null;

    // Cleared last because the check at the top of this method relies on it.
    this.target = null;
  }
}
