/*
 * Binds the single content-card item layout, a ConstraintLayout with one container wrapped in a
 * nested LayoutGameDetailContentCardBinding. With only one child to resolve, bind checks it
 * directly and throws at once instead of using a labelled block.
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

public final class ItemGameDetailContentCardSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutGameDetailContentCardBinding firstCard;

  public ItemGameDetailContentCardSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGameDetailContentCardBinding firstCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailContentCardSingleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailContentCardSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_content_card_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailContentCardSingleBinding bind(@NonNull View rootView) {
    // Example: if the layout lacks firstCardContainer, the message is Missing required view with
    // ID: followed by the resource name, in package:id/firstCardContainer form.
    int id = R.id.firstCardContainer;
    View firstCard = ViewBindings.findChildViewById(rootView, id);
    if (firstCard == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // Hands the card's own children to the nested binding, whose bind runs only once the container
    // is known to exist.
    LayoutGameDetailContentCardBinding binding_firstCard = LayoutGameDetailContentCardBinding.bind(firstCard);

    // The cast throws ClassCastException if the root is not a ConstraintLayout.
    return new ItemGameDetailContentCardSingleBinding((ConstraintLayout) rootView,
        binding_firstCard);
  }
}
