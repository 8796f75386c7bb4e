/*
 * Gives typed access to the views of the game_gallery_slide_item_custom layout: a LinearLayout
 * root with a card, a custom auto-scrolling container, three RecyclerViews and an included title
 * section. The inflate methods pass the new tree to bind, which checks each required id in a fixed
 * order. The title section is found as a plain view and wrapped in its own
 * LayoutTitleCustomBinding. If any id is absent, bind throws with the name of the first one.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.CustomAutoScrollRecyclerViewContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GameGallerySlideItemCustomBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CustomAutoScrollRecyclerViewContainerView container;

  @NonNull
  public final RecyclerView firstRecyclerView;

  /**
   * A nested binding object rather than a view, created by LayoutTitleCustomBinding.bind from the
   * view under id layout_title.
   */
  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final RecyclerView thirdRecyclerView;

  public GameGallerySlideItemCustomBinding(@NonNull LinearLayout root,
      @NonNull CardView cardView, @NonNull CustomAutoScrollRecyclerViewContainerView container,
      @NonNull RecyclerView firstRecyclerView, @NonNull LayoutTitleCustomBinding layoutTitle,
      @NonNull RecyclerView secondRecyclerView, @NonNull RecyclerView thirdRecyclerView) {
    this.root = root;
    this.cardView = cardView;
    this.container = container;
    this.firstRecyclerView = firstRecyclerView;
    this.layoutTitle = layoutTitle;
    this.secondRecyclerView = secondRecyclerView;
    this.thirdRecyclerView = thirdRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static GameGallerySlideItemCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameGallerySlideItemCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_gallery_slide_item_custom, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameGallerySlideItemCustomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.container;
      CustomAutoScrollRecyclerViewContainerView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstRecyclerView;
      RecyclerView firstRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (firstRecyclerView == null) {
        break missingId;
      }

      id = R.id.layout_title;
      // Looked up as a plain View because it is only handed on to LayoutTitleCustomBinding.bind
      // rather than stored directly.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // Runs before the second and third RecyclerView lookups, so any exception from the nested
      // bind passes straight out of this method ahead of those checks and bypasses the missing-id
      // message below.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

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

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException at this point.
      return new GameGallerySlideItemCustomBinding((LinearLayout) rootView, cardView, container,
          firstRecyclerView, binding_layoutTitle, secondRecyclerView, thirdRecyclerView);
    }
    // id still holds the id that failed, e.g. R.id.layout_title when the title section is absent,
    // and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
