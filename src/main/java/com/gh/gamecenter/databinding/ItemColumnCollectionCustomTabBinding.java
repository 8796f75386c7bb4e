/*
 * Binds the item_column_collection_custom_tab layout, a FrameLayout root holding one Chips view
 * found by id. inflate builds the view tree and hands it to bind, which either returns the wrapper
 * or throws NullPointerException naming the missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.Chips;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemColumnCollectionCustomTabBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Chips chips;

  public ItemColumnCollectionCustomTabBinding(@NonNull FrameLayout rootView,
      @NonNull Chips chips) {
    this.rootView = rootView;
    this.chips = chips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColumnCollectionCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColumnCollectionCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching happens below, so attachToParent true
    // with a null parent throws in addView.
    View root = inflater.inflate(R.layout.item_column_collection_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColumnCollectionCustomTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    missingId: {
      id = R.id.chips;
      Chips chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      // The cast expects the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new ItemColumnCollectionCustomTabBinding((FrameLayout) rootView, chips);
    }
    // Turns the numeric id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
