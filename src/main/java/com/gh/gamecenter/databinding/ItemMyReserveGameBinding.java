/*
 * Gives typed access to the views of the item_my_reserve_game layout, so callers don't have to
 * look up ids themselves. Both inflate overloads build the view tree and hand its root to bind.
 * bind finds each child id in a fixed order and wraps the included game item in its own
 * RecyclerMyReserveBinding. An instance is built only after all eight lookups succeed, so every
 * field stays non-null for the life of the binding. A missing id makes bind throw rather than
 * return a partial binding.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor does no checks of its own. Non-null arguments are guaranteed only when instances
 * come from bind.
 */
public final class ItemMyReserveGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final LinearLayout commentsContainer;

  @NonNull
  public final TextView commentsTv;

  @NonNull
  public final LinearLayout forumContainer;

  @NonNull
  public final TextView forumTv;

  /**
   * This is a binding, not a view. Its root is the view found under game_item_included, and its
   * fields reach into that included layout.
   */
  @NonNull
  public final RecyclerMyReserveBinding gameItemIncluded;

  @NonNull
  public final LinearLayout trendsContainer;

  @NonNull
  public final TextView trendsTv;

  public ItemMyReserveGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout cardContainer, @NonNull LinearLayout commentsContainer,
      @NonNull TextView commentsTv, @NonNull LinearLayout forumContainer,
      @NonNull TextView forumTv, @NonNull RecyclerMyReserveBinding gameItemIncluded,
      @NonNull LinearLayout trendsContainer, @NonNull TextView trendsTv) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.commentsContainer = commentsContainer;
    this.commentsTv = commentsTv;
    this.forumContainer = forumContainer;
    this.forumTv = forumTv;
    this.gameItemIncluded = gameItemIncluded;
    this.trendsContainer = trendsContainer;
    this.trendsTv = trendsTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyReserveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach. The root is not attached, and the inflater has no parent
    // from which to build layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyReserveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent is passed only so the new
    // root gets layout params from it, and the root is added by hand afterwards. A call with
    // attachToParent true therefore needs a non-null parent, or addView fails.
    View root = inflater.inflate(R.layout.item_my_reserve_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyReserveGameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before it searches, so a break leaves id holding the first id that was not
    // found in this order. For example, if comments_container and trendsTv are both absent, the
    // error names comments_container.
    missingId: {
      id = R.id.cardContainer;
      LinearLayout cardContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.comments_container;
      LinearLayout commentsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.id.commentsTv;
      TextView commentsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.id.forum_container;
      LinearLayout forumContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.id.forumTv;
      TextView forumTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (forumTv == null) {
        break missingId;
      }

      id = R.id.game_item_included;
      View gameItemIncluded = ViewBindings.findChildViewById(rootView, id);
      if (gameItemIncluded == null) {
        break missingId;
      }
      // The included root goes to RecyclerMyReserveBinding.bind before trends_container and
      // trendsTv are looked up. That nested binding is built even when a later lookup ends in the
      // exception below.
      RecyclerMyReserveBinding binding_gameItemIncluded = RecyclerMyReserveBinding.bind(gameItemIncluded);

      id = R.id.trends_container;
      LinearLayout trendsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (trendsContainer == null) {
        break missingId;
      }

      id = R.id.trendsTv;
      TextView trendsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trendsTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after all children were found.
      return new ItemMyReserveGameBinding((ConstraintLayout) rootView, cardContainer,
          commentsContainer, commentsTv, forumContainer, forumTv, binding_gameItemIncluded,
          trendsContainer, trendsTv);
    }
    // Reached only through a break. The numeric id becomes its full resource name, in
    // package:type/entry form, so the message names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
