/*
 * Wires LoginFragment's fields and click handling to views found under a given root view, using
 * ButterKnife's runtime helpers. The constructor looks up each required id and casts it to the
 * field's type. For clickable ids it also installs a debouncing listener that forwards to
 * target.onClick. unbind may be called only once; it clears the field references but leaves the
 * listeners in place.
 */
package com.gh.gamecenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * findRequiredView throws if the id is missing from source, and castView throws if the view has
   * a different type; the quoted strings only name the field or method in that error message.
   */
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", EditText.class);
    target.mLoginPassEt = Utils.findRequiredViewAsType(source, R.id.login_pass_et, "field 'mLoginPassEt'", EditText.class);
    // view is reused for every id that needs a click listener, with or without a field.
    View view;
    view = Utils.findRequiredView(source, R.id.login_captcha, "field 'mLoginCaptcha' and method 'onClick'");
    target.mLoginCaptcha = Utils.castView(view, R.id.login_captcha, "field 'mLoginCaptcha'", TextView.class);
    // Every listener calls the same target.onClick, so the fragment tells the buttons apart by v's
    // id; debouncing turns rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_phone_btn, "field 'mLoginBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.login_privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    // No cast is applied here, so any view type is accepted for this container field.
    target.mLoginInviteContainer = Utils.findRequiredView(source, R.id.login_invite_container, "field 'mLoginInviteContainer'");
    target.mLoginInviteEt = Utils.findRequiredViewAsType(source, R.id.login_invite_et, "field 'mLoginInviteEt'", EditText.class);
    target.mLoginPhoneContainer = Utils.findRequiredViewAsType(source, R.id.login_phone_container, "field 'mLoginPhoneContainer'", RelativeLayout.class);
    target.mPolicyContainer = Utils.findRequiredViewAsType(source, R.id.policyContainer, "field 'mPolicyContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkIv, "field 'mCheckIv' and method 'onClick'");
    target.mCheckIv = Utils.castView(view, R.id.checkIv, "field 'mCheckIv'", CheckableImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quickLoginTv, "field 'mQuickLoginTv' and method 'onClick'");
    target.mQuickLoginTv = Utils.castView(view, R.id.quickLoginTv, "field 'mQuickLoginTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The third-party login buttons, the close button and the two check click areas are bound for
    // clicks only and get no field.
    view = Utils.findRequiredView(source, R.id.login_qq_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_weibo_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wechat_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_close_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkClickView1, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkClickView2, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local and clearing the field first makes a second unbind fail fast with
    // IllegalStateException instead of nulling the fields again.
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field references are cleared; the click listeners set in the constructor stay on
    // the views.
    target.mLoginPhoneEt = null;
    target.mLoginPassEt = null;
    target.mLoginCaptcha = null;
    target.mLoginBtn = null;
    target.mPrivacyPolicy = null;
    target.mLoginInviteContainer = null;
    target.mLoginInviteEt = null;
    target.mLoginPhoneContainer = null;
    target.mPolicyContainer = null;
    target.mCheckIv = null;
    target.mQuickLoginTv = null;
  }
}
