/*
 * Connects FileSenderActivity's bound view fields and its onClick handler to views in the inflated
 * layout, and undoes all of it in unbind.
 */
package com.gh.gamecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

public class FileSenderActivity_ViewBinding implements Unbinder {
  private FileSenderActivity target;

  private View viewSenderKeepSend;

  private View viewSenderBack;

  @UiThread
  public FileSenderActivity_ViewBinding(final FileSenderActivity target, View source) {
    this.target = target;

    View view;
    target.mSenderRv = Utils.findRequiredViewAsType(source, R.id.sender_rv, "field 'mSenderRv'", RecyclerView.class);
    target.mSenderUserIcon = Utils.findRequiredViewAsType(source, R.id.sender_user_icon, "field 'mSenderUserIcon'", SimpleDraweeView.class);
    target.mSenderUserName = Utils.findRequiredViewAsType(source, R.id.sender_user_name, "field 'mSenderUserName'", TextView.class);
    target.mSenderUserDes = Utils.findRequiredViewAsType(source, R.id.sender_user_send_des, "field 'mSenderUserDes'", TextView.class);
    target.mSenderHint = Utils.findRequiredViewAsType(source, R.id.sender_hint, "field 'mSenderHint'", TextView.class);
    // sender_keep_send is both a field and a click target, so it is looked up once and then cast;
    // sender_back gets only a listener.
    view = Utils.findRequiredView(source, R.id.sender_keep_send, "field 'mKeepSend' and method 'onClick'");
    target.mKeepSend = Utils.castView(view, R.id.sender_keep_send, "field 'mKeepSend'", RelativeLayout.class);
    viewSenderKeepSend = view;
    // The debouncing listener ignores repeat clicks that come in quick succession, so a double tap
    // does not trigger onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSenderBottom = Utils.findRequiredViewAsType(source, R.id.sender_bottom, "field 'mSenderBottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.sender_back, "method 'onClick'");
    viewSenderBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FileSenderActivity target = this.target;
    // A second unbind throws, because target is cleared on the line below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSenderRv = null;
    target.mSenderUserIcon = null;
    target.mSenderUserName = null;
    target.mSenderUserDes = null;
    target.mSenderHint = null;
    target.mKeepSend = null;
    target.mSenderBottom = null;

    // Click listeners are removed so the views stop holding references to the activity.
    viewSenderKeepSend.setOnClickListener(null);
    viewSenderKeepSend = null;
    viewSenderBack.setOnClickListener(null);
    viewSenderBack = null;
  }
}
