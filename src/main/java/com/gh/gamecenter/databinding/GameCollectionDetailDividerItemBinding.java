/*
 * Holds the root of game_collection_detail_divider_item, which exposes no child views, so binding
 * looks nothing up. inflate creates the view and bind wraps it unchanged.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class GameCollectionDetailDividerItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  public GameCollectionDetailDividerItemBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameCollectionDetailDividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameCollectionDetailDividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.game_collection_detail_divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameCollectionDetailDividerItemBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView instead of yielding a
    // holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new GameCollectionDetailDividerItemBinding(rootView);
  }
}
