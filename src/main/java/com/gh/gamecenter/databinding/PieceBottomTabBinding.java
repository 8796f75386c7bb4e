/*
 * Binds the piece_bottom_tab layout to typed fields. inflate builds the view tree, then bind looks
 * up the icon, Lottie animation and label by id and wraps them with the root. bind can also be
 * called on its own with a view inflated elsewhere. Each field is set once in the constructor and
 * refers to a view in the tree, so changes made through a field show on screen.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.fenvifen.view.CheckableImageView;
import com.fenvifen.view.CheckableLinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PieceBottomTabBinding implements ViewBinding {
  @NonNull
  public final CheckableLinearLayout rootView;

  @NonNull
  public final CheckableImageView tabIcon;

  @NonNull
  public final LottieAnimationView tabAnimation;

  @NonNull
  public final CheckedTextView tabText;

  public PieceBottomTabBinding(@NonNull CheckableLinearLayout rootView,
      @NonNull CheckableImageView tabIcon, @NonNull LottieAnimationView tabAnimation,
      @NonNull CheckedTextView tabText) {
    this.rootView = rootView;
    this.tabIcon = tabIcon;
    this.tabAnimation = tabAnimation;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public CheckableLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PieceBottomTabBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in a fixed order and the first missing id wins: if both tabIv and tabTv are
    // absent, the message names tabIv.
    missingId: {
      id = R.id.tabIv;
      CheckableImageView tabIcon = ViewBindings.findChildViewById(rootView, id);
      if (tabIcon == null) {
        break missingId;
      }

      id = R.id.tabLottie;
      LottieAnimationView tabAnimation = ViewBindings.findChildViewById(rootView, id);
      if (tabAnimation == null) {
        break missingId;
      }

      id = R.id.tabTv;
      CheckedTextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a CheckableLinearLayout throws
      // ClassCastException here, after all three children were found.
      return new PieceBottomTabBinding((CheckableLinearLayout) rootView, tabIcon, tabAnimation,
          tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PieceBottomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PieceBottomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching is done by hand next and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.piece_bottom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
