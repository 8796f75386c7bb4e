/*
 * Binds the recycler_game_vertical_image_text layout, which is made of three sub-layouts rather
 * than single views. bind finds the title container and the left and right card containers by id.
 * It wraps each one in its own binding class by calling that class's bind, and stores the three
 * nested bindings together with the root. The two cards share one binding type, so code can fill
 * leftCard and rightCard the same way.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerGameVerticalImageTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutTitleCustomBinding layoutTitle;

  /**
   * leftCard and rightCard are separate instances of the same binding type, one for each of the
   * two card containers.
   */
  @NonNull
  public final GameVerticalImageTextBinding leftCard;

  @NonNull
  public final GameVerticalImageTextBinding rightCard;

  public RecyclerGameVerticalImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutTitleCustomBinding layoutTitle, @NonNull GameVerticalImageTextBinding leftCard,
      @NonNull GameVerticalImageTextBinding rightCard) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.leftCard = leftCard;
    this.rightCard = rightCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGameVerticalImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGameVerticalImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_game_vertical_image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGameVerticalImageTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layout_title;
      // Kept as a plain View because it only serves as the root handed to the nested
      // LayoutTitleCustomBinding.bind.
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // The nested bind runs before the card lookups. If it throws, leftCardView and rightCardView
      // are never looked up.
      LayoutTitleCustomBinding binding_layoutTitle = LayoutTitleCustomBinding.bind(layoutTitle);

      id = R.id.leftCardView;
      View leftCard = ViewBindings.findChildViewById(rootView, id);
      if (leftCard == null) {
        break missingId;
      }
      // Builds this card's binding at once, before rightCardView is checked, so the nested
      // bindings are created in layout order.
      GameVerticalImageTextBinding binding_leftCard = GameVerticalImageTextBinding.bind(leftCard);

      id = R.id.rightCardView;
      View rightCard = ViewBindings.findChildViewById(rootView, id);
      if (rightCard == null) {
        break missingId;
      }
      GameVerticalImageTextBinding binding_rightCard = GameVerticalImageTextBinding.bind(rightCard);

      // The root must be a ConstraintLayout, or this cast throws once all three nested bindings
      // already exist.
      return new RecyclerGameVerticalImageTextBinding((ConstraintLayout) rootView,
          binding_layoutTitle, binding_leftCard, binding_rightCard);
    }
    // Reached only through a break. id then holds whichever of the three container ids was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
