/*
 * Binds the fragment_password_setting layout: a toolbar include, four text views and a
 * VerifyEditText under a ConstraintLayout root. inflate creates the tree and defers to bind, which
 * checks the IDs in a fixed order and stops at the first one it cannot find. Each ID is written to
 * id before its lookup, so the exception after the labeled block names exactly the view that was
 * missing, and the constructor runs only when all six lookups succeed.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;
import com.gh.gamecenter.common.view.VerifyEditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentPasswordSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final ReuseToolbarBinding toolbarBinding;

  @NonNull
  public final TextView nextView;

  @NonNull
  public final TextView resetPwdView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final VerifyEditText verifyEditText;

  public FragmentPasswordSettingBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull TextView hintView, @NonNull ReuseToolbarBinding toolbarBinding,
      @NonNull TextView nextView, @NonNull TextView resetPwdView, @NonNull TextView titleView,
      @NonNull VerifyEditText verifyEditText) {
    this.rootLayout = rootLayout;
    this.hintView = hintView;
    this.toolbarBinding = toolbarBinding;
    this.nextView = nextView;
    this.resetPwdView = resetPwdView;
    this.titleView = titleView;
    this.verifyEditText = verifyEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPasswordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the layout params; with attachToParent
    // true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_password_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPasswordSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.hintTv;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is looked up as a plain View and then handed to ReuseToolbarBinding.bind,
      // which wraps it in the shared toolbar binding.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      ReuseToolbarBinding toolbarBinding = ReuseToolbarBinding.bind(include);

      id = R.id.nextTv;
      TextView nextView = ViewBindings.findChildViewById(rootView, id);
      if (nextView == null) {
        break missingId;
      }

      id = R.id.resetPwdTv;
      TextView resetPwdView = ViewBindings.findChildViewById(rootView, id);
      if (resetPwdView == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.verifyEt;
      VerifyEditText verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout, even
      // after every child lookup succeeded.
      return new FragmentPasswordSettingBinding((ConstraintLayout) rootView, hintView,
          toolbarBinding, nextView, resetPwdView, titleView, verifyEditText);
    }
    // Example: if hintTv and include exist but nextTv does not, id equals R.id.nextTv at the break
    // and the message reports that resource name; resetPwdTv and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
