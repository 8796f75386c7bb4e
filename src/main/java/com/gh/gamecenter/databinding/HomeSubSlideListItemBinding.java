/*
 * Binds the home sub slide list item layout to typed fields. The layout is a ConstraintLayout
 * holding a background image, a mask, a title container, a recommend type icon, and a game block
 * of icon, name and subtitle alongside a constraint Group. inflate builds
 * R.layout.home_sub_slide_list_item and hands it to bind. bind finds the eight children in field
 * order and throws naming the first id not found. Every field is final and non-null once
 * construction succeeds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.view.GameIconView;

public final class HomeSubSlideListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, but it is not
   * their parent, so its children are not reached through this field.
   */
  @NonNull
  public final Group gameGroup;

  @NonNull
  public final GameIconView gameIconIv;

  @NonNull
  public final TextView gameName;

  @NonNull
  public final TextView gameSubtitleTv;

  @NonNull
  public final ImageView recommendTypeIv;

  @NonNull
  public final SimpleDraweeView slideBackground;

  @NonNull
  public final View slideMask;

  @NonNull
  public final LinearLayout titleContainer;

  public HomeSubSlideListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gameGroup, @NonNull GameIconView gameIconIv, @NonNull TextView gameName,
      @NonNull TextView gameSubtitleTv, @NonNull ImageView recommendTypeIv,
      @NonNull SimpleDraweeView slideBackground, @NonNull View slideMask,
      @NonNull LinearLayout titleContainer) {
    this.rootView = rootView;
    this.gameGroup = gameGroup;
    this.gameIconIv = gameIconIv;
    this.gameName = gameName;
    this.gameSubtitleTv = gameSubtitleTv;
    this.recommendTypeIv = recommendTypeIv;
    this.slideBackground = slideBackground;
    this.slideMask = slideMask;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSubSlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSubSlideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand only when attachToParent is true, so a null
    // parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.home_sub_slide_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSubSlideListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Checked first, so when several views are absent the message names gameGroup before any of
      // the others.
      id = R.id.gameGroup;
      Group gameGroup = ViewBindings.findChildViewById(rootView, id);
      if (gameGroup == null) {
        break missingId;
      }

      id = R.id.gameIconIv;
      GameIconView gameIconIv = ViewBindings.findChildViewById(rootView, id);
      if (gameIconIv == null) {
        break missingId;
      }

      // The lookup uses the layout id game_name, not the field name gameName. Renaming the id in
      // the layout without updating this line makes bind throw here.
      id = R.id.game_name;
      TextView gameName = ViewBindings.findChildViewById(rootView, id);
      if (gameName == null) {
        break missingId;
      }

      id = R.id.gameSubtitleTv;
      TextView gameSubtitleTv = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitleTv == null) {
        break missingId;
      }

      id = R.id.recommendTypeIv;
      ImageView recommendTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (recommendTypeIv == null) {
        break missingId;
      }

      // The slide_background id also appears in HomeSlideListItemBinding. R.id values are
      // app-wide, so both layouts resolve the same int, and each binding searches only below its
      // own root.
      id = R.id.slide_background;
      SimpleDraweeView slideBackground = ViewBindings.findChildViewById(rootView, id);
      if (slideBackground == null) {
        break missingId;
      }

      id = R.id.slideMask;
      View slideMask = ViewBindings.findChildViewById(rootView, id);
      if (slideMask == null) {
        break missingId;
      }

      id = R.id.titleContainer;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast requires the root passed to bind to
      // be a ConstraintLayout.
      return new HomeSubSlideListItemBinding((ConstraintLayout) rootView, gameGroup, gameIconIv,
          gameName, gameSubtitleTv, recommendTypeIv, slideBackground, slideMask, titleContainer);
    }
    // Resolves the stored id to its full resource name so the error shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
