/*
 * Binds the home slide list item layout to typed fields, including a nested GameAttachItemBinding
 * for an included sub-layout. inflate builds R.layout.home_slide_list_item and calls bind. bind
 * finds the seven children in field order, wraps the included one in its own binding, and throws
 * naming the first id it cannot find. The result is constructed only after every lookup succeeds.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class HomeSlideListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomGradient;

  @NonNull
  public final TextView digest;

  /**
   * A nested binding rather than a view: its own fields reach the views inside the included
   * layout, and it is built from the view with id include_game.
   */
  @NonNull
  public final GameAttachItemBinding includeGame;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final SimpleDraweeView slideBackground;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unknownBackground;

  public HomeSlideListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomGradient, @NonNull TextView digest,
      @NonNull GameAttachItemBinding includeGame, @NonNull ImageView playIv,
      @NonNull SimpleDraweeView slideBackground, @NonNull TextView title,
      @NonNull TextView unknownBackground) {
    this.rootView = rootView;
    this.bottomGradient = bottomGradient;
    this.digest = digest;
    this.includeGame = includeGame;
    this.playIv = playIv;
    this.slideBackground = slideBackground;
    this.title = title;
    this.unknownBackground = unknownBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSlideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, then added by hand only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.home_slide_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSlideListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bottom_gradient;
      View bottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (bottomGradient == null) {
        break missingId;
      }

      id = R.id.digest;
      TextView digest = ViewBindings.findChildViewById(rootView, id);
      if (digest == null) {
        break missingId;
      }

      id = R.id.include_game;
      // Looked up as a plain View because only its presence is checked here; turning it into typed
      // fields is left to GameAttachItemBinding.bind.
      View includeGame = ViewBindings.findChildViewById(rootView, id);
      if (includeGame == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the included layout is already bound even if a later
      // view such as playIv or title turns out to be missing and bind then throws.
      GameAttachItemBinding binding_includeGame = GameAttachItemBinding.bind(includeGame);

      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.slide_background;
      SimpleDraweeView slideBackground = ViewBindings.findChildViewById(rootView, id);
      if (slideBackground == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unknown_background;
      TextView unknownBackground = ViewBindings.findChildViewById(rootView, id);
      if (unknownBackground == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root. The nested binding is passed in place of the raw included
      // view.
      return new HomeSlideListItemBinding((ConstraintLayout) rootView, bottomGradient, digest,
          binding_includeGame, playIv, slideBackground, title, unknownBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
