/*
 * Binds vspace_fragment_setting: a ConstraintLayout root, a title TextView, a Toolbar and three
 * setting rows. Each row is looked up as a plain View and then passed to
 * SettingLayoutItemBinding.bind, so a row's own children are checked as part of this bind. The
 * binding is thus two levels deep, and each nested binding's root is the row view found here.
 */
package com.lg.vspace.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

/**
 * Typed references to vspace_fragment_setting. The three item fields are nested SettingLayoutItemBinding
 * instances bound over child views.
 */
public final class FragmentSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SettingLayoutItemBinding customerServiceQQItem;

  @NonNull
  public final SettingLayoutItemBinding privacyPolicyItem;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final SettingLayoutItemBinding userProtocolItem;

  /**
   * Receives already-built nested bindings, not raw row views.
   */
  public FragmentSettingBinding(@NonNull ConstraintLayout rootView, @NonNull SettingLayoutItemBinding customerServiceQQItem, @NonNull SettingLayoutItemBinding privacyPolicyItem, @NonNull TextView titleTv, @NonNull Toolbar toolbar, @NonNull SettingLayoutItemBinding userProtocolItem) {
    this.rootView = rootView;
    this.customerServiceQQItem = customerServiceQQItem;
    this.privacyPolicyItem = privacyPolicyItem;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.userProtocolItem = userProtocolItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vspace_fragment_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.customerServiceQQItem;
      // Found as a generic View because its type only matters to SettingLayoutItemBinding.bind,
      // which casts it to RelativeLayout.
      View customerServiceQQItem = ViewBindings.findChildViewById(rootView, id);
      if (customerServiceQQItem == null) {
        break missingId;
      }
      // A missing child inside this row throws from the nested bind, naming the child's id such as
      // arrowIv rather than customerServiceQQItem, and that exception propagates without reaching
      // the missingId handler below.
      SettingLayoutItemBinding binding_customerServiceQQItem = SettingLayoutItemBinding.bind(customerServiceQQItem);

      id = R.id.privacyPolicyItem;
      View privacyPolicyItem = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyItem == null) {
        break missingId;
      }
      // Each nested bind runs right after its row is found, so with the privacy row incomplete the
      // scan stops before titleTv and toolbar are checked.
      SettingLayoutItemBinding binding_privacyPolicyItem = SettingLayoutItemBinding.bind(privacyPolicyItem);

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userProtocolItem;
      View userProtocolItem = ViewBindings.findChildViewById(rootView, id);
      if (userProtocolItem == null) {
        break missingId;
      }
      SettingLayoutItemBinding binding_userProtocolItem = SettingLayoutItemBinding.bind(userProtocolItem);

      // The cast requires vspace_fragment_setting's root to be a ConstraintLayout.
      return new FragmentSettingBinding((ConstraintLayout) rootView, binding_customerServiceQQItem,
          binding_privacyPolicyItem, titleTv, toolbar, binding_userProtocolItem);
    }
    // Only missing rows, titleTv or toolbar reach this line; failures inside a row are reported by
    // the nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
