/*
 * Wraps the my-game guide popup layout, whose only exposed view is its RelativeLayout root,
 * available both as rootView and as contentRoot. bind makes no child lookups, so no missing id can
 * make it fail. It throws only on a null root or on a root that is not a RelativeLayout.
 */
package com.gh.gamecenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.gh.gamecenter.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

public final class PopupMyGameGuideBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout contentRoot;

  public PopupMyGameGuideBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentRoot) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMyGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupMyGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_my_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupMyGameGuideBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently and give a binding whose fields are null, so this
    // explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentRoot is the same object as rootView, not a separate child view.
    RelativeLayout contentRoot = (RelativeLayout) rootView;

    return new PopupMyGameGuideBinding((RelativeLayout) rootView, contentRoot);
  }
}
