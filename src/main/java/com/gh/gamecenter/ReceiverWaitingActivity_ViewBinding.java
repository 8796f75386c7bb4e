/*
 * Connects the eight view fields of ReceiverWaitingActivity to their views in the layout and
 * clears them again on unbind.
 */
package com.gh.gamecenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.RadarLayout;

public class ReceiverWaitingActivity_ViewBinding implements Unbinder {
  private ReceiverWaitingActivity target;

  @UiThread
  public ReceiverWaitingActivity_ViewBinding(ReceiverWaitingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class,
    // so a layout mismatch fails at bind time with the quoted field name in the message.
    target.mUserIcon = Utils.findRequiredViewAsType(source, R.id.waiting_user_icon, "field 'mUserIcon'", SimpleDraweeView.class);
    target.mUserName = Utils.findRequiredViewAsType(source, R.id.waiting_user_name, "field 'mUserName'", TextView.class);
    target.mUserStatus = Utils.findRequiredViewAsType(source, R.id.waiting_user_status, "field 'mUserStatus'", TextView.class);
    target.mWaitingConn = Utils.findRequiredViewAsType(source, R.id.waiting_conn, "field 'mWaitingConn'", TextView.class);
    target.mRadarLayout = Utils.findRequiredViewAsType(source, R.id.waiting_radar_layout, "field 'mRadarLayout'", RadarLayout.class);
    target.mWaitingHint = Utils.findRequiredViewAsType(source, R.id.waiting_hint, "field 'mWaitingHint'", TextView.class);
    target.mGPRSHint = Utils.findRequiredViewAsType(source, R.id.waiting_gprs_hint, "field 'mGPRSHint'", TextView.class);
    target.mNoConnHint = Utils.findRequiredViewAsType(source, R.id.waiting_no_conn_hint, "field 'mNoConnHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiverWaitingActivity target = this.target;
    // unbind works once: target is nulled first so a second call throws IllegalStateException, and
    // each activity field is set to null so the views are no longer referenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mUserIcon = null;
    target.mUserName = null;
    target.mUserStatus = null;
    target.mWaitingConn = null;
    target.mRadarLayout = null;
    target.mWaitingHint = null;
    target.mGPRSHint = null;
    target.mNoConnHint = null;
  }
}
