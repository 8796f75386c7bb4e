/*
 * Wraps a layout whose root is itself a WrapContentDraweeView. With no children to look up, bind
 * only checks and casts the view it is given.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.WrapContentDraweeView;

public final class GameColumnCollectionItemBinding implements ViewBinding {
  @NonNull
  public final WrapContentDraweeView rootView;

  /**
   * Same object as rootView: bind passes one cast reference for both, so anything set through
   * draweeView applies to the root.
   */
  @NonNull
  public final WrapContentDraweeView draweeView;

  public GameColumnCollectionItemBinding(@NonNull WrapContentDraweeView rootView,
      @NonNull WrapContentDraweeView draweeView) {
    this.rootView = rootView;
    this.draweeView = draweeView;
  }

  @Override
  @NonNull
  public WrapContentDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static GameColumnCollectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GameColumnCollectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.game_column_collection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GameColumnCollectionItemBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts, since casting null succeeds in Java,
    // and the binding would hold null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for a root of any other view type.
    WrapContentDraweeView draweeView = (WrapContentDraweeView) rootView;
    return new GameColumnCollectionItemBinding((WrapContentDraweeView) rootView, draweeView);
  }
}
