/*
 * Binds game_slide_list_item, a ConstraintLayout root with a play icon and a SimpleDraweeView for
 * the slide image. inflate builds the layout and calls bind. bind checks that both children exist,
 * in a fixed order, before building the holder, and otherwise throws naming the absent id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;

public final class GameSlideListItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView playIv;

  /**
   * Declared as SimpleDraweeView, so if the slideImage view in the layout is of another class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView slideImage;

  public GameSlideListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView playIv,
      @NonNull SimpleDraweeView slideImage) {
    this.rootView = rootView;
    this.playIv = playIv;
    this.slideImage = slideImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameSlideListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameSlideListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.game_slide_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameSlideListItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block and report its id.
    int id;
    missingId: {
      // playIv is looked up first, so when both views are absent the message names playIv only.
      id = R.id.playIv;
      ImageView playIv = ViewBindings.findChildViewById(rootView, id);
      if (playIv == null) {
        break missingId;
      }

      id = R.id.slideImage;
      SimpleDraweeView slideImage = ViewBindings.findChildViewById(rootView, id);
      if (slideImage == null) {
        break missingId;
      }

      return new GameSlideListItemBinding((ConstraintLayout) rootView, playIv, slideImage);
    }
    // getResourceName gives the failed id as package:type/entry, for example ending in
    // id/slideImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
