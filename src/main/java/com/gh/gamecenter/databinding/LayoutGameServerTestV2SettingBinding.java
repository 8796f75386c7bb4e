/*
 * Binds the layout_game_server_test_v2_setting layout, whose root is a FrameLayout, to typed
 * fields. One of these fields is itself a binding: LayoutSettingItemBinding for an included item.
 * The inflate overloads inflate the layout and pass its root to bind. bind resolves seven children
 * in order and wraps the first one in its nested binding before continuing. bind either returns a
 * fully populated holder or throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.google.android.flexbox.FlexboxLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGameServerTestV2SettingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not a View but a nested binding over the view with id bigImageModeItem, so callers reach that
   * item's own children through it.
   */
  @NonNull
  public final LayoutSettingItemBinding bigImageModeItem;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final View divider;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final TextView preferDesTv;

  @NonNull
  public final TextView preferTv;

  public LayoutGameServerTestV2SettingBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutSettingItemBinding bigImageModeItem, @NonNull TextView confirmTv,
      @NonNull LinearLayout contentContainer, @NonNull View divider,
      @NonNull FlexboxLayout flexbox, @NonNull TextView preferDesTv, @NonNull TextView preferTv) {
    this.rootView = rootView;
    this.bigImageModeItem = bigImageModeItem;
    this.confirmTv = confirmTv;
    this.contentContainer = contentContainer;
    this.divider = divider;
    this.flexbox = flexbox;
    this.preferDesTv = preferDesTv;
    this.preferTv = preferTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameServerTestV2SettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameServerTestV2SettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the layout's root, which bind requires; parent is used
    // only for layout params.
    View root = inflater.inflate(R.layout.layout_game_server_test_v2_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameServerTestV2SettingBinding bind(@NonNull View rootView) {
    // On a missing view, id still holds the id that failed to resolve.
    int id;
    // Each lookup stores its id in id first, so a break leaves id pointing at the missing view.
    // For example, if divider is absent, the exception names divider even when later views are
    // also absent.
    missingId: {
      id = R.id.bigImageModeItem;
      // Looked up as a plain View, because the field keeps a binding rather than the view itself.
      View bigImageModeItem = ViewBindings.findChildViewById(rootView, id);
      if (bigImageModeItem == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      LayoutSettingItemBinding binding_bigImageModeItem = LayoutSettingItemBinding.bind(bigImageModeItem);

      id = R.id.confirmTv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.preferDesTv;
      TextView preferDesTv = ViewBindings.findChildViewById(rootView, id);
      if (preferDesTv == null) {
        break missingId;
      }

      id = R.id.preferTv;
      TextView preferTv = ViewBindings.findChildViewById(rootView, id);
      if (preferTv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException. The nested binding
      // is passed, not the raw bigImageModeItem view.
      return new LayoutGameServerTestV2SettingBinding((FrameLayout) rootView,
          binding_bigImageModeItem, confirmTv, contentContainer, divider, flexbox, preferDesTv,
          preferTv);
    }
    // The numeric id becomes a "package:id/name" string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
