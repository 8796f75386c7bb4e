/*
 * Inflates or wraps the item_installed_game layout and reaches into it for a single included
 * child. That child's views are looked up by the nested binding rather than here. bind first
 * locates the include by id, then hands its root to ItemAlvoZaGameBinding.bind. Any exception that
 * nested call throws propagates out unchanged instead of going through the missing-id message
 * built here.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wraps a CardView root whose only bound child is an included layout, exposed through its own
 * ItemAlvoZaGameBinding.
 */
public final class ItemInstalledGameBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final ItemAlvoZaGameBinding alvoZaGame;

  public ItemInstalledGameBinding(@NonNull CardView rootView,
      @NonNull ItemAlvoZaGameBinding alvoZaGame) {
    this.rootView = rootView;
    this.alvoZaGame = alvoZaGame;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInstalledGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInstalledGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is this layout's root; the parent, if
    // given, only provides layout params.
    View root = inflater.inflate(R.layout.item_installed_game, parent, false);
    // Attaching needs a non-null parent; a null one fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInstalledGameBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.alvoZaGame;
      View alvoZaGame = ViewBindings.findChildViewById(rootView, id);
      if (alvoZaGame == null) {
        break missingId;
      }
      // Runs only after the include was found, so the nested bind never receives null. Callers
      // then reach the included views through the alvoZaGame field.
      ItemAlvoZaGameBinding binding_alvoZaGame = ItemAlvoZaGameBinding.bind(alvoZaGame);

      // The cast throws ClassCastException if the root is not a CardView.
      return new ItemInstalledGameBinding((CardView) rootView, binding_alvoZaGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
