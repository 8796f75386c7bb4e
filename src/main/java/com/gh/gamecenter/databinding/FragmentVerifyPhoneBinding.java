/*
 * Gives typed access to the views of the fragment_verify_phone layout, which include the phone and
 * captcha inputs, their labels and dividers, and a verify button. The inflate overloads inflate
 * the layout and hand the root to bind. bind resolves eleven required children in a fixed order
 * and then wraps them, together with the RelativeLayout root, in an immutable instance. A layout
 * lacking any of those ids cannot produce a binding; bind throws instead, naming the first missing
 * id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ClearEditTextNormal;

public final class FragmentVerifyPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout captchaContainer;

  @NonNull
  public final View captchaDivider;

  @NonNull
  public final EditText captchaEt;

  @NonNull
  public final TextView captchaTv;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TextView loginPhonePrefix;

  @NonNull
  public final RelativeLayout phoneContainer;

  @NonNull
  public final View phoneDivider;

  /**
   * Typed as ClearEditTextNormal while captchaEt is a plain EditText, so the view with id phoneEt
   * in the layout must be of that type or bind fails.
   */
  @NonNull
  public final ClearEditTextNormal phoneEt;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView verifyBtn;

  /**
   * A plain holder with no lookups or checks; bind is the normal way to obtain an instance.
   */
  public FragmentVerifyPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout captchaContainer, @NonNull View captchaDivider,
      @NonNull EditText captchaEt, @NonNull TextView captchaTv, @NonNull TextView descTv,
      @NonNull TextView loginPhonePrefix, @NonNull RelativeLayout phoneContainer,
      @NonNull View phoneDivider, @NonNull ClearEditTextNormal phoneEt, @NonNull TextView titleTv,
      @NonNull TextView verifyBtn) {
    this.rootView = rootView;
    this.captchaContainer = captchaContainer;
    this.captchaDivider = captchaDivider;
    this.captchaEt = captchaEt;
    this.captchaTv = captchaTv;
    this.descTv = descTv;
    this.loginPhonePrefix = loginPhonePrefix;
    this.phoneContainer = phoneContainer;
    this.phoneDivider = phoneDivider;
    this.phoneEt = phoneEt;
    this.titleTv = titleTv;
    this.verifyBtn = verifyBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added to the parent afterwards
    // instead. A true flag with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.captchaContainer;
      // findChildViewById returns the view already cast to the declared type, so a view with this
      // id but of another class would throw ClassCastException here rather than break.
      RelativeLayout captchaContainer = ViewBindings.findChildViewById(rootView, id);
      if (captchaContainer == null) {
        // Lookups run in field order, so when several views are missing, only the first in this
        // order is reported. For example, if descTv and verifyBtn are both absent, the message
        // names descTv.
        break missingId;
      }

      id = R.id.captchaDivider;
      View captchaDivider = ViewBindings.findChildViewById(rootView, id);
      if (captchaDivider == null) {
        break missingId;
      }

      id = R.id.captchaEt;
      EditText captchaEt = ViewBindings.findChildViewById(rootView, id);
      if (captchaEt == null) {
        break missingId;
      }

      id = R.id.captchaTv;
      TextView captchaTv = ViewBindings.findChildViewById(rootView, id);
      if (captchaTv == null) {
        break missingId;
      }

      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.login_phone_prefix;
      TextView loginPhonePrefix = ViewBindings.findChildViewById(rootView, id);
      if (loginPhonePrefix == null) {
        break missingId;
      }

      id = R.id.phoneContainer;
      RelativeLayout phoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (phoneContainer == null) {
        break missingId;
      }

      id = R.id.phoneDivider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.phoneEt;
      ClearEditTextNormal phoneEt = ViewBindings.findChildViewById(rootView, id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.verifyBtn;
      TextView verifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtn == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the root must be a RelativeLayout, or this
      // cast throws.
      return new FragmentVerifyPhoneBinding((RelativeLayout) rootView, captchaContainer,
          captchaDivider, captchaEt, captchaTv, descTv, loginPhonePrefix, phoneContainer,
          phoneDivider, phoneEt, titleTv, verifyBtn);
    }
    // The id still holds the value set just before the failed lookup, and this turns it into a
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
