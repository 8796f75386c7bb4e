/*
 * Holds typed references to the twenty child views of the game_collection_item layout under its
 * ConstraintLayout root. Among them are three GameIconView slots, two CheckableImageView controls
 * and two SimpleDraweeView images. inflate creates the layout and passes its root to bind, which
 * finds each child by id in a fixed order and builds the holder in one constructor call. If a
 * child is absent, bind stops at that one and throws a NullPointerException carrying its resource
 * name, so it never returns a partial holder.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;
import com.google.android.flexbox.FlexboxLayout;
import com.fenvifen.view.CheckableImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCollectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentCount;

  @NonNull
  public final FrameLayout commentCountContainer;

  /**
   * The three game icons are looked up and passed in the order gameOne, gameThree, gameTwo, not in
   * their numbered order; the positional arguments must keep that order, or the views end up in
   * the wrong fields.
   */
  @NonNull
  public final GameIconView gameOne;

  @NonNull
  public final GameIconView gameThree;

  @NonNull
  public final GameIconView gameTwo;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final TextView moreNumTv;

  @NonNull
  public final ImageView myselfTag;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final CheckableImageView selectIv;

  @NonNull
  public final FlexboxLayout tagContainer;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final SimpleDraweeView userIcon;

  @NonNull
  public final CardView userIconCv;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView voteCount;

  /**
   * Typed only as View, so callers get general View methods but nothing container-specific without
   * a cast.
   */
  @NonNull
  public final View voteCountContainer;

  @NonNull
  public final CheckableImageView voteIcon;

  /**
   * Parameters follow the alphabetical order of the field names, with gameThree before gameTwo;
   * many adjacent parameters share a type, so a swapped argument in bind would still compile.
   */
  public GameCollectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commentCount, @NonNull FrameLayout commentCountContainer,
      @NonNull GameIconView gameOne, @NonNull GameIconView gameThree, @NonNull GameIconView gameTwo,
      @NonNull ImageView moreIv, @NonNull TextView moreNumTv, @NonNull ImageView myselfTag,
      @NonNull TextView nameTv, @NonNull SimpleDraweeView poster,
      @NonNull CheckableImageView selectIv, @NonNull FlexboxLayout tagContainer,
      @NonNull ImageView tagIv, @NonNull TextView timeTv, @NonNull SimpleDraweeView userIcon,
      @NonNull CardView userIconCv, @NonNull TextView userName, @NonNull TextView voteCount,
      @NonNull View voteCountContainer, @NonNull CheckableImageView voteIcon) {
    this.rootView = rootView;
    this.commentCount = commentCount;
    this.commentCountContainer = commentCountContainer;
    this.gameOne = gameOne;
    this.gameThree = gameThree;
    this.gameTwo = gameTwo;
    this.moreIv = moreIv;
    this.moreNumTv = moreNumTv;
    this.myselfTag = myselfTag;
    this.nameTv = nameTv;
    this.poster = poster;
    this.selectIv = selectIv;
    this.tagContainer = tagContainer;
    this.tagIv = tagIv;
    this.timeTv = timeTv;
    this.userIcon = userIcon;
    this.userIconCv = userIconCv;
    this.userName = userName;
    this.voteCount = voteCount;
    this.voteCountContainer = voteCountContainer;
    this.voteIcon = voteIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for LayoutParams without attaching; the returned view is the item's root, not
    // parent.
    View root = inflater.inflate(R.layout.game_collection_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Ids in this layout mix snake_case (comment_count, vote_icon) and camelCase (gameOne); each
      // R.id name here must match the layout exactly.
      id = R.id.comment_count;
      TextView commentCount = ViewBindings.findChildViewById(rootView, id);
      if (commentCount == null) {
        break missingId;
      }

      id = R.id.comment_count_container;
      FrameLayout commentCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentCountContainer == null) {
        break missingId;
      }

      id = R.id.gameOne;
      GameIconView gameOne = ViewBindings.findChildViewById(rootView, id);
      if (gameOne == null) {
        break missingId;
      }

      id = R.id.gameThree;
      GameIconView gameThree = ViewBindings.findChildViewById(rootView, id);
      if (gameThree == null) {
        break missingId;
      }

      id = R.id.gameTwo;
      GameIconView gameTwo = ViewBindings.findChildViewById(rootView, id);
      if (gameTwo == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.moreNumTv;
      TextView moreNumTv = ViewBindings.findChildViewById(rootView, id);
      if (moreNumTv == null) {
        break missingId;
      }

      id = R.id.myselfTag;
      ImageView myselfTag = ViewBindings.findChildViewById(rootView, id);
      if (myselfTag == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.poster;
      // Each lookup is cast to its variable's type, so a view under poster that is not a
      // SimpleDraweeView throws ClassCastException rather than reaching the null check.
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.selectIv;
      CheckableImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      id = R.id.tagContainer;
      FlexboxLayout tagContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagContainer == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.userIcon;
      SimpleDraweeView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userIconCv;
      CardView userIconCv = ViewBindings.findChildViewById(rootView, id);
      if (userIconCv == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.vote_count;
      TextView voteCount = ViewBindings.findChildViewById(rootView, id);
      if (voteCount == null) {
        break missingId;
      }

      id = R.id.vote_count_container;
      // Declared as View, so any view type under vote_count_container passes this lookup; only a
      // null result triggers the break.
      View voteCountContainer = ViewBindings.findChildViewById(rootView, id);
      if (voteCountContainer == null) {
        break missingId;
      }

      id = R.id.vote_icon;
      CheckableImageView voteIcon = ViewBindings.findChildViewById(rootView, id);
      if (voteIcon == null) {
        break missingId;
      }

      // Runs only when all twenty lookups returned non-null; the root cast assumes the layout's
      // root is a ConstraintLayout.
      return new GameCollectionItemBinding((ConstraintLayout) rootView, commentCount,
          commentCountContainer, gameOne, gameThree, gameTwo, moreIv, moreNumTv, myselfTag, nameTv,
          poster, selectIv, tagContainer, tagIv, timeTv, userIcon, userIconCv, userName, voteCount,
          voteCountContainer, voteIcon);
    }
    // id still holds the failing lookup's id; for example, if comment_count and
    // comment_count_container are found but gameOne is not, the message names gameOne and the
    // remaining seventeen ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
