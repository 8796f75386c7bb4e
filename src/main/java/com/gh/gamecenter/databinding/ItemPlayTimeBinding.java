/*
 * Gives typed access to the views of the item_play_time layout: a nested game container, a
 * GameIconView, three TextViews, and a view stored as progressBar. inflate creates the tree and
 * defers to bind. bind resolves each child by id in field order and builds the binding only when
 * none of them is missing. On the first missing view it throws with that view's resource name, so
 * every field of a returned binding is non-null.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPlayTimeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout found under the root. It is separate from rootView itself.
   */
  @NonNull
  public final ConstraintLayout gameContainer;

  @NonNull
  public final GameIconView gameIconView;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final TextView playTimeTv;

  /**
   * Typed as a plain View, so bind accepts any view class under the progressBar id, with no cast
   * that could fail.
   */
  @NonNull
  public final View progressBar;

  @NonNull
  public final TextView rankTv;

  public ItemPlayTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gameContainer, @NonNull GameIconView gameIconView,
      @NonNull TextView gameNameTv, @NonNull TextView playTimeTv, @NonNull View progressBar,
      @NonNull TextView rankTv) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.playTimeTv = playTimeTv;
    this.progressBar = progressBar;
    this.rankTv = rankTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root proper layout params. The explicit
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_play_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayTimeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The order is gameContainer, gameIconView, gameNameTv, playTimeTv, progressBar, rankTv. With
    // both gameNameTv and rankTv absent, the error names gameNameTv.
    missingId: {
      id = R.id.gameContainer;
      ConstraintLayout gameContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.id.gameIconView;
      GameIconView gameIconView = (GameIconView) ViewBindings.findChildViewById(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.id.gameNameTv;
      TextView gameNameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.playTimeTv;
      TextView playTimeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // No cast follows this lookup, unlike the others, because the field's type is View.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // Only reached after all six children were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPlayTimeBinding((ConstraintLayout) rootView, gameContainer, gameIconView,
          gameNameTv, playTimeTv, progressBar, rankTv);
    }
    // id still holds the value set just before the failing lookup, so this resolves the name of
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
