package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

import app.meta.m0_2;
import app.meta.o0_2;

import f4.c_2;
import f4.d_2;

/**
 * Binding for item_play_time. gameContainer is a nested ConstraintLayout, separate from the root.
 */
public final class ItemPlayTimeBinding implements c_2 {
  @m0_2
  public final ConstraintLayout rootView;

  @m0_2
  public final ConstraintLayout gameContainer;

  @m0_2
  public final GameIconView gameIconView;

  @m0_2
  public final TextView gameNameTv;

  @m0_2
  public final TextView playTimeTv;

  @m0_2
  public final View progressBar;

  @m0_2
  public final TextView rankTv;

  public ItemPlayTimeBinding(@m0_2 ConstraintLayout rootView,
      @m0_2 ConstraintLayout gameContainer, @m0_2 GameIconView gameIconView,
      @m0_2 TextView gameNameTv, @m0_2 TextView playTimeTv, @m0_2 View progressBar,
      @m0_2 TextView rankTv) {
    this.rootView = rootView;
    this.gameContainer = gameContainer;
    this.gameIconView = gameIconView;
    this.gameNameTv = gameNameTv;
    this.playTimeTv = playTimeTv;
    this.progressBar = progressBar;
    this.rankTv = rankTv;
  }

  @Override
  @m0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @m0_2
  public static ItemPlayTimeBinding inflate(@m0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done with addView after inflating, and only when attachToParent is true. A null
   * parent is allowed only when it is false.
   */
  @m0_2
  public static ItemPlayTimeBinding inflate(@m0_2 LayoutInflater inflater,
      @o0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @m0_2
  public static ItemPlayTimeBinding bind(@m0_2 View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // The first null lookup ends the block, and id then names that view in the error.
    missingId: {
      id = R.Id.gameContainer;
      ConstraintLayout gameContainer = (ConstraintLayout) d_2.a(rootView, id);
      if (gameContainer == null) {
        break missingId;
      }

      id = R.Id.gameIconView;
      GameIconView gameIconView = (GameIconView) d_2.a(rootView, id);
      if (gameIconView == null) {
        break missingId;
      }

      id = R.Id.gameNameTv;
      TextView gameNameTv = (TextView) d_2.a(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.Id.playTimeTv;
      TextView playTimeTv = (TextView) d_2.a(rootView, id);
      if (playTimeTv == null) {
        break missingId;
      }

      id = R.Id.progressBar;
      // progressBar is kept as a plain View with no cast, so any view type under this id is
      // accepted.
      View progressBar = d_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.Id.rankTv;
      TextView rankTv = (TextView) d_2.a(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      // The root cast requires item_play_time to have a ConstraintLayout at its top.
      return new ItemPlayTimeBinding((ConstraintLayout) rootView, gameContainer, gameIconView,
          gameNameTv, playTimeTv, progressBar, rankTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
