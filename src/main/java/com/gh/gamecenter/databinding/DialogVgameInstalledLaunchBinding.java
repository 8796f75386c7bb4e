/*
 * Binds the dialog_vgame_installed_launch layout: a FrameLayout root with an ImageView, four
 * TextViews, a RecyclerView and a FadingEdgeLayout. Several fields are named differently from
 * their ids (gameDescTv from game_desc, gameNameTv from game_name, launchTv from launch,
 * vpContainer from vp_container), so searching the layout for a field name will not find it.
 * inflate builds the tree, and bind fills all seven fields or throws.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.FadingEdgeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code dialog_vgame_installed_launch.xml}.
 */
public final class DialogVgameInstalledLaunchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView gameDescTv;

  @NonNull
  public final TextView gameNameTv;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView launchTv;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  /**
   * FadingEdgeLayout is a project view class; the view under R.id.vp_container must be that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FadingEdgeLayout vpContainer;

  public DialogVgameInstalledLaunchBinding(@NonNull FrameLayout rootView,
      @NonNull TextView gameDescTv, @NonNull TextView gameNameTv, @NonNull ImageView icon,
      @NonNull TextView launchTv, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull FadingEdgeLayout vpContainer) {
    this.rootView = rootView;
    this.gameDescTv = gameDescTv;
    this.gameNameTv = gameNameTv;
    this.icon = icon;
    this.launchTv = launchTv;
    this.rv = rv;
    this.title = title;
    this.vpContainer = vpContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVgameInstalledLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller gets a detached root, and the
    // layout params declared on the XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVgameInstalledLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_vgame_installed_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVgameInstalledLaunchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, starting with game_desc. The first absent id ends the block
      // and is the only one reported, even if later ids are absent too.
      id = R.id.game_desc;
      TextView gameDescTv = ViewBindings.findChildViewById(rootView, id);
      if (gameDescTv == null) {
        break missingId;
      }

      id = R.id.game_name;
      TextView gameNameTv = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTv == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.launch;
      TextView launchTv = ViewBindings.findChildViewById(rootView, id);
      if (launchTv == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_container;
      FadingEdgeLayout vpContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpContainer == null) {
        break missingId;
      }

      return new DialogVgameInstalledLaunchBinding((FrameLayout) rootView, gameDescTv, gameNameTv,
          icon, launchTv, rv, title, vpContainer);
    }
    // For example, a layout without vp_container passes the first six checks, breaks with id equal
    // to R.id.vp_container, and throws with that id's resource name appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
