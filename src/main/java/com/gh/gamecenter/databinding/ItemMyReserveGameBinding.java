package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * View references for the item_my_reserve_game layout. Each one is looked up once in bind and then
 * held in a final field.
 */
public final class ItemMyReserveGameBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final LinearLayout cardContainer;

  @m0_2
  public final LinearLayout commentsContainer;

  @m0_2
  public final TextView commentsTv;

  @m0_2
  public final LinearLayout forumContainer;

  @m0_2
  public final TextView forumTv;

  @m0_2
  public final RecyclerMyReserveBinding gameItemIncluded;

  @m0_2
  public final LinearLayout trendsContainer;

  @m0_2
  public final TextView trendsTv;

  public ItemMyReserveGameBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 LinearLayout cardContainer, @m0_2 LinearLayout commentsContainer,
      @m0_2 TextView commentsTv, @m0_2 LinearLayout forumContainer,
      @m0_2 TextView forumTv, @m0_2 RecyclerMyReserveBinding gameItemIncluded,
      @m0_2 LinearLayout trendsContainer, @m0_2 TextView trendsTv) {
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
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemMyReserveGameBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params from it; adding is done
   * below by hand. attachToParent true needs a non-null parent, or addView throws.
   */
  @m0_2
  public static ItemMyReserveGameBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_reserve_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemMyReserveGameBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before it runs, so a break leaves id on the first view that came back
    // null, and later ids are never checked.
    missingId: {
      id = R.Id.cardContainer;
      LinearLayout cardContainer = (LinearLayout) d_2.a(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.Id.comments_container;
      LinearLayout commentsContainer = (LinearLayout) d_2.a(rootView, id);
      if (commentsContainer == null) {
        break missingId;
      }

      id = R.Id.commentsTv;
      TextView commentsTv = (TextView) d_2.a(rootView, id);
      if (commentsTv == null) {
        break missingId;
      }

      id = R.Id.forum_container;
      LinearLayout forumContainer = (LinearLayout) d_2.a(rootView, id);
      if (forumContainer == null) {
        break missingId;
      }

      id = R.Id.forumTv;
      TextView forumTv = (TextView) d_2.a(rootView, id);
      if (forumTv == null) {
        break missingId;
      }

      id = R.Id.game_item_included;
      View gameItemIncluded = d_2.a(rootView, id);
      if (gameItemIncluded == null) {
        break missingId;
      }
      // The included layout is bound by its own binding class before the remaining lookups run.
      RecyclerMyReserveBinding binding_gameItemIncluded = RecyclerMyReserveBinding.bind(gameItemIncluded);

      id = R.Id.trends_container;
      LinearLayout trendsContainer = (LinearLayout) d_2.a(rootView, id);
      if (trendsContainer == null) {
        break missingId;
      }

      id = R.Id.trendsTv;
      TextView trendsTv = (TextView) d_2.a(rootView, id);
      if (trendsTv == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here instead of reaching the missing-id error.
      return new ItemMyReserveGameBinding((ConstraintLayout) rootView, cardContainer,
          commentsContainer, commentsTv, forumContainer, forumTv, binding_gameItemIncluded,
          trendsContainer, trendsTv);
    }
    // Reached only through a break. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
