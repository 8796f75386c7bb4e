/*
 * Gives typed access to the views of the game_horizontal_item layout: a ConstraintLayout root with
 * remark texts and a badge, a rating, line and top containers, two plain views, and an included
 * simple game section. The inflate methods pass the new tree to bind, which checks each of nine
 * ids in a fixed order. bind also wraps the included section in its own
 * GameHorizontalSimpleItemBinding. Any missing id stops the lookups and throws with that id's
 * name.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameHorizontalItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView firstRemark;

  @NonNull
  public final ImageView firstRemarkBadge;

  @NonNull
  public final TextView gameRating;

  @NonNull
  public final ConstraintLayout lineContainer;

  /**
   * Typed only as View, so bind accepts any view class under remark_dot.
   */
  @NonNull
  public final View remarkDot;

  @NonNull
  public final View remarkLine;

  @NonNull
  public final TextView secondRemark;

  /**
   * A nested binding object rather than a view, created by GameHorizontalSimpleItemBinding.bind
   * from the view under id simpleGameContainer.
   */
  @NonNull
  public final GameHorizontalSimpleItemBinding simpleGameContainer;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Stores the references as given; bind checks that each is present before calling this.
   */
  public GameHorizontalItemBinding(@NonNull ConstraintLayout root,
      @NonNull TextView firstRemark, @NonNull ImageView firstRemarkBadge,
      @NonNull TextView gameRating, @NonNull ConstraintLayout lineContainer,
      @NonNull View remarkDot, @NonNull View remarkLine, @NonNull TextView secondRemark,
      @NonNull GameHorizontalSimpleItemBinding simpleGameContainer,
      @NonNull ConstraintLayout topContainer) {
    this.root = root;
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
    return root;
  }

  @NonNull
  public static GameHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params, while
    // attaching is left to the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_horizontal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameHorizontalItemBinding bind(@NonNull View rootView) {
    int id;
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
      ConstraintLayout lineContainer = ViewBindings.findChildViewById(rootView, id);
      if (lineContainer == null) {
        break missingId;
      }

      id = R.id.remark_dot;
      // The target is a plain View, so no cast can fail here; only absence breaks out.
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
      View simpleGameContainer = ViewBindings.findChildViewById(rootView, id);
      if (simpleGameContainer == null) {
        break missingId;
      }
      // Runs before the top_container lookup, so an exception from the nested bind leaves this
      // method before that check and without the missing-id message.
      GameHorizontalSimpleItemBinding binding_simpleGameContainer = GameHorizontalSimpleItemBinding.bind(simpleGameContainer);

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of another class fails with
      // ClassCastException at this point.
      return new GameHorizontalItemBinding((ConstraintLayout) rootView, firstRemark,
          firstRemarkBadge, gameRating, lineContainer, remarkDot, remarkLine, secondRemark,
          binding_simpleGameContainer, topContainer);
    }
    // For example, if everything up to second_remark is present but simpleGameContainer is not, id
    // is R.id.simpleGameContainer and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
