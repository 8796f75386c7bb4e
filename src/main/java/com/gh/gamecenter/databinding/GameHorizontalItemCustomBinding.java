/*
 * Holds typed references to the views of the game_horizontal_item_custom layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the layout and hands its root to
 * bind, or a caller passes an existing root straight to bind. bind finds each required child by
 * id, wraps the nested simple-game view in its own GameHorizontalSimpleItemBinding, and only then
 * constructs the object. A missing view aborts bind with a NullPointerException naming the id, so
 * a returned instance holds a non-null reference in every field, each set once by the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHorizontalItemCustomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstRemark;

  @NonNull
  public final ImageView firstRemarkBadge;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final FrameLayout lineContainer;

  @NonNull
  public final View remarkDot;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final TextView secondRemark;

  /**
   * This holds a binding for an included sub-layout rather than a plain view. Its own bind ran
   * inside this class's bind, so its children were checked before this object existed.
   */
  @NonNull
  public final GameHorizontalSimpleItemBinding simpleGameContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Several parameters share a type (TextView, View), so callers must keep this exact order or
   * references land on the wrong fields with no compile error.
   */
  public GameHorizontalItemCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstRemark, @NonNull ImageView firstRemarkBadge,
      @NonNull TextView gameRating, @NonNull FrameLayout lineContainer, @NonNull View remarkDot,
      @NonNull View remarkLine, @NonNull TextView secondRemark,
      @NonNull GameHorizontalSimpleItemBinding simpleGameContainer,
      @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.firstRemark = firstRemark;
    this.firstRemarkBadge = firstRemarkBadge;
    this.gameRating = gameRating;
    this.lineContainer = lineContainer;
    this.remarkDot = remarkDot;
    this.remarkLine = remarkLine;
    this.secondRemark = secondRemark;
    this.simpleGameContainer = simpleGameContainer;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameHorizontalItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout parameters and stays unattached for the
    // caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHorizontalItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters can be built for the root; attaching happens
    // separately below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.game_horizontal_item_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHorizontalItemCustomBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id that failed.
    // For example, if first_remark is found but first_remark_badge is not, the error below names
    // first_remark_badge and no later view is searched.
    missingId: {
      id = R.id.first_remark;
      TextView firstRemark = ViewBindings.findChildViewById(rootView, id);
      if (firstRemark == null) {
        break missingId;
      }

      id = R.id.first_remark_badge;
      ImageView firstRemarkBadge = ViewBindings.findChildViewById(rootView, id);
      if (firstRemarkBadge == null) {
        break missingId;
      }

      id = R.id.game_rating;
      TextView gameRating = ViewBindings.findChildViewById(rootView, id);
      if (gameRating == null) {
        break missingId;
      }

      id = R.id.lineContainer;
      FrameLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.remark_dot;
      View remarkDot = ViewBindings.findChildViewById(rootView, id);
      if (remarkDot == null) {
        break missingId;
      }

      id = R.id.remark_line;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.second_remark;
      TextView secondRemark = ViewBindings.findChildViewById(rootView, id);
      if (secondRemark == null) {
        break missingId;
      }

      id = R.id.simpleGameContainer;
      // Only presence is checked here. The view then goes to GameHorizontalSimpleItemBinding.bind,
      // which can throw its own missing-view error for a child inside the included layout before
      // top_container is looked up.
      View simpleGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleGameContainer == null) {
        break missingId;
      }
      GameHorizontalSimpleItemBinding binding_simpleGameContainer = GameHorizontalSimpleItemBinding.bind(simpleGameContainer);

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-view error.
      return new GameHorizontalItemCustomBinding((ConstraintLayout) rootView, firstRemark,
          firstRemarkBadge, gameRating, lineContainer, remarkDot, remarkLine, secondRemark,
          binding_simpleGameContainer, topContainer);
    }
    // getResourceName gives the id's full package:type/entry name, which makes the message point
    // at the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
