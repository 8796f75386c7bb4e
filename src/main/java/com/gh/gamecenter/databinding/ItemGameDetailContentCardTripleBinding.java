/*
 * Binds the triple content-card item layout, a ConstraintLayout with three card containers. The
 * first container is bound as a full LayoutGameDetailContentCardBinding while the second and third
 * use LayoutGameDetailContentCardSmallBinding, so the fields differ in type and cannot be swapped.
 * bind resolves and binds the containers in the order first, second, third, stopping at the first
 * missing one.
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

public final class ItemGameDetailContentCardTripleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutGameDetailContentCardBinding firstCard;

  @NonNull
  public final LayoutGameDetailContentCardSmallBinding secondCard;

  @NonNull
  public final LayoutGameDetailContentCardSmallBinding thirdCard;

  public ItemGameDetailContentCardTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGameDetailContentCardBinding firstCard,
      @NonNull LayoutGameDetailContentCardSmallBinding secondCard,
      @NonNull LayoutGameDetailContentCardSmallBinding thirdCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailContentCardTripleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailContentCardTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters here; attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_game_detail_content_card_triple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailContentCardTripleBinding bind(@NonNull View rootView) {
    int id;
    // Each container is found and then bound before the next id is set, so a missing
    // thirdCardContainer is only reported after the first two nested binds have succeeded.
    missingId: {
      id = R.id.firstCardContainer;
      View firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }
      LayoutGameDetailContentCardBinding binding_firstCard = LayoutGameDetailContentCardBinding.bind(firstCard);

      id = R.id.secondCardContainer;
      View secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }
      LayoutGameDetailContentCardSmallBinding binding_secondCard = LayoutGameDetailContentCardSmallBinding.bind(secondCard);

      id = R.id.thirdCardContainer;
      View thirdCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdCard == null) {
        break missingId;
      }
      LayoutGameDetailContentCardSmallBinding binding_thirdCard = LayoutGameDetailContentCardSmallBinding.bind(thirdCard);

      // The root cast assumes a ConstraintLayout; other root types throw ClassCastException.
      return new ItemGameDetailContentCardTripleBinding((ConstraintLayout) rootView,
          binding_firstCard, binding_secondCard, binding_thirdCard);
    }
    // id still holds the container id whose lookup returned null, e.g. R.id.secondCardContainer
    // when only the first container exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
