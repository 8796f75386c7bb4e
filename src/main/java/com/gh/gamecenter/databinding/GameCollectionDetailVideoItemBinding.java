/*
 * Holds typed references to the views of the game_collection_detail_video_item layout, so callers
 * can reach them without repeated lookups. inflate creates the layout from its resource and passes
 * the root to bind. bind finds each of the fourteen child views by id and builds the holder. If a
 * child is absent, it throws instead, naming the first id it could not find. Every field is final
 * and set once in the constructor.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AvatarBorderView;
import com.gh.gamecenter.gamecollection.detail.GameCollectionVideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameCollectionDetailVideoItemBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it is given to LinearLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView authTv;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView ipRegionTv;

  @NonNull
  public final TextView nameTv;

  /**
   * Custom video view; the lookup in bind casts to GameCollectionVideoView, so the view with id
   * player must be of that class or binding throws ClassCastException.
   */
  @NonNull
  public final GameCollectionVideoView player;

  @NonNull
  public final ImageView tagIv;

  @NonNull
  public final AvatarBorderView userIcon;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView videoActivityLabelTv;

  @NonNull
  public final LinearLayout videoItemDesContainer;

  @NonNull
  public final TextView videoItemDesTv;

  @NonNull
  public final TextView videoItemFollowTv;

  @NonNull
  public final TextView videoItemFollowedTv;

  /**
   * Stores the views exactly as given, with no lookups or checks of its own; bind is the path that
   * ensures each one was found under the same root.
   */
  public GameCollectionDetailVideoItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView authTv, @NonNull ConstraintLayout container, @NonNull TextView ipRegionTv,
      @NonNull TextView nameTv, @NonNull GameCollectionVideoView player, @NonNull ImageView tagIv,
      @NonNull AvatarBorderView userIcon, @NonNull ConstraintLayout userInfo,
      @NonNull TextView userNameTv, @NonNull TextView videoActivityLabelTv,
      @NonNull LinearLayout videoItemDesContainer, @NonNull TextView videoItemDesTv,
      @NonNull TextView videoItemFollowTv, @NonNull TextView videoItemFollowedTv) {
    this.rootView = rootView;
    this.authTv = authTv;
    this.container = container;
    this.ipRegionTv = ipRegionTv;
    this.nameTv = nameTv;
    this.player = player;
    this.tagIv = tagIv;
    this.userIcon = userIcon;
    this.userInfo = userInfo;
    this.userNameTv = userNameTv;
    this.videoActivityLabelTv = videoActivityLabelTv;
    this.videoItemDesContainer = videoItemDesContainer;
    this.videoItemDesTv = videoItemDesTv;
    this.videoItemFollowTv = videoItemFollowTv;
    this.videoItemFollowedTv = videoItemFollowedTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind cast and stored, so adding it to a container adds the whole
    // item.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until it is added
   * somewhere.
   */
  @NonNull
  public static GameCollectionDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionDetailVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build LayoutParams from parent and
    // still return the item's root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.game_collection_detail_video_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionDetailVideoItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    // id always holds the last id tried, so after a break it names the missing view; for example,
    // if authTv and container are found but ipRegionTv is not, the message names ipRegionTv and
    // the remaining eleven ids are never searched.
    missingId: {
      id = R.id.authTv;
      TextView authTv = ViewBindings.findChildViewById(rootView, id);
      if (authTv == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ipRegionTv;
      TextView ipRegionTv = ViewBindings.findChildViewById(rootView, id);
      if (ipRegionTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.player;
      GameCollectionVideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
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

      id = R.id.videoActivityLabelTv;
      TextView videoActivityLabelTv = ViewBindings.findChildViewById(rootView, id);
      if (videoActivityLabelTv == null) {
        break missingId;
      }

      id = R.id.videoItemDesContainer;
      LinearLayout videoItemDesContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDesContainer == null) {
        break missingId;
      }

      id = R.id.videoItemDesTv;
      TextView videoItemDesTv = ViewBindings.findChildViewById(rootView, id);
      if (videoItemDesTv == null) {
        break missingId;
      }

      id = R.id.videoItemFollowTv;
      TextView videoItemFollowTv = ViewBindings.findChildViewById(rootView, id);
      if (videoItemFollowTv == null) {
        break missingId;
      }

      id = R.id.videoItemFollowedTv;
      TextView videoItemFollowedTv = ViewBindings.findChildViewById(rootView, id);
      if (videoItemFollowedTv == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new GameCollectionDetailVideoItemBinding((LinearLayout) rootView, authTv, container,
          ipRegionTv, nameTv, player, tagIv, userIcon, userInfo, userNameTv, videoActivityLabelTv,
          videoItemDesContainer, videoItemDesTv, videoItemFollowTv, videoItemFollowedTv);
    }
    // getResourceName turns the int id into its full resource name, of the form
    // package:type/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
