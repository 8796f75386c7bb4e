/*
 * Wraps the tree inflated from R.layout.item_game_navigation, a ConstraintLayout root holding a
 * name text view, a SimpleDraweeView and an ImageView named redHintIv. Both inflate overloads
 * build the tree and pass its root to bind. bind looks up the three children by id in order and
 * returns a binding holding them, or throws naming the first id not found.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGameNavigationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView navigationNameTv;

  @NonNull
  public final SimpleDraweeView navigationView;

  @NonNull
  public final ImageView redHintIv;

  public ItemGameNavigationBinding(@NonNull ConstraintLayout root,
      @NonNull TextView navigationNameTv, @NonNull SimpleDraweeView navigationView,
      @NonNull ImageView redHintIv) {
    this.root = root;
    this.navigationNameTv = navigationNameTv;
    this.navigationView = navigationView;
    this.redHintIv = redHintIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGameNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and the view is attached afterward through addView
    // when attachToParent is true. A null parent with true throws.
    View root = inflater.inflate(R.layout.item_game_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameNavigationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.navigationNameTv;
      TextView navigationNameTv = ViewBindings.findChildViewById(rootView, id);
      if (navigationNameTv == null) {
        break missingId;
      }

      id = R.id.navigationView;
      SimpleDraweeView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // id is set before each lookup, so if the first two views exist but redHintIv does not, the
      // break leaves id equal to R.id.redHintIv.
      id = R.id.redHintIv;
      ImageView redHintIv = ViewBindings.findChildViewById(rootView, id);
      if (redHintIv == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a layout whose root is not a ConstraintLayout
      // fails with ClassCastException instead of the missing-view message.
      return new ItemGameNavigationBinding((ConstraintLayout) rootView, navigationNameTv,
          navigationView, redHintIv);
    }
    // getResourceName gives the qualified package:id/entry form of the id, so the example above
    // ends with id/redHintIv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
