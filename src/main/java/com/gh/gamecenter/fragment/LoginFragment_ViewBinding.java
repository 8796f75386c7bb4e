package com.gh.gamecenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;

/**
 * Wires LoginFragment's views and click handling from the inflated source view. Every field is
 * assigned here, so all of them are set once this object exists.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    target.mLoginPhoneEt = c.d(source, R.id.login_phone_et, "field 'mLoginPhoneEt'", EditText.class);
    target.mLoginPassEt = c.d(source, R.id.login_pass_et, "field 'mLoginPassEt'", EditText.class);
    View view;
    // One lookup feeds both the field and the click listener. The description string names both,
    // so one message covers either use.
    view = c.c(source, R.id.login_captcha, "field 'mLoginCaptcha' and method 'onClick'");
    target.mLoginCaptcha = c.a(view, R.id.login_captcha, "field 'mLoginCaptcha'", TextView.class);
    // Every listener in this class forwards to the same target.onClick. That method gets the
    // clicked view and has to tell the buttons apart by it.
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.login_phone_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = c.a(view, R.id.login_phone_btn, "field 'mLoginBtn'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.mPrivacyPolicy = c.d(source, R.id.login_privacy_policy, "field 'mPrivacyPolicy'", TextView.class);
    target.mLoginInviteContainer = c.c(source, R.id.login_invite_container, "field 'mLoginInviteContainer'");
    target.mLoginInviteEt = c.d(source, R.id.login_invite_et, "field 'mLoginInviteEt'", EditText.class);
    target.mLoginPhoneContainer = c.d(source, R.id.login_phone_container, "field 'mLoginPhoneContainer'", RelativeLayout.class);
    target.mPolicyContainer = c.d(source, R.id.policyContainer, "field 'mPolicyContainer'", LinearLayout.class);
    view = c.c(source, R.id.checkIv, "field 'mCheckIv' and method 'onClick'");
    target.mCheckIv = c.a(view, R.id.checkIv, "field 'mCheckIv'", CheckableImageView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.quickLoginTv, "field 'mQuickLoginTv' and method 'onClick'");
    target.mQuickLoginTv = c.a(view, R.id.quickLoginTv, "field 'mQuickLoginTv'", TextView.class);
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    // The social login, close and check-area views get only a listener. The fragment keeps no
    // field for them.
    view = c.c(source, R.id.login_qq_btn, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.login_weibo_btn, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.login_wechat_btn, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.login_close_btn, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.checkClickView1, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = c.c(source, R.id.checkClickView2, "method 'onClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
  }
}
