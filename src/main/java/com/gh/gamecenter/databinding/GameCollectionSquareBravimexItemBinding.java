/*
 * Lets callers reach the image, pager and title views of its layout as typed fields instead of
 * through repeated lookups. inflate builds the layout and passes the root to bind. bind resolves
 * bravimexIv, bravimexVp and titleTv in that order and builds the holder only if all three exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds game_collection_square_bravimex_item: a ConstraintLayout root with an image, a ViewPager2 and
 * a title.
 */
public final class GameCollectionSquareBravimexItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView bravimexIv;

  /**
   * A ViewPager2 shows no pages until the caller sets an adapter on it; this holder only stores
   * the reference.
   */
  @NonNull
  public final ViewPager2 bravimexVp;

  @NonNull
  public final TextView titleTv;

  public GameCollectionSquareBravimexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bravimexIv, @NonNull ViewPager2 bravimexVp, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.bravimexIv = bravimexIv;
    this.bravimexVp = bravimexVp;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionSquareBravimexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionSquareBravimexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the root gets parent's LayoutParams and is the
    // view returned.
    View root = inflater.inflate(R.layout.game_collection_square_bravimex_item, parent, false);
    // A null parent with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionSquareBravimexItemBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.bravimexIv;
      ImageView bravimexIv = ViewBindings.findChildViewById(rootView, id);
      if (bravimexIv == null) {
        break missingId;
      }

      id = R.id.bravimexVp;
      // The lookup result is cast at assignment, so a view under bravimexVp that is not a ViewPager2
      // throws ClassCastException here.
      ViewPager2 bravimexVp = ViewBindings.findChildViewById(rootView, id);
      if (bravimexVp == null) {
        break missingId;
      }

      // Reached only after bravimexVp was found and had the right type; a missing titleTv is
      // reported under its own id.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout root; a root of another type throws
      // ClassCastException.
      return new GameCollectionSquareBravimexItemBinding((ConstraintLayout) rootView, bravimexIv, bravimexVp,
          titleTv);
    }
    // getResourceName converts the failing id to its full name for the message; an id with no
    // resource entry would throw Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
