/*
 * Binds a placeholder item whose FrameLayout root holds one required LinearLayout, llContainer.
 * inflate builds the layout and hands its root to bind. bind finds llContainer or throws an
 * exception that names the missing id.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemHomeGameTestV2PlaceHolderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Found under the root by id, not the root itself, so the layout must give a descendant the
   * llContainer id.
   */
  @NonNull
  public final LinearLayout llContainer;

  public ItemHomeGameTestV2PlaceHolderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeGameTestV2PlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeGameTestV2PlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false yields matching layout params; the attach happens
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_game_test_v2_place_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeGameTestV2PlaceHolderBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps in id the view that was not found.
    int id;
    missingId: {
      id = R.id.llContainer;
      // When this lookup fails, id still holds R.id.llContainer, and that is the name reported
      // below.
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      // The root is cast only after llContainer is found, so a missing child is reported before a
      // wrong root type would be.
      return new ItemHomeGameTestV2PlaceHolderBinding((FrameLayout) rootView, llContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
