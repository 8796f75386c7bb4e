/*
 * Binds the fifteen views of the item_game_collection_player_creation layout: a CardView root and
 * fourteen children found by id. Both inflate overloads inflate the layout and pass the root to
 * bind, and callers can also call bind directly on an existing view. bind checks the children one
 * at a time in a fixed order and builds the binding only when all fourteen are present. The first
 * absent view ends the lookups with a NullPointerException that names its id. Several field names
 * differ from their layout ids, so the order of the constructor arguments is what ties them
 * together.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;

public final class ItemGameCollectionPlayerCreationBinding implements ViewBinding {
  /**
   * Root card; bind obtains it by casting the given view, not by lookup.
   */
  @NonNull
  public final CardView rootCardView;

  /**
   * authText, badgeImage, dividerView and followText come from authTv, badgeIv, divider and
   * followTv. dividerView is typed only as View.
   */
  @NonNull
  public final TextView authText;

  @NonNull
  public final SimpleDraweeView badgeImage;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView followText;

  /**
   * The four gameCollection fields come from gameCollectionCountTv, gameCollectionCv,
   * gameCollectionIv and gameCollectionTitleTv. The nested card is a child found by id, so it is
   * not the root card.
   */
  @NonNull
  public final TextView gameCollectionCountText;

  @NonNull
  public final CardView gameCollectionCardView;

  @NonNull
  public final ImageView gameCollectionIcon;

  @NonNull
  public final TextView gameCollectionTitleText;

  /**
   * moreIcon, rankIcon and rankText come from moreIv, rankIv and rankTv.
   */
  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankText;

  /**
   * Bound from R.id.userAvatar and typed as AvatarBorderView; a view of another type under that id
   * fails with a ClassCastException in bind.
   */
  @NonNull
  public final AvatarBorderView userAvatar;

  /**
   * userFansAndVoteCountText and userNameText come from userFansAndVoteCountTv and userNameTv.
   */
  @NonNull
  public final TextView userFansAndVoteCountText;

  @NonNull
  public final TextView userNameText;

  /**
   * Argument order matches the lookup order in bind. Values are stored unchecked, so direct
   * callers must pass real views themselves.
   */
  public ItemGameCollectionPlayerCreationBinding(@NonNull CardView rootCardView,
      @NonNull TextView authText, @NonNull SimpleDraweeView badgeImage, @NonNull View dividerView,
      @NonNull TextView followText, @NonNull TextView gameCollectionCountText,
      @NonNull CardView gameCollectionCardView, @NonNull ImageView gameCollectionIcon,
      @NonNull TextView gameCollectionTitleText, @NonNull ImageView moreIcon,
      @NonNull ImageView rankIcon, @NonNull TextView rankText,
      @NonNull AvatarBorderView userAvatar, @NonNull TextView userFansAndVoteCountText,
      @NonNull TextView userNameText) {
    this.rootCardView = rootCardView;
    this.authText = authText;
    this.badgeImage = badgeImage;
    this.dividerView = dividerView;
    this.followText = followText;
    this.gameCollectionCountText = gameCollectionCountText;
    this.gameCollectionCardView = gameCollectionCardView;
    this.gameCollectionIcon = gameCollectionIcon;
    this.gameCollectionTitleText = gameCollectionTitleText;
    this.moreIcon = moreIcon;
    this.rankIcon = rankIcon;
    this.rankText = rankText;
    this.userAvatar = userAvatar;
    this.userFansAndVoteCountText = userFansAndVoteCountText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static ItemGameCollectionPlayerCreationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the result has no LayoutParams derived from the
    // root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCollectionPlayerCreationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams only, and adding the view is done by hand below so the inflated
    // card is what gets bound. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_collection_player_creation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCollectionPlayerCreationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the throw, with id holding the failed lookup. For
    // example, if only userNameTv is missing, thirteen lookups succeed, the fourteenth breaks, and
    // the message names userNameTv.
    missingId: {
      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.badgeIv;
      SimpleDraweeView badgeIv = ViewBindings.findChildViewById(rootView, id);
      if (badgeIv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.followTv;
      TextView followTv = ViewBindings.findChildViewById(rootView, id);
      if (followTv == null) {
        break missingId;
      }

      id = R.id.gameCollectionCountTv;
      TextView gameCollectionCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionCountTv == null) {
        break missingId;
      }

      id = R.id.gameCollectionCv;
      CardView gameCollectionCv = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionCv == null) {
        break missingId;
      }

      id = R.id.gameCollectionIv;
      ImageView gameCollectionIv = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionIv == null) {
        break missingId;
      }

      id = R.id.gameCollectionTitleTv;
      TextView gameCollectionTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCollectionTitleTv == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.rankIv;
      ImageView rankIv = ViewBindings.findChildViewById(rootView, id);
      if (rankIv == null) {
        break missingId;
      }

      id = R.id.rankTv;
      TextView rankTv = ViewBindings.findChildViewById(rootView, id);
      if (rankTv == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      AvatarBorderView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userFansAndVoteCountTv;
      TextView userFansAndVoteCountTv = ViewBindings.findChildViewById(rootView, id);
      if (userFansAndVoteCountTv == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root view to be a
      // CardView.
      return new ItemGameCollectionPlayerCreationBinding((CardView) rootView, authTv, badgeIv,
          divider, followTv, gameCollectionCountTv, gameCollectionCv, gameCollectionIv,
          gameCollectionTitleTv, moreIv, rankIv, rankTv, userAvatar, userFansAndVoteCountTv,
          userNameTv);
    }
    // Converts the failing numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
