/*
 * Binds ChooseReceiverActivity's views for Butter Knife. The constructor looks up each view id in
 * the source view and assigns it to the matching activity field, failing if a view is missing or
 * has the wrong type, and routes clicks on the scan hint to onScanHintListener. unbind clears
 * every field and the click listener so the activity no longer refers to its views; it may run
 * only once, and a second call throws.
 */
package com.gh.gamecenter.kuaichuan.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.common.view.RadarView;
import com.gh.gamecenter.R;

public class ChooseReceiverActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private ChooseReceiverActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on it.
   */
  private View scanHintView;

  public ChooseReceiverActivity_ViewBinding(ChooseReceiverActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and the
    // quoted field name appears in that error.
    target.choosereceiver_user1_name = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user1_name, "field 'choosereceiver_user1_name'", TextView.class);
    target.choosereceiver_user2_name = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user2_name, "field 'choosereceiver_user2_name'", TextView.class);
    target.choosereceiver_user3_name = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user3_name, "field 'choosereceiver_user3_name'", TextView.class);
    target.choosereceiver_user4_name = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user4_name, "field 'choosereceiver_user4_name'", TextView.class);
    target.choosereceiver_user1 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user1, "field 'choosereceiver_user1'", LinearLayout.class);
    target.choosereceiver_user2 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user2, "field 'choosereceiver_user2'", LinearLayout.class);
    target.choosereceiver_user3 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user3, "field 'choosereceiver_user3'", LinearLayout.class);
    target.choosereceiver_user4 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user4, "field 'choosereceiver_user4'", LinearLayout.class);
    target.userIcon1 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user1_icon, "field 'userIcon1'", SimpleDraweeView.class);
    target.userIcon2 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user2_icon, "field 'userIcon2'", SimpleDraweeView.class);
    target.userIcon3 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user3_icon, "field 'userIcon3'", SimpleDraweeView.class);
    target.userIcon4 = Utils.findRequiredViewAsType(source, R.id.choosereceiver_user4_icon, "field 'userIcon4'", SimpleDraweeView.class);
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.choosereceiver_radar, "field 'mRadarView'", RadarView.class);
    target.mScanUser = Utils.findRequiredViewAsType(source, R.id.scan_user, "field 'mScanUser'", TextView.class);
    target.mScanUserDes = Utils.findRequiredViewAsType(source, R.id.scan_user_des, "field 'mScanUserDes'", TextView.class);
    View view;
    // The scan hint is both a field and a click target, so it is looked up once, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.scan_hint, "field 'mScanHint' and method 'onScanHintListener'");
    target.mScanHint = Utils.castView(view, R.id.scan_hint, "field 'mScanHint'", TextView.class);
    scanHintView = view;
    // Butter Knife's debouncing listener drops a click that follows another one before the main
    // thread re-enables clicks, so a fast double tap opens the share screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScanHintListener();
      }
    });
    target.mRoketAnimRl = Utils.findRequiredViewAsType(source, R.id.choosereceiver_roket_anim, "field 'mRoketAnimRl'", RelativeLayout.class);
    target.mRoketRl = Utils.findRequiredViewAsType(source, R.id.choosereceiver_ready_rl, "field 'mRoketRl'", RelativeLayout.class);
    target.mRoketAnimBottom = Utils.findRequiredViewAsType(source, R.id.choosereceiver_roket_anim_bottom, "field 'mRoketAnimBottom'", LinearLayout.class);
    target.mRoketTop = Utils.findRequiredViewAsType(source, R.id.choosereceiver_roket_anim_top, "field 'mRoketTop'", ImageView.class);
    target.mRoketAnimLeft = Utils.findRequiredViewAsType(source, R.id.choosereceiver_roket_left, "field 'mRoketAnimLeft'", ImageView.class);
    target.mRoketAnimRight = Utils.findRequiredViewAsType(source, R.id.choosereceiver_roket_right, "field 'mRoketAnimRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChooseReceiverActivity target = this.target;
    // A second call fails fast instead of writing to fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choosereceiver_user1_name = null;
    target.choosereceiver_user2_name = null;
    target.choosereceiver_user3_name = null;
    target.choosereceiver_user4_name = null;
    target.choosereceiver_user1 = null;
    target.choosereceiver_user2 = null;
    target.choosereceiver_user3 = null;
    target.choosereceiver_user4 = null;
    target.userIcon1 = null;
    target.userIcon2 = null;
    target.userIcon3 = null;
    target.userIcon4 = null;
    target.mRadarView = null;
    target.mScanUser = null;
    target.mScanUserDes = null;
    target.mScanHint = null;
    target.mRoketAnimRl = null;
    target.mRoketRl = null;
    target.mRoketAnimBottom = null;
    target.mRoketTop = null;
    target.mRoketAnimLeft = null;
    target.mRoketAnimRight = null;

    // scanHintView is still set at this point because only unbind clears it.
    scanHintView.setOnClickListener(null);
    scanHintView = null;
  }
}
