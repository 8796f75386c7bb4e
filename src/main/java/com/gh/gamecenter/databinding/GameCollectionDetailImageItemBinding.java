/*
 * Binds the game_collection_detail_image_item layout to fifteen typed child fields. The layout is
 * a ConstraintLayout root with a poster image, status bar, user info block, description area and
 * several text labels. bind resolves the fifteen ids in a fixed order inside a labeled block, so
 * the first absent id ends the search and is named in the thrown exception. Both inflate overloads
 * build the tree and delegate to bind, so inflating and binding an existing view go through the
 * same checks. Every field is final and set once by the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.common.view.StatusBarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCollectionDetailImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the id authTv; the field name drops the Tv suffix.
   */
  @NonNull
  public final TextView auth;

  @NonNull
  public final TextView imageActivityLabelTv;

  @NonNull
  public final FrameLayout imageItemDesContainer;

  @NonNull
  public final TextView imageItemDesTv;

  /**
   * imageItemFollowTv and imageItemFollowedTv are two separate views with distinct ids, and both
   * must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView imageItemFollowTv;

  @NonNull
  public final TextView imageItemFollowedTv;

  @NonNull
  public final TextView ipRegionTv;

  /**
   * Typed as a plain View, so any view class with id maskView is accepted.
   */
  @NonNull
  public final View maskView;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final SimpleDraweeView poster;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userNameTv;

  /**
   * Positional callers must match this sixteen-argument order exactly. Many arguments are
   * TextView, so swapping two of them would compile and silently mis-wire the fields.
   */
  public GameCollectionDetailImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView auth, @NonNull TextView imageActivityLabelTv,
      @NonNull FrameLayout imageItemDesContainer, @NonNull TextView imageItemDesTv,
      @NonNull TextView imageItemFollowTv, @NonNull TextView imageItemFollowedTv,
      @NonNull TextView ipRegionTv, @NonNull View maskView, @NonNull TextView nameTv,
      @NonNull SimpleDraweeView poster, @NonNull StatusBarView statusBar, @NonNull ImageView tagIv,
      @NonNull AvatarBorderView userIcon, @NonNull ConstraintLayout userInfo,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.auth = auth;
    this.imageActivityLabelTv = imageActivityLabelTv;
    this.imageItemDesContainer = imageItemDesContainer;
    this.imageItemDesTv = imageItemDesTv;
    this.imageItemFollowTv = imageItemFollowTv;
    this.imageItemFollowedTv = imageItemFollowedTv;
    this.ipRegionTv = ipRegionTv;
    this.maskView = maskView;
    this.nameTv = nameTv;
    this.poster = poster;
    this.statusBar = statusBar;
    this.tagIv = tagIv;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionDetailImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionDetailImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the explicit addView below. With attachToParent true and a
    // null parent, that call throws NullPointerException.
    View root = inflater.inflate(R.layout.game_collection_detail_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionDetailImageItemBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.authTv;
      TextView auth = ViewBindings.findChildViewById(rootView, id);
      if (auth == null) {
        break missingId;
      }

      id = R.id.imageActivityLabelTv;
      TextView imageActivityLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (imageActivityLabelTv == null) {
        break missingId;
      }

      // The description container and the text view after it are each found by searching from the
      // root, not from within the container.
      id = R.id.imageItemDesContainer;
      FrameLayout imageItemDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDesContainer == null) {
        break missingId;
      }

      id = R.id.imageItemDesTv;
      TextView imageItemDesTv = ViewBindings.findChildViewById(rootView, id);
      if (imageItemDesTv == null) {
        break missingId;
      }

      id = R.id.imageItemFollowTv;
      TextView imageItemFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (imageItemFollowTv == null) {
        break missingId;
      }

      id = R.id.imageItemFollowedTv;
      TextView imageItemFollowedTv = ViewBindings.findChildViewById(rootView, id);
      if (imageItemFollowedTv == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionTv == null) {
        break missingId;
      }

      id = R.id.maskView;
      View maskView = ViewBindings.findChildViewById(rootView, id);
      if (maskView == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.poster;
      SimpleDraweeView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.statusBar;
      StatusBarView statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tagIv;
      ImageView tagIv = ViewBindings.findChildViewById(rootView, id);
      if (tagIv == null) {
        break missingId;
      }

      id = R.id.userIcon;
      AvatarBorderView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userInfo;
      ConstraintLayout userInfo = ViewBindings.findChildViewById(rootView, id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout. A root of another type throws
      // ClassCastException, and only after all fifteen lookups have succeeded.
      return new GameCollectionDetailImageItemBinding((ConstraintLayout) rootView, auth,
          imageActivityLabelTv, imageItemDesContainer, imageItemDesTv, imageItemFollowTv,
          imageItemFollowedTv, ipRegionTv, maskView, nameTv, poster, statusBar, tagIv, userIcon,
          userInfo, userNameTv);
    }
    // For example, if the layout lacks only ipRegionTv, the six earlier lookups succeed and the
    // seventh breaks out, so the message ends with the qualified name of ipRegionTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
