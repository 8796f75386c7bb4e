/*
 * Binds the layout of one game rating entry: a LinearLayout root whose children include text
 * views, constraint and relative containers, a GameIconView, a MaterialRatingBar, an
 * ExpandTextView and a CheckedTextView. inflate turns R.layout.item_my_game_rating into views and
 * hands the root to bind. bind checks thirteen child ids in a fixed order and only then builds the
 * object. The first id not found ends the search and is reported in a NullPointerException, so
 * code holding a binding can use every field without null checks.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.ExpandTextView;
import com.gh.gamecenter.common.view.materialratingbar.MaterialRatingBar;
import com.gh.gamecenter.feature.view.GameIconView;

/**
 * Instances are fixed holders: the fields are public and final, and they point to the views found
 * under rootView when bind ran.
 */
public final class ItemMyGameRatingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ConstraintLayout commentInfo;

  @NonNull
  public final GameIconView gameIcon;

  @NonNull
  public final RelativeLayout gameIconRl;

  @NonNull
  public final ConstraintLayout gameInfo;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final RelativeLayout gameScoreRl;

  @NonNull
  public final LinearLayout labelList;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final TextView scoreTv;

  /**
   * This ExpandTextView is looked up under tv_comment, a separate id from the plain TextView
   * comment; both must be present.
   */
  @NonNull
  public final ExpandTextView tvComment;

  @NonNull
  public final TextView tvRating;

  @NonNull
  public final CheckedTextView vote;

  /**
   * Takes the views without checking them; views from different trees would give a binding whose
   * fields do not belong to its root.
   */
  public ItemMyGameRatingBinding(@NonNull LinearLayout rootView, @NonNull TextView comment,
      @NonNull ConstraintLayout commentInfo, @NonNull GameIconView gameIcon,
      @NonNull RelativeLayout gameIconRl, @NonNull ConstraintLayout gameInfo,
      @NonNull TextView gameName, @NonNull RelativeLayout gameScoreRl,
      @NonNull LinearLayout labelList, @NonNull MaterialRatingBar ratingBar,
      @NonNull TextView scoreTv, @NonNull ExpandTextView tvComment, @NonNull TextView tvRating,
      @NonNull CheckedTextView vote) {
    this.rootView = rootView;
    this.comment = comment;
    this.commentInfo = commentInfo;
    this.gameIcon = gameIcon;
    this.gameIconRl = gameIconRl;
    this.gameInfo = gameInfo;
    this.gameName = gameName;
    this.gameScoreRl = gameScoreRl;
    this.labelList = labelList;
    this.ratingBar = ratingBar;
    this.scoreTv = scoreTv;
    this.tvComment = tvComment;
    this.tvRating = tvRating;
    this.vote = vote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyGameRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGameRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params during inflation; the root is attached afterwards, and only
    // when attachToParent is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_my_game_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyGameRatingBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, for the error message below.
    int id;
    // The thirteen lookups run in the order below; on a break, id still holds the id that failed,
    // and views after it are not searched.
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.comment_info;
      ConstraintLayout commentInfo = ViewBindings.findChildViewById(rootView, id);
      if (commentInfo == null) {
        break missingId;
      }

      id = R.id.game_icon;
      GameIconView gameIcon = ViewBindings.findChildViewById(rootView, id);
      if (gameIcon == null) {
        break missingId;
      }

      id = R.id.gameIconRl;
      RelativeLayout gameIconRl = ViewBindings.findChildViewById(rootView, id);
      if (gameIconRl == null) {
        break missingId;
      }

      id = R.id.game_info;
      ConstraintLayout gameInfo = ViewBindings.findChildViewById(rootView, id);
      if (gameInfo == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameScoreRl;
      RelativeLayout gameScoreRl = ViewBindings.findChildViewById(rootView, id);
      if (gameScoreRl == null) {
        break missingId;
      }

      id = R.id.label_list;
      LinearLayout labelList = ViewBindings.findChildViewById(rootView, id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      MaterialRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.scoreTv;
      TextView scoreTv = ViewBindings.findChildViewById(rootView, id);
      if (scoreTv == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      ExpandTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      TextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.vote;
      CheckedTextView vote = ViewBindings.findChildViewById(rootView, id);
      if (vote == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view; the cast to LinearLayout throws
      // ClassCastException if the root is another type.
      return new ItemMyGameRatingBinding((LinearLayout) rootView, comment, commentInfo, gameIcon,
          gameIconRl, gameInfo, gameName, gameScoreRl, labelList, ratingBar, scoreTv, tvComment,
          tvRating, vote);
    }
    // For example, a layout lacking vote gets through twelve lookups and fails here with a message
    // ending in id/vote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
