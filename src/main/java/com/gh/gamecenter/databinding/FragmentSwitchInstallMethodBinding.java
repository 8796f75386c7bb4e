/*
 * Binds the fragment_switch_install_method layout, whose ConstraintLayout root holds two TextViews
 * and five included layouts. bind finds each child by id in order. Each included layout is found
 * as a plain View and then handed to its own binding class, so the fields hold nested bindings
 * rather than views. A missing child stops the process with a NullPointerException naming its id.
 * A nested bind may also fail on its own inner views.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.ReuseToolbarBinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentSwitchInstallMethodBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding for an included setting description layout; its own fields give access to the
   * views inside that include.
   */
  @NonNull
  public final LayoutSettingDesItemBinding browserInstallDes;

  /**
   * A nested binding for an included setting item layout; the default install row below uses the
   * same binding class.
   */
  @NonNull
  public final LayoutSettingItemBinding browserInstallItem;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LayoutSettingDesItemBinding defaultInstallDes;

  @NonNull
  public final LayoutSettingItemBinding defaultInstallItem;

  @NonNull
  public final TextView hintTv;

  /**
   * A nested binding from the common module's reusable toolbar layout, so toolbar views are
   * reached through this object.
   */
  @NonNull
  public final ReuseToolbarBinding toolbar;

  public FragmentSwitchInstallMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSettingDesItemBinding browserInstallDes,
      @NonNull LayoutSettingItemBinding browserInstallItem, @NonNull TextView confirmBtn,
      @NonNull LayoutSettingDesItemBinding defaultInstallDes,
      @NonNull LayoutSettingItemBinding defaultInstallItem, @NonNull TextView hintTv,
      @NonNull ReuseToolbarBinding toolbar) {
    this.rootView = rootView;
    this.browserInstallDes = browserInstallDes;
    this.browserInstallItem = browserInstallItem;
    this.confirmBtn = confirmBtn;
    this.defaultInstallDes = defaultInstallDes;
    this.defaultInstallItem = defaultInstallItem;
    this.hintTv = hintTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchInstallMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchInstallMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_switch_install_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwitchInstallMethodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.browserInstallDes;
      // The included layout is looked up as a plain View because its binding class, not this one,
      // knows the type of its root.
      View browserInstallDes = ViewBindings.findChildViewById(rootView, id);
      if (browserInstallDes == null) {
        break missingId;
      }
      // Nested binding happens only after the null check passes. Any exception it throws, such as
      // a missing view inside the include, comes from that class and not from the missing-id path
      // here.
      LayoutSettingDesItemBinding binding_browserInstallDes = LayoutSettingDesItemBinding.bind(browserInstallDes);

      id = R.id.browserInstallItem;
      View browserInstallItem = ViewBindings.findChildViewById(rootView, id);
      if (browserInstallItem == null) {
        break missingId;
      }
      LayoutSettingItemBinding binding_browserInstallItem = LayoutSettingItemBinding.bind(browserInstallItem);

      id = R.id.confirmBtn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.defaultInstallDes;
      View defaultInstallDes = ViewBindings.findChildViewById(rootView, id);
      if (defaultInstallDes == null) {
        break missingId;
      }
      LayoutSettingDesItemBinding binding_defaultInstallDes = LayoutSettingDesItemBinding.bind(defaultInstallDes);

      id = R.id.defaultInstallItem;
      View defaultInstallItem = ViewBindings.findChildViewById(rootView, id);
      if (defaultInstallItem == null) {
        break missingId;
      }
      // Both item rows use LayoutSettingItemBinding, so each is bound separately from its own root
      // view, and the two never share fields.
      LayoutSettingItemBinding binding_defaultInstallItem = LayoutSettingItemBinding.bind(defaultInstallItem);

      id = R.id.hintTv;
      TextView hintTv = ViewBindings.findChildViewById(rootView, id);
      if (hintTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound last. A missing toolbar id is still reported through this method's
      // missing-id message.
      ReuseToolbarBinding binding_toolbar = ReuseToolbarBinding.bind(toolbar);

      // The root must be a ConstraintLayout or the cast throws. The argument order follows the
      // constructor: description before item for the browser row, then the default row.
      return new FragmentSwitchInstallMethodBinding((ConstraintLayout) rootView,
          binding_browserInstallDes, binding_browserInstallItem, confirmBtn, binding_defaultInstallDes, binding_defaultInstallItem, hintTv, binding_toolbar);
    }
    // Converts the id of the first absent child into its resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
