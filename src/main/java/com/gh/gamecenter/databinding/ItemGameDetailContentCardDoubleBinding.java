/*
 * Binds the double content-card item layout, a ConstraintLayout with two container views that each
 * hold a content card. bind finds each container by id and hands it to
 * LayoutGameDetailContentCardBinding.bind, so the two cards get separate nested bindings of the
 * same type, reached through firstCard and secondCard.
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

public final class ItemGameDetailContentCardDoubleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the view under R.id.firstCardContainer, not a view itself.
   */
  @NonNull
  public final LayoutGameDetailContentCardBinding firstCard;

  @NonNull
  public final LayoutGameDetailContentCardBinding secondCard;

  public ItemGameDetailContentCardDoubleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGameDetailContentCardBinding firstCard,
      @NonNull LayoutGameDetailContentCardBinding secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailContentCardDoubleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailContentCardDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_detail_content_card_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailContentCardDoubleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstCardContainer;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      // The first card is bound before the second container is searched, so any failure inside
      // this nested bind surfaces before a missing secondCardContainer would be reported.
      LayoutGameDetailContentCardBinding binding_firstCard = LayoutGameDetailContentCardBinding.bind(firstCard);

      id = R.id.secondCardContainer;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      LayoutGameDetailContentCardBinding binding_secondCard = LayoutGameDetailContentCardBinding.bind(secondCard);

      return new ItemGameDetailContentCardDoubleBinding((ConstraintLayout) rootView,
          binding_firstCard, binding_secondCard);
    }
    // Reached only through break, with id holding the container id whose lookup returned null;
    // failures thrown inside the nested binds do not come here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
