/*
 * Wraps the installed-order popup layout, whose root is a LinearLayout, and exposes a background
 * view, a RadioGroup and four RadioButtons as final fields. Both inflate overloads end in bind,
 * and bind either returns a binding whose child references are all non-null or throws. The fields
 * are set once in the constructor and never reassigned, so the references stay fixed for the life
 * of the binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopAlvoZaInstalledOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View background;

  @NonNull
  public final RadioButton latestUpdatedRb;

  @NonNull
  public final RadioButton leastPlayedRb;

  @NonNull
  public final RadioButton mostPlayedRb;

  @NonNull
  public final RadioGroup orderRg;

  @NonNull
  public final RadioButton recentlyPlayedRb;

  /**
   * Stores the views without checking them; bind is the path that checks each one for null before
   * calling this.
   */
  public PopAlvoZaInstalledOrderBinding(@NonNull LinearLayout rootView,
      @NonNull View background, @NonNull RadioButton latestUpdatedRb,
      @NonNull RadioButton leastPlayedRb, @NonNull RadioButton mostPlayedRb,
      @NonNull RadioGroup orderRg, @NonNull RadioButton recentlyPlayedRb) {
    this.rootView = rootView;
    this.background = background;
    this.latestUpdatedRb = latestUpdatedRb;
    this.leastPlayedRb = leastPlayedRb;
    this.mostPlayedRb = mostPlayedRb;
    this.orderRg = orderRg;
    this.recentlyPlayedRb = recentlyPlayedRb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopAlvoZaInstalledOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopAlvoZaInstalledOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so root stays the inflated view and not the parent. When attachToParent
    // is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pop_my_halo_installed_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopAlvoZaInstalledOrderBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order from background to recentlyPlayedRb. The first null exits the
    // block, so only the first missing id is named. If latestUpdatedRb and orderRg were both
    // absent, the message would name latestUpdatedRb.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.latestUpdatedRb;
      RadioButton latestUpdatedRb = ViewBindings.findChildViewById(rootView, id);
      if (latestUpdatedRb == null) {
        break missingId;
      }

      id = R.id.leastPlayedRb;
      RadioButton leastPlayedRb = ViewBindings.findChildViewById(rootView, id);
      if (leastPlayedRb == null) {
        break missingId;
      }

      id = R.id.mostPlayedRb;
      RadioButton mostPlayedRb = ViewBindings.findChildViewById(rootView, id);
      if (mostPlayedRb == null) {
        break missingId;
      }

      id = R.id.orderRg;
      RadioGroup orderRg = ViewBindings.findChildViewById(rootView, id);
      if (orderRg == null) {
        break missingId;
      }

      id = R.id.recentlyPlayedRb;
      RadioButton recentlyPlayedRb = ViewBindings.findChildViewById(rootView, id);
      if (recentlyPlayedRb == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new PopAlvoZaInstalledOrderBinding((LinearLayout) rootView, background,
          latestUpdatedRb, leastPlayedRb, mostPlayedRb, orderRg, recentlyPlayedRb);
    }
    // getResourceName turns the int id saved before the failed lookup into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
