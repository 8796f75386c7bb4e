/*
 * Gives typed access to the views of the game_gallery_slide_item layout: a FrameLayout root whose
 * card holds an auto-scrolling container and three RecyclerViews. The inflate methods create the
 * tree and hand it to bind. bind looks up the five children by id in a fixed order and builds the
 * binding only if each is present; otherwise it throws, naming the first missing id. Unlike the
 * root, cardView here is a separate child found by id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.AutoScrollRecyclerViewContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameGallerySlideItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AutoScrollRecyclerViewContainerView container;

  @NonNull
  public final RecyclerView firstRecyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  public GameGallerySlideItemBinding(@NonNull FrameLayout root, @NonNull CardView cardView,
      @NonNull AutoScrollRecyclerViewContainerView container,
      @NonNull RecyclerView firstRecyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView) {
    this.root = root;
    this.cardView = cardView;
    this.container = container;
    this.firstRecyclerView = firstRecyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameGallerySlideItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGallerySlideItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params, while
    // attaching is done by the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.game_gallery_slide_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGallerySlideItemBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so a break out of the block below leaves it on the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      AutoScrollRecyclerViewContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondRecyclerView;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = R.id.thirdRecyclerView;
      RecyclerView thirdRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup, so a root that is not a FrameLayout passes
      // all lookups and then fails with ClassCastException.
      return new GameGallerySlideItemBinding((FrameLayout) rootView, cardView, container,
          firstRecyclerView, secondRecyclerView, thirdRecyclerView);
    }
    // For example, with cardView and container present but firstRecyclerView absent, id is
    // R.id.firstRecyclerView and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
