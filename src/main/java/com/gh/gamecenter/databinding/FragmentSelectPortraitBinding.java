/*
 * Holds typed references to the views of the fragment_select_portrait layout so callers can reach
 * them without repeated lookups. Either inflate overload builds the view tree and passes its root
 * to bind. bind looks up seventeen required descendants by id in a fixed order: eight ImageViews,
 * one TextView and eight RelativeLayouts. It hands them to the constructor only when every lookup
 * succeeds. The fields are final, so a binding stays tied to the one view tree it was built from,
 * and inflating again gives a new binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;

public final class FragmentSelectPortraitBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the View given to bind; getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * iconIv1 to iconIv8 are filled in bind from R.id.iconIv1 to R.id.iconIv8 in that numeric order.
   * Each is non-null whenever the binding was built through bind.
   */
  @NonNull
  public final ImageView iconIv1;

  @NonNull
  public final ImageView iconIv2;

  @NonNull
  public final ImageView iconIv3;

  @NonNull
  public final ImageView iconIv4;

  @NonNull
  public final ImageView iconIv5;

  @NonNull
  public final ImageView iconIv6;

  @NonNull
  public final ImageView iconIv7;

  @NonNull
  public final ImageView iconIv8;

  @NonNull
  public final TextView skipMediaStore;

  /**
   * userDefaultIcon1 to userDefaultIcon8 come from R.id.user_default_icon_1 to
   * R.id.user_default_icon_8; the field names drop the underscores of the resource ids.
   */
  @NonNull
  public final RelativeLayout userDefaultIcon1;

  @NonNull
  public final RelativeLayout userDefaultIcon2;

  @NonNull
  public final RelativeLayout userDefaultIcon3;

  @NonNull
  public final RelativeLayout userDefaultIcon4;

  @NonNull
  public final RelativeLayout userDefaultIcon5;

  @NonNull
  public final RelativeLayout userDefaultIcon6;

  @NonNull
  public final RelativeLayout userDefaultIcon7;

  @NonNull
  public final RelativeLayout userDefaultIcon8;

  /**
   * Stores each view as given, without checks. bind is the path that guarantees non-null views
   * from one tree, so a direct caller takes on that guarantee itself.
   */
  public FragmentSelectPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconIv1, @NonNull ImageView iconIv2, @NonNull ImageView iconIv3,
      @NonNull ImageView iconIv4, @NonNull ImageView iconIv5, @NonNull ImageView iconIv6,
      @NonNull ImageView iconIv7, @NonNull ImageView iconIv8, @NonNull TextView skipMediaStore,
      @NonNull RelativeLayout userDefaultIcon1, @NonNull RelativeLayout userDefaultIcon2,
      @NonNull RelativeLayout userDefaultIcon3, @NonNull RelativeLayout userDefaultIcon4,
      @NonNull RelativeLayout userDefaultIcon5, @NonNull RelativeLayout userDefaultIcon6,
      @NonNull RelativeLayout userDefaultIcon7, @NonNull RelativeLayout userDefaultIcon8) {
    this.rootView = rootView;
    this.iconIv1 = iconIv1;
    this.iconIv2 = iconIv2;
    this.iconIv3 = iconIv3;
    this.iconIv4 = iconIv4;
    this.iconIv5 = iconIv5;
    this.iconIv6 = iconIv6;
    this.iconIv7 = iconIv7;
    this.iconIv8 = iconIv8;
    this.skipMediaStore = skipMediaStore;
    this.userDefaultIcon1 = userDefaultIcon1;
    this.userDefaultIcon2 = userDefaultIcon2;
    this.userDefaultIcon3 = userDefaultIcon3;
    this.userDefaultIcon4 = userDefaultIcon4;
    this.userDefaultIcon5 = userDefaultIcon5;
    this.userDefaultIcon6 = userDefaultIcon6;
    this.userDefaultIcon7 = userDefaultIcon7;
    this.userDefaultIcon8 = userDefaultIcon8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the root
    // keeps none from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the inflater only uses parent to create layout
    // params for the root, and attaching happens separately below. A true attachToParent with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_select_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so if a required view is missing, the exception
    // leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSelectPortraitBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each step stores the id it is about to search for before searching, so any
    // break leaves id holding the first missing view. Example: if iconIv1 to iconIv3 exist but
    // iconIv4 does not, the block exits with id = R.id.iconIv4, and the remaining thirteen lookups
    // never run.
    missingId: {
      id = R.id.iconIv1;
      ImageView iconIv1 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv1 == null) {
        break missingId;
      }

      id = R.id.iconIv2;
      ImageView iconIv2 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv2 == null) {
        break missingId;
      }

      id = R.id.iconIv3;
      ImageView iconIv3 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv3 == null) {
        break missingId;
      }

      id = R.id.iconIv4;
      ImageView iconIv4 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv4 == null) {
        break missingId;
      }

      id = R.id.iconIv5;
      ImageView iconIv5 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv5 == null) {
        break missingId;
      }

      id = R.id.iconIv6;
      ImageView iconIv6 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv6 == null) {
        break missingId;
      }

      id = R.id.iconIv7;
      ImageView iconIv7 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv7 == null) {
        break missingId;
      }

      id = R.id.iconIv8;
      ImageView iconIv8 = ViewBindings.findChildViewById(rootView, id);
      if (iconIv8 == null) {
        break missingId;
      }

      id = R.id.skip_media_store;
      TextView skipMediaStore = ViewBindings.findChildViewById(rootView, id);
      if (skipMediaStore == null) {
        break missingId;
      }

      id = R.id.user_default_icon_1;
      RelativeLayout userDefaultIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon1 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_2;
      RelativeLayout userDefaultIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon2 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_3;
      RelativeLayout userDefaultIcon3 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon3 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_4;
      RelativeLayout userDefaultIcon4 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon4 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_5;
      RelativeLayout userDefaultIcon5 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon5 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_6;
      RelativeLayout userDefaultIcon6 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon6 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_7;
      RelativeLayout userDefaultIcon7 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon7 == null) {
        break missingId;
      }

      id = R.id.user_default_icon_8;
      RelativeLayout userDefaultIcon8 = ViewBindings.findChildViewById(rootView, id);
      if (userDefaultIcon8 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast still throws
      // ClassCastException if the root passed in is not a LinearLayout.
      return new FragmentSelectPortraitBinding((LinearLayout) rootView, iconIv1, iconIv2, iconIv3,
          iconIv4, iconIv5, iconIv6, iconIv7, iconIv8, skipMediaStore, userDefaultIcon1,
          userDefaultIcon2, userDefaultIcon3, userDefaultIcon4, userDefaultIcon5, userDefaultIcon6,
          userDefaultIcon7, userDefaultIcon8);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
