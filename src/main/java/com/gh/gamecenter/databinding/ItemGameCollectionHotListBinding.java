/*
 * Holds typed references to the item_game_collection_hot_list layout: a CardView root plus
 * thirteen child views found by id. Both inflate overloads inflate the layout and hand its root to
 * bind, which callers can also use on a view inflated elsewhere. bind looks up the thirteen
 * children in a fixed order and constructs the binding only when every one is present. Otherwise
 * it throws a NullPointerException naming the first id that was not found.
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
import com.gh.gamecenter.feature.view.GameIconView;

public final class ItemGameCollectionHotListBinding implements ViewBinding {
  /**
   * Root view; bind casts the given view to CardView, so the layout's top element must be one.
   */
  @NonNull
  public final CardView rootCardView;

  @NonNull
  public final SimpleDraweeView coverImage;

  /**
   * Bound from R.id.gameCountTv; coverImage keeps its id name.
   */
  @NonNull
  public final TextView gameCountText;

  /**
   * gameIconOne, gameIconTwo and gameIconThree come from gameImage1, gameImage2 and gameImage3, in
   * that order.
   */
  @NonNull
  public final GameIconView gameIconOne;

  @NonNull
  public final GameIconView gameIconTwo;

  @NonNull
  public final GameIconView gameIconThree;

  /**
   * Bound from R.id.maskView and typed only as View, so using anything beyond base View methods
   * needs a cast.
   */
  @NonNull
  public final View maskView;

  /**
   * rankIcon and rankText come from rankIv and rankTv; stampIcon comes from stampIv and titleText
   * from titleTv.
   */
  @NonNull
  public final ImageView rankIcon;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final ImageView stampIcon;

  @NonNull
  public final TextView titleText;

  /**
   * userIconCardView, userAvatar and userNameText come from userIconCv, userIv and userTv. The
   * nested card is found among the root's children, so it is a different view from rootCardView.
   */
  @NonNull
  public final CardView userIconCardView;

  @NonNull
  public final SimpleDraweeView userAvatar;

  @NonNull
  public final TextView userNameText;

  /**
   * Takes the views in the same order bind finds them and stores them unchecked; bind is what
   * guarantees they are non-null.
   */
  public ItemGameCollectionHotListBinding(@NonNull CardView rootCardView,
      @NonNull SimpleDraweeView coverImage, @NonNull TextView gameCountText,
      @NonNull GameIconView gameIconOne, @NonNull GameIconView gameIconTwo,
      @NonNull GameIconView gameIconThree, @NonNull View maskView, @NonNull ImageView rankIcon,
      @NonNull TextView rankText, @NonNull ImageView stampIcon, @NonNull TextView titleText,
      @NonNull CardView userIconCardView, @NonNull SimpleDraweeView userAvatar,
      @NonNull TextView userNameText) {
    this.rootCardView = rootCardView;
    this.coverImage = coverImage;
    this.gameCountText = gameCountText;
    this.gameIconOne = gameIconOne;
    this.gameIconTwo = gameIconTwo;
    this.gameIconThree = gameIconThree;
    this.maskView = maskView;
    this.rankIcon = rankIcon;
    this.rankText = rankText;
    this.stampIcon = stampIcon;
    this.titleText = titleText;
    this.userIconCardView = userIconCardView;
    this.userAvatar = userAvatar;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootCardView;
  }

  @NonNull
  public static ItemGameCollectionHotListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes produce no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameCollectionHotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so the return value stays the inflated card rather than parent. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_collection_hot_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameCollectionHotListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A break leaves id at the failing lookup. For example, with gameImage2 absent, the first
    // three lookups pass and id holds R.id.gameImage2. The message then names it, and the
    // remaining nine lookups are skipped.
    missingId: {
      id = R.id.coverImage;
      SimpleDraweeView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.gameCountTv;
      TextView gameCountTv = ViewBindings.findChildViewById(rootView, id);
      if (gameCountTv == null) {
        break missingId;
      }

      id = R.id.gameImage1;
      GameIconView gameImage1 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage1 == null) {
        break missingId;
      }

      id = R.id.gameImage2;
      GameIconView gameImage2 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage2 == null) {
        break missingId;
      }

      id = R.id.gameImage3;
      GameIconView gameImage3 = ViewBindings.findChildViewById(rootView, id);
      if (gameImage3 == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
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

      id = R.id.stampIv;
      ImageView stampIv = ViewBindings.findChildViewById(rootView, id);
      if (stampIv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.userIconCv;
      CardView userIconCv = ViewBindings.findChildViewById(rootView, id);
      if (userIconCv == null) {
        break missingId;
      }

      id = R.id.userIv;
      SimpleDraweeView userIv = ViewBindings.findChildViewById(rootView, id);
      if (userIv == null) {
        break missingId;
      }

      id = R.id.userTv;
      TextView userTv = ViewBindings.findChildViewById(rootView, id);
      if (userTv == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; a root that is not a CardView fails here
      // with a ClassCastException.
      return new ItemGameCollectionHotListBinding((CardView) rootView, coverImage, gameCountTv,
          gameImage1, gameImage2, gameImage3, maskView, rankIv, rankTv, stampIv, titleTv,
          userIconCv, userIv, userTv);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
